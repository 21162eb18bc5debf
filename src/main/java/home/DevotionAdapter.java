/*
 * Binds each item in the home devotions list: the cover image through Glide, the title, the view
 * and like counts, and then colours and count icons chosen by the display mode. A count of zero or
 * less hides its view. Both mode branches set every colour and icon, so a recycled row keeps
 * nothing from the item it showed before.
 */
package home;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradaza.bible.entity.HomeDevotionBean;
import com.dradaza.bible.ui.home.v4.HomeDevotionsPartFragment;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.ImageTextView;

import util.ColorUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class DevotionAdapter extends BaseQuickAdapter {

    /**
     * Stored here but never read by convert.
     */
    public final HomeDevotionsPartFragment fragment;

    public DevotionAdapter(HomeDevotionsPartFragment fragment, int layoutResId) {
        super(layoutResId, null);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        HomeDevotionBean bean = (HomeDevotionBean) item;
        // Every bind sets the grey placeholder, so a recycled view never keeps the previous item's
        // image, and then loads the item's own image over it.
        holder.setImageResource(
                R.id.image,
                R.drawable.image_placehoder_gray
        );
        // The same grey drawable serves as Glide's placeholder while the real image loads.
        Glide.with(getContext()).load(bean.getImg()).placeholder(R.drawable.image_placehoder_gray).into((ImageView) holder.getView(R.id.image));
        // Fetched as a view because both mode branches below recolour it directly.
        TextView titleTextView =
                holder.itemView.findViewById(R.id.title);
        holder.setText(R.id.title, bean.getTitle());
        // The view must be shown again whenever the count is positive, since an earlier item may
        // have hidden it on this holder. For example, a show count of 12 displays "12" and a count
        // of 0 hides the view.
        if (bean.getShow() > 0) {
            holder.setGone(R.id.view_num, false);
            holder.setText(R.id.view_num, bean.getShow() + "");
        } else {
            holder.setGone(R.id.view_num, true);
        }
        if (bean.getLike() > 0) {
            holder.setGone(R.id.like_num, false);
            holder.setText(R.id.like_num, bean.getLike() + "");
        } else {
            holder.setGone(R.id.like_num, true);
        }
        CardView call_number = holder.getView(R.id.devotion_part_card_view);
        // Mode 1 takes the light colour set and the plain icons; every other mode value takes the
        // _dark colours and icons.
        if (Utils.getCurrentMode() == 1) {
            call_number.setCardBackgroundColor(
                    ColorUtils.getColor(R.color.color_bg_container)
            );
            titleTextView.setTextColor(
                    ColorUtils.getColor(R.color.color_high_emphasis)
            );
            holder.setTextColor(
                    R.id.view_num,
                    ColorUtils.getColor(R.color.color_medium_emphasis)
            );
            holder.setTextColor(
                    R.id.like_num,
                    ColorUtils.getColor(R.color.color_medium_emphasis)
            );
            ((ImageTextView) holder.getView(R.id.view_num)).setLeftImage(R.drawable.icon_view_num_small_2);
            ((ImageTextView) holder.getView(R.id.like_num)).setLeftImage(R.drawable.icon_like_small_2);
        } else {
            call_number.setCardBackgroundColor(
                    ColorUtils.getColor(R.color.color_bg_container_dark)
            );
            titleTextView.setTextColor(
                    ColorUtils.getColor(R.color.color_high_emphasis_dark)
            );
            holder.setTextColor(
                    R.id.view_num,
                    ColorUtils.getColor(R.color.color_medium_emphasis_dark)
            );
            holder.setTextColor(
                    R.id.like_num,
                    ColorUtils.getColor(R.color.color_medium_emphasis_dark)
            );
            ((ImageTextView) holder.getView(R.id.view_num)).setLeftImage(R.drawable.icon_view_num_small_dark_2);
            ((ImageTextView) holder.getView(R.id.like_num)).setLeftImage(R.drawable.icon_like_small_dark_2);
        }
    }
}
