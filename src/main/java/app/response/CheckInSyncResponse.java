/*
 * Gson fills the private checkInDays from the JSON key check_in_days, and getCheckInDays is its
 * only accessor.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import responses.CheckinResponse;

/**
 * Answer to a check-in as the sync reads it: the days the server counts. It is a CheckinResponse,
 * so one declared type serves both readers of the check-in answer.
 */
public class CheckInSyncResponse extends CheckinResponse {

    /**
     * This class has no setter, so the value comes from parsing.
     */
    @SerializedName("check_in_days")
    private int checkInDays;

    public int getCheckInDays() {
        return checkInDays;
    }
}
