/*
 * Binds topic rows for a list built on BaseRecyclerviewAdapter. Each row shows the topic name, a
 * local icon chosen from the suffix of the topic's image path, and a background and text colour.
 * Icons, background and colour use the day set when Utils.getCurrentMode() returns 1 and the night
 * set otherwise. Image paths with no matching suffix hide the icon.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.TopicBean;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

import util.ColorUtils;

public class TopicAdapter extends BaseRecyclerviewAdapter {

    /**
     * Six dp converted to pixels once, using the context passed to the constructor.
     */
    public int itemSpacing = 0;
    public TopicAdapter(Context context) {
        super(context, R.layout.layout_topic_item_new);
        itemSpacing = MetricsUtils.dip2px(context, 6.0F);
    }

    @Override
    public void convert(RecyclerView.ViewHolder viewHolder, Object o, int position) {
        // The holder comes from getViewHolder below and the item is assumed to be a TopicBean.
        TopicViewHolder topicViewHolder = (TopicViewHolder) viewHolder;
        TopicBean topicBean = (TopicBean)o;
        topicViewHolder.title.setText(topicBean.getModeTypeName());
        // -1 marks "no icon found" and stays -1 when the image path is empty or has no known
        // suffix.
        int resId = -1;
        String currentImg = topicBean.getImg();
        if (!TextUtils.isEmpty(currentImg)) {
            // Mode 1 picks the day drawables; every other mode value picks the matching _night
            // drawable.
            if (Utils.getCurrentMode() == 1) {
                // Matching is a literal endsWith on the path. An img ending in icon_love.png gives
                // icon_love in mode 1 and icon_love_night otherwise. The first suffix is compared
                // exactly as written, percent signs included.
                if (currentImg.endsWith("icon_Aleato%CC%81rio.png")) {
                    resId = R.drawable.icon_random;
                } else if (currentImg.endsWith("icon_love.png")) {
                    resId = R.drawable.icon_love;
                } else if (currentImg.endsWith("icon_salvation.png")) {
                    resId = R.drawable.icon_salvation;
                } else if (currentImg.endsWith("icon_blessing.png")) {
                    resId = R.drawable.icon_blessing;
                } else if (currentImg.endsWith("icon_faith.png")) {
                    resId = R.drawable.icon_faith;
                } else if (currentImg.endsWith("icon_peace.png")) {
                    resId = R.drawable.icon_peace;
                } else if (currentImg.endsWith("icon_forgiveness.png")) {
                    resId = R.drawable.icon_forgiveness;
                } else if (currentImg.endsWith("icon_fear.png")) {
                    resId = R.drawable.icon_fear;
                } else if (currentImg.endsWith("icon_sad.png")) {
                    resId = R.drawable.icon_sad;
                } else if (currentImg.endsWith("icon_marriage.png")) {
                    resId = R.drawable.icon_marriage;
                } else if (currentImg.endsWith("icon_prayer.png")) {
                    resId = R.drawable.icon_prayer;
                } else if (currentImg.endsWith("icon_children.png")) {
                    resId = R.drawable.icon_children;
                } else if (currentImg.endsWith("icon_sickness.png")) {
                    resId = R.drawable.icon_sickness;
                } else if (currentImg.endsWith("icon_hope.png")) {
                    resId = R.drawable.icon_hope;
                } else if (currentImg.endsWith("icon_resurrection.png")) {
                    resId = R.drawable.icon_resurrection;
                } else if (currentImg.endsWith("icon_worry.png")) {
                    resId = R.drawable.icon_worry;
                } else if (currentImg.endsWith("icon_anger.png")) {
                    resId = R.drawable.icon_anger;
                }
            }else {
                if (currentImg.endsWith("icon_Aleato%CC%81rio.png")) {
                    resId = R.drawable.icon_random_night;
                } else if (currentImg.endsWith("icon_love.png")) {
                    resId = R.drawable.icon_love_night;
                } else if (currentImg.endsWith("icon_salvation.png")) {
                    resId = R.drawable.icon_salvation_night;
                } else if (currentImg.endsWith("icon_blessing.png")) {
                    resId = R.drawable.icon_blessing_night;
                } else if (currentImg.endsWith("icon_faith.png")) {
                    resId = R.drawable.icon_faith_night;
                } else if (currentImg.endsWith("icon_peace.png")) {
                    resId = R.drawable.icon_peace_night;
                } else if (currentImg.endsWith("icon_forgiveness.png")) {
                    resId = R.drawable.icon_forgiveness_night;
                } else if (currentImg.endsWith("icon_fear.png")) {
                    resId = R.drawable.icon_fear_night;
                } else if (currentImg.endsWith("icon_sad.png")) {
                    resId = R.drawable.icon_sad_night;
                } else if (currentImg.endsWith("icon_marriage.png")) {
                    resId = R.drawable.icon_marriage_night;
                } else if (currentImg.endsWith("icon_prayer.png")) {
                    resId = R.drawable.icon_prayer_night;
                } else if (currentImg.endsWith("icon_children.png")) {
                    resId = R.drawable.icon_children_night;
                } else if (currentImg.endsWith("icon_sickness.png")) {
                    resId = R.drawable.icon_sickness_night;
                } else if (currentImg.endsWith("icon_hope.png")) {
                    resId = R.drawable.icon_hope_night;
                } else if (currentImg.endsWith("icon_resurrection.png")) {
                    resId = R.drawable.icon_resurrection_night;
                } else if (currentImg.endsWith("icon_worry.png")) {
                    resId = R.drawable.icon_worry_night;
                } else if (currentImg.endsWith("icon_anger.png")) {
                    resId = R.drawable.icon_anger_night;
                }
            }
        }
        // Visibility is set on both branches so a recycled holder never keeps an icon from an
        // earlier topic.
        if (resId == -1) {
            topicViewHolder.icon.setVisibility(View.GONE);
        } else {
            topicViewHolder.icon.setVisibility(View.VISIBLE);
            topicViewHolder.icon.setImageResource(resId);
        }

        // The mode is read again here, so background and title colour follow the same day or night
        // choice as the icon.
        if (Utils.getCurrentMode() == 1) {
            topicViewHolder.layout.setBackgroundResource(R.drawable.shape_topic_item_bg);
            topicViewHolder.title.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        } else {
            topicViewHolder.layout.setBackgroundResource(R.drawable.shape_topic_item_bg_night);
            topicViewHolder.title.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int viewType) {
        return new TopicViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Defers entirely to the base adapter's item count.
        return super.getItemCount();
    }

    /**
     * Holder for one topic row; it caches the row's views so binding does no lookups.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder {

        public View layout;
        public ImageView icon;
        public TextView title;
        public ImageView image;

        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.ll_topic_layout);
            icon = itemView.findViewById(R.id.iv_topic_icon);
            title = itemView.findViewById(R.id.tv_topic_title);
            image = itemView.findViewById(R.id.iv_topic_image);
            // The inner layout is always shown and the separate image view always hidden, and the
            // row is sized to wrap its content.
            layout.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        }
    }
}
