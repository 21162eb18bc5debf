/*
 * Turns each Retrofit call into a new, unstarted RequestAsyncTask and reports the body type so
 * Retrofit can choose a converter.
 */
package com.dradaza.bible.adsystem.network.TaskAdapter;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public   class TaskCallAdapter<R> implements CallAdapter<R, RequestAsyncTask<R>> {

  private Type mResponseType;

  public TaskCallAdapter(Type reponseType) {
    this.mResponseType = reponseType;
  }

  @Override
  public Type responseType() {
    return this.mResponseType;
  }

  @Override
  public RequestAsyncTask<R> adapt(Call<R> call) {
    // Nothing executes here; the caller chooses between executeASync and executeSync.
    TaskCall<R> taskCall = new TaskCall<>(call);
    return new RequestAsyncTask<>(taskCall);
  }

}
