/*
 * Request parameters for a POST to /api/verifications/ that carry only an email, the same endpoint
 * that VerificationCodeRequest uses.
 */
package api.request2;

import app.net.RequestParams;

public class VerificationEmailRequest extends RequestParams {
    public String email;

    public VerificationEmailRequest() {
        super("/api/verifications/", "POST");
    }
}
