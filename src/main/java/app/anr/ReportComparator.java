/*
 * Holds four shared comparator instances, each ordering a different type chosen by kind. Kind 0
 * orders TraceRecord values through compareTo, guarded by SafeRunner. Kind 1 orders TimedReport
 * values by timestamp. Kind 2 hands CustomAttribute pairs to SessionReportingCoordinator.b. Kind
 * 3, like any other value, hands File pairs to CrashlyticsReportPersistence.c. Each compare casts
 * both arguments to its kind's type, so mixing types throws ClassCastException.
 */
package app.anr;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import kotlin.jvm.internal.Intrinsics;

import reports.TimedReport;

import safety.SafeRunner;

import tracing.TraceRecord;

import java.io.File;
import java.util.Comparator;
import java.util.Objects;

public final class ReportComparator implements Comparator {
    public static final ReportComparator checkInOrder = new ReportComparator(0);
    public static final ReportComparator sessionOrder = new ReportComparator(1);
    public static final ReportComparator attributeOrder = new ReportComparator(2);
    public static final ReportComparator fileOrder = new ReportComparator(3);
    
    public final int kind;

    public ReportComparator(int n) {
        this.kind = n;
    }

    @Override
    public final int compare(Object object, Object object2) {
        // Kind 3 has no case of its own and reaches default, as any value outside 0 to 2 would.
        switch (this.kind) {
            default: { 
                File file = (File) object;
                return CrashlyticsReportPersistence.c(file, (File) object2);
            }
            case 2: {
                return SessionReportingCoordinator.b((CrashlyticsReport.CustomAttribute) object, (CrashlyticsReport.CustomAttribute) object2);
            }
            case 1: {
                TimedReport first = (TimedReport) object;
                TimedReport second = (TimedReport) object2;
                // Both null checks run before any timestamp is read, so a null element throws
                // instead of being ordered.
                Intrinsics.checkNotNull(second, "o2");
                Objects.requireNonNull(first);
                // later timestamps first; entries without a timestamp are ordered as greater
                Long firstTime = first.timestamp;
                // Order is by descending timestamp: for 5 against 3, secondValue 3 is below 5, so
                // -1 puts 5 first. A null first timestamp returns -1 even when the second is also
                // null. A non-null first against a null second returns 1.
                if (firstTime != null) {
                    long firstValue = firstTime;
                    Long secondTime = second.timestamp;
                    if (secondTime != null) {
                        long secondValue = secondTime;
                        if (secondValue < firstValue) {
                            return -1;
                        }
                        if (secondValue == firstValue) {
                            return 0;
                        }
                    }
                    return 1;
                }
                return -1;
            }
            case 0: {
                TraceRecord traceKey1 = (TraceRecord) object;
                TraceRecord traceKey2 = (TraceRecord) object2;
                AnrReporter helper = AnrReporter.instance;
                int n;
                // While SafeRunner reports AnrReporter as failing, the comparison is skipped and
                // every pair compares equal. A throw from compareTo is handed to SafeRunner and
                // also leaves the result at 0.
                if (!SafeRunner.isFailing(AnrReporter.class)) {
                    n = 0;
                    try {
                        Intrinsics.checkNotNull(traceKey2, "o2");
                        n = traceKey1.compareTo(traceKey2);
                    } catch (Throwable e) {
                        SafeRunner.handleThrowable(e, AnrReporter.class);
                    }
                } else {
                    n = 0;
                }
                return n;
            }
        }
    }
}
