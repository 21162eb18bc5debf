/*
 * Describes a POST to /api/study_group/ whose body carries a user_id.
 */
package groupapi;

import app.net.RequestParams;

public class CreateStudyGroupRequest extends RequestParams {

    public CreateStudyGroupRequest() {
        super("/api/study_group/", "POST");
    }
    public int user_id;
}
