/*
 * Room queries over the BookMark table, most of them filtered by user and edition, plus writes
 * that save and delete rows and move rows between a user id and 0.
 */
package com.dradaza.bible.dao.note;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BookMarkDao {

    @Query("SELECT COUNT(*) FROM BookMark WHERE user_id=:userid AND edition_id=:editionid")
    long getAllBookmarkCount(int userid, int editionid);

    @Query("SELECT * FROM BookMark WHERE user_id=:userid AND edition_id=:editionid")
    List<BookMark> getAllBookmarks(int userid, int editionid);

    @Query("SELECT * FROM BookMark WHERE user_id=:userid AND edition_id=:editionid AND chapter=:chapterId AND space=:space LIMIT 1")
    BookMark getBookmark(int userid, int editionid, int chapterId, int space);

    /**
     * Also returns rows whose user_id is 0, whatever userid is passed.
     */
    @Query("SELECT * FROM BookMark WHERE (user_id=:userid OR user_id=0) AND edition_id=:editionid AND isSuccess=0")
    List<BookMark> getAllNotSuccessBookmarks(int userid, int editionid);

    @Query("DELETE FROM BookMark")
    void deleteAll();

    /**
     * A row with the same key replaces the old one, and the id of the inserted row is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long saveBookMark(BookMark mark);

    @Query("UPDATE BookMark SET user_id=:user_id WHERE edition_id=:edition_id AND chapter=:chapter AND space=:space AND user_id=0")
    void updateBookMarkUserId(int user_id, int edition_id, int chapter, int space);

    /**
     * OR REPLACE matters here. If user 5 and user 0 both marked edition 1, chapter 2, space 3,
     * turning 5 into 0 deletes the existing 0 row and keeps the updated one.
     */
    @Query("UPDATE OR REPLACE BookMark SET user_id=0 WHERE user_id<>0")
    void updateBookMarkUserIdTo0();

    /**
     * This is a plain UPDATE. If userId already has a row with the same edition, chapter and space
     * as a 0 row, the key clash makes SQLite abort the statement.
     */
    @Query("UPDATE BookMark SET user_id=:userId WHERE user_id=0")
    void updateBookMarkUserIdToLoginUserId(int userId);

    /**
     * Matches on the four key columns only.
     */
    @Delete
    void delBookMark(BookMark mark);
}
