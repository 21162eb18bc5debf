/*
 * Each call registers one KeyboardUtil listener that reports the visible height and whether the
 * keyboard is up.
 */
package com.dradaza.bible.utils;

import android.app.Activity;
import android.view.View;

import util.KeyboardUtil;

/**
 * In a full-screen window, where adjustResize does not apply, tells the listener when the soft
 * keyboard shows or hides, with the height left visible above it.
 */
public class FullScreenInputNoting {

    public interface InputShowListener {
        void inputShow(int displayHeight, boolean isShow);
    }

    public static void assistActivity(Activity activity, InputShowListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        // With a 2000 px decor view and a 700 px keyboard, the listener gets 1300 and true; a
        // height of 0 gives 2000 and false.
        KeyboardUtil.addKeyboardListener(activity, height -> listener.inputShow(decorView.getHeight() - height, height > 0));
    }
}
