/*
 * Tells Retrofit to adapt service methods whose return type is RequestAsyncTask, handing each a
 * TaskCallAdapter that carries the body type.
 */
package com.dradaza.bible.adsystem.network.TaskAdapter;

import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class TaskAdapterFactory extends CallAdapter.Factory {

  public static TaskAdapterFactory create() {
    return new TaskAdapterFactory();
  }

  @Override
  public @Nullable CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
    // Returning null lets Retrofit try the next factory for any other return type.
    if (getRawType(returnType) != RequestAsyncTask.class) {
      return null;
    }

    if (!(returnType instanceof ParameterizedType)) {
      throw new IllegalStateException("return type must be parameterized");
    }

    // A wildcard such as RequestAsyncTask<? extends List<String>> resolves to List<String>, the
    // type the converters must produce.
    Type reponseType = getParameterUpperBound(0, (ParameterizedType) returnType);
    return new TaskCallAdapter<>(reponseType);
  }
}
