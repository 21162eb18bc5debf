package testing;

import com.dradaza.bible.utils.SPShareImageEditUtil;
import com.dradaza.bible.utils.SPUtil;

import org.junit.rules.ExternalResource;

import app.ads2.AppOpenAdManager;
import app.bible.support.UserSession;
import app.viewmodel.factory.AppViewModelFactory;

import java.lang.reflect.Field;

/**
 * Robolectric keeps the app's classes loaded from one test to the next, and with them the static
 * singletons that hold the last test's stored settings, session and app-open ad, and the view-model
 * factory that holds its application (so its files). This rule drops them before and after a test, so each test
 * starts as a fresh install does and leaves nothing behind.
 */
public final class FreshState extends ExternalResource {
    @Override
    protected void before() {
        reset();
    }

    @Override
    protected void after() {
        reset();
    }

    private static void reset() {
        clear(SPUtil.class, "sp", "editor");
        clear(SPShareImageEditUtil.class, "sp", "editor");
        clear(UserSession.class, "instance");
        clear(AppViewModelFactory.class, "instance");
        clear(AppOpenAdManager.class, "instance");
    }

    private static void clear(Class<?> owner, String... names) {
        try {
            for (String name : names) {
                Field field = owner.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
