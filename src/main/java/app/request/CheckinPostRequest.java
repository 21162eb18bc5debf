/*
 * POST request parameters for /api/checkin/ carrying user_id, which is 0 unless set, and declaring
 * CheckInSyncResponse as the response type.
 */
package app.request;

import app.net.RequestParams;

import java.lang.reflect.Type;

import app.response.CheckInSyncResponse;

public class CheckinPostRequest extends RequestParams {
	public int user_id;


	public CheckinPostRequest() {
		super("/api/checkin/", "POST");
	}

	@Override
	public Type getResponseType() {
		return CheckInSyncResponse.class;
	}
}
