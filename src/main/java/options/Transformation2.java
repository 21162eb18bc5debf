/*
 * Transforms a resource for a requested output width and height and returns the result. Because it
 * extends CacheKey, each implementation also contributes to cache keys.
 */
package options;

import android.content.Context;

import androidx.annotation.NonNull;

import resource.Resource;

public interface Transformation2<T> extends CacheKey {

    @NonNull
    Resource<T> transform(@NonNull Context context,@NonNull Resource<T> resource, int outWidth, int outHeight);
}
