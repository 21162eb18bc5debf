/*
 * POST request parameters for /api/checkin_feedback/ holding a text content and an int time.
 */
package app.request;

import app.net.RequestParams;

public class CheckinFeedbackRequest extends RequestParams {
	public String content;
	public int time;


	public CheckinFeedbackRequest() {
		super("/api/checkin_feedback/", "POST");
	}
}
