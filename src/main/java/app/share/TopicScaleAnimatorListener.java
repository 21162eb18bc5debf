/*
 * Sets the per-frame scale for the TopicContentDialog's confirm icon and text. Over the first half
 * of the animated value they shrink from 1.0 to 0.8, and over the second half they grow back.
 * During the second half, the fading image and view also fade out if likeDone is set and the image
 * is still visible.
 */
package app.share;

import android.animation.ValueAnimator;
import android.view.View;

import com.dradaza.bible.ui.dialog.TopicContentDialog;

public class TopicScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final TopicContentDialog dialog;

    public TopicScaleAnimatorListener(TopicContentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires a float-valued animator; for example, value 0.25 gives progress 0.5
        // and scale 0.9.
        float value = (float) animation.getAnimatedValue();
        if (value <= 0.5f) {
            float progress = value / 0.5f;
            float scale = 1.0f - (0.2f * progress);
            dialog.binding.confirmIcon.setScaleX(scale);
            dialog.binding.confirmIcon.setScaleY(scale);
            dialog.binding.confirmText.setScaleX(scale);
            dialog.binding.confirmText.setScaleY(scale);
        } else {
            // For example, value 0.75 gives progress 0.5, scale 0.9 and, when fading, alpha 0.5;
            // at 1.0 the scale is 1.0 and the alpha is 0.
            float progress = (value - 0.5f) / 0.5f;
            float scale = 0.8f + (0.2f * progress);
            dialog.binding.confirmIcon.setScaleX(scale);
            dialog.binding.confirmIcon.setScaleY(scale);
            dialog.binding.confirmText.setScaleX(scale);
            dialog.binding.confirmText.setScaleY(scale);
            if (dialog.likeDone && dialog.binding.fadingImage.getVisibility() == View.VISIBLE) {
                dialog.binding.fadingImage.setAlpha((1.0f - progress));
                dialog.binding.fadingView.setAlpha((1.0f - progress));
            }
        }
    }
}
