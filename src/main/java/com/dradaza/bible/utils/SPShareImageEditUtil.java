/*
 * Process-wide wrapper around a private SharedPreferences file named book_shareimage_edit_config,
 * read and written through type-dispatched get and save. getInstant lazily creates the shared
 * instance, the preferences and a single shared editor. It must run, with App.c already set,
 * before any instance method is used. Each write commits synchronously.
 */
package com.dradaza.bible.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradaza.bible.App;

public class SPShareImageEditUtil {
    private static SPShareImageEditUtil spUtil = null;
    private static SharedPreferences.Editor editor = null;
    private static SharedPreferences sp = null;
    private static final String CONFIG = "book_shareimage_edit_config";
    public static SPShareImageEditUtil getInstant() {
        if(spUtil == null) {
            spUtil = new SPShareImageEditUtil();
        }
        if(sp == null) {
            sp = App.c.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        if (editor == null) {
            editor = sp.edit();
        }
        return spUtil;
    }

    /**
     * Removes the key and commits at once. The editor is always set once getInstant has run.
     */
    public void clear(String key) {
        if(editor != null) {
            editor.remove(key);
            editor.commit();
        }
    }

    /**
     * The default's runtime type picks the getter. A default of any other type, or null, returns
     * null without reading. An Integer default is re-parsed from its text, e.g. 7 → "7" → 7.
     */
    public Object get(String key, Object value){
        if(value instanceof String) {
            return sp.getString(key, (String)value);
        } else if(value instanceof Boolean) {
            return sp.getBoolean(key, ((Boolean) value).booleanValue());
        } else if(value instanceof Long) {
            return sp.getLong(key, ((Long) value).longValue());
        } else if(value instanceof Float) {
            return sp.getFloat(key, ((Float) value).floatValue());
        } else if(value instanceof Integer) {
            return sp.getInt(key, Integer.parseInt(value + ""));
        } else {
            return null;
        }
    }

    /**
     * Values of unsupported types are not stored, but the editor is still committed. The same
     * instance is returned so calls can be chained.
     */
    public synchronized SPShareImageEditUtil save(String key, Object value){
        if (value instanceof String) {
            editor.putString(key, value + "");
        } else if(value instanceof Boolean) {
            editor.putBoolean(key, Boolean.valueOf(value + ""));
        } else if(value instanceof Long) {
            editor.putLong(key, Long.valueOf(value + ""));
        } else if(value instanceof Float){
            editor.putFloat(key, Float.valueOf(value + ""));
        } else if(value instanceof Integer){
            editor.putInt(key, Integer.valueOf(value + ""));
        }


        editor.commit();
        return spUtil;
    }

}
