/*
 * API response carrying a list of GroupPointBean with a read-only total score and end time; unset
 * values read as 0.
 */
package teamdata;

import com.dradaza.bible.entity.team.GroupPointBean;

import app.net.ApiResponse;

import java.util.ArrayList;

public class GroupPointsResult extends ApiResponse<ArrayList<GroupPointBean>> {
    private int total_score;
    private int end_time;

    public int getTotalScore(){
        return total_score;
    }
    public int getEndTime(){
        return end_time;
    }
}
