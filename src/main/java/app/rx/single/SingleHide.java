package app.rx.single;

import reactive.Observable2;
import reactive.SingleObserver;
import reactive.SingleSource;

/**
* Subscribes the observer directly to the wrapped source.
*
* @param <T> the value type
*/
public final class SingleHide<T> extends Observable2<T> {

    public final SingleSource<T> source;

    public SingleHide(SingleSource<T> source) {
        this.source = source;
    }

    /**
     * The observer is passed straight through. A source that is not an Observable2 fails with
     * ClassCastException.
     */
    @Override
    public void subscribeActual(final SingleObserver<? super T> observer) {
        ((Observable2) source).subscribeObserver(observer);
    }
}
