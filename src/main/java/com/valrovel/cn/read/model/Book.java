package com.valrovel.cn.read.model;

import android.content.Context;

import com.valrovel.cn.read.util.ReadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The chapter being read: its paragraphs, filled by the reader, and the chapter titles of the
 * book, taken from the cached chapter index when the object is built.
 */
public class Book {

    private List<String> paragraphList = new ArrayList<>();
    private List<String> bookContents = new ArrayList<>();

    public Book(Context context, String bookName, int bookId, String chapterUrl) {
        Map<Integer, String> captures = ReadUtils.getCaptures(context, bookId);
        if (captures != null) {
            bookContents.addAll(captures.values());
        }
    }

    public List<String> getParagraphList() {
        return paragraphList;
    }

    public List<String> getBookContents() {
        return bookContents;
    }
}
