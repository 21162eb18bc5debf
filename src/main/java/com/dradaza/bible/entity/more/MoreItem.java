/*
 * Plain tile descriptor. The two-argument constructor leaves type at 0; the three-argument
 * constructor chains to it and then sets type.
 */
package com.dradaza.bible.entity.more;

import androidx.annotation.StringRes;

/**
 * One tile of the More tab: its title, what it opens (tag; 0 is a section header) and its
 * layout type (2 the share tile).
 */
public class MoreItem {

    @StringRes
    public int title;
    public int tag;
    public int type;

    public MoreItem(@StringRes int title, int tag) {
        this.title = title;
        this.tag = tag;
    }

    public MoreItem(@StringRes int title, int tag, int type) {
        this(title, tag);
        this.type = type;
    }
}
