/*
 * ViewPager adapter over a list of prebuilt views, one per page, with a tab title for each of the
 * first four positions. Pages are not recreated: instantiateItem attaches the stored view and
 * returns it as the page key, and destroyItem detaches the same view.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import bible.offline.lite.kjvbible.R;

import java.util.List;

public class ShareImageEditPagerAdapter extends PagerAdapter {
    public List<View> views;
    public Context context;

    public ShareImageEditPagerAdapter(Context context, List<View> views) {
        this.views = views;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null view list is treated as having no pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Since instantiateItem returns the page view itself as the key, a page matches its key
        // only by identity.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Each view may be attached to only one parent, so destroyItem must remove it before the
        // same position is instantiated again.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        container.removeView(views.get(position));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        // Positions 0 to 3 map to the font, paragraph, colour and position string resources; any
        // other position gets an empty title.
        switch (position) {
            case 0:
                title = context.getResources().getString(R.string.share_image_edit_font);
                break;
            case 1:
                title = context.getResources().getString(R.string.share_image_edit_paragrah);
                break;
            case 2:
                title = context.getResources().getString(R.string.share_image_edit_color);
                break;
            case 3:
                title = context.getResources().getString(R.string.share_image_edit_position);
                break;
        }
        return title;
    }
}
