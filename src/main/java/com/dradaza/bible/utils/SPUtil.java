/*
 * Shared typed access to the private SharedPreferences file book_config, used by MyEnvironment and
 * ThemeUtils. getInstant lazily builds the instance and preferences from App.c. The editor is
 * created only by the first save, and writes are queued with apply rather than committed.
 */
package com.dradaza.bible.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradaza.bible.App;

public class SPUtil {
    private static SPUtil spUtil = null;
    private static SharedPreferences.Editor editor = null;
    private static SharedPreferences sp = null;

    public static SPUtil getInstant() {
        if (spUtil == null) {
            spUtil = new SPUtil();
        }
        if (sp == null) {
            sp = App.c.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return spUtil;
    }

    /**
     * Does nothing until save has created the editor during this process, so no key can be removed
     * before some value has been saved.
     */
    public void clear(String key) {
        if (editor != null) {
            editor.remove(key).apply();
        }
    }

    /**
     * T follows the default's type, so get("app_ui_theme", 1) returns an Integer and get(key,
     * false) returns a Boolean. Defaults of other types, or null, give null.
     */
    public <T> T get(String key, T value) {
        Object object = null;
        if (value instanceof String) {
            object = sp.getString(key, (String) value);
        } else if (value instanceof Boolean) {
            object = sp.getBoolean(key, (boolean) value);
        } else if (value instanceof Long) {
            Object nums = value;
            object = sp.getLong(key, (long) nums);
        } else if (value instanceof Float) {
            object = sp.getFloat(key, (float) value);
        } else if (value instanceof Integer) {
            object = sp.getInt(key, NumberUtils.String2Int(value.toString()));
        }

        if (object != null)
        return (T) object;
        else return null;
    }

    /**
     * Each supported type is written by its own check. Other types put nothing, but apply still
     * runs.
     */
    public synchronized SPUtil save(String key, Object value) {
        if (editor == null) {
            editor = sp.edit();
        }
        if (value instanceof String) {
            editor.putString(key, value.toString());
        }
        if (value instanceof Boolean) {
            editor.putBoolean(key, (boolean) value);
        }
        if (value instanceof Long) {
            editor.putLong(key, (long) value);
        }
        if (value instanceof Float) {
            editor.putFloat(key, (float) value);
        }
        if (value instanceof Integer) {
            editor.putInt(key, (int) value);
        }
        editor.apply();
        return spUtil;
    }

    private static final String CONFIG = "book_config";
}
