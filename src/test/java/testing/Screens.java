/*
 * Finds and opens the screens that a screen or the app started, by reading Robolectric's record of
 * started intents, and checks views against the laid-out window. started, didStart and open
 * consume an activity's record through next, passing over intents for other classes. The overload
 * without FROM reads the application's record and waits for a match. clickMoreItem and
 * scrollsIntoView lay views out by hand before acting on them.
 */
package testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.ui.more.MoreFragment;

import bible.offline.lite.kjvbible.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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

    /**
     * Pops intents off FROM's started list until one names TYPE. Those passed over are consumed,
     * so a later call for another type will not see them. Intents without a component never match.
     */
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
        // Builds the screen from the found intent, so it gets the extras FROM gave it.
        T screen = Robolectric.buildActivity(type, started(from, type)).setup().get();
        assertNotNull(screen);
        return screen;
    }

    /** The next TYPE screen that the app started from anywhere, waiting for it. */
    public static Intent started(Class<? extends Activity> type) {
        // A one-element array lets the lambda hand its match out, because captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        App.waitUntil(() -> {
            Intent intent;
            // Drains the application's list on each pass and drops intents for other classes;
            // without a match, waitUntil keeps polling until its one-minute limit.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps the More tab's item tagged TAG. */
    public static void clickMoreItem(MoreFragment more, int tag) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = more.binding.recyclerView;
        // Lays the list out at 1000 by 5000 pixels so its view holders exist, since
        // findViewHolderForAdapterPosition finds only rows that are laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // When no item carries TAG, nothing is clicked and no failure is raised.
        for (int i = 0; i < more.adapter.items.size(); i++) {
            if (more.adapter.items.get(i).tag == tag) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
    }

    /**
     * Whether a user can bring VIEW whole onto the screen: its scroll containers scroll it into
     * view, no parent that does not scroll has cut it short, and the main screen's bottom bar does
     * not cover it.
     */
    public static boolean scrollsIntoView(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // Measures at the current width with unbounded height to learn the full height the view
        // wants, even if a parent now cuts it short.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int wanted = view.getMeasuredHeight();
        // Lays the window out anew, as its next frame would, with what was filled in since.
        view.requestLayout();
        View window = view.getRootView();
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getWidth(), window.getHeight());
        // Asks the parents to bring the whole wanted rectangle into view at once rather than
        // animated, so positions are final after idling.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), wanted), true);
        shadowOf(Looper.getMainLooper()).idle();
        // The main screen's bottom bar lies over its tabs: the view must come out above it, scrolled
        // on by hand as far as its scroll container goes.
        View bar = window.findViewById(R.id.new_bottom_bar);
        Rect covered = new Rect();
        // Without a shown bar the limit is Integer.MAX_VALUE, so no bottom check applies. Example:
        // a bar top of 1180 and a view bottom of 1250 give a scroll of 70 pixels below.
        int barTop = bar != null && bar.isShown() && bar.getGlobalVisibleRect(covered) ? covered.top : Integer.MAX_VALUE;
        Rect shown = new Rect();
        if (view.getGlobalVisibleRect(shown) && shown.bottom > barTop) {
            // Only the nearest ScrollingView ancestor is scrolled, by exactly the overlap.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof ScrollingView) {
                    ((View) parent).scrollBy(0, shown.bottom - barTop);
                    break;
                }
            }
        }
        // Passes only if the view has a height, is visible, shows its whole wanted height and ends
        // at or above the bar's top; a parent that cuts it short leaves the visible height below
        // the wanted one.
        return wanted > 0 && view.getGlobalVisibleRect(shown) && shown.height() == wanted && shown.bottom <= barTop;
    }
}
