/*
 * Describes a POST to /api/group_point/ carrying user, group, point amount and reward type, with
 * platform defaulting to Android.
 */
package groupapi;

import app.net.RequestParams;

public class GroupPointUpdateRequest extends RequestParams {

    public GroupPointUpdateRequest() {
        super("/api/group_point/", "POST");
    }
    public int user_id;
    public int group_id;
    public int point;
    public String platform = "Android";
    public int reward_type;
}
