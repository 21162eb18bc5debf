/*
 * Request parameters for a GET to /api/quizs/. The uuid field is marked as a path parameter and is
 * filled from the device id at construction, so App.context must be available first.
 */
package quiz.request;

import com.dradaza.bible.App;
import com.dradaza.bible.utils.MyEnvironment;

import app.net.PathParam;
import app.net.RequestParams;

public class QuizUuidRequest extends RequestParams {
    @PathParam
    public String uuid;
    public QuizUuidRequest() {
        super("/api/quizs/", "GET");
        uuid = MyEnvironment.getDeviceId(App.context);
    }
}
