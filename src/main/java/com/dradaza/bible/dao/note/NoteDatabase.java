/*
 * Room database that holds the BookMark, BookNote, Highlight and MarkRead tables at schema version
 * 2, stored under DB_NAME, with one DAO accessor for each table.
 */
package com.dradaza.bible.dao.note;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {BookMark.class, BookNote.class, Highlight.class, MarkRead.class}, version = 2)
public abstract class NoteDatabase extends RoomDatabase {
    public static final String DB_NAME = "bible_note_db";


    public abstract BookMarkDao getBookMarDao();
    public abstract BookNoteDao getBookNoteDao();
    public abstract HighlightDao getHighlightDao();
    public abstract MarkReadDao getMarkReadDao();


}
