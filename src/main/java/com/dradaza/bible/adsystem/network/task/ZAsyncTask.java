/*
 * Lightweight replacement for AsyncTask built on TaskService; subclasses override the three hooks
 * and start the work with executeOnExecutor.
 */
package com.dradaza.bible.adsystem.network.task;

import com.dradaza.bible.utils.TaskService;

/**
 * The ad system's AsyncTask: onPreExecute on the calling thread, doInBackground on the app's
 * background executor, onPostExecute on the main thread.
 */
public abstract class ZAsyncTask<Params, Progress, Result> {

    public void onPreExecute() {
    }

    public abstract Result doInBackground(Params... params);

    public void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final ZAsyncTask<Params, Progress, Result> executeOnExecutor(Params... params) {
        // Runs synchronously before the background job is queued, so it can prepare state that
        // doInBackground later reads.
        onPreExecute();
        TaskService.getInstance().doBackTask(() -> {
            Result result = doInBackground(params);
            // The result reaches the main thread only after doInBackground returns; if
            // doInBackground throws, onPostExecute is skipped.
            TaskService.getInstance().runInMainThread(() -> onPostExecute(result));
        });
        return this;
    }
}
