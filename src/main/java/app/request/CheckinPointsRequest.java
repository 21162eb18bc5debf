/*
 * GET request parameters for /api/checkinpoints/ with page, size and a user_id marked @PathParam,
 * all 0 until set, declaring CheckinPointListResponse as the response type.
 */
package app.request;

import app.net.PathParam;
import app.net.RequestParams;

import java.lang.reflect.Type;

import response.CheckinPointListResponse;

public class CheckinPointsRequest extends RequestParams {
	public int page;
	public int size;
	@PathParam
	public int user_id;


	public CheckinPointsRequest() {
		super("/api/checkinpoints/", "GET");
	}

	@Override
	public Type getResponseType() {
		return CheckinPointListResponse.class;
	}
}
