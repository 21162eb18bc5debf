/*
 * Tab listener that decides which tab views in the Bible index dialog accept taps, based on the
 * selected tab.
 */
package app.voice.listeners;

import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.dradaza.bible.ui.voice.PlayingBibleIndexDialog;

public class PlayingBibleIndexTabListener implements TabLayout.OnTabSelectedListener {

    public final PlayingBibleIndexDialog dialog;

    public PlayingBibleIndexTabListener(PlayingBibleIndexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The TabLayout's first child is cast to the strip holding one view per tab, in tab order.
        LinearLayout linearLayout = (LinearLayout) dialog.binding.tabLayout.getChildAt(0);
        // While tab 0 is selected, the second tab can't be tapped; selecting tab 1 makes both
        // tappable again. Other positions leave clickability as it was.
        switch (tab.getPosition()) {
            case 0:
                linearLayout.getChildAt(0).setClickable(true);
                linearLayout.getChildAt(1).setClickable(false);
                break;
            case 1:
                linearLayout.getChildAt(0).setClickable(true);
                linearLayout.getChildAt(1).setClickable(true);
                break;
        }
    }
}
