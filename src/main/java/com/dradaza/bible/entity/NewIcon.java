/*
 * Bundles the int values for one selectable icon: a title, normal, selected and dark-mode icons,
 * three colors and a tag. The constructor fills all nine fields. copyFrom overwrites all nine from
 * another instance, so an existing object can be updated in place instead of being replaced.
 */
package com.dradaza.bible.entity;

public class NewIcon {
    private int title;

    private int icon;

    private int iconSelect;

    private int iconDark;

    private int iconDarkSelect;

    private int color;

    private int colorSelect;

    private int colorDart;

    private int tag;

    /**
     * The color arguments come in the order color, colorDart, colorSelect, which differs from the
     * field order. Positional callers must pass the dark color seventh and the selected color
     * eighth.
     */
    public NewIcon(int title, int icon, int iconSelect, int iconDark, int iconDarkSelect, int color, int colorDart, int colorSelect, int tag)
    {
        this.title = title;
        this.icon = icon;
        this.iconSelect = iconSelect;
        this.iconDark = iconDark;
        this.iconDarkSelect = iconDarkSelect;
        this.color = color;
        this.colorSelect = colorSelect;
        this.colorDart = colorDart;
        this.tag = tag;
    }

    public int getColor() {
        return color;
    }

    public int getColorDart() {
        return colorDart;
    }

    public int getColorSelect() {
        return colorSelect;
    }

    public int getIcon() {
        return icon;
    }

    public int getIconDark() {
        return iconDark;
    }

    public int getIconDarkSelect() {
        return iconDarkSelect;
    }

    public int getIconSelect() {
        return iconSelect;
    }

    public int getTag() {
        return tag;
    }

    public int getTitle() {
        return title;
    }

    // 复制另一个实例的所有字段
    public void copyFrom(NewIcon newIcon)
    {
        // A null argument throws NullPointerException here, before any field changes.
        this.title = newIcon.title;
        this.icon = newIcon.icon;
        this.iconSelect = newIcon.iconSelect;
        this.iconDark = newIcon.iconDark;
        this.iconDarkSelect = newIcon.iconDarkSelect;
        this.color = newIcon.color;
        this.colorSelect = newIcon.colorSelect;
        this.colorDart = newIcon.colorDart;
        this.tag = newIcon.tag;
    }
}
