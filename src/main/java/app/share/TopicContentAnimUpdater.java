/*
 * Plays the topic card flip in three equal stages of the animated value. First the flip image
 * rotates, then the front view fades out, then the back view fades in.
 */
package app.share;

import android.animation.ValueAnimator;
import android.view.View;

import com.dradaza.bible.ui.dialog.TopicContentDialog;

public class TopicContentAnimUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final TopicContentDialog topicDialog;

    public TopicContentAnimUpdater(TopicContentDialog topicDialog) {
        this.topicDialog = topicDialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (topicDialog.getContext() == null) {
            return;
        }
        // Frames that arrive with no context, or without both views, are skipped.
        if (topicDialog.binding.resultView == null || topicDialog.binding.flipImage == null) {
            return;
        }
        // First third flips the image, second third fades out the front, last third fades in the back
        float scale = (float) valueAnimator.getAnimatedValue();
        float flipScale;
        if (scale <= 0.33333334f) {
            // Pivot at four fifths of the width; e.g. a 200-pixel image turns around x = 160.
            float transX = (float) topicDialog.binding.flipImage.getWidth() / 5.0f * 4.0f;
            topicDialog.binding.flipImage.setPivotX(transX);
            // Rescaled to 0..1 within the stage: a value of 0.1667 gives 0.5 and a 90 degree turn.
            flipScale = scale / 0.33333334f;
            float rotateY = flipScale * 180.0f;
            topicDialog.binding.flipImage.setRotationY(rotateY);
        } else if (scale > 0.33333334f && scale <= 0.6666667f) {
            // At 0.5 the front alpha is 0.5; at 0.6667 it reaches 0.
            flipScale = (0.6666667f - scale) / 0.33333334f;
            topicDialog.binding.frontView.setAlpha(flipScale);
        } else {
            // At 0.8333 the back alpha is 0.5, and at 1 it is fully opaque; the back view is made
            // visible first in case it is still hidden.
            flipScale = (1.0f - scale) / 0.33333334f;
            if (topicDialog.binding.backView.getVisibility() != View.VISIBLE) {
                topicDialog.binding.backView.setVisibility(View.VISIBLE);
            }
            topicDialog.binding.backView.setAlpha(1 - flipScale);
        }
    }

}
