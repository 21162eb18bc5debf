/*
 * Supplies Retrofit with Gson-backed converters. For each request or response type, it asks the
 * shared Gson instance for a TypeAdapter. It wraps that adapter in a converter that either writes
 * JSON request bodies or reads response bodies. The annotations and the Retrofit argument are
 * ignored, so this factory offers a converter for every type it is asked about.
 */
package net.alsanix;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonResponseBodyConverter;

public final class GsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Responses are read by Retrofit's own Gson response converter, while request writing goes
        // through the local GsonRequestBodyConverter.
        return new GsonResponseBodyConverter(gson, adapter);
    }
}
