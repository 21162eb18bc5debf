/*
 * Appends a new two-argument MoreItem with the given title and tag to the list.
 */
package app.ui;

import com.dradaza.bible.entity.more.MoreItem;

import java.util.List;

public final class MoreItemUtils {
    public static void addItem(int title, int tag, List list) {
        list.add(new MoreItem(title, tag));
    }
}
