/*
 * Transforms a Single's success value. subscribeActual subscribes the source with a MapObserver,
 * which applies the mapper and forwards the result. Errors and the upstream Disposable pass
 * through unchanged.
 */
package app.rx.single;

import disposable.Disposable;
import errors.FatalErrors;
import functions.Function2;
import reactive.Observable2;
import reactive.SingleObserver;
import reactive.SingleSource;

import java.util.Objects;

/**
 * Maps the success value of the source Single through a mapper function.
 *
 * @param <T> the success value type of the source Single
 * @param <R> the result type
 */
public final class SingleMap<T, R> extends Observable2<R> {

    public final SingleSource<? extends T> source;

    public final Function2<? super T, ? extends R> mapper;

    public SingleMap(SingleSource<? extends T> source, Function2<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(final SingleObserver<? super R> t) {
        ((Observable2) source).subscribeObserver(new MapObserver<T, R>(t, mapper));
    }

    public static final class MapObserver<T, R> implements SingleObserver<T> {

        public final SingleObserver<? super R> downstream;

        public final Function2<? super T, ? extends R> mapper;

        public MapObserver(SingleObserver<? super R> t, Function2<? super T, ? extends R> mapper) {
            this.downstream = t;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream Disposable is handed on as is, so disposing on the downstream side
            // disposes the source directly.
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            R v;
            try {
                // A null mapper result becomes a NullPointerException. That exception, and any
                // mapper exception that FatalErrors.throwIfFatal does not rethrow, goes to
                // onError, and the return keeps onSuccess from also firing.
                v = Objects.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                onError(ex);
                return;
            }

            downstream.onSuccess(v);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

    }
}
