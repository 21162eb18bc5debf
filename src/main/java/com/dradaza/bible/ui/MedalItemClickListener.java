/*
 * Opens the medal tip dialog for one medal item when its view is tapped. Each item gets its own
 * listener that holds that item.
 */
package com.dradaza.bible.ui;

import android.view.View;

import app.share.MedalGetTipDialog;

import com.dradaza.bible.entity.TopicMedalItemBean;

public class MedalItemClickListener implements View.OnClickListener {

    public final TopicMedalActivity activity;
    public final TopicMedalItemBean item;

    public MedalItemClickListener(TopicMedalActivity activity, TopicMedalItemBean item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on every tap.
        MedalGetTipDialog dialog = new MedalGetTipDialog(activity);
        dialog.bindMedalItem(item);
        dialog.show();
    }
}
