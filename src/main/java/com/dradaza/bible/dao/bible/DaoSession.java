/*
 * Holds one DAO per entity for a single session, together with that session's entity caches. The
 * constructor clones each registered config, so this session's identity scope is its own. It then
 * sets the scope type, creates both DAOs and registers them, so entity-level calls on the session
 * reach the right DAO.
 */
package com.dradaza.bible.dao.bible;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bookChapterDaoConfig;
    private final DaoConfig chapterContentDaoConfig;

    private final BookChapterDao bookChapterDao;
    private final ChapterContentDao chapterContentDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map. If the class was never registered, get returns null and this line throws.
        bookChapterDaoConfig = daoConfigMap.get(BookChapterDao.class).clone();
        bookChapterDaoConfig.initIdentityScope(type);

        chapterContentDaoConfig = daoConfigMap.get(ChapterContentDao.class).clone();
        chapterContentDaoConfig.initIdentityScope(type);

        bookChapterDao = new BookChapterDao(bookChapterDaoConfig, this);
        chapterContentDao = new ChapterContentDao(chapterContentDaoConfig, this);

        registerDao(BookChapter.class, bookChapterDao);
        registerDao(ChapterContent.class, chapterContentDao);
    }
    
    /**
     * Empties both identity caches, so later loads build new entity objects instead of returning
     * cached ones.
     */
    public void clear() {
        bookChapterDaoConfig.clearIdentityScope();
        chapterContentDaoConfig.clearIdentityScope();
    }

    public BookChapterDao getBookChapterDao() {
        return bookChapterDao;
    }

    public ChapterContentDao getChapterContentDao() {
        return chapterContentDao;
    }

}
