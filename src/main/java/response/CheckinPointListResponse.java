/*
 * Reads an answer whose data part is the list of point records, with total_points on the answer
 * itself beside that list.
 */
package response;

import com.dradaza.bible.entity.checkin.CheckinPointCovertBean;

import java.util.List;

import app.net.ApiResponse;

/**
 * A page of check-in point records with the user's total points.
 */
public class CheckinPointListResponse extends ApiResponse<List<CheckinPointCovertBean>> {

    private int total_points;

    public int getTotalPoints() {
        return total_points;
    }
}
