/*
 * Robolectric tests drive the account screens end to end against the backend rule: the sign-up
 * choice, email register and login, form checks, password reset, Google and Facebook sign-in,
 * sign-out and the avatar upload. Robolectric records started activities as intents and does not
 * launch them, so each test opens the main activity's More tab, then builds the next screen itself
 * from the intent that tap() pulls out of the application's started-activity queue. Results are
 * read through the UserSession singleton and the More tab's views. restartProcess runs before each
 * test and again mid-test to model a relaunch, and noSignInAccounts clears the Google and Facebook
 * test accounts after each test.
 */
package com.dradaza.bible.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.more.MoreFragment;
import com.dradaza.bible.utils.SPUtil;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import api.request2.UserCreateRequest;
import app.bible.support.UserSession;
import app.net.HttpClient;
import auth.LoginResponse;
import bible.offline.lite.kjvbible.R;
import testing.App;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Gives each test the backend server that the app's HttpClient reaches; tests also read its
     * emailed verification codes and its base URL through backend.server.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Set by openMore, so backToMore and the avatar test, which deliver results to main.get(),
     * need openMore to have run first.
     */
    private ActivityController<MainActivity> main;

    /**
     * A new process: the singletons that read preferences once (the session, the preferences
     * file of the last test's app) start again.
     */
    @Before
    public void restartProcess() throws Exception {
        // Also called in the middle of registerWithEmailKeepsTheSessionAcrossARestart, where it
        // stands for a relaunch between registering and reopening the app.
        testing.FreshState.reset();
    }

    @After
    public void noSignInAccounts() {
        // Without these resets a sign-in account set by one test would still be there in a later
        // test that expects the sign-in to be cancelled or to fail.
        GoogleSignIn.setAccountForTest(null);
        LoginManager.setAccountForTest(null);
        AccessToken.setCurrentAccessToken(null);
    }

    /** The More tab of a freshly started app. */
    private MoreFragment openMore() {
        main = App.openMain();
        // Bottom bar items are found by their view tag. The tab switch does not finish within the
        // click, so the method waits until moreFragment reports visible before returning it.
        main.get().findViewById(R.id.new_bottom_bar).findViewWithTag("9").performClick();
        App.waitUntil(() -> main.get().moreFragment.isVisible());
        return main.get().moreFragment;
    }

    /** Back on the main screen after another screen closed. */
    private MoreFragment backToMore() {
        // Pausing and resuming replays the lifecycle of a return from another screen; the callers
        // then expect the More tab to show the session the finished screen left behind.
        main.pause().resume();
        return main.get().moreFragment;
    }

    /** The screen a tap starts (screens started before it are let go). */
    private static Intent tap(View view) {
        // Drains every intent still queued so that the intent returned is the one this click
        // started. A null result means the click started nothing, which
        // signInChoiceNeedsTheTermsTicked relies on.
        while (next() != null) {
            // an earlier start
        }
        view.performClick();
        return next();
    }

    private static Intent next() {
        // Pops the oldest recorded startActivity intent, or returns null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** An account on the backend, made through the app's own request. */
    private static void account(String email, String password, String name) {
        // Creates the account with the same request type the app sends, so the backend already
        // holds it when a login screen asks. The call is synchronous and the status must be 201,
        // so a refused creation fails the test here rather than at login.
        UserCreateRequest request = new UserCreateRequest();
        request.login_type = "email";
        request.email = email;
        request.password = password;
        request.user_name = name;
        LoginResponse answer = new HttpClient(RuntimeEnvironment.getApplication()).requestSync(request, LoginResponse.class);
        assertEquals(201, answer.getStatus());
    }

    private static LoginActivity login(String email, String password) {
        // setup() takes the activity through create, start and resume, so the fields exist before
        // text is typed. The caller decides what to wait for: finishing on success, or an error
        // view or toast on refusal.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_email, email);
        type(login, R.id.et_login_password, password);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    @Test
    public void signInChoiceNeedsTheTermsTicked() {
        MoreFragment more = openMore();
        // The sign-up entry on the More tab must lead to the sign-in choice screen, which is built
        // from that same intent.
        Intent choice = tap(more.binding.tvSignUp);
        assertEquals(RegisterGuiActivity.class.getName(), choice.getComponent().getClassName());

        RegisterGuiActivity gui = Robolectric.buildActivity(RegisterGuiActivity.class, choice).setup().get();
        // Before frameContainer is clicked, the email option starts no screen at all; after the
        // click it starts RegisterActivity.
        assertNull(tap(gui.findViewById(R.id.ll_Login_email)));
        gui.binding.frameContainer.performClick();
        assertEquals(RegisterActivity.class.getName(), tap(gui.findViewById(R.id.ll_Login_email)).getComponent().getClassName());
    }

    @Test
    public void registerWithEmailKeepsTheSessionAcrossARestart() throws Exception {
        openMore();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_register_name, "Ruth");
        type(register, R.id.et_register_email, "ruth@mail.example");
        type(register, R.id.et_register_password, "moab1234");
        register.findViewById(R.id.tv_register).performClick();
        // Registration is asynchronous; the activity finishing marks success.
        App.waitUntil(register::isFinishing);

        // Reset before reopening, so the checks below only pass if the login and name were stored,
        // not merely held in memory.
        restartProcess();
        MoreFragment more = openMore();
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertFalse(UserSession.getInstance().getToken().isEmpty());
        assertEquals(View.VISIBLE, more.binding.tvNickname.getVisibility());
        assertTrue(more.binding.tvNickname.getText().toString().contains("Ruth"));
        // A logged-in More tab shows the nickname and hides the sign-in link.
        assertEquals(View.GONE, more.binding.tvSignIn.getVisibility());
    }

    @Test
    public void logInWithEmailFromTheMoreTab() {
        MoreFragment more = openMore();
        // Created after the More tab is open but before the login screen, so the login request
        // finds the account.
        account("boaz@mail.example", "field777", "Boaz");
        assertEquals(LoginActivity.class.getName(), tap(more.binding.tvSignIn).getComponent().getClassName());
        LoginActivity login = login("boaz@mail.example", "field777");
        App.waitUntil(login::isFinishing);

        more = backToMore();
        assertEquals("Boaz", UserSession.getInstance().getUserName());
        assertTrue(more.binding.tvNickname.getText().toString().contains("Boaz"));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        openMore();
        account("naomi@mail.example", "bethlehem1", "Naomi");
        LoginActivity login = login("naomi@mail.example", "bethlehem2");
        // First the loading dialog must close, meaning the request answered; then the toast must
        // carry the server's own text. The screen stays open and no session is made.
        App.waitUntil(() -> !login.loadingDialog.isShowing());
        App.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void aMalformedEmailOrAShortPasswordIsRefusedBeforeAnyRequest() {
        openMore();
        // The address has no "@" sign. loginCall staying null shows the check refused it before
        // any request was built.
        LoginActivity login = login("naomi.mail.example", "bethlehem1");
        assertEquals(View.VISIBLE, login.b.emailErrorLayout.getVisibility());
        assertEquals(login.getString(R.string.register_email_illegal), login.b.emailErrorText.getText().toString());
        assertNull(login.loginCall);

        type(login, R.id.et_login_email, "naomi@mail.example");
        // With a valid address, an empty password is now the only fault, so the password error
        // text is the one shown.
        type(login, R.id.et_login_password, "");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(login.getString(R.string.register_password_at_least_error), login.b.passwordErrorText.getText().toString());
        assertNull(login.loginCall);
    }

    @Test
    public void registerRefusesAnEmptyName() {
        openMore();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_register_email, "orpah@mail.example");
        type(register, R.id.et_register_password, "moab1234");
        register.findViewById(R.id.tv_register).performClick();
        // Email and password are valid and the name is left blank, so only the name error shows
        // and registerCall is never made.
        assertEquals(register.getString(R.string.register_name_empty), register.b.nameErrorText.getText().toString());
        assertNull(register.registerCall);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheEmailedCode() {
        openMore();
        account("eli@mail.example", "shiloh11", "Eli");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The reset screen is reached from the login screen's forget-password link and is built
        // from the intent that link starts.
        Intent forget = tap(login.findViewById(R.id.forget_passwrod_btn));
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class, forget).setup().get();
        type(reset, R.id.et_forget_email, "eli@mail.example");
        reset.findViewById(R.id.tv_forget_send_code_btn).performClick();
        // userId becomes positive once the backend answers the send-code request, so the code can
        // only be read after that.
        App.waitUntil(() -> reset.userId > 0);

        // The same tv_confirm button serves both steps. The first click checks the code and
        // reveals buttonLayout with the two password fields; the second click sets the new
        // password and finishes the screen.
        type(reset, R.id.et_forget_verification_code, backend.server.verificationCode("eli@mail.example"));
        reset.findViewById(R.id.tv_confirm).performClick();
        App.waitUntil(() -> reset.b.buttonLayout.getVisibility() == View.VISIBLE);
        type(reset, R.id.et_forget_password1, "samuel22");
        type(reset, R.id.et_forget_password2, "samuel22");
        reset.findViewById(R.id.tv_confirm).performClick();
        App.waitUntil(reset::isFinishing);

        // Logging in with the new password proves the reset reached the backend.
        LoginActivity again = login("eli@mail.example", "samuel22");
        App.waitUntil(again::isFinishing);
        assertEquals("Eli", UserSession.getInstance().getUserName());
    }

    @Test
    public void aWrongVerificationCodeKeepsTheFirstStep() {
        openMore();
        account("hannah@mail.example", "ramah123", "Hannah");
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(reset, R.id.et_forget_email, "hannah@mail.example");
        reset.findViewById(R.id.tv_forget_send_code_btn).performClick();
        App.waitUntil(() -> reset.userId > 0);
        type(reset, R.id.et_forget_verification_code, "not-the-code");
        reset.findViewById(R.id.tv_confirm).performClick();
        // With a wrong code, actionLayout shows the error title and buttonLayout stays gone, so
        // the password step never opens.
        App.waitUntil(() -> reset.b.actionLayout.getVisibility() == View.VISIBLE);
        assertEquals("Wrong verification code", reset.b.titleText.getText().toString());
        assertEquals(View.GONE, reset.b.buttonLayout.getVisibility());
    }

    /** Google: the sign-in screen's answer comes back to ThirdLoginActivity as the app asked for it. */
    private ThirdLoginActivity googleSignIn(RegisterGuiActivity gui) {
        // The terms are ticked first, or the Google option would start nothing. ThirdLoginActivity
        // starts the sign-in screen on creation, and next() pops that intent so RESULT_OK can be
        // delivered to it. Whether sign-in goes on then depends only on the account passed to
        // GoogleSignIn.setAccountForTest, or on none being set.
        gui.binding.frameContainer.performClick();
        Intent intent = tap(gui.findViewById(R.id.ll_login_google));
        ThirdLoginActivity third = Robolectric.buildActivity(ThirdLoginActivity.class, intent).setup().get();
        Intent signIn = next();
        shadowOf(third).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        return third;
    }

    @Test
    public void googleSignInWithAnAccountSignsInAgainstTheBackend() {
        openMore();
        // Set before the flow starts, so the result handler finds this account.
        GoogleSignIn.setAccountForTest(new GoogleSignInAccount("g-1001", "gideon@mail.example", "Gideon", null));
        RegisterGuiActivity gui = Robolectric.buildActivity(RegisterGuiActivity.class).setup().get();
        ThirdLoginActivity third = googleSignIn(gui);
        App.waitUntil(third::isFinishing);
        assertEquals("Gideon", UserSession.getInstance().getUserName());
    }

    @Test
    public void googleSignInCancelledLeavesTheUserSignedOut() {
        openMore();
        RegisterGuiActivity gui = Robolectric.buildActivity(RegisterGuiActivity.class).setup().get();
        ThirdLoginActivity third = googleSignIn(gui);
        App.waitUntil(third::isFinishing);
        // With no account set, the same RESULT_OK answer ends with the failed toast and no
        // session.
        assertEquals(third.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void facebookSignInWithAnAccountSignsInAgainstTheBackend() throws Exception {
        openMore();
        JSONObject me = new JSONObject().put("id", "fb-77").put("name", "Deborah").put("email", "deborah@mail.example");
        // The token expires 3,600,000 ms, which is one hour, from now, so it is still valid when
        // the flow reads it.
        LoginManager.setAccountForTest(new AccessToken(me, new Date(System.currentTimeMillis() + 3_600_000)));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The Facebook option on the register screen starts ThirdLoginActivity, which does the
        // sign-in once it is built from that intent.
        Intent intent = tap(register.findViewById(R.id.ll_regsiter_facebook));
        ThirdLoginActivity third = Robolectric.buildActivity(ThirdLoginActivity.class, intent).setup().get();
        App.waitUntil(third::isFinishing);
        assertEquals("Deborah", UserSession.getInstance().getUserName());
    }

    @Test
    public void facebookSignInCancelledLeavesTheUserSignedOut() {
        openMore();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent intent = tap(login.findViewById(R.id.ll_login_facebook));
        ThirdLoginActivity third = Robolectric.buildActivity(ThirdLoginActivity.class, intent).setup().get();
        App.waitUntil(third::isFinishing);
        // With no account set, the Facebook flow ends with the cancel text as the toast.
        assertEquals(third.getString(R.string.cancel_button), ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void signOutClearsTheSession() {
        openMore();
        account("jesse@mail.example", "judah123", "Jesse");
        LoginActivity login = login("jesse@mail.example", "judah123");
        App.waitUntil(login::isFinishing);
        MoreFragment more = backToMore();
        // Signing out must empty the token and the stored user_info. The default "x" passed to get
        // means an empty result proves the key holds an empty string, not that it is missing.
        more.binding.ivMoreExit.performClick();
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals("", UserSession.getInstance().getToken());
        assertEquals("", SPUtil.getInstant().get("user_info", "x"));
        assertEquals(View.VISIBLE, more.binding.tvSignIn.getVisibility());
        assertEquals(View.GONE, more.binding.tvNickname.getVisibility());
    }

    @Test
    public void theAvatarIsPickedCroppedAndUploaded() throws Exception {
        openMore();
        account("ruth.avatar@mail.example", "moab1234", "Ruth");
        LoginActivity login = login("ruth.avatar@mail.example", "moab1234");
        App.waitUntil(login::isFinishing);
        MoreFragment more = backToMore();
        // Storage permission is granted before the tap because the tap is expected to start the
        // gallery pick at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent gallery = tap(more.binding.ivUserIcon);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The result goes to the main activity, which hosts the More fragment. The gallery answer
        // must lead straight to a crop request.
        shadowOf(main.get()).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/external/images/media/7")));
        Intent crop = next();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        android.net.Uri out = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The crop screen never runs, so a 200 by 200 JPEG is written to the crop output path
        // itself to give the upload a real file.
        try (java.io.OutputStream file = new java.io.FileOutputStream(out.getPath())) {
            android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, file);
        }
        shadowOf(main.get()).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // Success is the session's image URL pointing under the backend's avatar folder.
        App.waitUntil(() -> UserSession.getInstance().userInfo.getImages().startsWith(backend.server.baseUrl() + "/files/avatars/"));
    }
}
