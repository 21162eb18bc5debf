/*
 * Maps a string through a table of special replacements and returns it unchanged when there is no
 * entry; formatWord does this one character at a time. The table is built empty on every call, so,
 * as shown, both methods return their input unchanged. Null or empty input is returned as is.
 */
package com.dradaza.bible.utils;

import android.text.TextUtils;

import java.util.HashMap;

public class CrossWordUtils {

    public static String format(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        HashMap<String, String> specialTextMap = getSpecialTextMap();
        return specialTextMap.containsKey(text) ? specialTextMap.get(text) : text;
    }

    // formats each character of the word on its own
    public static String formatWord(String word) {
        if (TextUtils.isEmpty(word)) {
            return word;
        }
        StringBuffer buffer = new StringBuffer();
        int next;
        // Steps by single char, so a surrogate pair is looked up as two separate halves.
        for (int index = 0; index < word.length(); index = next) {
            next = index + 1;
            buffer.append(format(word.substring(index, next)));
        }
        return buffer.toString();
    }

    /**
     * A new map is built on each call, once for every character formatWord processes.
     */
    private static HashMap<String, String> getSpecialTextMap() {
        return new HashMap<>();
    }
}
