/*
 * Picks a Transition for a resource from where its data came and whether it is the first resource
 * shown.
 */
package app.transition;

import com.bumptech.glide.load.DataSource;

public interface TransitionFactory<R> {
    Transition<R> createTransition(DataSource dataSource, boolean isFirstResource);
}
