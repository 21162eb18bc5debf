/*
 * Binds RecentHistoryItemBean rows into item_recent_history_layout, showing the chapter text, the
 * space number and how long ago the entry's time was, as worded by TimeUtils. Each bind also
 * recolours the background and texts for the current display mode. Mode 1 selects the light
 * palette and any other value the dark one.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.ColorUtils;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.RecentHistoryItemBean;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

public class RecentHistoryAdapter extends BaseRecyclerviewAdapter {

    /**
     * Kept for TimeUtils, which needs a Context to build the relative time text.
     */
    public Context context;

    public RecentHistoryAdapter(Context context) {
        super(context, R.layout.item_recent_history_layout);
        this.context = context;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, Object item, int position) {
        RecentHistoryViewHolder viewHolder = (RecentHistoryViewHolder) holder;
        RecentHistoryItemBean itemBean = (RecentHistoryItemBean) item;
        viewHolder.chapterText.setText(itemBean.getChapter());
        // The number is turned into a String because TextView.setText(int) would look it up as a
        // string resource id.
        viewHolder.spaceText.setText(itemBean.getSpace() + "");
        viewHolder.timeText.setText(TimeUtils.getDistanceFromTodayString(context, itemBean.getTime()));
        if (Utils.getCurrentMode() == 1) {
            viewHolder.itemView.setBackgroundColor(ColorUtils.getColor(R.color.color_white));
            viewHolder.chapterText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            viewHolder.spaceText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            viewHolder.timeText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
        } else {
            viewHolder.itemView.setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
            viewHolder.chapterText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            viewHolder.spaceText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            viewHolder.timeText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int type) {
        return new RecentHistoryViewHolder(view);
    }

    /**
     * An inner holder class that finds its three text views once per row view, so convert only
     * sets values.
     */
    public class RecentHistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView chapterText;
        public TextView spaceText;
        public TextView timeText;

        public RecentHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            chapterText = itemView.findViewById(R.id.chapter_text);
            spaceText = itemView.findViewById(R.id.chapter_sapce);
            timeText = itemView.findViewById(androidx.media.R.id.time);
        }
    }
}
