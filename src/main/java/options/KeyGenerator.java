/*
 * An Encoder of Resource values that can also produce a Glide Key from a given Options set.
 */
package options;

import androidx.annotation.NonNull;

import resource.Resource;

public interface KeyGenerator<T> extends Encoder<Resource<T>> {
    @NonNull
    com.bumptech.glide.load.Key getKey(@NonNull Options options);
}
