package testing;

import app.bible.support.UserSession;

import com.dradaza.bible.App;
import com.dradaza.bible.utils.SPUtil;

import java.lang.reflect.Field;

/**
 * The app as each test starts it (robolectric.properties names it). Robolectric gives every test a
 * new App and empty preferences but keeps the classes loaded, so the singletons that read the
 * preferences once (the preferences file itself, the signed-in user) would keep the last test's;
 * here they start again, as in a new process.
 */
public class FreshApp extends App {
    @Override
    public void onCreate() {
        c = this;
        restart();
        super.onCreate();
    }

    /** As if the app were started again: the singletons read the preferences anew. */
    public static void restart() {
        drop(UserSession.class, "instance");
        drop(SPUtil.class, "sp");
        drop(SPUtil.class, "editor");
    }

    private static void drop(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
