/*
 * Builds a Single from a callback. subscribeActual gives the observer a CreateEmitter and then
 * runs the source with it. The emitter's atomic reference switches to DisposableHelper.DISPOSED on
 * the first terminal event or on dispose, so at most one result reaches the downstream. An
 * exception thrown by the source passes through the same check.
 */
package app.rx.single;

import disposable.Disposable;
import errors.FatalErrors;
import helpers.DisposableHelper;
import rx.internal.RxErrorHandler;
import reactive.Emitter;
import reactive.ObservableOnSubscribe;
import reactive.Observable2;
import reactive.SingleObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleCreate<T> extends Observable2<T> {

    public final ObservableOnSubscribe<T> source;

    public SingleCreate(ObservableOnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        CreateEmitter<T> emitter = new CreateEmitter<T>(observer);
        // onSubscribe is called before the source runs so the downstream can dispose the emitter
        // before anything is emitted.
        observer.onSubscribe(emitter);

        try {
            source.subscribe(emitter);
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            // deliver the error once unless the emitter is already disposed
            boolean delivered = false;
            // get() skips the write when the emitter is already disposed. getAndSet then settles
            // any race, so only the caller that swaps in DISPOSED delivers the error.
            Disposable current = emitter.get();
            if (current != DisposableHelper.DISPOSED) {
                current = emitter.getAndSet(DisposableHelper.DISPOSED);
                if (current != DisposableHelper.DISPOSED) {
                    try {
                        emitter.downstream.onError(ex);
                    } finally {
                        // A Disposable held by the emitter is released after the downstream call,
                        // even if onError throws.
                        if (current != null) {
                            current.dispose();
                        }
                    }
                    delivered = true;
                }
            }
            // An error that can no longer reach the downstream is passed to RxErrorHandler instead
            // of being dropped.
            if (!delivered) {
                RxErrorHandler.onError(ex);
            }
        }
    }

    public static final class CreateEmitter<T>
            extends AtomicReference<Disposable>
            implements Emitter<T>, Disposable {


        private static final long serialVersionUID = -2467358622224974244L;
        public final SingleObserver<? super T> downstream;

        public CreateEmitter(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        public void emitSuccess(T value) {
            // This uses the same single-delivery guard as the error path. A null value becomes a
            // NullPointerException sent to onError, and any held Disposable is disposed afterwards
            // in the finally block.
            Disposable current = get();
            DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
            if (current != disposableHelper) {
                current = getAndSet(disposableHelper);
                if (current != disposableHelper) {
                    try {
                        if (value == null) {
                            downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                        } else {
                            downstream.onSuccess(value);
                        }
                    } finally {
                        if (current != null) {
                            current.dispose();
                        }
                    }
                }
            }
        }

        @Override
        public String toString() {
            return String.format("%s{%s}", CreateEmitter.class.getSimpleName(), super.toString());
        }

    }
}
