/*
 * Sends each click to one of two ChapterPagerView handlers, chosen by the int given at
 * construction, so one listener class serves both the close and the more buttons.
 */
package com.dradaza.bible.views.chapterindex.v1;

import android.view.View;

public final class ChapterPagerClickListener implements View.OnClickListener{
    public final int clickType;
    public final ChapterPagerView pagerView;

    public ChapterPagerClickListener(ChapterPagerView chapterPagerView, int i2) {
        this.clickType = i2;
        this.pagerView = chapterPagerView;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects onCloseClick; any other value goes to onMoreClick.
        switch (this.clickType) {
            case 0:
                this.pagerView.onCloseClick(view);
                return;
            default:
                this.pagerView.onMoreClick(view);
                return;
        }
    }
}
