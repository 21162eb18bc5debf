/*
 * A reusable Runnable, held in afterRegister, that starts the note sync on BookNoteDbManager's
 * single instance each time it runs.
 */
package com.facebook.appevents;

import com.dradaza.bible.dao.note.BookNoteDbManager;

/**
 * The app's own background task after registering (not Facebook's): the sync of the notes.
 */
public final class NoteSyncTask implements Runnable {
    public static final NoteSyncTask afterRegister = new NoteSyncTask();

    @Override
    public void run() {
        BookNoteDbManager.getInstance().syncNoteDataFromNet();
    }
}
