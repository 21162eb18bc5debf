/*
 * A named, typed option with a default value and an Updater that feeds the option into a
 * MessageDigest. Options uses it as a map key, and identity comes from the key string alone. The
 * keyBytes field is filled lazily by Options.updateDiskCacheKey and then reused, so each key
 * string is encoded only once for each Option instance.
 */
package options;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.util.Objects;

public final class Option<T> {
    /**
     * Mixes an option's encoded key and its current value into the digest. An implementation that
     * writes nothing leaves the option out of the cache key.
     */
    public interface Updater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    /**
     * Shared no-op updater, so options built with of() never change a digest.
     */
    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    public final T value;
    public final Updater<T> updater;
    public final String key;
    /**
     * This field starts null and is filled by Options.updateDiskCacheKey with the key encoded in
     * CacheKey.CHARSET. Because it is volatile, a thread that sees it set also sees the full
     * array.
     */
    public volatile byte[] keyBytes;

    @NonNull
    public static <T> Option<T> of(@NonNull String key, @NonNull T value) {
        return new Option<>(key, value, Option.<T>emptyUpdater());
    }

    /**
     * Rejects a null or empty key with IllegalArgumentException, and rejects a null updater with
     * NullPointerException. A null value is allowed and serves as the default that
     * Options.getOption returns when nothing is stored.
     */
    public Option(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = Objects.requireNonNull(updater, "Argument must not be null");
    }

    @SuppressWarnings("unchecked")
    private static <T> Updater<T> emptyUpdater() {
        return (Updater<T>) EMPTY_UPDATER;
    }

    @Override
    public boolean equals(Object o) {
        // Only the key is compared. Two Options with the key "a" but different defaults or
        // updaters are equal, so they take the same slot in an Options map.
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }
}
