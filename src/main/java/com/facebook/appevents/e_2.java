package com.facebook.appevents;

import com.dradaza.bible.dao.note.BookNoteDbManager;

/**
 * The app's own background task after registering (not Facebook's): the sync of the notes.
 */
public final class e_2 implements Runnable {
    public static final e_2 o = new e_2();

    @Override
    public void run() {
        BookNoteDbManager.getInstance().syncNoteDataFromNet();
    }
}
