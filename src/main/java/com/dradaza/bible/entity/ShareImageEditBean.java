/*
 * Describes how text is laid out over a share image. It holds float margins, row spacing and
 * transparency, plus color, alignment, font, size, mix and images values, image and user ids, and
 * timestamps. Every field starts at Java's default of 0 or null. applyDefaults resets the style to
 * a fixed starting state, and callers then adjust it through the setters. No value is validated or
 * clamped.
 */
package com.dradaza.bible.entity;

public class ShareImageEditBean {
    private float transparency;
    private float top;
    private float right;
    private float row_spac;
    private String color;
    private int img_id;
    private float bottom;
    private int user_id;
    private float left;
    private String alignment;
    private int font_size;
    private String updatedAt;
    private String createdAt;
    private String font_name;
    private String mix;
    private String images;

    public void setRight(float right) {
        this.right = right;
    }

    public void setRowSpac(float row_spac) {
        this.row_spac = row_spac;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(int user_id) {
        this.user_id = user_id;
    }

    public String getAlignment() {
        return alignment;
    }

    public float getBottom() {
        return bottom;
    }

    public String getColor() {
        return color;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFontName() {
        return font_name;
    }

    public int getFontSize() {
        return font_size;
    }

    public String getImages() {
        return images;
    }

    public int getImgId() {
        return img_id;
    }

    public float getLeft() {
        return left;
    }

    public String getMix() {
        return mix;
    }

    public float getRight() {
        return right;
    }

    public float getRowSpac() {
        return row_spac;
    }

    public float getTop() {
        return top;
    }

    public float getTransparency() {
        return transparency;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFontName(String font_name) {
        this.font_name = font_name;
    }

    public void setFontSize(int font_size) {
        this.font_size = font_size;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setImgId(int img_id) {
        this.img_id = img_id;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setMix(String mix) {
        this.mix = mix;
    }

    /**
     * Overwrites all twelve style fields with fixed values and leaves img_id, user_id, createdAt
     * and updatedAt untouched. Calling it on a loaded instance keeps its identity and timestamps
     * but discards its saved style. For example, a font size of 20 becomes 14, and a left margin
     * of 5.5 becomes 0.
     */
    public void applyDefaults() {
        this.images = "";
        this.color = "#675860";
        this.alignment = "center";
        this.mix = "3_2";
        this.row_spac = 16;
        this.font_size = 14;
        this.font_name = "Timeless";
        this.transparency = 1;
        this.left = 0;
        this.right = 0;
        this.top = 0;
        this.bottom = 0;
    }
}
