/*
 * Handles the server's answer to a check-in request made from a CheckinActivity, reading and
 * writing that activity's public fields directly. onStart shows the activity's loading dialog and
 * onFinish closes it. A failure shows a busy toast. A successful answer may open the encouragement
 * screen, then rebuilds the week calendar: it anchors a date at the server's day with the device's
 * current time of day, lets the activity fill the flat day list, pads that list to whole weeks,
 * splits it into seven-day pages and opens the last page.
 */
package com.dradaza.bible.ui.checkin;

import android.content.Intent;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.checkin.CheckinBean;
import com.dradaza.bible.ui.EncourageActivity;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.utils.ToastUtil;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import java.util.Calendar;

import responses.CheckinResponse;

public class CheckinRequestCallback extends ResponseHandler {

    public final CheckinActivity activity;

    public CheckinRequestCallback(CheckinActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.showMessage(activity, R.string.service_busy_error);
    }

    @Override
    public void onFinish() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        // Not cancelable, so the user cannot close the dialog before onFinish dismisses it.
        activity.loadingDialog.setCancelable(false);
        activity.loadingDialog.show();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        CheckinResponse checkinResponse = (CheckinResponse) response;
        if (checkinResponse.getData() != null && checkinResponse.getData().getResult() != null) {
            // Result code 0 opens the encouragement screen and passes the response's days count
            // under the key "checindays".
            if (checkinResponse.getData().getResult().getCode() == 0) {
                Intent intent = new Intent(activity, EncourageActivity.class);
                intent.putExtra("from", "checkin");
                intent.putExtra("checindays", checkinResponse.days);
                activity.startActivity(intent);
            }
        }

        // The calendar is rebuilt only when the server time parses to a positive millisecond
        // value; otherwise the existing weeks stay as they are.
        if (checkinResponse.getData() != null && NumberUtils.String2Long(checkinResponse.getData().getServerTime()) > 0) {
            Calendar endCalendar = Calendar.getInstance();
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(NumberUtils.String2Long(checkinResponse.getData().getServerTime()));
            // Keeps the server's calendar day but copies the device's hour, minute and second onto
            // it.
            startCalendar.set(Calendar.HOUR_OF_DAY, endCalendar.get(Calendar.HOUR_OF_DAY));
            startCalendar.set(Calendar.MINUTE, endCalendar.get(Calendar.MINUTE));
            startCalendar.set(Calendar.SECOND, endCalendar.get(Calendar.SECOND));
            // Both lists are cleared first because fillDates appends to checkinBeans, and the
            // weeks are rebuilt from that list below.
            activity.checkinBeans.clear();
            activity.checkinWeeks.clear();
            activity.fillDates(startCalendar.getTimeInMillis());
            // pad the last week up to seven days
            if (activity.checkinBeans.size() % 7 != 0) {
                // Example: with 10 beans, 10 % 7 = 3, so 4 days are added and the list reaches 14,
                // which is two full weeks.
                int add = 7 - activity.checkinBeans.size() % 7;
                for (int i = 0; i < add; i++) {
                    // Each pass reads the current last bean, so the added days follow one another.
                    // Dates are stored as strings of epoch milliseconds.
                    CheckinBean checkinBean = activity.checkinBeans.get(activity.checkinBeans.size() - 1);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(NumberUtils.String2Long(checkinBean.getDate()));
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    activity.checkinBeans.add(new CheckinBean(calendar.getTimeInMillis() + ""));
                }
            }

            // After padding, the size is a multiple of 7, so this integer division leaves no
            // partial week.
            for (int i = 0; i < activity.checkinBeans.size() / 7; i++) {
                CheckinActivity.CheckinWeek checkinWeek = new CheckinActivity.CheckinWeek();
                for (int k = 0; k < 7; k++) {
                    checkinWeek.beans.add(activity.checkinBeans.get(i * 7 + k));
                }
                activity.checkinWeeks.add(checkinWeek);
            }
            activity.pagerAdapter.notifyDataSetChanged();
            if (activity.checkinWeeks.size() > 0) {
                activity.binding.checkinDatesPager.setVisibility(View.VISIBLE);
                // Jumps to the newest week without animation.
                activity.binding.checkinDatesPager.setCurrentItem(activity.checkinWeeks.size() - 1, false);
                // The second argument is true only when the result code is 1.
                activity.loadCheckinWeek(activity.checkinWeeks.size() - 1, checkinResponse.getData().getResult() != null && checkinResponse.getData().getResult().getCode() == 1);
            } else {
                activity.binding.checkinDatesPager.setVisibility(View.INVISIBLE);
            }
        }
        // Runs on every successful answer, even when the calendar was not rebuilt.
        SPUtil.getInstant().save("checkin_date", TimeUtils.getTodayDate());
    }
}
