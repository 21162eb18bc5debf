/*
 * Exposes the stored check-in map as an RxJava Single and builds check-in operations by mapping
 * that Single through update functions. Each of those functions keys days with formatDate.
 */
package checkin;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dradaza.bible.dao.note.CheckInMoodSaver;
import com.dradaza.bible.entity.checkin.UserCheckInBean;
import com.dradaza.bible.utils.RxUtils.RxSchedulersHelper;

import app.activityresult.MultiCallback;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

import viewmodel.ApplicationViewModel;

import io.reactivex.Single;

public class CheckInRepository extends ApplicationViewModel {
    public CheckInRepository(@NonNull Application application) {
        super(application);
    }

    public Single<LinkedHashMap<String, UserCheckInBean>> getCheckIns() {
        CheckInOnSubscribe onSubscribe = new CheckInOnSubscribe(this, 1);
        // Work is subscribed on IO and delivered on main through io_main. Single.create calls
        // subscribe once per subscriber, so the map is re-read from preferences each time.
        return Single.create(onSubscribe).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Uses the default time zone and locale, so one timestamp yields the key of its local calendar
     * day, in the form yyyy-MM-dd.
     */
    public final String formatDate(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(timestamp));
    }

    public Single<UserCheckInBean> checkIn() {
        return getCheckIns().map(new MultiCallback(this)).compose(RxSchedulersHelper.io_main());
    }

    public Single<UserCheckInBean> checkInByType(int type) {
        return getCheckIns().map(new CheckInMoodSaver(this, type)).compose(RxSchedulersHelper.io_main());
    }
}
