/*
 * A ViewPager adapter over a fixed list of prebuilt page views, titled books, chapters and verses
 * for the first three positions. It adds each view to the container when the page is created and
 * removes the same view when it is destroyed, returning the view itself as the page key.
 */
package com.dradaza.bible.views.chapterindex.v1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import bible.offline.lite.kjvbible.R;

import java.util.List;

public class ChapterPagerAdapter extends PagerAdapter {
    private List<View> views;
    private Context mContext;

    public ChapterPagerAdapter(Context context, List<View> mViews) {
        this.views = mViews;
        this.mContext = context;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return views == null ? 0 : views.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0, 1 and 2 have fixed titles; any other position falls back to PagerAdapter's
        // default title.
        switch (position) {
            case 0:
                return mContext.getResources().getString(R.string.bible_chapter_list_books);
            case 1:
                return mContext.getResources().getString(R.string.bible_chapter_list_chapters);
            case 2:
                return mContext.getResources().getString(R.string.bible_chapter_list_verses);
        }
        return super.getPageTitle(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view itself serves as the page object, which is why isViewFromObject compares by
        // identity.
        container.addView(views.get(position));
        return views.get(position);
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
