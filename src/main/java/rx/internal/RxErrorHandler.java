/*
 * Two static helpers for the reactive layer. The first calls a scheduler factory and rejects a
 * null result. Any exception from the call, including that null check, is passed to
 * ExceptionHelper.wrapOrThrow. The second prints an error that no subscriber received and then
 * passes it to the current thread's uncaught-exception handler.
 */
package rx.internal;

import java.util.Objects;
import java.util.concurrent.Callable;

import reactive.Scheduler;

import exceptions.CompositeException;
import exceptions.MissingBackpressureException;
import exceptions.UndeliverableException;

import util.ExceptionHelper;

public final class RxErrorHandler {

    public static Scheduler requireSchedulerResult(Callable<Scheduler> s) {
        try {
            return Objects.requireNonNull(s.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /**
     * A null error becomes a NullPointerException. The five listed types pass through unchanged,
     * and any other throwable is wrapped in UndeliverableException before it is reported.
     */
    public static void reportUnhandledError(Throwable ex) {
        if (ex == null) {
            ex = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(ex instanceof MissingBackpressureException)
                && !(ex instanceof IllegalStateException)
                && !(ex instanceof NullPointerException)
                && !(ex instanceof IllegalArgumentException)
                && !(ex instanceof CompositeException)) {
            ex = new UndeliverableException(ex);
        }

        ex.printStackTrace();

        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, ex);
    }
}
