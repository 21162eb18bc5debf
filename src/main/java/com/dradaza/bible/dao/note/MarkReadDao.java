/*
 * Declares the Room queries on MarkRead rows, keyed by edition_id, chapter_id and space: an insert
 * that overwrites a row with the same key, a list and a count for one edition and chapter, and a
 * lookup of one row by all three values.
 */
package com.dradaza.bible.dao.note;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface MarkReadDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long saveMarkRead(MarkRead markRead);

    @Query("SELECT * FROM MarkRead WHERE edition_id=:edition_id AND chapter_id=:chapter_id")
    List<MarkRead> getMardReadsWithChapterId(int edition_id,int chapter_id);

    @Query("SELECT COUNT(*) FROM MarkRead WHERE edition_id=:edition_id AND chapter_id=:chapter_id")
    Long getMardReadsWithChapterIdCount(int edition_id, int chapter_id);

    @Query("SELECT * FROM MarkRead WHERE edition_id=:edition_id AND chapter_id=:chapter_id AND space=:space LIMIT 1")
    MarkRead getMardReadsWithChapterIdSpace(int edition_id,int chapter_id , int space);

}
