/*
 * Registers one KeyboardUtil listener per call that moves the view with the keyboard.
 */
package com.dradaza.bible.utils;

import android.app.Activity;
import android.view.View;

import util.KeyboardUtil;

/**
 * In a full-screen window, where adjustResize does not apply, lifts the view above the soft
 * keyboard while it is shown.
 */
public class FullScreenInputWorkAround {

    public static void assistActivity(Activity activity, View view) {
        // The view moves up by the full keyboard height and returns when the height is 0; only its
        // drawing shifts, not its layout.
        KeyboardUtil.addKeyboardListener(activity, height -> view.setTranslationY(-height));
    }
}
