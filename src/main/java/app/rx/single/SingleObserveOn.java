package app.rx.single;

import disposable.Disposable;
import helpers.DisposableHelper;
import reactive.Observable2;
import reactive.Scheduler;
import reactive.SingleObserver;
import reactive.SingleSource;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps a Single and ensures that the onXXX methods are
 * called on the specified Scheduler.
 *
 * @param <T> the value type
 */
public final class SingleObserveOn<T> extends Observable2<T> {

    public final SingleSource<T> source;

    public final Scheduler scheduler;

    public SingleObserveOn(SingleSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        ((Observable2) source).subscribeObserver(new ObserveOnObserver<T>(observer, scheduler));
    }

    /**
     * Acts as the upstream observer, the downstream's Disposable and the scheduled task, all in
     * one object.
     */
    public static final class ObserveOnObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable, Runnable {


        private static final long serialVersionUID = 3528003840217436037L;

        public final SingleObserver<? super T> downstream;

        public final Scheduler scheduler;

        public T value;

        public Throwable error;

        public ObserveOnObserver(SingleObserver<? super T> downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce keeps only the first upstream Disposable. The downstream receives this
            // observer, so disposing it reaches whatever Disposable the reference currently holds.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // The value is stored before scheduling so run can read it. replace swaps in the
            // scheduled task's Disposable, so a later dispose cancels a pending delivery.
            this.value = value;
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void onError(Throwable e) {
            this.error = e;
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void run() {
            // error is checked first. A null error means success, so value is delivered exactly as
            // stored.
            Throwable ex = error;
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.onSuccess(value);
            }
        }
    }
}
