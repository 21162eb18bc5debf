package app.request;

import app.net.RequestParams;

public class CheckinPostRequest extends RequestParams {
	public int user_id;


	public CheckinPostRequest() {
		super("/api/checkin/", "POST");
	}
}
