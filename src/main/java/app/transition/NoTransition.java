/*
 * Provides a transition that does nothing, and a factory that hands out that one shared instance
 * whatever the data source or first-resource flag.
 */
package app.transition;

import com.bumptech.glide.load.DataSource;

public class NoTransition<R> implements Transition<R> {
    public static final NoTransition<?> NO_TRANSITION = new NoTransition<Object>();
    public static final TransitionFactory<?> NO_TRANSITION_FACTORY = new NoTransition.NoTransitionFactory<Object>();

    @Override
    public boolean transition(R current, Transition.ViewAdapter adapter) {
        // Returning false signals that no animation ran and the view was not changed here.
        return false;
    }

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {
        @Override
        public Transition<R> createTransition(DataSource dataSource, boolean isFirstResource) {

            return (Transition<R>) NoTransition.NO_TRANSITION;
        }
    }
}
