/*
 * Makes each child view a tab. The tab's tag, read as a number, is what the listener receives on a
 * tap and what setSelectWithTag matches to mark the selected tab.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The bottom bar whose tabs are its children, each tagged in the layout with the number of the
 * screen it opens; the tab of the shown screen is selected.
 */
public class NewBottomBar extends BaseBottomBar {

    private OnBottomBarItemClickListener listener;

    public NewBottomBar(Context context) {
        this(context, null);
    }

    public NewBottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private static int tagOf(View child) {
        Object tag = child.getTag();
        try {
            // A missing or non-numeric tag gives -1, which the click handler ignores.
            return tag == null ? -1 : Integer.parseInt(tag.toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The listener is hooked up as each child is added, inflated children included. The flag,
        // listener and tag are read at tap time, so later changes apply.
        child.setOnClickListener(v -> {
            if (itemClickable && listener != null && tagOf(v) >= 0) {
                listener.onBottomBarItemClick(tagOf(v));
            }
        });
    }

    public void setSelectWithTag(int tag) {
        for (int i = 0; i < getChildCount(); i++) {
            // Exactly the tabs whose tag equals the argument are selected, and every other tab is
            // cleared.
            getChildAt(i).setSelected(tagOf(getChildAt(i)) == tag);
        }
    }

    public void setOnBottomBarItemClickListener(OnBottomBarItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnBottomBarItemClickListener {

        void onBottomBarItemClick(int tag);
    }
}
