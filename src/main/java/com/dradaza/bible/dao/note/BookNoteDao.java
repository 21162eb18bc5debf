/*
 * Declares the reads and writes on the BookNote table, most of them filtered by user_id and
 * edition_id. Rows with user_id 0 are matched separately from a real user, and three updates move
 * notes between 0 and a given user id.
 */
package com.dradaza.bible.dao.note;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BookNoteDao {

    @Query("SELECT COUNT(*) FROM BookNote WHERE user_id=:userid AND edition_id=:editionid")
    long getAllBookNoteCount(int userid, int editionid);

    /**
     * Unlike the other reads, this one also returns rows whose user_id is 0, and it keeps only
     * rows with isSuccess 0.
     */
    @Query("SELECT * FROM BookNote WHERE (user_id=:userid OR user_id=0) AND edition_id=:editionid AND isSuccess=0")
    List<BookNote> getAllNotSuccessBookNotes(int userid, int editionid);

    @Query("SELECT * FROM BookNote WHERE user_id=:userid AND edition_id=:editionid")
    List<BookNote> getAllBookNotes(int userid, int editionid);

    /**
     * A row that conflicts on a unique key is removed and the new one inserted. The returned long
     * is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long saveBookNote(BookNote book);

    @Update
    void updateBookNote(BookNote book);

    @Query("SELECT * FROM BookNote WHERE user_id=:userid AND edition_id=:editionid AND chapter=:chapterId AND space=:space")
    List<BookNote> getBookNotes(int userid, int editionid, int chapterId, int space);

    @Delete
    void delBookNote(BookNote book);

    @Query("SELECT * FROM BookNote WHERE note_book_id=:note_book_id")
    BookNote getBookNote(int note_book_id);

    @Query("DELETE FROM BookNote")
    void deleteAll();

    @Query("UPDATE BookNote SET user_id=:userId WHERE user_id=0")
    void updateBookNoteUserIdToLoginUserId(int userId);

    @Query("UPDATE BookNote SET user_id=:user_id WHERE edition_id=:edition_id AND chapter=:chapter AND space=:space AND notebook=:notebook AND user_id=0")
    void updateBookNoteUserId(int user_id, int edition_id, int chapter, int space, String notebook);

    /**
     * Sets every non-zero owner to 0. OR REPLACE deletes an existing row instead of failing when
     * the change collides on a unique key.
     */
    @Query("UPDATE OR REPLACE BookNote SET user_id=0 WHERE user_id<>0")
    void updateBookNoteUserIdTo0();

}
