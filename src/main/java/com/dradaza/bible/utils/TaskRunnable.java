/*
 * Defers one of two actions behind Runnable: appending text to a file through
 * CrashExceptionHandler, or handing a Runnable to TaskService.runTask. The constructor used sets
 * kind, and run() casts target and action to match.
 */
package com.dradaza.bible.utils;

public final class TaskRunnable implements Runnable {
    // 0: append text to a file, otherwise: run an action on a TaskService
    public final int kind;
    public final Object target;
    public final Object action;

    public TaskRunnable(TaskService target, Runnable action) {
        this.kind = 1;
        this.target = target;
        this.action = action;
    }

    public TaskRunnable(String target, String action) {
        this.kind = 0;
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        // Any kind other than 0 takes the TaskService path.
        switch (this.kind) {
            case 0: {
                CrashExceptionHandler.appendTextToFile(((String) this.target), ((String) this.action));
                return;
            }
            default: {
                TaskService.runTask(((TaskService) this.target), ((Runnable) this.action));
                return;
            }
        }
    }
}
