package testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/**
 * The screens a screen starts, opened as the system would open them. Screens the app starts by
 * chance on the way (the main screen's startup prompts, say) are passed over.
 */
public final class Screens {
    private Screens() {
    }

    /** The intent of the next TYPE screen that FROM started, or an assertion failure when none. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = next(from, type);
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no " + type.getSimpleName());
        }
        return intent;
    }

    /** Whether FROM started a TYPE screen since last asked. */
    public static boolean didStart(Activity from, Class<? extends Activity> type) {
        return next(from, type) != null;
    }

    private static Intent next(Activity from, Class<? extends Activity> type) {
        for (Intent intent = shadowOf(from).getNextStartedActivity(); intent != null; intent = shadowOf(from).getNextStartedActivity()) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** Opens (creates, starts and resumes) the next TYPE screen that FROM started. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        T screen = Robolectric.buildActivity(type, started(from, type)).setup().get();
        assertNotNull(screen);
        return screen;
    }
}
