/*
 * Request parameters for a POST to /api/verifications/ that carry a user id and a verification
 * code.
 */
package api.request2;

import app.net.RequestParams;

public class VerificationCodeRequest extends RequestParams {
    public int user_id;
    public String verification_code;

    public VerificationCodeRequest() {
        super("/api/verifications/", "POST");
    }
}
