/*
 * A least-recently-used cache with a size bound. The LinkedHashMap keeps entries ordered from
 * least to most recently used, and size is the sum of getSize over the stored items. After every
 * put, entries are trimmed from the oldest end until size is back within maxSize. Subclasses can
 * override getSize to weigh items and onItemEvicted to react when an item is dropped, replaced by
 * a different value or refused.
 */
package util.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2<T, Y> {
    /**
     * The access-order flag (true) makes get move an entry to the end, so the iterator's first
     * entry is always the eldest; because get reorders the map, it is synchronized as well.
     */
    public final Map<T, Entry<Y>> cache = new LinkedHashMap<>(100, 0.75f, true);
    public long maxSize;
    public long size;

    public static final class Entry<Y> {

        public final Y value;
        public final int valueSize;

        public Entry(Y y, int i)
        {
            value = y;
            valueSize = i;
        }
    }


    public LruCache2(long maxSize) {
        this.maxSize = maxSize;
    }

    @Nullable
    public synchronized Y get(@NonNull T key) {
        LruCache2.Entry entry = (Entry) cache.get(key);
        if (entry != null) {
            return (Y) entry.value;
        }

        return null;
    }

    @Nullable
    public synchronized Y put(@NonNull T key, @Nullable Y item) {
        int itemSize = getSize(item);
        // An item whose size reaches maxSize is never stored: it goes straight to onItemEvicted,
        // and any existing entry for the key is kept.
        if (itemSize >= maxSize) {
            onItemEvicted(key, item);
            return null;
        }

        if (item != null) {
            size += itemSize;
        }

        LruCache2.Entry<Y> old = cache.put(key, item == null ? null : new LruCache2.Entry<>(item, itemSize));
        if (old != null) {
            size -= old.valueSize;

            if (!old.value.equals(item)) {
                onItemEvicted(key, old.value);
            }
        }

        trimToSize(maxSize);

        return old != null ? old.value : null;
    }

    public synchronized void trimToSize(long size) {
        // With the default size of 1 and maxSize 3, putting a fourth key raises size to 4, and
        // this loop removes the least recently used key.
        while (this.size > size) {
            Iterator<Map.Entry<T, LruCache2.Entry<Y>>> iterator = cache.entrySet().iterator();
            Map.Entry<T, LruCache2.Entry<Y>> toRemove = iterator.next();
            LruCache2.Entry<Y> entry = toRemove.getValue();
            this.size -= entry.valueSize;
            T key = toRemove.getKey();
            iterator.remove();
            onItemEvicted(key, entry.value);
        }
    }

    public int getSize(@Nullable Y item) {
        return 1;
    }

    public void onItemEvicted(@NonNull T key, @Nullable Y item) {
    }
}
