/*
 * Writes a caught exception to the app log through LogUtils; nothing is rethrown.
 */
package logging;

import com.dradaza.bible.utils.LogUtils;

/**
 * Logs an exception caught by owner and carries on.
 */
public final class ExceptionLogger {

    /** owner: what caught it (the callers pass the exception itself). */
    public static void log(Throwable e, Object owner) {
        // The message is the log text, and the exception itself goes along with it.
        LogUtils.e(e.getMessage(), e);
    }
}
