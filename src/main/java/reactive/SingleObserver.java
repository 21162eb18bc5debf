/*
 * Receives a subscription handle and either one value or an error from a single-value source.
 */
package reactive;

import disposables.Disposable;

public interface SingleObserver<T> {

    void onError(Throwable throwable);

    void onSubscribe(Disposable d);

    void onSuccess(T value);

}
