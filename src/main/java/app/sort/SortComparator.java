package app.sort;

import com.dradaza.bible.entity.AdModel;

import java.util.Comparator;

/**
 * Orders ad models by priority, highest first. (The minified class also held two orderings of
 * libraries' own classes; those are the libraries', not the app's.)
 */
public final class SortComparator implements Comparator {
    public static final SortComparator BY_AD_PRIORITY = new SortComparator(2);

    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments are reversed, so higher priority sorts first. Priorities 5 and 3 put 5
        // ahead.
        return Integer.compare(((AdModel) obj2).adPriority, ((AdModel) obj).adPriority);
    }
}
