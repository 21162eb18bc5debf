/*
 * Plain holder for the data center's fields with no loading of its own; the tasks that fill it and
 * the screen that reads it share one instance.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dradaza.bible.entity.checkin.CheckinBean;

import java.util.ArrayList;

/**
 * The data center's state, filled by its load and step tasks: the device's check-in week and
 * streak, the user's reading team, the comment row's counts, and which of the five steps are done
 * (a done step unlocks the next).
 */
public class DataCenterViewModel extends ApplicationViewModel {
    /** The last seven days, today last; a day checked in has status 1. */
    public ArrayList<CheckinBean> checkinRecords = new ArrayList<>();
    /**
     * Consecutive check-in days; 0 until a task sets it.
     */
    public int continuousDays;
    /** The user's reading team, 0 for none. */
    public int groupId;
    /** The comment row's counts, in all and this week; no request of the app gives them, so 0. */
    public int shareCount;
    public int commentCount;
    /** Indexed by step, 1 to 5. */
    public final boolean[] doneSteps = new boolean[6];

    public DataCenterViewModel(@NonNull Application application) {
        super(application);
    }
}
