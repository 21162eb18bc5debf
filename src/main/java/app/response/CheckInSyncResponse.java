package app.response;

import com.google.gson.annotations.SerializedName;

import app.net.ApiResponse;

/**
 * Answer to a check-in sync: the days the server counts.
 */
public class CheckInSyncResponse extends ApiResponse<Object> {

    @SerializedName("check_in_days")
    private int checkInDays;

    public int getCheckInDays() {
        return checkInDays;
    }
}
