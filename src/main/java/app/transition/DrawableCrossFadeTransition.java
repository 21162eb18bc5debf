/*
 * Animates an ImageView from the drawable it currently shows to a newly loaded one. Both are
 * wrapped as the two layers of a TransitionDrawable, which is started for the configured number of
 * milliseconds and set on the view.
 */
package app.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import app.target.ImageViewTarget;
import app.target.ViewTarget;

public class DrawableCrossFadeTransition implements Transition {
    public final int duration;
    public final boolean crossFade;

    public DrawableCrossFadeTransition(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    @Override
    public boolean transition(Object current, ViewAdapter adapter) {
        Drawable currentDrawable = (Drawable) current;
        ViewTarget target = (ImageViewTarget) adapter;
        Drawable previous = ((ImageView) target.view).getDrawable();
        // A view with no image yet fades in from a transparent layer, so the TransitionDrawable
        // always gets two non-null layers.
        if (previous == null) {
            previous = new ColorDrawable(Color.TRANSPARENT);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{ previous, currentDrawable});
        transitionDrawable.setCrossFadeEnabled(crossFade);
        transitionDrawable.startTransition(duration);
        ((ImageView) target.view).setImageDrawable(transitionDrawable);
        // Returns true after setting the drawable itself, unlike NoTransition, which returns false
        // and leaves the view untouched.
        return true;
    }
}
