/*
 * Each call registers one KeyboardUtil listener that adjusts the view's bottom padding and reports
 * the keyboard state.
 */
package com.dradaza.bible.utils;

import android.app.Activity;
import android.view.View;

import util.KeyboardUtil;

/**
 * In a full-screen window, pads the view's bottom by the soft keyboard's height so its content
 * stays above it, and tells the listener when the keyboard shows or hides.
 */
public class FullScreenInputPaddingBottom {

    public interface InputShowListener {
        void inputShow(boolean showState);
    }

    public static void assistActivity(Activity activity, View view, InputShowListener listener) {
        KeyboardUtil.addKeyboardListener(activity, height -> {
            // The bottom padding is replaced, not added to. The view's own bottom padding gives
            // way to the keyboard height and becomes 0 when the keyboard hides.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), height);
            listener.inputShow(height > 0);
        });
    }
}
