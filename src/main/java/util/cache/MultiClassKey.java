/*
 * Key built from up to three classes for hashed lookups. Two keys are equal only if they have
 * exactly this class, equal first and second, and a third that matches through
 * CacheUtil.bothNullOrEqual; hashCode mixes the same fields with factor 31.
 */
package util.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MultiClassKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    /**
     * first and second must be non-null before equals or hashCode is called, and the fields must
     * not change while the key is stored in a hashed map.
     */
    public MultiClassKey() {
    }

    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MultiClassKey.class != o.getClass()) return false;

        MultiClassKey that = (MultiClassKey) o;
        if (!first.equals(that.first)) return false;
        if (!second.equals(that.second)) return false;
        if (!CacheUtil.bothNullOrEqual(third, that.third)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("MultiClassKey{first=").append(first).append(", second=").append(second)
                .append('}').toString();
    }
}
