/*
 * Mutable holder for four integer text settings: mode, size, spacing and font. Each getter returns
 * whatever its setter last stored, and a new instance reports 0 for all four until a setter runs.
 * The class checks no ranges, so callers must keep values within what the display code accepts.
 */
package com.dradaza.bible.entity;

/**
 * @Description: 经文内容显示设置
 * Config
 */
public class Config {

    private int contentMode;

    private int contentSize;

    private int contentSpace;

    private int contentFont;

    public int getContentFont() {
        return contentFont;
    }

    public int getContentMode() {
        return contentMode;
    }

    public int getContentSize() {
        return contentSize;
    }

    public int getContentSpace() {
        return contentSpace;
    }

    public void setContentFont(int contentFont) {
        this.contentFont = contentFont;
    }

    public void setContentMode(int contentMode) {
        this.contentMode = contentMode;
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
    }

    public void setContentSpace(int contentSpace) {
        this.contentSpace = contentSpace;
    }
}
