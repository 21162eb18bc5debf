/*
 * Holds one BOOK_CHAPTER row, which BookChapterDao maps column by column; id stays null until the
 * row is inserted.
 */
package com.dradaza.bible.dao.bible;

public class BookChapter {

    // 数据id
    public Long id;

    // 章节名
    private String chapter;

    // 章节数
    private int count;

    // 章节缩写
    private String abbreviation;

    public BookChapter(Long id, String chapter, int count,
            String abbreviation) {
        this.id = id;
        this.chapter = chapter;
        this.count = count;
        this.abbreviation = abbreviation;
    }

    public BookChapter() {
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getChapter() {
        // Trims surrounding whitespace. Because BookChapterDao binds through this getter, an
        // update writes the trimmed text back, and a null chapter stays null.
        return chapter == null ? null : chapter.trim();
    }

    public int getCount() {
        return count;
    }

    public Long getId() {
        return id;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
