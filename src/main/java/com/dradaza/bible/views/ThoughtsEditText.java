/*
 * An EditText that shows its placeholder hint only while it lacks focus, and hides the soft
 * keyboard whenever it loses focus.
 */
package com.dradaza.bible.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import bible.offline.lite.kjvbible.R;

@SuppressLint({"AppCompatCustomView"})
public class ThoughtsEditText extends EditText {
    public ThoughtsEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Gaining focus clears the hint at once. Losing focus restores the placeholder string,
        // then asks the input method service to hide the keyboard for this window, skipping that
        // step when the service is unavailable.
        if (focused) {
            setHint("");
            return;
        }
        setHint((int) R.string.pray_thoughtPlaceholder);
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 2);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        // A Back key event that reaches here clears focus and is consumed before
        // the IME sees it. Losing focus then hides the keyboard in onFocusChanged.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyPreIme(keyCode, keyEvent);
        }
        clearFocus();
        return true;
    }
}
