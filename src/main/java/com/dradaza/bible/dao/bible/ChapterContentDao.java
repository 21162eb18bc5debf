/*
 * Maps ChapterContent objects to the CHAPTER_CONTENT table for greenDAO, converting each of the
 * eight stored fields to and from a column. Properties fixes the column order, and createTable
 * declares the matching schema. bindValues writes an entity into statement positions one to eight,
 * and readEntity rebuilds or refreshes an entity from cursor columns offset to offset+7. The note,
 * highlight and selection fields are not mapped: a newly read object keeps Java defaults for them,
 * a refreshed object keeps its current values, and writes never save them.
 */
package com.dradaza.bible.dao.bible;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ChapterContentDao extends AbstractDao<ChapterContent, Long> {

    public static final String TABLENAME = "CHAPTER_CONTENT";

    /**
     * Ordinals 0 to 7 are the cursor offsets used by readEntity, and bindValues uses each ordinal
     * plus one as its position.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Chapter_id = new Property(1, long.class, "chapter_id", false, "CHAPTER_ID");
        public final static Property Chapter = new Property(2, String.class, "chapter", false, "CHAPTER");
        public final static Property Space = new Property(3, int.class, "space", false, "SPACE");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Sentence = new Property(6, String.class, "sentence", false, "SENTENCE");
        public final static Property Is_title = new Property(7, boolean.class, "is_title", false, "IS_TITLE");
    };


    public ChapterContentDao(DaoConfig config) {
        super(config);
    }

    public ChapterContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CHAPTER_ID, SPACE, STATUS and IS_TITLE are NOT NULL because their Java fields are
        // primitives and are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_CONTENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHAPTER_ID\" INTEGER NOT NULL ," + // 1: chapter_id
                "\"CHAPTER\" TEXT," + // 2: chapter
                "\"SPACE\" INTEGER NOT NULL ," + // 3: space
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"CONTENT\" TEXT," + // 5: content
                "\"SENTENCE\" TEXT," + // 6: sentence
                "\"IS_TITLE\" INTEGER NOT NULL );"); // 7: is_title
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_CONTENT\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChapterContent entity) {
        // Bindings are cleared first, so a null text field skipped below goes in as NULL rather
        // than a value bound for an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound so that SQLite assigns _id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getChapter_id());

        String chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindString(3, chapter);
        }
        stmt.bindLong(4, entity.getSpace());
        stmt.bindLong(5, entity.getStatus());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        String sentence = entity.getSentence();
        if (sentence != null) {
            stmt.bindString(7, sentence);
        }
        // Booleans are stored as integers. Example: a title row binds 1 at position 8, and a verse
        // row binds 0.
        stmt.bindLong(8, entity.getIs_title() ? 1L : 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ChapterContent entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getChapter_id());

        String chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindString(3, chapter);
        }
        stmt.bindLong(4, entity.getSpace());
        stmt.bindLong(5, entity.getStatus());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        String sentence = entity.getSentence();
        if (sentence != null) {
            stmt.bindString(7, sentence);
        }
        stmt.bindLong(8, entity.getIs_title() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ChapterContent readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns are checked with isNull, while the NOT NULL integer columns are
        // read directly.
        ChapterContent entity = new ChapterContent( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // chapter_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chapter
                cursor.getInt(offset + 3), // space
                cursor.getInt(offset + 4), // status
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sentence
                cursor.getShort(offset + 7) != 0 // is_title
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ChapterContent entity, int offset) {
        // Overwrites only the eight mapped fields of an existing object, so any note and highlight
        // state on it is kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChapter_id(cursor.getLong(offset + 1));
        entity.setChapter(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSpace(cursor.getInt(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSentence(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any value other than 0 reads as true, which matches the 1 or 0 written by bindValues.
        entity.setIs_title(cursor.getShort(offset + 7) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(ChapterContent entity, long rowId) {
        // rowId is the _id that SQLite assigned; storing it lets later updates and deletes find
        // the row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ChapterContent entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChapterContent entity) {
        // Expects a non-null entity; a null id means the row has not been inserted yet.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
