/*
 * Reads a check-in answer whose data part holds the list of CheckinBean items, while the two
 * counts sit on the answer itself beside the data.
 */
package response;

import com.dradaza.bible.entity.checkin.CheckinBean;

import java.util.List;

import app.net.ApiResponse;

/**
 * The check-ins of a week, with the days checked in and the total.
 */
public class CheckinListResponse extends ApiResponse<CheckinListResponse.CheckinData> {

    private int checkin_count;
    private int checkin_total;

    public int getCheckinCount() {
        return checkin_count;
    }

    public int getCheckinTotal() {
        return checkin_total;
    }

    /**
     * The data part of the answer; its list is read through getList.
     */
    public static class CheckinData {

        private List<CheckinBean> list;

        public List<CheckinBean> getList() {
            return list;
        }
    }
}
