/*
 * Pages through a fixed list of prebuilt views in a ViewPager, adding a view to the container when
 * it is instantiated and removing it when it is destroyed. Each page's key object is the view
 * itself, which is why isViewFromObject compares by identity. Page titles come from string
 * resources for the first three positions.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.App;

import java.util.List;

public class SharePagerAdapter extends PagerAdapter {

    public List<View> pages;

    public SharePagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles use the first page's context, or App.appContext when there are no pages.
        // Positions 0 to 2 get string resources, and any other position gets an empty title.
        Context context = null;
        if ((pages != null) && (pages.size() > 0)) {
            context = pages.get(0).getContext();
        }
        if (context == null) {
            context = App.appContext;
        }
        switch (position) {
            case 0:
                return context.getResources().getString(R.string.verse_of_day_share_image);
            case 1:
                return context.getResources().getString(R.string.share_image_select_arrange);
            case 2:
                return context.getResources().getString(R.string.share_image_edit_font);
        }
        return "";
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same view object is added and returned, so it must not already have a parent when
        // its page is created.
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
