/*
 * Transformation that returns the given resource unchanged whatever size is requested; IDENTITY is
 * one shared instance. It writes nothing to the disk cache digest.
 */
package app.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import options.Transformation2;

import app.resource.Resource;

public final class IdentityTransform<T> implements Transformation2<T> {
  public static final Transformation2<?> IDENTITY = new IdentityTransform<>();

  @NonNull
  @Override
  public Resource<T> transform(
      @NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
    return resource;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }
}
