/*
 * Pairs the main activity with a reminder-tips dialog for the listener's events; both references
 * are set once at construction and read directly by whatever handles those events.
 */
package com.dradaza.bible.ui;

import com.dradaza.bible.ui.dialog.ReminderTipsDialog;

/**
 * The reminder-time dialog's listener on the main screen: it holds the activity that opens the
 * overlay guide and the dialog to close.
 */
public final class MainActivityPickerCallback implements ReminderTipsDialog.ReminderTipsListener {

    public final MainActivity activity;
    public final ReminderTipsDialog dialog;

    public MainActivityPickerCallback(MainActivity activity, ReminderTipsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
