/*
 * Handles a tap on a message row. When the adapter's listener is set, that listener is treated as
 * MyMessageActivity. The tapped item and its position go back to the caller as an OK result, and
 * the activity then finishes.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dradaza.bible.entity.MessageItemBean;
import com.dradaza.bible.ui.me.MyMessageActivity;

public class NewsSelectListener implements View.OnClickListener {
    public final int position;
    public final MessageAdapter adapter;

    public NewsSelectListener(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MessageAdapter.MessageItemListener listener = adapter.listener;
        if (listener != null) {
            int position = this.position;
            // the listener is the hosting activity
            MyMessageActivity activity = (MyMessageActivity) listener;
            MessageItemBean item = (MessageItemBean) activity.adapter.getItem(position);
            Intent intent = new Intent();
            // putExtra only accepts this item if MessageItemBean is Serializable or Parcelable.
            // The receiver reads it back under "item_news_bean" and the index under
            // "news_position".
            intent.putExtra("item_news_bean", item);
            intent.putExtra("news_position", position);
            activity.setResult(Activity.RESULT_OK, intent);
            // Finishing right after setResult delivers the result to the activity that started
            // this screen.
            activity.finish();
        }
    }
}
