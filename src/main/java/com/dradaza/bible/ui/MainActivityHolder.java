/*
 * Holds a MainActivity reference as an ActivityCallback and adds no behaviour of its own.
 */
package com.dradaza.bible.ui;

import callback.ActivityCallback;

public class MainActivityHolder implements ActivityCallback {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
