package app.request;

import app.net.PathParam;
import app.net.RequestParams;

public class CheckinGetRequest extends RequestParams {
	public String date_time;
	@PathParam
	public String uuid;


	public CheckinGetRequest() {
		super("/api/checkin/", "GET");
	}
}
