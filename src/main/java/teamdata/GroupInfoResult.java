/*
 * API response carrying a list of GroupIdBean plus three group totals exposed read-only. The
 * fields have no setters here, and unassigned ones read as 0.
 */
package teamdata;

import com.dradaza.bible.entity.team.GroupIdBean;

import app.net.ApiResponse;

import java.util.ArrayList;

public class GroupInfoResult extends ApiResponse<ArrayList<GroupIdBean>> {

    private int group_success;

    private int total_people;

    private int total_score;

    public int getGroupSuccess(){
        return group_success;
    }

    public int getTotalPeople(){
        return total_people;
    }

    public int getTotalScore(){
        return total_score;
    }

}
