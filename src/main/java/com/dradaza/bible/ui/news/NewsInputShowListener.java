/*
 * Soft-keyboard listener for the news detail screen. When the keyboard hides it resets the
 * activity's comment state, and showing the keyboard does nothing.
 */
package com.dradaza.bible.ui.news;

import com.dradaza.bible.utils.FullScreenInputPaddingBottom;

public class NewsInputShowListener implements FullScreenInputPaddingBottom.InputShowListener {

    private final NewsDetailActivity activity;

    public NewsInputShowListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void inputShow(boolean showState) {
        if (!showState) {//软键盘收起
            NewsDetailActivity.resetCommentState(activity);
        }
    }
}
