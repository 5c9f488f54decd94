package com.valrovel.cn.read.model;

/**
 * EventBus event posted when the bookshelf changed.
 */
public class BookShelfEvent {
}
