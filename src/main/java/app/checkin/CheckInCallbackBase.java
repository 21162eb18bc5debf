/*
 * An empty response handler: its constructor keeps nothing from the activity it is given, and a
 * successful response is ignored.
 */
package app.checkin;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import com.dradaza.bible.ui.checkin.CheckInActivityNew;

public class CheckInCallbackBase extends ResponseHandler<ApiResponse> {

    public CheckInCallbackBase(CheckInActivityNew activity) {
    }

    @Override
    public void onSuccess(ApiResponse response) {
    }
}
