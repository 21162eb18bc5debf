/*
 * Click handler that logs the view and calls navigateTo(3) on the fragment with a bundle whose
 * "keyboard" flag is true.
 */
package com.dradaza.bible.ui.news;

import android.os.Bundle;
import android.view.View;

import com.dradaza.bible.utils.LogUtils;

public class ShowKeyboardClickListener implements View.OnClickListener {
    public final BNewsFragment fragment;

    public ShowKeyboardClickListener(BNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LogUtils.i(view.toString());
        Bundle bundle = new Bundle();
        // The keyboard flag travels in the bundle to whatever navigateTo(3) opens.
        bundle.putBoolean("keyboard", true);
        fragment.navigateTo(3, bundle);
    }
}
