package home;

import android.view.View;

import com.dradaza.bible.entity.TopicBean;
import com.dradaza.bible.ui.dialog.TopicContentDialog;
import com.dradaza.bible.ui.home.v4.HomeQuickPartFragment;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

import app.analytics.EventTracker;

/**
 * For the tapped topic, opens the topic dialog at its first entry and logs two events.
 */
public class QuickItemClickListener implements BaseRecyclerviewAdapter.OnItemClickListener {
    public final HomeQuickPartFragment fragment;

    public QuickItemClickListener(HomeQuickPartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int i) {
        TopicBean bean = (TopicBean) this.fragment.adapter.getItem(i);
        // A null item does nothing and logs nothing.
        if (bean == null) {
            return;
        }
        TopicContentDialog dialog = new TopicContentDialog();
        dialog.topicBean = bean;
        dialog.startIndex = 0;
        dialog.show(this.fragment.getFragmentManager(), "TopicContentDialog");
        // The per-topic event name appends the topic's mode type name; the item is fetched again
        // here.
        EventTracker.getInstance().logEvent(new StringBuilder("Topic_click_").append(((TopicBean) this.fragment.adapter.getItem(i)).getModeTypeName()).toString());
        EventTracker.getInstance().logEvent("Home_Topic_click");
    }
}
