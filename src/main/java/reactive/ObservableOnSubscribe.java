package reactive;

/**
 * Source callback that pushes values through the given emitter.
 *
 * @param <T>
 *            the type of items emitted
 */
public interface ObservableOnSubscribe<T> {

    /**
     * Emit values or notifications on the given emitter.
     * @param e the emitter to push events to
     */
    void subscribe(Emitter<T> e);
}
