/*
 * Modal loading dialog using the dialog style and the dialog_loading layout, whose iv_loading
 * image spins while shown. show() attaches a fresh rotation on each call and dismiss() clears it,
 * so the animation lives only while the dialog is visible. When cancelOnFocusLost is true, losing
 * window focus dismisses the dialog; the constructor sets it to false.
 */
package app.share;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import bible.offline.lite.kjvbible.R;

public class LoadingDialog extends Dialog {

    /**
     * This is a boxed Boolean that is unboxed in onWindowFocusChanged, so it must not be set to
     * null.
     */
    public Boolean cancelOnFocusLost;

    public ImageView loadingImage;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_loading);
        loadingImage = findViewById(R.id.iv_loading);
        cancelOnFocusLost = false;
    }

    @Override
    public void dismiss() {
        // The animation is cleared after the window closes, so the next show() starts from a clean
        // image.
        super.dismiss();
        loadingImage.clearAnimation();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus loss is ignored unless cancelOnFocusLost is true.
        if (!hasFocus && cancelOnFocusLost) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        //设置RotateAnimation参数
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // The 0.5 pivots relative to the view turn the image about its centre, and linear
        // interpolation keeps the speed even.
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        // 2000 ms per turn with a repeat count of -1 (infinite) gives one full turn every 2
        // seconds until cleared.
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setFillAfter(true);
        // The animation starts 10 ms after it begins running.
        rotateAnimation.setStartOffset(10);

        //显示动画效果
        loadingImage.setAnimation(rotateAnimation);
    }
}
