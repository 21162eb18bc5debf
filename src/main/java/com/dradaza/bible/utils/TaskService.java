/*
 * Shares one place to run work: doBackTask hands a task to a pool of background threads, and
 * runInMainThread and runInMainThreadDelay queue it on the main thread's looper.
 */
package com.dradaza.bible.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on background threads, or posts it to the main thread.
 */
public class TaskService {

    private static final TaskService INSTANCE = new TaskService();

    /**
     * A cached pool starts a new thread whenever none is idle and reuses idle ones, so a task
     * never waits behind another.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static TaskService getInstance() {
        return INSTANCE;
    }

    public void doBackTask(Runnable task) {
        executor.execute(new TaskRunnable(this, task));
    }

    /** A background task's body, as TaskRunnable runs it. */
    public static void runTask(TaskService service, Runnable task) {
        task.run();
    }

    public void runInMainThread(Runnable task) {
        mainHandler.post(task);
    }

    public void runInMainThreadDelay(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }
}
