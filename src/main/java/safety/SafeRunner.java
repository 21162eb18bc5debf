package safety;

import com.dradaza.bible.utils.LogUtils;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Crash shield: a throwable handed in for an owner (an object or a class) is logged and marks
 * that owner as crashed, and the owner's code checks first and then does nothing more.
 */
public final class SafeRunner {

    private static final Set<Object> crashed = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isCrashing(Object owner) {
        return crashed.contains(owner);
    }

    public static void handleThrowable(Throwable throwable, Object owner) {
        crashed.add(owner);
        LogUtils.e(String.valueOf(owner), throwable);
    }

    public static boolean isStopped(Object owner) {
        return isCrashing(owner);
    }

    public static void logError(Throwable throwable, Object owner) {
        handleThrowable(throwable, owner);
    }

    public static boolean isFailed(Object owner) {
        return isCrashing(owner);
    }

    public static boolean isFailing(Object owner) {
        return isCrashing(owner);
    }

    public static void recordFailure(Throwable throwable, Object owner) {
        handleThrowable(throwable, owner);
    }
}
