/*
 * Loads daily content for the check-in screen: the cached response and the network response are
 * each turned into the activity's dailyContent through Utils.getOneDay and then bound to the view,
 * so a later result replaces an earlier one.
 */
package app.checkin;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.ui.checkin.CheckinActivity;
import com.dradaza.bible.utils.Utils;

import java.util.ArrayList;

public class CheckinOneDayCallback extends ResponseHandler<ApiResponse<ArrayList<OneDay>>> {

    public final CheckinActivity activity;

    public CheckinOneDayCallback(CheckinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartWithCache(ApiResponse<ArrayList<OneDay>> response) {
        super.onStartWithCache(response);
        // A response without data leaves whatever content is already bound.
        if (response.getData() == null) {
            return;
        }

        activity.dailyContent = Utils.getOneDay(response.getData());
        activity.bindDailyContent();
    }

    @Override
    public void onSuccess(ApiResponse<ArrayList<OneDay>> response) {
        if (response.getData() == null) {
            return;
        }

        activity.dailyContent = Utils.getOneDay(response.getData());
        activity.bindDailyContent();
    }

    /**
     * Failures are ignored, so any content bound from the cache stays on screen.
     */
    @Override
    public void onFailure(int statusCode, String message) {
    }
}
