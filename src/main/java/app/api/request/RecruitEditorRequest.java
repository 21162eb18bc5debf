/*
 * Describes a POST to /api/recruit_editor/ with a name, email, contribution and affiliation, all
 * strings.
 */
package app.api.request;

import app.net.RequestParams;

public class RecruitEditorRequest extends RequestParams {
    public String name;
    public String email;
    public String contribute;
    public String affiliation;

    public RecruitEditorRequest() {
        super("/api/recruit_editor/", "POST");
    }
}
