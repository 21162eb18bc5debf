/*
 * Receives a subscription handle, values, completion and errors from a stream.
 */
package reactive;

import disposables.Disposable;

public interface Observer2<T> {

    void onNext(T t);

    void onComplete();

    void onError(Throwable t);

    void onSubscribe(Disposable subscription);
}
