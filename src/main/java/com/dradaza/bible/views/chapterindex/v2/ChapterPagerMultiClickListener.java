/*
 * Sends a click to one of three static pager handlers, chosen by a mode fixed at construction: 0
 * picks book, 1 picks chapter, and any other value picks verse.
 */
package com.dradaza.bible.views.chapterindex.v2;

import android.view.View;

public final class ChapterPagerMultiClickListener implements View.OnClickListener {

  public final int mode;
  public final ChapterPagerView pagerView;

  public ChapterPagerMultiClickListener(ChapterPagerView pagerView, int mode) {
    this.mode = mode;
    this.pagerView = pagerView;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        ChapterPagerView.onClickBook(pagerView, view);
        break;
      case 1:
        ChapterPagerView.onClickChapter(pagerView, view);
        break;
      default:
        ChapterPagerView.onClickVerse(pagerView, view);
    }
  }
}
