/*
 * Runs the subscription to a source Single inside a task on the Scheduler. subscribeActual hands
 * the downstream a SubscribeOnObserver first and then schedules it. Its run subscribes the source
 * with itself, and results are forwarded on whatever thread the source emits from. Two Disposables
 * are kept: the upstream one in the observer's own reference and the scheduled task in task.
 */
package app.rx.single;

import disposable.Disposable;
import helpers.DisposableHelper;
import helpers.SequentialDisposable;
import reactive.Observable2;
import reactive.Scheduler;
import reactive.SingleObserver;
import reactive.SingleSource;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps a Single and ensures that the subscription to the source happens on
 * the specified Scheduler.
 *
 * @param <T> the value type
 */
public final class SingleSubscribeOn<T> extends Observable2<T> {

    public final SingleSource<? extends T> source;

    public final Scheduler scheduler;

    public SingleSubscribeOn(SingleSource<? extends T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(final SingleObserver<? super T> observer) {
        final SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(observer, source);
        // Calling onSubscribe before scheduling lets the downstream dispose early. The scheduled
        // task's Disposable is stored in task only afterwards.
        observer.onSubscribe(parent);

        Disposable f = scheduler.scheduleDirect(parent);

        DisposableHelper.replace(parent.task, f);
    }

    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable>
            implements SingleObserver<T>, Disposable, Runnable {


        private static final long serialVersionUID = 7000911171163930287L;

        public final SingleObserver<? super T> downstream;

        /**
         * Holds the scheduled task's Disposable so that dispose cancels it together with the
         * upstream.
         */
        public final SequentialDisposable task;

        public final SingleSource<? extends T> source;

        public SubscribeOnObserver(SingleObserver<? super T> downstream, SingleSource<? extends T> source) {
            this.downstream = downstream;
            this.source = source;
            this.task = new SequentialDisposable();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            task.dispose();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // This is reached from run on the scheduler's thread. setOnce keeps only the first
            // Disposable.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void run() {
            ((Observable2) source).subscribeObserver(this);
        }

    }
}
