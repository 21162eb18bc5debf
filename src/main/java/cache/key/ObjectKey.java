/*
 * Cache key that wraps a non-null object. Equality and hashCode delegate to that object. The
 * disk-cache digest is fed the bytes of its toString, so two objects that are not equal but print
 * the same text produce the same disk key.
 */
package cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Objects;

import options.Key;

/** A {@link Key} backed by an {@link Object}. */
public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(@NonNull Object object) {
        this.object = Objects.requireNonNull(object, "Argument must not be null");
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            ObjectKey otherKey = (ObjectKey) other;

            return object.equals(otherKey.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
