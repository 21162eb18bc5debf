/*
 * A set of Option-to-value pairs that acts as a cache key. Equality and hash come from the map
 * contents. updateDiskCacheKey walks every entry in map order and lets each option's Updater write
 * its key bytes and value into the digest. Lookups fall back to an option's own default when no
 * value was stored for it.
 */
package options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.security.MessageDigest;

import util.cache.CacheArrayMap;

public final class Options implements CacheKey {
    /**
     * The keys use Option equality, which means key strings only. Putting a second Option with the
     * same key replaces the earlier value.
     */
    public final ArrayMap<Option<?>, Object> values = new CacheArrayMap<>();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Entries are visited in the map's index order, and each one adds to the same digest, so
        // two sets with equal entries must iterate in the same order to produce the same digest.
        for (int i = 0; i < values.size(); i++) {
            Option option = values.keyAt(i);
            Object value = values.valueAt(i);
            Option.Updater updater = option.updater;
            // Key bytes are computed lazily and cached on the option
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
            }
            // For options built with of(), EMPTY_UPDATER adds nothing. The keyBytes are still
            // computed for them.
            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    @Nullable
    public <T> T getOption(@NonNull Option<T> option) {
        // The code uses containsKey rather than a null check on get, so a value explicitly stored
        // as null is returned as null instead of the default. For example, if option X has default
        // 5 and is stored with null, the result is null; if X is absent, the result is 5.
        return values.containsKey(option) ? (T) values.get(option) : option.value;
    }

    /**
     * Adds all options from the given Options object to this object.
     */
    public void putAll(@NonNull Options other) {
        // When a key exists in both sets, the value from other wins.
        values.putAll(other.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            // Two Options sets are equal when their maps hold equal option keys with equal values.
            // Defaults and updaters are not compared.
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
