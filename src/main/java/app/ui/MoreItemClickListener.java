/*
 * Forwards a click on a More-screen cell to the adapter's listener, which it casts to
 * MoreFragment. The listener is read at click time, so one set after binding still receives the
 * click, and a null listener makes the click do nothing.
 */
package app.ui;

import android.view.View;

import com.dradaza.bible.entity.more.MoreItem;
import com.dradaza.bible.ui.more.MoreFragment;

public final class MoreItemClickListener implements View.OnClickListener {
    /**
     * 0 for the share cell, 1 for regular entries; both values end in the same handleItemClick
     * call.
     */
    public final int type;
    public final MoreAdapter adapter;
    public final MoreItem item;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                MoreAdapter adapter = this.adapter;
                MoreItem item = this.item;
                MoreAdapter.MoreItemListener listener = adapter.listener;
                if (listener != null) {
                    ((MoreFragment) listener).handleItemClick(item);
                }
                return;
            }
            default: {
                MoreAdapter adapter = this.adapter;
                MoreItem item = this.item;
                MoreAdapter.MoreItemListener listener = adapter.listener;
                if (listener != null) {
                    ((MoreFragment) listener).handleItemClick(item);
                }
                return;
            }
        }
    }

    public MoreItemClickListener(MoreAdapter adapter, MoreItem item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }
}
