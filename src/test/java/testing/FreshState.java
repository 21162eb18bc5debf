/*
 * Resets static fields to null by reflection: reset names each owning class and field, and clear
 * sets them one by one. The rule calls reset before each test. After each test it first lets
 * pending main-thread work drain, then calls reset again. App.coldStart calls reset directly
 * between two launches.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.dao.note.BookNoteDbManager;
import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.utils.AlarmManagerUtils;
import com.dradaza.bible.utils.SPShareImageEditUtil;
import com.dradaza.bible.utils.SPUtil;

import org.junit.rules.ExternalResource;

import app.ads2.AppOpenAdManager;
import app.analytics.RemoteConfigManager;
import app.bible.support.UserSession;
import app.viewmodel.factory.AppViewModelFactory;

import exit.ads.ExitDialogAdManager;

import java.lang.reflect.Field;

/**
 * Robolectric keeps the app's classes loaded from one test to the next, and with them the static
 * singletons that hold the last test's stored settings, session, databases and loaded ads, and the
 * view-model factory that holds the last test's application (so its files), while each test gets a
 * new application and data folder. This rule drops them before and after a test, so each test
 * starts as a fresh install does and leaves nothing behind; reset() between two launches in one
 * test makes the second a cold start of the process.
 */
public final class FreshState extends ExternalResource {
    @Override
    protected void before() {
        reset();
    }

    @Override
    protected void after() {
        // Lookups that the test's screens started off the main thread land now, while the
        // settings they read still stand, and not in the next test.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        reset();
    }

    /**
     * Every named field must exist and be static, or clear fails the test, so a renamed field in
     * the app shows up here at once. Each field is set on its own, so the order of the calls does
     * not matter.
     */
    public static void reset() {
        clear(SPUtil.class, "sp", "editor");
        clear(SPShareImageEditUtil.class, "sp", "editor");
        clear(UserSession.class, "instance");
        clear(AppOpenAdManager.class, "instance");
        clear(BookNoteDbManager.class, "mBookNoteDbManager");
        clear(PlanDbManager.class, "mPlanDbManager");
        clear(AlarmManagerUtils.class, "instance", "am");
        clear(ExitDialogAdManager.class, "instance");
        clear(RemoteConfigManager.class, "instance");
        clear(BibleDbHelper.class, "mBibleDbHelper", "DAO_PATH");
        clear(DaoManager.class, "mDaoManager");
        clear(AppViewModelFactory.class, "instance");
    }

    private static void clear(Class<?> owner, String... names) {
        try {
            for (String name : names) {
                // getDeclaredField finds private fields but not inherited ones, so each name must
                // be declared on OWNER itself.
                Field field = owner.getDeclaredField(name);
                field.setAccessible(true);
                // Passing null as the target works only for static fields.
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field becomes a test failure that carries the cause.
            throw new AssertionError(e);
        }
    }
}
