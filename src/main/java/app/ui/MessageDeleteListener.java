/*
 * Handles a message row's delete button. When the adapter's listener is set, it is cast to the
 * hosting MyMessageActivity. The row's item is then looked up in that activity's adapter. An
 * asynchronous DeleteMessageRequest with the item's message id is sent, and MessageDeleteCallback
 * receives the activity and row position.
 */
package app.ui;

import android.view.View;

import com.dradaza.bible.entity.MessageItemBean;
import com.dradaza.bible.ui.me.MyMessageActivity;

import app.cyrobex.MessageDeleteCallback;
import app.network.message.DeleteMessageRequest;

public class MessageDeleteListener implements View.OnClickListener {
    public final int position;
    public final MessageAdapter adapter;

    public MessageDeleteListener(MessageAdapter adapter, int position) {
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
            DeleteMessageRequest request = new DeleteMessageRequest();
            // Uses the position captured at the last bind, so it indexes the activity's adapter as
            // it stood then.
            request.message_id = ((MessageItemBean) activity.adapter.getItem(position)).getMessageId();
            activity.apiClient.requestAsync(request, new MessageDeleteCallback(activity, position));
        }
    }
}
