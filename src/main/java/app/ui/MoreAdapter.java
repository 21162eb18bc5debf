/*
 * Builds the fixed menu of the More screen and shows it in a four-column grid. The constructor
 * installs its own GridLayoutManager and span lookup on the given RecyclerView, then fills the
 * items in display order. An item's tag picks its icon and marks section titles (tag 0), while its
 * type picks the layout. Binding styles each cell for the current day or night mode, and clicks go
 * through MoreItemClickListener to the listener field, which the owner must set for clicks to have
 * any effect.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import util.ColorUtils;
import com.dradaza.bible.entity.more.MoreItem;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.AdaptionSizeTextView;

import java.util.ArrayList;
import java.util.List;

public class MoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives item clicks; if it is left null, clicks are ignored.
     */
    public MoreItemListener listener;
    public GridLayoutManager layoutManager;
    /**
     * Menu entries in display order; positions index straight into this list for view type, span
     * size and binding.
     */
    public List<MoreItem> items;

    public MoreAdapter(RecyclerView recyclerView) {
        // Four columns: titles span all four, the share cell two, and every other entry one.
        layoutManager = new GridLayoutManager(recyclerView.getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new MoreSpanSizeLookup());
        items = new ArrayList<>();
        // Order matters: each tag-0 entry starts a new section, and the entries after it fill rows
        // of four. In this first section the title is followed by five entries, so they take one
        // full row plus one cell of the next.
        items.add(new MoreItem(R.string.today_learningbible, 0));
        MoreItemUtils.addItem(R.string.today_calendar, 1, items);
        MoreItemUtils.addItem(R.string.more_my_plan, 2, items);
        MoreItemUtils.addItem(R.string.more_quiz, 3, items);
        MoreItemUtils.addItem(R.string.more_crossword, 4, items);
        MoreItemUtils.addItem(R.string.do_you_know_title_n, 7, items);

        MoreItemUtils.addItem(R.string.more_my_notes, 0, items);
        MoreItemUtils.addItem(R.string.more_notes, 8, items);
        MoreItemUtils.addItem(R.string.more_bookmarks, 9, items);
        MoreItemUtils.addItem(R.string.more_highlight, 10, items);

        MoreItemUtils.addItem(R.string.today_more_setting, 0, items);
        // The share entry is the only one built with the three-argument constructor; as a half-row
        // cell placed directly before two single cells, it and those two fill exactly one row of
        // four.
        items.add(new MoreItem(R.string.more_share, 12, 2));
        MoreItemUtils.addItem(R.string.today_more_setting, 13, items);
        MoreItemUtils.addItem(R.string.bible_version, 11, items);
        items.add(new MoreItem(R.string.today_more_feedsback, 14));
        // The remove-ad entry is added only when this preference is true, and then only for test
        // styles 1 to 4: styles 1 and 2 use the sponsor title, 3 and 4 the remove title, both with
        // tag 17; any other style adds nothing.
        boolean isRemoveAdShow = SPUtil.getInstant().get("more_remove_ad_show", false);
        if (isRemoveAdShow) {
            int testStyle = SPUtil.getInstant().get("remove_ad_test", 0);
            if (testStyle == 1 || testStyle == 2) {
                MoreItemUtils.addItem(R.string.my_purchase_sponsor, 17, items);
            } else if (testStyle == 3 || testStyle == 4) {
                MoreItemUtils.addItem(R.string.my_purchase_remove, 17, items);
            }
        }
        items.add(new MoreItem(R.string.aboutus, 18));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is the view type, so onCreateViewHolder picks the share layout for
        // type 2 and the regular layout for anything else.
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MoreItemHolder) {
            MoreItemHolder moreItemHolder = (MoreItemHolder) holder;
            MoreItem item = items.get(position);
            // Mode 1 gets the light background and text colours, and every other mode value gets
            // the night ones; both branches set all three views, so a recycled holder never keeps
            // the other mode's styling.
            if (Utils.getCurrentMode() == 1) {
                moreItemHolder.layout.setBackgroundResource(R.drawable.shape_more_item_bg);
                moreItemHolder.itemText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
                moreItemHolder.titleView.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));

            } else {
                moreItemHolder.layout.setBackgroundResource(R.drawable.shape_more_item_bg_night);
                moreItemHolder.itemText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
                moreItemHolder.titleView.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            }
            // A tag of 0 turns the cell into a plain section title: the entry row is hidden and
            // the title text shown. The other branch does the reverse, so visibility is reset
            // whichever kind of item the holder showed before.
            if (item.tag == 0) {
                moreItemHolder.layout.setVisibility(View.GONE);
                moreItemHolder.titleView.setVisibility(View.VISIBLE);
                moreItemHolder.titleView.setText(item.title);
            } else {
                moreItemHolder.layout.setVisibility(View.VISIBLE);
                moreItemHolder.titleView.setVisibility(View.GONE);
                moreItemHolder.itemText.setText(item.title);

                int drawableRes = -1;
                switch (item.tag) {
                    case 1:
                        drawableRes = R.drawable.img_icon_more_calendar;
                        break;
                    case 2:
                        drawableRes = R.drawable.img_icon_more_plans;
                        break;
                    case 3:
                        drawableRes = R.drawable.img_icon_more_quiz;
                        break;
                    case 4:
                        drawableRes = R.drawable.img_icon_more_crossword;
                        break;
                    case 5:
                        drawableRes = R.drawable.img_icon_more_audio;
                        break;
                    case 6:
                        drawableRes = R.drawable.img_icon_more_daily_devotion;
                        break;
                    case 7:
                        drawableRes = R.drawable.img_icon_more_zenmevel;
                        break;
                    case 8:
                        drawableRes = R.drawable.img_icon_more_pencil;
                        break;
                    case 9:
                        drawableRes = R.drawable.img_icon_more_bookmarks;
                        break;
                    case 10:
                        drawableRes = R.drawable.img_icon_more_highlight;
                        break;
                    case 11:
                        drawableRes = R.drawable.img_icon_more_version_language;
                        break;
                    case 12:
                        drawableRes = R.drawable.img_icon_more_share;
                        break;
                    case 13:
                        drawableRes = R.drawable.img_icon_more_setting;
                        break;
                    case 14:
                        drawableRes = R.drawable.img_icon_more_feedbacks;
                        break;
                    case 15:
                        drawableRes = R.drawable.img_icon_more_group;
                        break;
                    case 16:
                        drawableRes = R.drawable.img_icon_more_donate;
                        break;
                    case 17:
                        drawableRes = R.drawable.img_icon_more_remove_ad_new;
                        break;
                    case 18:
                        drawableRes = R.drawable.img_icon_more_aboutus;
                        break;
                    case 19:
                        drawableRes = R.drawable.img_icon_more_community;
                        break;
                    default:
                        break;
                }

                moreItemHolder.icon.setImageResource(drawableRes);
                // Type 1 marks a regular-entry click; title cells get no listener from this
                // method.
                moreItemHolder.itemView.setOnClickListener(new MoreItemClickListener(this, item, 1));
            }
            // Only tags 7 and 19 can show the red dot, each driven by its own preference that
            // defaults to true, so the dot shows until that preference is written false; every
            // other entry hides it so a recycled holder doesn't carry it over.
            if (item.tag == 7) {
                boolean hasRedPoint = SPUtil.getInstant().get("do_you_know_has_red_point", true);
                if (hasRedPoint) {
                    moreItemHolder.redPoint.setVisibility(View.VISIBLE);
                } else {
                    moreItemHolder.redPoint.setVisibility(View.GONE);
                }
            } else if (item.tag == 19) {
                boolean hasRedPoint = SPUtil.getInstant().get("more_community_has_red_point", true);
                if (hasRedPoint) {
                    moreItemHolder.redPoint.setVisibility(View.VISIBLE);
                } else {
                    moreItemHolder.redPoint.setVisibility(View.GONE);
                }
            } else {
                moreItemHolder.redPoint.setVisibility(View.GONE);
            }
        } else if (holder instanceof ShareItemHolder) {
            MoreItem item = items.get(position);
            // The share cell uses its own light and dark background images, and it passes type 0
            // to its click listener.
            if (Utils.getCurrentMode() == 1) {
                ((ShareItemHolder) holder).layout.setBackgroundResource(R.drawable.img_share_app_light);
                ((ShareItemHolder) holder).textView.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            } else {
                ((ShareItemHolder) holder).layout.setBackgroundResource(R.drawable.img_share_app_dark);
                ((ShareItemHolder) holder).textView.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            }
            ((ShareItemHolder) holder).textView.setText(item.title);
            holder.itemView.setOnClickListener(new MoreItemClickListener(this, item, 0));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 2 is the share layout; any other value, including that of ordinary entries and
        // titles, inflates the regular layout, which holds both the title view and the entry row.
        if (viewType == 2) {
            View view = ViewInflater.inflate2(parent, R.layout.layout_more_item_share, parent, false);
            return new ShareItemHolder(view);
        } else {
            View view = ViewInflater.inflate2(parent, R.layout.layout_more_item, parent, false);
            return new MoreItemHolder(view);
        }
    }

    /**
     * Holds the views of the regular layout: titleView is used for section titles, while layout is
     * the row shown for entries; binding shows one or the other.
     */
    public class MoreItemHolder extends RecyclerView.ViewHolder {
        public AdaptionSizeTextView itemText;
        public ImageView icon;
        public TextView titleView;
        public View redPoint;
        public LinearLayout layout;

        public MoreItemHolder(@NonNull View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.tv_more_title);
            itemText = (AdaptionSizeTextView) itemView.findViewById(R.id.tv_more_item);
            icon = (ImageView) itemView.findViewById(R.id.iv_more_item);
            redPoint = itemView.findViewById(R.id.iv_more_item_redpoint);
            layout = (LinearLayout) itemView.findViewById(R.id.ll_more_layout);
        }
    }

    /**
     * Tag is checked before type, so a title is full width whatever its type; with four columns,
     * the share cell (2) plus two ordinary cells (1 each) fill a row.
     */
    public class MoreSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            // section titles fill the whole row, the share item takes half of it
            if (items.get(position).tag == 0) {
                return 4;
            }
            if (items.get(position).type == 2) {
                return 2;
            }
            return 1;
        }
    }

    /**
     * Holds the views of the share layout, which has no icon or red dot.
     */
    public class ShareItemHolder extends RecyclerView.ViewHolder {
        public AdaptionSizeTextView textView;
        public LinearLayout layout;

        public ShareItemHolder(@NonNull View itemView) {
            super(itemView);
            textView = (AdaptionSizeTextView) itemView.findViewById(R.id.tv_more_item);
            layout = (LinearLayout) itemView.findViewById(R.id.ll_more_layout);
        }
    }

    /**
     * Implemented by the adapter's owner; MoreItemClickListener casts it to MoreFragment, so it
     * has to be a MoreFragment for clicks to work.
     */
    public interface MoreItemListener {
        void handleItemClick(MoreItem item);
    }
}
