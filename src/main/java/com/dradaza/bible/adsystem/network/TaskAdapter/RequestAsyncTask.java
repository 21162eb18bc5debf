/*
 * Adapts a Retrofit call into a task. doInBackground runs the wrapped TaskCall and packs its
 * status code, body, status message and any thrown exception into one ResultResponse.
 * onPostExecute then passes that result to every registered callback. Reading the request,
 * checking cancellation and cancelling all delegate to the same TaskCall.
 */
package com.dradaza.bible.adsystem.network.TaskAdapter;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.dradaza.bible.adsystem.network.response.ResultResponse;
import com.dradaza.bible.adsystem.network.task.TaskCallback;
import com.dradaza.bible.adsystem.network.task.ZAsyncTask;

import java.util.ArrayList;

import okhttp3.Request;

public class RequestAsyncTask<T>  extends ZAsyncTask<Void, Void, ResultResponse<T>> {

  /**
   * Callbacks run in the order they were added and duplicates are kept, so a callback added twice
   * is called twice, and removeTaskCallback drops only its first occurrence.
   */
  private ArrayList<TaskCallback<ResultResponse<T>>> mTaskCallbacks = new ArrayList<>();
  private TaskCall<T> mTaskCall;

  public RequestAsyncTask(TaskCall<T> taskCall) {
    super();
    this.mTaskCall = taskCall;
  }
  public RequestAsyncTask<T> addTaskCallback(TaskCallback<ResultResponse<T>> taskCallback) {
    this.mTaskCallbacks.add(taskCallback);
    return this;
  }

  public Request getOkHttpRequest() {
    return mTaskCall.request();
  }

  public boolean isCanceled() {
    return mTaskCall.isCanceled();
  }

  public void cancel() {
    mTaskCall.cancel();
  }

  public void clearTaskCallbacks() {
    this.mTaskCallbacks.clear();
  }

  public boolean removeTaskCallback(TaskCallback<ResultResponse<T>> taskCallback) {
    return this.mTaskCallbacks.remove(taskCallback);
  }
  @MainThread
  public final RequestAsyncTask<T> executeASync() {
    return (RequestAsyncTask<T>) this.executeOnExecutor(new Void[]{});
  }

  /**
   * Calls doInBackground directly on the current thread, so onPostExecute never runs and
   * registered callbacks are not notified; the caller must read the returned result itself.
   */
  @WorkerThread
  public final ResultResponse<T> executeSync() {
    return this.doInBackground(new Void[]{});
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
  }

  @Override
  public ResultResponse<T> doInBackground(Void... args) {
    ResultResponse<T> resultRespone = new ResultResponse<>();
    // Any exception is stored in the result rather than thrown. Fields the call never set keep
    // their defaults, so a connection failure yields code 0 with a null body and null content.
    try {
      this.mTaskCall.run();
    } catch (Exception e) {
      e.printStackTrace();
      resultRespone.setException(e);
    }

    resultRespone.setResponseCode(this.mTaskCall.getResponseCode());
    resultRespone.setResponse(this.mTaskCall.getResponseData());
    resultRespone.setStringContent(this.mTaskCall.getResponseContent());

    return resultRespone;
  }

  @Override
  public void onPostExecute(ResultResponse<T> result) {
    super.onPostExecute(result);
    if (this.mTaskCallbacks.size() > 0) {
      for (int i = 0; i < this.mTaskCallbacks.size(); ++i) {
        TaskCallback<ResultResponse<T>> taskCallback = this.mTaskCallbacks.get(i);
        if (taskCallback != null) {
          taskCallback.onCompleted(result);
        }
      }
    }
  }
}
