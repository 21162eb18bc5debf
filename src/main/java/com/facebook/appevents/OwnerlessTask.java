/*
 * Shared Runnable instances that differ only in syncNotes: run starts BookNoteDbManager's note
 * sync for the two login tasks and does nothing for the other two.
 */
package com.facebook.appevents;

import com.dradaza.bible.dao.note.BookNoteDbManager;

/**
 * The app's own background tasks that need no owner (not Facebook's): an empty task that only
 * wakes the main queue, and the sync of the notes after a login.
 */
public final class OwnerlessTask implements Runnable {
    /** Posted to wake the main queue so that its idle handlers run. */
    public static final OwnerlessTask wakeMainQueue = new OwnerlessTask(false);
    /** Runs after a successful Facebook share. */
    public static final OwnerlessTask afterShare = new OwnerlessTask(false);
    /** After a login by email. */
    public static final OwnerlessTask afterEmailLogin = new OwnerlessTask(true);
    /** After a login by Google or Facebook. */
    public static final OwnerlessTask afterThirdPartyLogin = new OwnerlessTask(true);

    /**
     * Fixed per instance. With false, run returns at once, which is all that a task posted only to
     * wake a queue needs.
     */
    public final boolean syncNotes;

    private OwnerlessTask(boolean syncNotes) {
        this.syncNotes = syncNotes;
    }

    @Override
    public void run() {
        if (syncNotes) {
            BookNoteDbManager.getInstance().syncNoteDataFromNet();
        }
    }
}
