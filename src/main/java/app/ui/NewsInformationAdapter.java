/*
 * Binds news feed entries to one shared small-picture row layout for view types 0, 1 and 2. The
 * nested delegate takes each bean's getViewType() as its item type, so the holder type read in
 * convert is the bean's own type. convert fills the title, summary, date, counters, first
 * thumbnail and hot flag, and uses the type only to choose the hint line above the title. Each
 * optional view is explicitly shown or hidden on every bind, so a recycled row never keeps an
 * earlier item's state.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradaza.bible.entity.news.NewsInformationBean;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.utils.Utils;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import java.util.List;

public class NewsInformationAdapter extends BaseDelegateMultiAdapter<NewsInformationBean, BaseViewHolder> {
    /**
     * Used for drawable resources and for dp-to-pixel conversion of icon bounds; Glide instead
     * takes the image view's own context.
     */
    public final Context context;

    public NewsInformationAdapter(Context context) {
        this.context = context;
        // The delegate is set in the constructor, before any data is bound, so the adapter can map
        // each item to its layout from the first bind.
        setMultiTypeDelegate(new NewsInformationMultiTypeDelegate());
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, NewsInformationBean o) {

        NewsInformationBean newsInformationBean = (NewsInformationBean) o;
        int itemViewType = baseViewHolder.getItemViewType();
        LogUtils.i("itemViewType = " + itemViewType);
        // Types other than 0, 1 and 2 fall through the switch and leave the row as it was.
        switch (itemViewType) {
            case 0:
            case 1:
            case 2:
                TextView tv_feeds_hint = baseViewHolder.itemView.findViewById(R.id.tv_news_item_title);
                TextView titleView = baseViewHolder.itemView.findViewById(R.id.title);
                // Mode 1 sets both texts to the fixed ARGB int below and any other mode sets them
                // to white. Both branches set a color, so a recycled row never keeps the other
                // mode's color.
                if (Utils.getCurrentMode() == 1) {
                    tv_feeds_hint.setTextColor(-10004384);
                    titleView.setTextColor(-10004384);
                } else {
                    tv_feeds_hint.setTextColor(Color.WHITE);
                    titleView.setTextColor(Color.WHITE);
                }
                // 先进行隐藏
                TextView tv_feeds_hint_item = baseViewHolder.itemView.findViewById(R.id.tv_news_item_title);
                TextView titleView_item = baseViewHolder.itemView.findViewById(R.id.title);
                TextView contentView = baseViewHolder.itemView.findViewById(R.id.content);
                // The hint is hidden before the type is checked, so type 0 ends with no hint, type
                // 2 shows the other-recommendations text and type 1 the today-devotion text.
                tv_feeds_hint_item.setVisibility(View.GONE);
                if (newsInformationBean.getViewType() == 2) {
                    // 固定推荐项，此时需要进行展示
                    tv_feeds_hint_item.setVisibility(View.VISIBLE);
                    tv_feeds_hint_item.setText(R.string.feeds_otherrecommendations);
                } else if (newsInformationBean.getViewType() == 1) {
                    tv_feeds_hint_item.setVisibility(View.VISIBLE);
                    tv_feeds_hint_item.setText(R.string.feeds_todaydevotion);
                }
                baseViewHolder.setText(R.id.title, newsInformationBean.getTitle());
                baseViewHolder.setText(R.id.content, newsInformationBean.getContent());
                // The UTC updatedAt value becomes a timestamp, shown as the date string, a space,
                // then the time string.
                long updateString = TimeUtils.utcToTimestamp(newsInformationBean.getUpdatedAt());
                String textString = TimeUtils.getDateString(updateString) + " " + TimeUtils.getTimeString(updateString);
                baseViewHolder.setText(R.id.time, textString);
                // A view count of zero or below hides the counter entirely instead of showing 0.
                if (newsInformationBean.getShow() > 0) {
                    baseViewHolder.setGone(R.id.view_num, false);
                    Drawable drawableBefor = context.getResources().getDrawable(R.drawable.icon_view_num);
                    // setCompoundDrawables draws by the drawable's bounds, so they are set first:
                    // 20 by 12 dp, converted to pixels for the screen density.
                    drawableBefor.setBounds(0, 0, MetricsUtils.dip2px(context, 20), MetricsUtils.dip2px(context, 12));
                    baseViewHolder.<TextView>getView(R.id.view_num).setCompoundDrawables(drawableBefor, null, null, null);
                    baseViewHolder.setText(R.id.view_num, newsInformationBean.getShow() + "");
                } else {
                    baseViewHolder.setGone(R.id.view_num, true);
                }
                if (newsInformationBean.getLike() > 0) {
                    baseViewHolder.setGone(R.id.like_num, false);
                    Drawable likeDrawable;
                    // Hot 0 gets the like icon at 15 by 13 dp; any other value gets the pray icon
                    // at 10 by 16 dp. For example, hot 2 shows the pray icon, yet the hot flag
                    // below stays hidden because it needs exactly 1.
                    if (newsInformationBean.getHot() == 0) {
                        likeDrawable = context.getResources().getDrawable(R.drawable.icon_like_small_gray_1);
                        likeDrawable.setBounds(0, 0, MetricsUtils.dip2px(context, 15), MetricsUtils.dip2px(context, 13));
                    } else {
                        likeDrawable = context.getResources().getDrawable(R.drawable.icon_pray_small_gray);
                        likeDrawable.setBounds(0, 0, MetricsUtils.dip2px(context, 10), MetricsUtils.dip2px(context, 16));
                    }
                    baseViewHolder.<TextView>getView(R.id.like_num).setCompoundDrawables(likeDrawable, null, null, null);
                    baseViewHolder.setText(R.id.like_num, newsInformationBean.getLike() + "");
                } else {
                    baseViewHolder.setGone(R.id.like_num, true);
                }
                // Only the first image is loaded. With an empty list any earlier load is cleared
                // from the view.
                if (newsInformationBean.getImg().size() > 0) {
                    // getImg() must not be null, since only emptiness is checked. The gray
                    // placeholder shows until the first image URL loads.
                    Glide
                            .with(baseViewHolder.getView(R.id.image).getContext())
                            .load(newsInformationBean.getImg().get(0))
                            .placeholder(R.drawable.image_placehoder_gray)
                            .into((ImageView) baseViewHolder.getView(R.id.image));

                } else {
                    Glide
                            .with(baseViewHolder.getView(R.id.image).getContext())
                            .clear((ImageView) baseViewHolder.getView(R.id.image));
                }
                // Only hot exactly 1 shows the flag; 0 and every other value hide it.
                if (newsInformationBean.getHot() == 1) {
                    baseViewHolder.setGone(R.id.hot_flag, false);
                } else {
                    baseViewHolder.setGone(R.id.hot_flag, true);
                }
                break;
        }
    }

    public class NewsInformationMultiTypeDelegate extends BaseMultiTypeDelegate<NewsInformationBean> {
        /**
         * All three types share one layout, so they differ only in the hint text chosen in
         * convert.
         */
        public NewsInformationMultiTypeDelegate() {
            //多种布局的时候使用
            addItemType(0, R.layout.fragment_home_new_small_pic_item_layout);
            addItemType(1, R.layout.fragment_home_new_small_pic_item_layout);
            addItemType(2, R.layout.fragment_home_new_small_pic_item_layout);
        }

        @Override
        public int getItemType(List<? extends NewsInformationBean> data, int position) {
            // Returns the bean's view type unchanged; that value also becomes the holder's item
            // view type read in convert.
            return data.get(position).getViewType();
        }
    }
}
