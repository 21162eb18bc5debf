/*
 * GET request parameters for /api/checkin/ with a date_time field and a uuid marked @PathParam,
 * declaring CheckinListResponse as the response type.
 */
package app.request;

import app.net.PathParam;
import app.net.RequestParams;

import java.lang.reflect.Type;

import response.CheckinListResponse;

public class CheckinGetRequest extends RequestParams {
	public String date_time;
	@PathParam
	public String uuid;


	public CheckinGetRequest() {
		super("/api/checkin/", "GET");
	}

	@Override
	public Type getResponseType() {
		return CheckinListResponse.class;
	}
}
