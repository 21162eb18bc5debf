/*
 * Room DAO for the Highlight table, whose rows are keyed by user, edition, chapter, space and
 * sentence; HighlightDao_Impl carries out each declared statement. The reads filter by user and
 * edition, then narrow to a paragraph or a single sentence. The update methods move rows between
 * user 0 and a given user id.
 */
package com.dradaza.bible.dao.note;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface HighlightDao {

    @Query("SELECT * FROM Highlight WHERE user_id=:userid AND edition_id=:editionid")
    List<Highlight> getAllHighlights(int userid,int editionid);

    /**
     * Unlike the other reads, this one also returns user 0 rows for the edition. For example,
     * asking for user 7 yields unsynced highlights of both user 7 and user 0.
     */
    @Query("SELECT * FROM Highlight WHERE (user_id=:userid OR user_id=0) AND edition_id=:editionid AND isSuccess=0")
    List<Highlight> getAllNotSuccessHighlights(int userid,int editionid);

    @Query("SELECT COUNT(*) FROM Highlight WHERE user_id=:userid AND edition_id=:editionid")
    long getAllHighlightCount(int userid,int editionid);
    @Query("SELECT * FROM Highlight WHERE user_id=:userid AND edition_id=:editionid AND chapter=:chapterId AND space=:space")
    List<Highlight> getHighlights(int userid,int editionid,int chapterId,int space);

    /**
     * The filter covers the full key, so at most one row matches anyway. The method returns null
     * when nothing is found.
     */
    @Query("SELECT * FROM Highlight WHERE user_id=:userid AND edition_id=:editionid AND chapter=:chapterId AND space=:space AND sentence=:sentence LIMIT 1")
    Highlight getHighlight(int userid,int editionid,int chapterId,int space,int sentence);

    /**
     * REPLACE turns this into an upsert on the five-column key: saving at an existing position for
     * the same user overwrites color, content and the rest. The returned long is the SQLite row
     * id, not highlight_id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long saveHighlight(Highlight highlight);

    @Delete
    void delHighlight(Highlight highlight);

    @Query("DELETE FROM Highlight")
    void deleteAll();

    /**
     * 将userId为0的高亮的userId改为新登陆用户的userId
     * @param userId 新登陆用户的id
     */
    @Query("UPDATE OR REPLACE Highlight SET user_id=:userId WHERE user_id=0")
    void updateHighlightUserIdToLoginUserId(int userId);

    /**
     * 将指定位置且userId为0的高亮的userId改为给定的userId
     * @param user_id
     * @param edition_id
     * @param chapter
     * @param space
     * @param sentence
     */
    @Query("UPDATE Highlight SET user_id=:user_id WHERE edition_id=:edition_id AND chapter=:chapter AND space=:space AND sentence=:sentence AND user_id=0")
    void updateHighlightUserId(int user_id, int edition_id, int chapter, int space, int sentence);

    /**
     * 将所有userId不是0的字段都改成0
     */
    @Query("UPDATE OR REPLACE Highlight SET user_id=0 WHERE user_id<>0")
    void updateHighlightUserIdTo0();
}
