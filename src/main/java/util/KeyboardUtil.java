/*
 * Shows and hides the soft keyboard through InputMethodManager and estimates its height as the gap
 * between the decor view's bottom and the window's visible frame. isKeyboardShown and the layout
 * listener from addKeyboardListener both build on getKeyboardHeight, and the listener reports only
 * changes. Several methods are aliases of one another.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard: show, hide, and watch its height through the window's visible frame.
 */
public final class KeyboardUtil {

    /** Called with the keyboard's height in pixels, 0 once it is hidden. */
    public interface KeyboardListener {
        void onKeyboardHeightChanged(int height);
    }

    public static void showKeyboard(View view) {
        // Focus comes first because the input method shows for the focused view; SHOW_IMPLICIT
        // lets the system decline the request.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(View view) {
        showKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding needs the window token; a view not yet attached has none, and then nothing is
            // hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view supplies the token of the same window.
        hideKeyboard(view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static boolean isKeyboardShown(Activity activity) {
        return getKeyboardHeight(activity) > 0;
    }

    /**
     * The part of the window the visible frame leaves out at the bottom; less than a quarter of
     * the window (the navigation bar) counts as no keyboard.
     */
    public static int getKeyboardHeight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        // With a 2400 px decor view and a frame ending at 1500, height is 900, which exceeds 600
        // and is returned; a 126 px navigation bar gap stays under 600 and gives 0.
        int height = decorView.getHeight() - frame.bottom;
        return height > decorView.getHeight() / 4 ? height : 0;
    }

    public static void addKeyboardListener(final Activity activity, final KeyboardListener listener) {
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at 0, so layouts with the keyboard hidden report nothing until it first
            // appears.
            private int lastHeight;

            @Override
            public void onGlobalLayout() {
                int height = getKeyboardHeight(activity);
                // Comparing with lastHeight keeps the callback from firing on every layout pass;
                // the listener is not returned to the caller, so it stays registered as long as
                // the observer lives.
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onKeyboardHeightChanged(height);
                }
            }
        });
    }

    public static void listenKeyboard(Activity activity, KeyboardListener listener) {
        addKeyboardListener(activity, listener);
    }

    public static void registerListener(Activity activity, KeyboardListener listener) {
        addKeyboardListener(activity, listener);
    }
}
