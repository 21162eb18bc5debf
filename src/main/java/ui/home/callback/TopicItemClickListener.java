/*
 * Handles taps on topic items in the quick fragment. It looks up the tapped topic in the adapter,
 * opens a TopicContentDialog for it with entry source 0, and logs a per-mode click event and a
 * general home topic event. A position with no item does nothing.
 */
package ui.home.callback;

import android.view.View;

import com.dradaza.bible.entity.TopicBean;
import com.dradaza.bible.ui.dialog.TopicContentDialog;
import com.dradaza.bible.ui.home.PagerQuickFragment;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

import app.analytics.EventTracker;

public class TopicItemClickListener implements BaseRecyclerviewAdapter.OnItemClickListener {
    public final PagerQuickFragment fragment;

    public TopicItemClickListener(PagerQuickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        TopicBean topicBean = (TopicBean) fragment.adapter.getItem(position);
        // A null item returns before the dialog or any event, so no analytics are logged for it.
        if (topicBean == null) {
            return;
        }
        TopicContentDialog df = new TopicContentDialog();
        df.topic = topicBean;
        // Entry source 0 tags the dialog as opened from this home list, as opposed to other entry
        // points.
        df.entrySource = 0;
        df.show(fragment.getFragmentManager(), "TopicContentDialog");
        // The event name is the prefix plus the topic's mode type name. For example, a mode name
        // of "Video" logs "Topic_click_Video". The item is looked up again by the same position.
        EventTracker.getInstance().logEvent("Topic_click_" + ((TopicBean) fragment.adapter.getItem(position)).getModeTypeName());
        EventTracker.getInstance().logEvent("Home_Topic_click");
    }
}
