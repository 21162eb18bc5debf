/*
 * Single-method callback that hands a finished task's result back to the caller.
 */
package com.dradaza.bible.adsystem.network.task;

/**
 * Receives the result of an ad-system request task.
 */
public interface TaskCallback<T> {
    void onCompleted(T result);
}
