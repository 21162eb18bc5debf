/*
 * Describes one keyframe of an animated value: its start and end values, an optional interpolator,
 * and the frames where it begins and ends. getStartProgress and getEndProgress turn those frames
 * into fractions of the composition's duration on their first call and cache the results in
 * startProgress and endProgress, where Float.MIN_VALUE means not yet computed. A keyframe with no
 * composition always reports the range 0 to 1, and containsProgress checks a progress against
 * these cached bounds.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import composition.LottieComposition;

/**
 * A single keyframe of an animated value.
 */
public class Keyframe<T> {
    @Nullable
    public final LottieComposition composition;

    public float startValueFloat = -3987645.8f;
    public float endValueFloat = -3987645.8f;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;

    @Nullable
    public final T startValue;
    @Nullable
    public T endValue;
    /**
     * Set to null for non-interpolated.
     */
    @Nullable
    public final Interpolator interpolator;
    public final float startFrame;
    @Nullable public Float endFrame;
    // Float.MIN_VALUE marks a progress value that has not been computed yet.
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF pathStartPoint = null;
    public PointF pathEndPoint = null;

    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Non animated value.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        interpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    public boolean containsProgress(@FloatRange(from = 0.0, to = 1.0) float progress) {
        // The range is half-open, so a progress exactly equal to the end belongs to the next
        // keyframe, not this one.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        } else if (endProgress == Float.MIN_VALUE) {
            // With no end frame, the keyframe runs to the end of the composition.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                float endValue = endFrame - startFrame;
                float durationFrames = composition.getDurationFrames();
                // Example: a composition with start frame 0 and a duration of 100 frames, and a
                // keyframe with startFrame 20 and endFrame 50, gives start 0.2 and end 0.2 +
                // 30/100 = 0.5.
                endProgress = startProgress + (endValue / durationFrames);
            }
        }
        return endProgress;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        } else if (startProgress == Float.MIN_VALUE) {
            float durationFrames = composition.getDurationFrames();
            startProgress = (startFrame - composition.startFrame) / durationFrames;
        }
        return startProgress;
    }

    public boolean isHold() {
        return interpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue +
                ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" +
                interpolator + '}';
    }
}
