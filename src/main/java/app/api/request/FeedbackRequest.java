/*
 * Describes a POST to /api/feedbacks/ with content, email, user id and a type.
 */
package app.api.request;

import app.net.RequestParams;

public class FeedbackRequest extends RequestParams {

    /**
     * These two constants are the accepted values for type.
     */
    public static final String TYPE_PAY = "pay";
    public static final String TYPE_VOICE = "voice";


    public String content;
    public String email;
    public int user_id;
    public String type;// pay (支付反馈) , voice （聆听反馈)

    public FeedbackRequest() {
        super("/api/feedbacks/", "POST");
    }
}
