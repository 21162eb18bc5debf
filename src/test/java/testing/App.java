/*
 * Helpers that start the app as a user would and wait for work done on other threads. waitUntil is
 * the core: it drains the main looper, checks a condition and pauses briefly, for up to a minute.
 * result and waitForBackgroundTasks are built on it. openMain drives LaunchActivity through the
 * privacy prompt into MainActivity, and coldStart drops static state between two launches.
 */
package testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.dialog.PrivacyPolicyDialog;
import com.dradaza.bible.ui.splash.LaunchActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * Drives the app the way a user starts it, and waits for work that the app hands to other threads.
 */
public final class App {
    private App() {
    }

    /** Runs the main looper, with short pauses for background threads, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The one-minute deadline is checked only after the condition, so a condition that holds
        // on the last pass still returns.
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            // Idling first runs queued main-thread work, such as results posted back from
            // background threads, before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The short pause gives background threads time to post their work before the next
                // idle pass.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts LaunchActivity, agrees to the privacy policy on a first run, and opens MainActivity. */
    public static ActivityController<MainActivity> openMain() {
        // Robolectric keeps one list of started screens for the whole test: what earlier screens
        // and the launch's own prompts started is cleared out of it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Idles so the launch's posted work runs, including showing the privacy dialog on a first
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) launch.get().getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog");
        // When no dialog is found, the launch is expected to have started MainActivity without
        // one.
        if (dialog != null) {
            // Taps the dialog's third text, which this helper treats as agreeing; idling
            // afterwards lets the launch start the next screen.
            dialog.policyBinding.thirdText.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(launch.get()).getNextStartedActivity();
        // The first screen the launch started must be MainActivity; its intent, with any extras,
        // then opens the main screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears what MainActivity started during setup, so later checks see only screens started
        // after this returns.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /**
     * Subscribes to a Single the way the app's observers do and waits for its value, which (after
     * the app's io_main transformer) must reach the observer on the main thread.
     */
    public static <T> T result(io.reactivex.Single<T> single) {
        java.util.concurrent.atomic.AtomicReference<T> value = new java.util.concurrent.atomic.AtomicReference<>();
        java.util.concurrent.atomic.AtomicReference<Throwable> error = new java.util.concurrent.atomic.AtomicReference<>();
        // The success callback records an off-thread delivery as an error but still stores the
        // value.
        single.subscribe(v -> {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                error.set(new AssertionError("result delivered off the main thread"));
            }
            value.set(v);
        }, error::set);
        waitUntil(() -> value.get() != null || error.get() != null);
        // Stops once either callback fired; the error is checked first, so a delivery off the main
        // thread fails even though a value arrived.
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return value.get();
    }

    /**
     * Waits until the app's background tasks (TaskService: syncs, downloads after a sign-in) are done,
     * so that none of them outlives the test and its stand-in backend.
     */
    public static void waitForBackgroundTasks() {
        // Reads TaskService's private executor field by reflection.
        java.util.concurrent.ThreadPoolExecutor pool = org.robolectric.util.ReflectionHelpers.getField(
                com.dradaza.bible.utils.TaskService.getInstance(), "executor");
        // Idle means no running task and an empty queue; a task that queues another while running
        // keeps the wait going.
        waitUntil(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
    }

    /** A cold start of the process between two launches: see FreshState. */
    public static void coldStart() {
        FreshState.reset();
    }
}
