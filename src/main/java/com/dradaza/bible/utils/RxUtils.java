/*
 * Holds a no-op single observer base and a scheduler helper for moving work to io and results to
 * the main thread.
 */
package com.dradaza.bible.utils;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava helpers: an observer that only logs errors, and the io/main-thread scheduler pair.
 */
public final class RxUtils {

    /**
     * Ignores the subscription and the value; subclasses override onSuccess. Errors are logged.
     */
    public static class SimpleSingleObserver<T> implements SingleObserver<T> {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(T t) {
        }

        /**
         * Because onError is implemented, an error stops here after being logged.
         */
        @Override
        public void onError(Throwable e) {
            LogUtils.e(e);
        }
    }

    public static class RxSchedulersHelper {

        /** Runs work on the main thread through its Looper. */
        public static final Scheduler MAIN_THREAD = Schedulers.from(new Handler(Looper.getMainLooper())::post);

        /** Subscribes on the io scheduler and delivers the result on the main thread. */
        public static <T> SingleTransformer<T, T> io_main() {
            // Work is subscribed on Schedulers.io and each result is posted to the main Looper's
            // queue. The downstream therefore runs on the main thread, after anything already
            // queued there.
            return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD);
        }
    }
}
