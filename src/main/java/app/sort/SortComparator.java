package app.sort;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.dradaza.bible.entity.AdModel;

import kotlin.jvm.internal.Intrinsics;
import app.ranking.RankedEntry;

import java.io.File;
import java.util.Comparator;

/**
 * One comparator class with three orderings, chosen by mode.
 */
public final class SortComparator implements Comparator {
    public static final SortComparator BY_RANK = new SortComparator(0);
    public static final SortComparator BY_FILE_TIMESTAMP = new SortComparator(1);
    public static final SortComparator BY_AD_PRIORITY = new SortComparator(2);

    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Any mode other than 0 or 1 falls through to ad priority.
        switch (this.mode) {
            case 0:
                RankedEntry entry = (RankedEntry) obj;
                RankedEntry other = (RankedEntry) obj2;
                // Only the second entry is passed to the check.
                Intrinsics.checkNotNullParameter(other, "o2");
                return entry.compareWith(other);
            case 1:
                return CrashlyticsReportPersistence.a((File) obj, (File) obj2);
            default:
                // Arguments are reversed, so higher priority sorts first. Priorities 5 and 3 put 5
                // ahead.
                return Integer.compare(((AdModel) obj2).adPriority, ((AdModel) obj).adPriority);
        }
    }
}
