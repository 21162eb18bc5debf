package app.bible.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dradaza.bible.ui.user.LoginActivity;

import api.request2.UserCreateRequest;
import app.net.HttpClient;
import auth.LoginResponse;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.App;
import testing.Backend;

/** The signed-in session, as the email sign-in screen stores it and the next start of the app reads it. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {
    @Rule
    public Backend backend = new Backend();

    @After
    public void signOut() {
        App.waitForBackgroundTasks();
        UserSession.getInstance().setUserInfoJson("");
    }

    @Test
    public void anEmailSignInIsKeptAcrossARestart() {
        App.coldStart();
        UserCreateRequest register = new UserCreateRequest();
        register.login_type = "email";
        register.email = "naomi@example.org";
        register.password = "bethlehem7";
        register.user_name = "Naomi";
        new HttpClient(RuntimeEnvironment.getApplication()).requestSync(register, LoginResponse.class);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.b.emailInput.setText("naomi@example.org");
        login.b.passwordInput.setText("bethlehem7");
        login.b.loginButton.performClick();
        App.waitUntil(login::isFinishing);

        UserSession session = UserSession.getInstance();
        assertTrue(session.isLoggedIn());
        int userId = session.getUserId();
        String token = session.getToken();
        assertFalse(token.isEmpty());

        // A new process starts with no session object and reads the stored one.
        App.coldStart();
        UserSession restarted = UserSession.getInstance();
        assertTrue(restarted.isLoggedIn());
        assertEquals(userId, restarted.getUserId());
        assertEquals("Naomi", restarted.getUserName());
        assertEquals(token, restarted.getToken());
    }
}
