/*
 * Describes a POST to /api/invitation_accept/ sending a user_id and an int acceptance flag.
 */
package groupapi;

import app.net.RequestParams;

public class InvitationAcceptRequest extends RequestParams {

    public InvitationAcceptRequest() {
        super("/api/invitation_accept/", "POST");
    }
    public int user_id;
    public int is_accept_invitation;
}
