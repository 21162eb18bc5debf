/*
 * GET request parameters for /api/checkin/ whose uuid is filled at construction from
 * MyEnvironment.getDeviceId with App.instance.
 */
package app.request;

import com.dradaza.bible.App;
import com.dradaza.bible.utils.MyEnvironment;

import app.net.RequestParams;

public class CheckinDeviceRequest extends RequestParams {
	public String uuid;


	public CheckinDeviceRequest() {
		super("/api/checkin/", "GET");
		uuid = MyEnvironment.getDeviceId(App.instance);
	}
}
