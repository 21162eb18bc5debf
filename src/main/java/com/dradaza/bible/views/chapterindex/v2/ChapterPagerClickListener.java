/*
 * Routes a click to one of two static pager handlers, chosen by a mode fixed at construction: 0
 * goes to the previous handler, and any other value goes to the next one.
 */
package com.dradaza.bible.views.chapterindex.v2;

import android.view.View;

public final class ChapterPagerClickListener implements View.OnClickListener {

    public final int mode;
    public final ChapterPagerView pagerView;

    public ChapterPagerClickListener(ChapterPagerView pagerView, int mode) {
        this.mode = mode;
        this.pagerView = pagerView;
    }

    @Override
    public final void onClick(View view) {
        // Every mode other than 0 falls to the default branch, so 1, 2 or -1 all act as "next".
        switch (mode) {
            case 0:
                ChapterPagerView.onClickPrevious(pagerView, view);
                break;
            default:
                ChapterPagerView.onClickNext(pagerView, view);
        }
    }
}
