/*
 * A Gson TypeToken subclass capturing the generic type ArrayList<BibleOriContentBean>; the
 * constructor ignores its ReadFragment argument.
 */
package com.dradaza.bible.ui.read;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.entity.note.BibleOriContentBean;

import java.util.ArrayList;

public class BibleOriContentListType extends TypeToken<ArrayList<BibleOriContentBean>> {
    public BibleOriContentListType(ReadFragment owner) {
    }
}
