/*
 * Binds topic medal entries to a cover image loaded through Glide, a name, and a progress bar that
 * is shown only while progress is below 100. The holder sizes each cover as a square derived from
 * the screen width.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.dradaza.bible.entity.TopicMedalItemBean;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

public class TopicMedalAdapter extends BaseRecyclerviewAdapter {
    public Context context;

    public TopicMedalAdapter(Context context) {
        super(context, R.layout.item_topic_medal_layout);
        this.context = context;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, Object item, int position) {
        MedalHolder itemHolder = (MedalHolder) holder;
        TopicMedalItemBean model = (TopicMedalItemBean) item;
        // Hiding the bar first keeps a recycled holder from showing an earlier medal's progress;
        // it is made visible again only below 100, so a medal at 100 or more shows no bar.
        itemHolder.progressBar.setVisibility(View.INVISIBLE);
        Glide.with(context).load(model.getImg()).into(itemHolder.cover);
        itemHolder.description.setText(model.getName());
        if (model.getProgress() < 100) {
            itemHolder.progressBar.setVisibility(View.VISIBLE);
            itemHolder.progressBar.setProgress(model.getProgress());
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int type) {
        return new MedalHolder(view);
    }

    public class MedalHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView description;
        public ProgressBar progressBar;

        public MedalHolder(@NonNull View itemView) {
            super(itemView);

            cover = itemView.findViewById(R.id.item_medal_image);
            description = itemView.findViewById(R.id.item_medal_descr);
            progressBar = itemView.findViewById(R.id.item_medal_progress);
            // Cover side = (screen width - 6 x dip2px(35)) / 3, used for both width and height: on
            // a 1080-px screen where dip2px(35) returns 105, that is (1080 - 630) / 3 = 150 px
            // square.
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            cover.getLayoutParams().width = screenWidth - MetricsUtils.dip2px(context, 35f) * 6;
            cover.getLayoutParams().width = cover.getLayoutParams().width / 3;
            cover.getLayoutParams().height = cover.getLayoutParams().width;
        }
    }
}
