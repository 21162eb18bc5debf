package com.facebook.appevents;

import com.dradaza.bible.dao.note.BookNoteDbManager;

/**
 * The app's own background tasks that need no owner (not Facebook's): an empty task that only
 * wakes the main queue, and the sync of the notes after a login.
 */
public final class b_2 implements Runnable {
    /** Posted to wake the main queue so that its idle handlers run. */
    public static final b_2 n = new b_2(false);
    /** Runs after a successful Facebook share. */
    public static final b_2 o = new b_2(false);
    /** After a login by email. */
    public static final b_2 r = new b_2(true);
    /** After a login by Google or Facebook. */
    public static final b_2 s = new b_2(true);

    public final boolean syncNotes;

    private b_2(boolean syncNotes) {
        this.syncNotes = syncNotes;
    }

    @Override
    public void run() {
        if (syncNotes) {
            BookNoteDbManager.getInstance().syncNoteDataFromNet();
        }
    }
}
