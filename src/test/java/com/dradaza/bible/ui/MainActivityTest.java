/*
 * Taps each tab of the main screen's bottom bar in turn and checks that the fragment in the
 * content frame is that tab's screen, that it is visible, and that the tab is selected. The
 * screens array is matched to the bar's children by position, so it must follow the order of the
 * tabs. A bar with more children than the array fails with an index error.
 */
package com.dradaza.bible.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dradaza.bible.ui.community.CommunityFragment;
import com.dradaza.bible.ui.home.v4.HomeFragmentV4;
import com.dradaza.bible.ui.more.MoreFragment;
import com.dradaza.bible.ui.news.BNewsFragment;
import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;
import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.ui.voice.VoiceFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bible.offline.lite.kjvbible.R;
import testing.App;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void freshInstall() {
        App.coldStart();
    }

    @Test
    public void theBottomBarShowsEachTabsScreen() {
        MainActivity main = App.openMain().get();
        ViewGroup bar = main.findViewById(R.id.new_bottom_bar);
        Class<?>[] screens = {HomeFragmentV4.class, ReadFragment.class, VoiceFragment.class, SearchFragment.class,
                PlanListMainNewFragment.class, BNewsFragment.class, CommunityFragment.class, MoreFragment.class};
        for (int i = 0; i < bar.getChildCount(); i++) {
            View tab = bar.getChildAt(i);
            tab.performClick();
            App.waitUntil(() -> true);
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
            // The tab's tag and the fragment that was found go into the failure message, so a
            // mismatch names both.
            assertTrue(tab.getTag() + " shows " + shown, screens[i].isInstance(shown) && shown.isVisible());
            assertTrue(tab.isSelected());
        }
    }
}
