/*
 * Chooses the animation for a loaded drawable. Images that come from the memory cache get the
 * shared no-op transition and appear at once. Every other source gets one cross-fade transition of
 * the given duration, built on the first such call and reused after that.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class CrossFadeFactory implements TransitionFactory<Drawable> {
    public final int duration;
    public DrawableCrossFadeTransition transition;

    public CrossFadeFactory(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
    }

    @Override
    public Transition<Drawable> createTransition(DataSource dataSource, boolean isFirstResource) {
        // The cached transition is built with crossFade false, so TransitionDrawable keeps the old
        // image drawn underneath while the new one fades in over it.
        return dataSource == DataSource.MEMORY_CACHE ? (Transition) NoTransition.NO_TRANSITION
                : transition == null ? (transition = new DrawableCrossFadeTransition(duration, false)) : transition;
    }

}
