/*
 * Holds the parameters for a POST to /api/pay_logs/ that records a payment log entry. The entry
 * has a pay id, status, info and user id, with platform set to "Android".
 */
package request;

import app.net.RequestParams;

public class PayLogRequest extends RequestParams {
    public String pay_id;
    public String platform = "Android";
    public int log_status;
    public String method = "POST";
    public String log_info;
    public int user_id;


    public PayLogRequest() {
        super("/api/pay_logs/", "POST");
    }
}
