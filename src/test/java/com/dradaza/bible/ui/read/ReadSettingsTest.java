package com.dradaza.bible.ui.read;

import static com.dradaza.bible.ui.read.ReadFragmentTest.findContaining;
import static com.dradaza.bible.ui.read.ReadFragmentTest.openReadTab;
import static com.dradaza.bible.ui.read.ReadFragmentTest.startedForResult;
import static com.dradaza.bible.ui.read.ReadFragmentTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dradaza.bible.entity.Config;
import com.dradaza.bible.entity.RecentHistoryItemBean;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.settings.ReadNoteSettingActivity;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.share.ReadConfigDialog;
import bible.offline.lite.kjvbible.R;
import testing.App;
import testing.Backend;

/** Reading settings (size, spacing, day/night), the other-notes setting, and the reading history. */
@RunWith(RobolectricTestRunner.class)
public class ReadSettingsTest {

    @Rule
    public FreshInstall fresh = new FreshInstall();
    @Rule
    public Backend backend = new Backend();

    private static Config config() {
        return Utils.jsonToObject(SPUtil.getInstant().get("read_config", ""), Config.class);
    }

    @Test
    public void readingSettingsAreKeptAndAppliedAtOnce() {
        ReadFragment read = openReadTab(App.openMain());
        read.fontIcon.performClick();
        ReadConfigDialog dialog = read.fontDialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_mode_day).performClick();
        Config before = config();
        dialog.fontAddView.performClick();
        dialog.sectionBigView.performClick();
        dialog.findViewById(R.id.btn_mode_night).performClick();

        Config saved = config();
        assertEquals(before.getContentSize() + 2, saved.getContentSize());
        assertEquals(before.getContentSpace() + 1, saved.getContentSpace());
        assertEquals(2, saved.getContentMode());
        App.waitUntil(() -> findContaining(read.recyclerContent, "In the beginning") != null);
        TextView verse = (TextView) findContaining(read.recyclerContent, "In the beginning");
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, saved.getContentSize(), read.getResources().getDisplayMetrics());
        assertEquals(px, verse.getTextSize(), 0.5f);
        assertEquals(read.getResources().getColor(R.color.color_bg_dark), ((ColorDrawable) read.rootLayout.getBackground()).getColor());
    }

    @Test
    public void theOtherNotesSettingIsKept() {
        ReadNoteSettingActivity activity = Robolectric.buildActivity(ReadNoteSettingActivity.class).setup().get();
        CompoundButton toggle = activity.binding.toggleButton;
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertEquals(0, (int) SPUtil.getInstant().get("read_show_other_note", 1));
        assertFalse(Robolectric.buildActivity(ReadNoteSettingActivity.class).setup().get().binding.toggleButton.isChecked());
    }

    @Test
    public void readingHistoryListsChaptersNewestFirstAndOpensOne() {
        ActivityController<MainActivity> main = App.openMain();
        ReadFragment read = openReadTab(main);
        read.loadChapter(19, 23, null);
        read.loadChapter(43, 3, null);
        read.menuIcon.performClick();
        App.waitUntil(() -> read.chapterPager != null && read.chapterPager.getVisibility() == View.VISIBLE);
        read.chapterPager.findViewById(R.id.iv_read_history_btn).performClick();

        ShadowActivity.IntentForResult request = startedForResult(main.get(), ReadRecentHistoryActivity.class);
        ReadRecentHistoryActivity history = Robolectric.buildActivity(ReadRecentHistoryActivity.class, request.intent).setup().get();
        assertEquals(3, history.adapter.getItemCount());
        assertEquals("John", ((RecentHistoryItemBean) history.adapter.getItem(0)).getChapter());
        assertEquals("Psalms", ((RecentHistoryItemBean) history.adapter.getItem(1)).getChapter());
        assertEquals("Genesis", ((RecentHistoryItemBean) history.adapter.getItem(2)).getChapter());

        App.waitUntil(() -> history.binding.recyclerView.getChildCount() == 3);
        history.binding.recyclerView.getChildAt(1).performClick();
        assertTrue(history.isFinishing());
        shadowOf(main.get()).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(history).getResultIntent());
        App.waitUntil(() -> title(read).equals("Psalms 23"));
        assertEquals(View.VISIBLE, read.gobackLayout.getVisibility());
    }
}
