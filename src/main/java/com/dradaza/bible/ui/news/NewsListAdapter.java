/*
 * Binds NewsInformationBean items into news list cards. Each card shows the first image loaded
 * with Glide over a gray placeholder, plus the title. The view count and like count each appear
 * with a sized left icon only when above zero. Card and text colors follow the app's current mode.
 * The int passed to the constructor goes to BaseQuickAdapter as the item layout id, with no
 * initial data.
 */
package com.dradaza.bible.ui.news;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradaza.bible.entity.news.NewsInformationBean;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import util.ColorUtils;

/**
 * Adapter for News List
 */
public class NewsListAdapter extends BaseQuickAdapter {

    public NewsListAdapter(BNewsFragment2 bNewsFragment2,int mode) {
        super(mode, null);

    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        // Assumes every item in the adapter is a NewsInformationBean.
        NewsInformationBean item = (NewsInformationBean) o;
        String url = "";
        // Any exception while reading the first image, such as a null or empty image list, leaves
        // url as "".
        try{
            url = item.getImg().get(0);
        }catch (Exception e){
        }
        Glide.with(helper.getView(R.id.image).getContext())
                .load(url)
                .placeholder(R.drawable.image_placehoder_gray)
                .into((ImageView) helper.getView(R.id.image));
        TextView title =(TextView)helper.itemView.findViewById(androidx.media.R.id.title);
        helper.setText(androidx.media.R.id.title, item.getTitle());
        // A view count of zero or less hides its label; a positive count shows it.
        if(item.getShow()>0){
            helper.setGone(R.id.view_num,false);
            Drawable drawableLeft = getContext().getResources().getDrawable(R.drawable.icon_view_num);
            // setCompoundDrawables draws with the bounds given, so they are set here to 20x12 dp
            // converted to pixels.
            drawableLeft.setBounds(0,0, MetricsUtils.dip2px(getContext(),20),MetricsUtils.dip2px(getContext(),12));
            ((TextView)helper.getView(R.id.view_num)).setCompoundDrawables(drawableLeft,null,null,null);

            helper.setText(R.id.view_num, ""+item.getShow());
        }else{
            helper.setGone(R.id.view_num,true);
        }
        // Same rule as the view count: the like label shows only when the count is above zero, and
        // its icon is 15x13 dp.
        if(item.getLike()>0){
            helper.setGone(R.id.like_num,false);
            Drawable drawableLeft = getContext().getResources().getDrawable(R.drawable.icon_like_small_gray_1);
            drawableLeft.setBounds(0,0, MetricsUtils.dip2px(getContext(),15),MetricsUtils.dip2px(getContext(),13));
            ((TextView)helper.getView(R.id.like_num)).setCompoundDrawables(drawableLeft,null,null,null);
            helper.setText(R.id.like_num, ""+item.getLike());
        }else{
            helper.setGone(R.id.like_num,true);
        }

        CardView cardView = helper.getView(R.id.devotion_part_card_view);
        // Mode 1 uses the regular palette and any other mode the _dark colors. Both branches set
        // every color on each bind, so recycled views never keep the other theme.
        if(Utils.getCurrentMode()== 1){
            cardView.setCardBackgroundColor(ColorUtils.getColor(R.color.color_bg_container));
            title.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            helper.setTextColor(R.id.view_num,
                    ColorUtils.getColor(R.color.color_medium_emphasis));
            helper.setTextColor(R.id.like_num,
                    ColorUtils.getColor(R.color.color_medium_emphasis));
        }else{
            cardView.setCardBackgroundColor(ColorUtils.getColor(R.color.color_bg_container_dark));
            title.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            helper.setTextColor(R.id.view_num,
                    ColorUtils.getColor(R.color.color_medium_emphasis_dark));
            helper.setTextColor(R.id.like_num,
                    ColorUtils.getColor(R.color.color_medium_emphasis_dark));
        }
    }

}
