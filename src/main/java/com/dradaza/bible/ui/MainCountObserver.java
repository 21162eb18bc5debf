/*
 * Stores the size of the emitted list in MainActivity.planFlag; an empty list sets it to zero.
 */
package com.dradaza.bible.ui;

import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import java.util.List;

public class MainCountObserver extends SimpleSingleObserver {

    public final MainActivity activity;

    public MainCountObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        List data = (List) o;
        activity.planFlag = data.size();
    }
}
