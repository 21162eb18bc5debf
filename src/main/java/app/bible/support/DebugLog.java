/*
 * Writes a prefix followed directly by a value as one info log line.
 */
package app.bible.support;

import com.dradaza.bible.utils.LogUtils;

public final class DebugLog {
    public static void logPair(String prefix, String value) {
        LogUtils.i(prefix + value);
    }
}
