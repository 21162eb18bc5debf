/*
 * Robolectric tests of HttpClient against the Backend rule. One registers, signs in, saves a
 * bookmark synchronously and lists it asynchronously; one checks that a refused sign-in reaches
 * onFailure with its status and message; one checks that a failed download leaves no file.
 * Recorder keeps whatever a raw handler receives, and send waits on its onFinish flag, so results
 * are read only after the request completes.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.request2.UserCreateRequest;
import app.bible.support.UserSession;
import auth.LoginResponse;
import request.GetBookMarkListRequest;
import request.SaveBookMarkRequest;
import util.JsonUtil;

import com.dradaza.bible.entity.note.BookMarkBean;
import com.dradaza.bible.entity.note.MyNoteItemBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import testing.App;
import testing.Backend;
import testing.FreshState;

/** The app's client against the stand-in backend: the account requests, the bookmark sync and file downloads. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    @Rule
    public Backend backend = new Backend();
    @Rule
    public FreshState fresh = new FreshState();

    /**
     * One client per test instance, built on the Robolectric application.
     */
    private final HttpClient client = new HttpClient(RuntimeEnvironment.getApplication());

    /** A raw handler, as the sign-in screens pass (LoginCallback, RegisterCallback): the request names the result type. */
    private static class Recorder extends ResponseHandler {
        ApiResponse success;
        String failure;
        int failureCode;
        /**
         * send waits on this flag, so the success and failure fields are read only after onFinish.
         */
        boolean finished;

        @Override
        public void onSuccess(ApiResponse apiResponse) {
            success = apiResponse;
        }

        @Override
        public void onFailure(int statusCode, String error) {
            failureCode = statusCode;
            failure = error;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    private Recorder send(UserCreateRequest request) {
        Recorder recorder = new Recorder();
        client.requestAsync(request, recorder);
        App.waitUntil(() -> recorder.finished);
        return recorder;
    }

    /** The fields LoginActivity.doLogin sends. */
    private static UserCreateRequest emailLogin(String email, String password) {
        UserCreateRequest request = new UserCreateRequest();
        request.login_type = "email";
        request.remark = "email";
        request.email = email;
        request.password = password;
        return request;
    }

    @Test
    public void registerSignInThenSaveAndListABookmark() {
        UserCreateRequest register = emailLogin("ruth@example.org", "moab1234");
        register.user_name = "Ruth";
        // The registration reply carries the new user's id; a positive id shows the account was
        // made.
        LoginResponse registered = (LoginResponse) send(register).success;
        int userId = registered.getUserInfo().getUserId();
        assertTrue(userId > 0);

        // Signing in with the same credentials must give the same id and a non-empty token.
        LoginResponse signedIn = (LoginResponse) send(emailLogin("ruth@example.org", "moab1234")).success;
        assertEquals(userId, signedIn.getUserInfo().getUserId());
        assertFalse(signedIn.getToken().isEmpty());
        // The session holds the user and token before the bookmark requests are made.
        UserSession.getInstance().saveUserInfo(signedIn.getUserInfo());
        UserSession.getInstance().setToken(signedIn.getToken());

        // As BookNoteDbManager uploads a bookmark and pulls the list after a sign-in.
        SaveBookMarkRequest save = new SaveBookMarkRequest();
        save.user_id = userId;
        save.edition_id = 1;
        save.chapter = 43;
        save.space = 3;
        save.content = "For God so loved the world";
        // A reflected ApiResponse<BookMarkBean> type keeps the type argument, so getData gives a
        // BookMarkBean; a bare class would give Gson no type for data.
        ApiResponse<BookMarkBean> saved = client.requestSync(save, JsonUtil.getParameterizedType(ApiResponse.class, BookMarkBean.class));
        int markId = saved.getData().getMarkId();
        assertTrue(markId > 0);

        GetBookMarkListRequest list = new GetBookMarkListRequest();
        list.user_id = userId;
        list.edition_id = 1;
        list.size = 10000;
        // The AtomicReference carries the reply out of the callback and doubles as the completion
        // flag the wait polls.
        AtomicReference<ApiResponse<ArrayList<MyNoteItemBean>>> listed = new AtomicReference<>();
        // Only onSuccess is overridden, so a failed request leaves listed null.
        client.requestAsync(list, new ResponseHandler<ApiResponse<ArrayList<MyNoteItemBean>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<MyNoteItemBean>> apiResponse) {
                listed.set(apiResponse);
            }
        });
        App.waitUntil(() -> listed.get() != null);
        // The first item is taken before the size check, so an empty list fails here with an
        // exception rather than at the assertion.
        MyNoteItemBean item = listed.get().getData().get(0);
        assertEquals(1, listed.get().getData().size());
        assertEquals(markId, item.getMarkId());
        assertEquals(43, item.getChapterId());
        assertEquals(3, item.getSpace());
        assertEquals("For God so loved the world", item.getContent());
    }

    @Test
    public void aWrongPasswordReachesOnFailureWithTheServersMessage() {
        // The backend must hold this email with a different password for the server to answer 401.
        Recorder recorder = send(emailLogin("test@account.example", "not-the-password"));
        assertNull(recorder.success);
        assertEquals(401, recorder.failureCode);
        assertEquals("Incorrect password", recorder.failure);
        // finished must be true after a failure as well, since send waits on it.
        assertTrue(recorder.finished);
    }

    /** As the prayer backgrounds are fetched: an image the server does not have (404) leaves no file to be taken for it. */
    @Test
    public void downloadingAMissingImageLeavesNoFile() {
        // The target lies in the app's files directory, where the download would write.
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.jpg");
        File file = client.downloadFile(backend.server.baseUrl() + "/files/images/gone.jpg", target.getPath());
        // downloadFile returns a File even after a 404, so the check is whether it exists, not
        // whether it is null.
        assertFalse(file.exists());
    }
}
