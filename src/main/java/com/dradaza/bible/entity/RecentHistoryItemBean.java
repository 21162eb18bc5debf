/*
 * Records one history entry: chapter id and title, paragraph index and a long time value. The
 * no-argument constructor leaves the numbers at 0 and the title null, while the four-argument
 * constructor sets all four fields. There are no setters afterwards.
 */
package com.dradaza.bible.entity;

@SuppressWarnings("all")
public class RecentHistoryItemBean {
    //章节id
    private long chapterId;
    //标题
    private String chapter;
    //段落，默认为0
    private int space;

    private long time;

    public RecentHistoryItemBean() {
    }

    public String getChapter() {
        return chapter;
    }

    public long getChapterId() {
        return chapterId;
    }

    public int getSpace() {
        return space;
    }

    public long getTime() {
        return time;
    }

    public RecentHistoryItemBean(long chapterId, String chapter, int space, long time) {
        this.chapterId = chapterId;
        this.chapter = chapter;
        this.space = space;
        this.time = time;
    }
}
