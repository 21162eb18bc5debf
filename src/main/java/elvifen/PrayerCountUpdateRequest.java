/*
 * POST request carrying the current user id, a status and a prayer id. submitStatus fills these
 * from its arguments and the user session. It then enqueues the request on the given client with
 * ApiResponse as the response type and null as the last argument.
 */
package elvifen;

import app.bible.support.UserSession;
import app.net.ApiResponse;
import app.net.HttpClient;
import app.net.RequestParams;

public class PrayerCountUpdateRequest extends RequestParams {

    public int user_id;
    public int status;
    public int prayer_id;

    public PrayerCountUpdateRequest() {
        super("/api/prayer_count/", "POST");
    }

    public static void submitStatus(HttpClient apiHttpClient,int status,int prayer_id){
        PrayerCountUpdateRequest request = new PrayerCountUpdateRequest();
        request.user_id = UserSession.getInstance().getUserId();
        request.status = status;
        request.prayer_id = prayer_id;
        apiHttpClient.enqueueRequest(request, ApiResponse.class, null);
    }
}
