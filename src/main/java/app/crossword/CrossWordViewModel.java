package app.crossword;

import android.app.Application;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import com.dradaza.bible.entity.crossword.CrossWordBean;
import com.dradaza.bible.utils.AppUtils;
import com.dradaza.bible.utils.RxUtils.RxSchedulersHelper;


import app.activityresult.MultiCallback;

import java.io.File;

import viewmodel.ApplicationViewModel;

public class CrossWordViewModel extends ApplicationViewModel {

    public CrossWordViewModel(@NonNull Application app) {
        super(app);
    }

    /**
     * True only if the file exists; its content is not checked. Getting the path also creates the
     * crossword directory if it is missing.
     */
    public boolean hasCache() {
        File file = new File(getCrossWordFilePath());
        if (file.exists()) {
            return true;
        }
        return false;
    }

    public Single<CrossWordBean> loadCrossWord() {
        return Single.<CrossWordBean>create(new MultiCallback(this)).compose(RxSchedulersHelper.io_main());
    }

    /**
     * The saved crossword, read on the io thread, for work that goes on there (saving a level).
     */
    public Single<CrossWordBean> getTaskExecutor() {
        return Single.<CrossWordBean>create(new MultiCallback(this)).subscribeOn(Schedulers.io());
    }

    /**
     * Deletes the crossword file and hands on what it held (an empty bean without one), so that
     * newly loaded levels can take over the player's progress before they are written.
     */
    public Single<CrossWordBean> clearData() {
        return Single.<CrossWordBean>create(new MultiCallback(this)).doOnSuccess(old -> new File(getCrossWordFilePath()).delete());
    }

    /**
     * Builds the path as <cache root>/files/crossword/crossword.json. The mkdirs result is
     * ignored, so the path is returned even if the directory could not be created.
     */
    public String getCrossWordFilePath() {
        String cacheRootDirPath = AppUtils.getCacheRootDirPath(getApplication());
        String bookDir = cacheRootDirPath + "/files/crossword/";
        File file = new File(bookDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return bookDir + "crossword.json";
    }
}
