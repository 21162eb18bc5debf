/*
 * Keeps one working SQLite file, bible-db under the app's files/databases folder, together with
 * the greenDAO session opened on it. It switches editions by copying an edition file over that
 * working file. init stages the bundled default edition in the download folder and forces a reset
 * to it after a version bump. It then restores the working file when it is missing or will not
 * open, and builds DaoMaster and DaoSession. The chosen edition id and name live in preferences
 * under keys suffixed with the current language, the list of downloaded editions is kept there as
 * JSON per language, and getDaoSession calls init again whenever no session exists.
 */
package com.dradaza.bible.dao.bible;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.analytics.EventTracker;
import app.bible.support.BibleFiles;
import app.bible.support.BgmHelper;

import bible.offline.lite.kjvbible.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dradaza.bible.App;
import com.dradaza.bible.entity.CyroBexItemBean;
import com.dradaza.bible.utils.FileUtils;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.SPUtil;

import util.JsonUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;

public class BibleDbHelper {

    /**
     * Preference key holding the DEFAULT_EN_DB_VERSION that init last saved; read as 0 when
     * absent.
     */
    private final static String KEY_DEFAULT_DB_EN_VERSION = "default_db_en_version";

    /**
     * Raising this makes the next init copy the bundled edition over the working file, but only if
     * the current edition is the default one.
     */
    private final static int DEFAULT_EN_DB_VERSION = 3;

    public final static String KEY_CURRENT_EDITION_ID = "edition_id";

    public final static String DEFAULT_EN_EDITION_NAME = "KJV";

    public final static String KEY_ALL_DOWNLOAD_DB_JSON =  "all_download_db_json";

    public final static String KEY_CURRENT_EDITION_NAME = "edition_name";

    public final static int DEFAULT_EN_EDITION_ID = 1;

    private static final String DAO_BOOK_DB = "bible-db";

    /**
     * Shared by all callers and set only once, the first time it is empty while App.c is
     * available.
     */
    private  static String DAO_PATH;

    private DaoMaster mDaoMaster;

    private DaoSession mDaoSession;

    /**
     * Lazily created singleton.
     */
    private static BibleDbHelper mBibleDbHelper;

    private final static String KEY_CURRENT_BIBLE_LANGUAGE = "current_bible_language";

    private SQLiteDatabase mSQLiteDatabase;

    /**
     * Falls back to BgmHelper's language when no Bible language has been saved.
     */
    public static String getCurrentBibleLanguage(){
        return SPUtil.getInstant().get(KEY_CURRENT_BIBLE_LANGUAGE,BgmHelper.getCurrentLanguage());
    }

    public static void saveCurrentBibleLanguage(String language){
        SPUtil.getInstant().save(KEY_CURRENT_BIBLE_LANGUAGE,language);
    }
    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized BibleDbHelper getInstance() {
        if (mBibleDbHelper == null) {
            mBibleDbHelper = new BibleDbHelper();
        }
        return mBibleDbHelper;
    }

    /**
     * Example: language "en" gives the key "all_download_db_json_en".
     */
    private String getKeyAllDownloadDbJsonKey(String language){
        return KEY_ALL_DOWNLOAD_DB_JSON + "_"+language;
    }


    private BibleDbHelper() {
        initDBPath();
    }

    /**
     * Creates the databases folder on first use, so later copies into it have a target directory.
     */
    private void initDBPath() {
        if (TextUtils.isEmpty(DAO_PATH)) {
            if (App.c != null) {
                DAO_PATH = App.c.getFilesDir().getPath() + "/databases";
                File file = new File(DAO_PATH);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
        }
    }

    /**
     * Runs only while the stored version is below DEFAULT_EN_DB_VERSION, and init saves the new
     * version right after this call, so the reset happens once per bump. Example: a stored 0 or 2
     * with edition "KJV" replaces the working file, while a stored 3 or a non-default edition
     * leaves it alone.
     */
    private void versionLessForceChangeDb(Context context,String language){
        int DBVersion = SPUtil.getInstant().get(KEY_DEFAULT_DB_EN_VERSION, 0);
        if(DBVersion < DEFAULT_EN_DB_VERSION){
            if(getCurrentBibleEdtionName().equals(getDefaultEditionName())){
                changeDataFile(context,getDefaultEditionId(),getDefaultEditionName(),language);
            }
        }
    }

    public void init(Context context) {
        initDBPath();
        String currentLanguage = BgmHelper.getCurrentLanguage();
        LogUtils.i("currentLanguage = "+currentLanguage);
        String dbPath = DAO_PATH + "/" + DAO_BOOK_DB;
        File file = new File(dbPath);
        // Stages the bundled database in the download folder under the default edition's file name
        // for this language, so changeDataFile has a source to copy into place.
        FileUtils.copyRawFileToFile(App.c, R.raw.bible_db, BibleFiles.getBibleDownloadDir() + getDefaultDownloadDbName(currentLanguage), false);

        // This must run before the version is saved below, or the check inside it would never
        // pass.
        versionLessForceChangeDb(context,currentLanguage);
        // exists() is evaluated now, after a possible reset, so a reset that already created the
        // file skips a second copy.
        if (!file.exists()) {
            changeDataFile(context,getDefaultEditionId(),getDefaultEditionName(),currentLanguage);
        }
        SPUtil.getInstant().save(KEY_DEFAULT_DB_EN_VERSION,DEFAULT_EN_DB_VERSION);
        boolean status = true;;
        try {
            mSQLiteDatabase = SQLiteDatabase.openDatabase(DAO_PATH + "/" + DAO_BOOK_DB, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
            status = false;
            LogUtils.e(e.getMessage(),e);
            e.printStackTrace();
        }
        // Opening failed: restore the bundled database and fall back to the default edition
        if(!status){
            // Writes the bundled file straight into the working path instead of going through
            // changeDataFile, so no edition file in the download folder is needed for recovery.
            initDBPath();
            FileUtils.copyRawFileToFile(App.c, R.raw.bible_db, DAO_PATH + "/" + DAO_BOOK_DB, true);
            saveCurrentBibleEdtionId(getDefaultEditionId());
            saveCurrentBibleEdtionName(getDefaultEditionName());
            try {
                mSQLiteDatabase = SQLiteDatabase.openDatabase(DAO_PATH + "/" + DAO_BOOK_DB, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (Exception e) {
                LogUtils.e(e.getMessage(),e);
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        // If both opens failed, the session stays null and getDaoSession will retry init on its
        // next call.
        if(mSQLiteDatabase == null){
            LogUtils.e("SQLiteDatabase == null");
            return;
        }
        // The DAOs read the file opened above, and changeDataFile later copies over that same
        // path.
        mDaoMaster = new DaoMaster(mSQLiteDatabase);
        mDaoSession = mDaoMaster.newSession();
    }

    /**
     * The bundled default is staged again on every call. The working file is replaced before the
     * edition preferences are written; if it cannot be replaced, nothing else changes. Cached
     * entities are detached last, so later queries read rows from the new file instead of
     * returning objects from the previous edition.
     */
    public void changeDataFile(Context context,int editionId,String editionName ,String language) {
        FileUtils.copyRawFileToFile(context, R.raw.bible_db, BibleFiles.getBibleDownloadDir()  + getDefaultDownloadDbName(language), true);
        if (!copyDownloadBibleToDatabase(editionName,language)) return;
        saveCurrentBibleEdtionId(editionId);
        saveCurrentBibleEdtionName(editionName);
        // The edition id and name keys are suffixed with BgmHelper's current language, while this
        // line stores the language argument separately.
        saveCurrentBibleLanguage(language);
        if (mDaoSession != null) {
            AbstractDao<BookChapter, Long> dao = mDaoSession.getBookChapterDao();
            AbstractDao<ChapterContent, Long> contentDao = mDaoSession.getChapterContentDao();
            if (dao != null) {
                dao.detachAll();
            }
            if (contentDao != null) {
                contentDao.detachAll();
            }
        }
    }

    /**
     * Returns false only when the copy throws IOException; changeDataFile then keeps the current
     * edition.
     */
    public boolean copyDownloadBibleToDatabase(String bibleName ,String lan){
        try {
            // The source is BibleFiles' path for the edition name and language, and the working
            // database file is overwritten.
            FileUtils.copyFile(new File(BibleFiles.getBibleFilePath(bibleName,lan)),new File(DAO_PATH + "/" + DAO_BOOK_DB));
                    return true;
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.i(e.getMessage(),e);
        }
        return false;
    }

    /**
     * Example: with language "en" the key is "edition_id_en", and id 1 is returned when nothing
     * was saved under it.
     */
    public int getCurrentBibleEditionId() {
        String key = KEY_CURRENT_EDITION_ID + "_" + BgmHelper.getCurrentLanguage();
        return SPUtil.getInstant().get(key, getDefaultEditionId());
    }

    public String getCurrentBibleEdtionName() {
        String key = KEY_CURRENT_EDITION_NAME + "_" +  BgmHelper.getCurrentLanguage();
        return SPUtil.getInstant().get(key, getDefaultEditionName());
    }

    /**
     * Each call made while the session is null retries the full init, including its file copies.
     * The event is logged only when that retry also fails, and null is then returned.
     */
    public DaoSession getDaoSession() {
        if(mDaoSession == null){
            init(App.c);
        }
        if(mDaoSession == null){
            EventTracker.getInstance().logEvent("Global_Dataloading_again_failed");
        }
        return mDaoSession;
    }

    public void saveCurrentBibleEdtionId(int editionId) {
        String key = KEY_CURRENT_EDITION_ID + "_" + BgmHelper.getCurrentLanguage();
        SPUtil.getInstant().save(key, editionId);
    }

    public void saveCurrentBibleEdtionName(String editionName) {
        String key = KEY_CURRENT_EDITION_NAME + "_" + BgmHelper.getCurrentLanguage();
        SPUtil.getInstant().save(key, editionName);
    }

    public int getDefaultEditionId() {
        return 1;
    }

    public String getDefaultEditionName() {
        return DEFAULT_EN_EDITION_NAME;
    }

    public String getDefaultDownloadDbName(String lan) {
        return BibleFiles.buildBibleFileName(DEFAULT_EN_EDITION_NAME,lan);
    }

    public void saveDownloadDb(ArrayList<CyroBexItemBean> bienItemBeanList){
        String data = JsonUtil.toJson(bienItemBeanList);
        SPUtil.getInstant().save(getKeyAllDownloadDbJsonKey(BgmHelper.getCurrentLanguage()),data);
    }

    /**
     * Reads the list for the current language only, so editions saved under another language are
     * not seen.
     */
    public ArrayList<CyroBexItemBean> getDownloadDb(){
        String data = SPUtil.getInstant().get(getKeyAllDownloadDbJsonKey(BgmHelper.getCurrentLanguage()),"");
        return (ArrayList<CyroBexItemBean>)JsonUtil.fromJson(data, JsonUtil.listType(CyroBexItemBean.class));
    }

    /**
     * Scans in order and returns the first entry whose edition id matches; it returns null when
     * the list is null or empty or has no match.
     */
    public CyroBexItemBean getDownloadDbById(int editionId){
        ArrayList<CyroBexItemBean> downloadResourcesList = getDownloadDb();
        if(downloadResourcesList == null || downloadResourcesList.size() == 0){
            return null;
        }
        for(int i = 0 ;i<downloadResourcesList.size();i++){
            CyroBexItemBean downloadBean = downloadResourcesList.get(i);
            if(downloadBean.getEditionId() == editionId){
                return downloadBean;
            }
        }
        return  null;
    }

    /**
     * Removes only the first matching entry, deletes that edition's file for the current language
     * if the file exists, and rewrites the list. With no match, neither the file nor the
     * preferences change.
     */
    public void removeDwonloadDb(int editionId){
        ArrayList<CyroBexItemBean> all = getDownloadDb();
        CyroBexItemBean itemBean = null;
        if(all != null ){
            if(all.size() > 0){
                for(int i = 0;i < all.size();i++){
                    if(all.get(i).getEditionId() == editionId){
                        itemBean = all.remove(i);
                        break;
                    }
                }
            }
        }
        if(itemBean != null){
            String bibleFilePath = BibleFiles.getBibleFilePath(itemBean.getEditionName(), BgmHelper.getCurrentLanguage());
            File file = new File(bibleFilePath);
            if(file.exists()){
                file.delete();
            }
            saveDownloadDb(all);
        }
    }
}
