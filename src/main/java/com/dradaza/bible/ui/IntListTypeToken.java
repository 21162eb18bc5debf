/*
 * Gson type token that captures ArrayList<Integer>, so parsed JSON arrays come back as lists of
 * integers.
 */
package com.dradaza.bible.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class IntListTypeToken extends TypeToken<ArrayList<Integer>> {

    public IntListTypeToken(TopicMedalActivity activity) {

    }
}
