/*
 * Describes one share background choice: text, footer and background colors, a background path, a
 * custom flag and a selected flag. The five-argument constructor builds a regular choice. The
 * boolean constructor builds a "more" entry whose colors stay 0 and whose path stays the empty
 * string. Only the selected flag changes after construction.
 */
package com.dradaza.bible.entity;

public class ShareBottom {

    private int textColor = 0;

    private int footColor = 0;

    private int backgroud = 0;

    private String backgroudPath = "";

    private boolean selected;

    private boolean isCustom = false;

    private boolean isMore = false;

    public ShareBottom(int textColor,int footColor,int backgroud,String backgroudPath,boolean isCustom)
    {
        this.textColor = textColor;
        this.footColor = footColor;
        this.backgroud = backgroud;
        this.backgroudPath = backgroudPath;
        this.isCustom = isCustom;
    }

    public ShareBottom(boolean isMore)
    {
        this.isMore = isMore;
    }

    public int getBackgroud() {
        return backgroud;
    }

    public String getBackgroudPath() {
        return backgroudPath;
    }

    public int getFootColor() {
        return footColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public boolean isMore() {
        return isMore;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
