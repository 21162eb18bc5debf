package com.dradaza.bible.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.read.ReadFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.App;
import testing.Backend;
import testing.FreshState;

@RunWith(RobolectricTestRunner.class)
public class ShareVerseImageTest {
    @Rule
    public FreshState fresh = new FreshState();
    @Rule
    public Backend backend = new Backend();

    /** The reader's tools on John 3:16, then "share as image". */
    private static NewShareContentDialog shareVerseAsImage(MainActivity main) {
        main.bottomBar.findViewWithTag("8").performClick();
        ReadFragment read = main.readFragment;
        App.waitUntil(() -> read.isVisible() && read.chapterAdapter.getItemCount() > 0);
        read.loadChapter(43, 3, null);
        RecyclerView verses = read.recyclerContent;
        verses.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        verses.layout(0, 0, 1080, 3000);
        View verse = null;
        for (int i = 0; i < verses.getChildCount(); i++) {
            android.widget.TextView text = verses.getChildAt(i).findViewById(R.id.tv_read_content);
            if (text != null && text.getText().toString().startsWith("16 ")) verse = verses.getChildAt(i);
        }
        verse.performClick();
        App.waitUntil(() -> read.readMenuPopup.isShowing());
        read.readMenuPopup.binding.getRoot().findViewById(R.id.tv_pop_share_image).performClick();
        App.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("share_read") != null);
        NewShareContentDialog dialog = (NewShareContentDialog) main.getSupportFragmentManager().findFragmentByTag("share_read");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void aVerseIsSharedAsAnImageThroughTheShareSheet() {
        ActivityController<MainActivity> controller = App.openMain();
        MainActivity main = controller.get();
        NewShareContentDialog dialog = shareVerseAsImage(main);
        assertTrue(dialog.day.getContent().contains("For God so loved the world"));
        assertEquals(View.VISIBLE, dialog.itemView.getVisibility());

        dialog.itemView.findViewById(R.id.ll_share_more).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(picture);
    }
}
