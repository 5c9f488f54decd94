package com.valrovel.cn.read.util.bookPageUtil;

import java.io.Serializable;

/**
 * Reading position in a book, stored under "&lt;bookId&gt;BookPageFactory_draw_info": the chapter
 * index and the place in that chapter where the shown page starts.
 */
public class ReadInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    //章节在目录中的位置
    public int captureIndex;
    //当前页开始的段落
    public int nextParaIndex;
    //当前页在该段落中开始的字符
    public int nextCharIndex;
    //true：当前页从nextParaIndex开始；false：当前页以nextParaIndex段落的结尾结束
    public boolean isNextRes = true;

    @Override
    public String toString() {
        return "ReadInfo{captureIndex=" + captureIndex + ", nextParaIndex=" + nextParaIndex
                + ", nextCharIndex=" + nextCharIndex + ", isNextRes=" + isNextRes + "}";
    }
}
