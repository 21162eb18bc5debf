/*
 * Binds a mixed list of recommended articles, a recruit banner and reader comments, each to the
 * layout registered for its type in the constructor. convert reads the type from the entity and
 * switches to the matching binding. The article branch fills the title, date, summary, counters,
 * first thumbnail and hot flag. The comment branch picks between a text avatar and a loaded cover
 * image, then turns the comment text into chapter spans that react to clicks. Optional views are
 * shown or hidden on every bind, so recycled rows start clean.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradaza.bible.entity.news.NewsCommentItemBean;
import com.dradaza.bible.entity.news.NewsRecommendBean;
import com.dradaza.bible.utils.BibleChapterLink;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.views.BezelImageView;
import com.dradaza.bible.views.CircleTextImage;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Binds three item types: 1 is a recommended article, 2 the recruit banner and 3 a comment. Each
 * item must implement MultiItemEntity and be the bean class its type expects, or the casts in convert
 * throw.
 */
public class NewsMultiTypeAdapter extends BaseMultiItemQuickAdapter {

    public static final int DEFAULT_ITEM_TYPE = 0;

    public Context context;
    public Object callback;

    public NewsMultiTypeAdapter(Context context) {
        this.context=context;

        // Each type number registered here must equal what an item's getItemType returns for
        // convert to reach the matching branch.
        addItemType(3, R.layout.item_news_comment_layout);
        addItemType(1, R.layout.fragment_home_new_small_pic_item_layout);
        addItemType(2, R.layout.layout_news_recruit);
        // Long presses on the report button inside a row go to the adapter's child long-click
        // listener rather than to the row's.
        addChildLongClickViewIds(R.id.report_btn);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        MultiItemEntity item = (MultiItemEntity) o;
        switch (item.getItemType()) {
            case 1://相关文章
                NewsRecommendBean recommendBean = (NewsRecommendBean) item;
                TextView titleView = baseViewHolder.itemView.findViewById(R.id.title);
                TextView contentView = baseViewHolder.itemView.findViewById(R.id.content);
                // Bold is applied again on every bind of an article row.
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                baseViewHolder.setText(R.id.title, recommendBean.getTitle());
                // The UTC update time becomes a timestamp, shown as the date string, a space, then
                // the time string.
                long updateString = TimeUtils.utcToTimestamp(recommendBean.getUpdatedAt());
                String textString = TimeUtils.getDateString(updateString) + " " + TimeUtils.getTimeString(updateString);
                baseViewHolder.setText(R.id.time, textString);
                baseViewHolder.setText(R.id.content, recommendBean.getContent());
                // A show count of zero or below hides the counter. Otherwise the eye icon gets
                // bounds of 20 by 12 dp, which setCompoundDrawables needs because it draws by
                // bounds.
                if (recommendBean.getShow() > 0) {
                    baseViewHolder.setGone(R.id.view_num, false);
                    Drawable drawableBefor = context.getResources().getDrawable(R.drawable.icon_view_num);
                    drawableBefor.setBounds(0, 0, MetricsUtils.dip2px(context, 20), MetricsUtils.dip2px(context, 12));
                    baseViewHolder.<TextView>getView(R.id.view_num).setCompoundDrawables(drawableBefor, null, null, null);
                    baseViewHolder.setText(R.id.view_num, recommendBean.getShow() + "");
                } else {
                    baseViewHolder.setGone(R.id.view_num, true);
                }
                if (recommendBean.getLike() > 0) {
                    baseViewHolder.setGone(R.id.like_num, false);
                    Drawable likeDrawable;
                    // Hot 0 gets the like icon at 15 by 13 dp; any other value gets the pray icon
                    // at 10 by 16 dp.
                    if (recommendBean.getHot() == 0) {
                        likeDrawable = context.getResources().getDrawable(R.drawable.icon_like_small_gray_1);
                        likeDrawable.setBounds(0, 0, MetricsUtils.dip2px(context, 15), MetricsUtils.dip2px(context, 13));
                    } else {
                        likeDrawable = context.getResources().getDrawable(R.drawable.icon_pray_small_gray);
                        likeDrawable.setBounds(0, 0, MetricsUtils.dip2px(context, 10), MetricsUtils.dip2px(context, 16));
                    }
                    baseViewHolder.<TextView>getView(R.id.like_num).setCompoundDrawables(likeDrawable, null, null, null);
                    baseViewHolder.setText(R.id.like_num, recommendBean.getLike() + "");
                } else {
                    baseViewHolder.setGone(R.id.like_num, true);
                }
                // Only the first image is loaded. An empty list cancels any earlier load and clears
                // the view.
                if (recommendBean.getImg().size() > 0) {
                    // Glide is bound to the adapter's stored context here. getImg() must not be
                    // null, since only emptiness is checked.
                    Glide
                            .with(context)
                            .load(recommendBean.getImg().get(0))
                            .placeholder(R.drawable.image_placehoder_gray)
                            .into((ImageView) baseViewHolder.getView(R.id.image));
                } else {
                    Glide.with(context).clear((ImageView) baseViewHolder.getView(R.id.image));
                }
                // The flag needs hot exactly 1, so hot 2 shows the pray icon above but no flag.
                if (recommendBean.getHot() == 1) {
                    baseViewHolder.setGone(R.id.hot_flag, false);
                } else {
                    baseViewHolder.setGone(R.id.hot_flag, true);
                }
                break;
            case 2:// 招聘item
                ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_news_recruit)).setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 3:// 评论item
                NewsCommentItemBean commentItemBean = (NewsCommentItemBean) item;
                CircleTextImage nameCover = baseViewHolder.getView(R.id.name_cover);
                BezelImageView coverImage = baseViewHolder.getView(R.id.cover);
                // TextUtils.isEmpty treats null and an empty string alike, so a comment without an
                // image URL shows the user's name in a circular text avatar and hides the cover
                // view.
                if (TextUtils.isEmpty(commentItemBean.getImages())) {
                    nameCover.setVisibility(View.VISIBLE);
                    coverImage.setVisibility(View.GONE);
                    nameCover.setText4CircleImage(commentItemBean.getUserName());
                } else {
                    nameCover.setVisibility(View.GONE);
                    coverImage.setVisibility(View.VISIBLE);
                    // Placeholder and error both use the default icon, so the avatar is filled
                    // while loading and after a failed load.
                    Glide.with(getContext()).load(commentItemBean.getImages())
                            .placeholder(R.drawable.img_icon_def)
                            .error(R.drawable.img_icon_def)
                            .into(coverImage);
                }
                baseViewHolder.setText(R.id.nickname, commentItemBean.getUserName());
                baseViewHolder.setText(R.id.comment_content, commentItemBean.getComment());

                TextView comment_content = baseViewHolder.getView(R.id.comment_content);
                // Runs after the comment text is set, on the same TextView that now holds it;
                // clicks on the resulting spans go to the static chapterSpanClick handler.
                BibleChapterLink.toSpanString(comment_content, androidx.constraintlayout.core.state.OwnerlessListener.chapterSpanClick);

                break;
        }
    }
}
