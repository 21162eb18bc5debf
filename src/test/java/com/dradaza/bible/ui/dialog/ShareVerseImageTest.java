/*
 * Tests sharing a verse as a picture through Robolectric, with a fresh state and the test backend.
 * shareVerseAsImage opens the reader and lays out its verse list by hand so the verse's row
 * exists. It then taps the row, picks share as image from the popup and returns the
 * NewShareContentDialog found by tag. The tests drive that dialog's item view and editor and read
 * the intents the main activity started. tapThumbnail reaches the editor's background list through
 * its view pager and lays it out by hand. The crop screen is tested on its own, using a picture
 * written to the cache.
 */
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

    /** FileProvider keeps the roots of its first use (an earlier test's directories) in a static cache. */
    @org.junit.Before
    public void dropFileProviderRoots() {
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    /** The reader's tools on John 3:16, then "share as image". */
    private static NewShareContentDialog shareVerseAsImage(MainActivity main) {
        // Taps the bottom bar view tagged "8". The wait below needs the reader visible with its
        // chapters loaded.
        main.bottomBar.findViewWithTag("8").performClick();
        ReadFragment read = main.readFragment;
        App.waitUntil(() -> read.isVisible() && read.chapterAdapter.getItemCount() > 0);
        read.loadChapter(43, 3, null);
        RecyclerView verses = read.recyclerContent;
        // The list is measured at 1080 wide and up to 3000 tall, then laid out, so it has child
        // rows to search.
        verses.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        verses.layout(0, 0, 1080, 3000);
        View verse = null;
        // Keeps the last row whose text starts with "16 ". If no row matches, verse stays null and
        // the click below throws.
        for (int i = 0; i < verses.getChildCount(); i++) {
            android.widget.TextView text = verses.getChildAt(i).findViewById(R.id.tv_read_content);
            if (text != null && text.getText().toString().startsWith("16 ")) verse = verses.getChildAt(i);
        }
        verse.performClick();
        // Tapping the verse opens the reader's menu popup, and the test waits for it before
        // choosing share as image.
        App.waitUntil(() -> read.readMenuPopup.isShowing());
        read.readMenuPopup.binding.getRoot().findViewById(R.id.tv_pop_share_image).performClick();
        // The dialog is added under the tag share_read, and the looper is then idled so its views
        // are set up.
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

        // This item starts a chooser around an image send, and EXTRA_STREAM has to carry the
        // picture's URI.
        dialog.itemView.findViewById(R.id.ll_share_more).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent itself sits inside the chooser under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(picture);
    }

    /** The card style chosen with the editor open: the picture is the card with the verse on it, and the editor's Share goes on. */
    @Test
    public void theCardChosenInTheEditorIsAPictureOfTheVerse() {
        NewShareContentDialog dialog = shareVerseAsImage(App.openMain().get());
        // Opening the editor shows selectView, and picking the card style builds the card in
        // shareCard.
        dialog.itemView.findViewById(R.id.ll_share_edit_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.selectView.findViewById(R.id.tv_share_style_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getScreenShot must return a non-empty bitmap, and the verse text view inside card_share
        // must have a laid-out height.
        android.graphics.Bitmap picture = dialog.shareCard.getScreenShot();
        assertTrue(picture != null && picture.getWidth() > 0 && picture.getHeight() > 0);
        android.widget.TextView verse = dialog.shareCard.findViewById(R.id.card_share).findViewById(R.id.tv_share_content);
        assertTrue(verse.getText().toString().startsWith("For God so loved") && verse.getHeight() > 0);
        // Share in the editor returns to the item view.
        dialog.selectView.findViewById(R.id.tv_share).performClick();
        assertEquals(View.VISIBLE, dialog.itemView.getVisibility());
    }

    @Test
    public void comingBackFromTheChosenAppShowsTheShareSuccess() {
        ActivityController<MainActivity> controller = App.openMain();
        MainActivity main = controller.get();
        NewShareContentDialog dialog = shareVerseAsImage(main);
        // This option starts an intent aimed at one package, and its EXTRA_TEXT begins with the
        // verse's content.
        dialog.itemView.findViewById(R.id.ll_share_whatsapp).performClick();
        Intent whatsapp = shadowOf(main).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertTrue(whatsapp.getStringExtra(Intent.EXTRA_TEXT).startsWith(dialog.day.getContent()));

        // The controller takes the main activity through pause, stop, restart, start and resume,
        // as when the user comes back from the other app. That return is what starts the success
        // screen.
        controller.pause().stop().restart().start().resume();
        Intent success = shadowOf(main).getNextStartedActivity();
        // The success screen is EncourageActivity with "from" set to "share", and its view model's
        // title is the share success string.
        assertEquals(com.dradaza.bible.ui.EncourageActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("share", success.getStringExtra("from"));
        com.dradaza.bible.ui.EncourageActivity screen = org.robolectric.Robolectric.buildActivity(com.dradaza.bible.ui.EncourageActivity.class, success).setup().get();
        assertEquals(screen.getString(R.string.share_success_title), screen.getViewModel().encourageData.getValue().title);
    }

    @Test
    public void theBackgroundsFromTheBackendAreOfferedForTheCard() {
        // The test signs in and downloads the backgrounds before the main screen opens, and
        // waitForBackgroundTasks lets the download finish first.
        testing.Accounts.signIn("Anna Reed");
        ShareContentDialog.downloadImages(com.dradaza.bible.App.c);
        App.waitForBackgroundTasks();
        MainActivity main = App.openMain().get();
        NewShareContentDialog dialog = shareVerseAsImage(main);
        dialog.itemView.findViewById(R.id.ll_share_edit_image).performClick();
        assertEquals(View.VISIBLE, dialog.selectView.getVisibility());

        // Signed in, the list holds 7 thumbnails. The one at position 4 has the key share-bg-1,
        // and its file exists at the path ImageHelper gives for its URL.
        tapThumbnail(dialog, 7, 4);
        assertEquals("share-bg-1", dialog.selectView.getShareImage().getKey());
        assertTrue(new java.io.File(app.bible.support.ImageHelper.getShareImageFilePath(dialog.selectView.getShareImage().getUrl())).exists());
    }

    /** Signed out no day picture list is kept: a preset background still shows on the card arrangement. */
    @Test
    public void aPresetBackgroundOnTheCardArrangement() {
        MainActivity main = App.openMain().get();
        NewShareContentDialog dialog = shareVerseAsImage(main);
        dialog.itemView.findViewById(R.id.ll_share_edit_image).performClick();
        // Signed out, the list holds 4 thumbnails. Position 1 gives the card a white ColorDrawable
        // background once the card style is chosen.
        tapThumbnail(dialog, 4, 1);
        dialog.selectView.findViewById(R.id.tv_share_style_card).performClick();
        android.graphics.drawable.ColorDrawable card = (android.graphics.drawable.ColorDrawable) dialog.shareCard.findViewById(R.id.iv_share_card_image).getBackground();
        assertEquals(main.getColor(R.color.color_white), card.getColor());
    }

    /** Taps the editor's background thumbnail at POSITION once the list holds COUNT of them. */
    private static void tapThumbnail(NewShareContentDialog dialog, int count, int position) {
        androidx.viewpager.widget.ViewPager pages = dialog.selectView.findViewById(R.id.view_pager);
        // The pager's first page comes from its adapter through instantiateItem, and here that
        // page is the thumbnail RecyclerView.
        RecyclerView thumbnails = (RecyclerView) pages.getAdapter().instantiateItem(pages, 0);
        // Backgrounds can still be arriving, so the test waits until the list holds exactly COUNT
        // items.
        App.waitUntil(() -> thumbnails.getAdapter().getItemCount() == count);
        thumbnails.scrollToPosition(position);
        // The list is scrolled, measured at 1080 by 300 and laid out so the holder at POSITION
        // exists. Without the layout, findViewHolderForAdapterPosition returns null.
        thumbnails.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        thumbnails.layout(0, 0, 1080, 300);
        thumbnails.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A picture of 800 x 1200 pixels on the device. */
    private static String picture() throws java.io.IOException {
        // The bitmap is never drawn on, so every pixel is transparent, and only its size matters
        // to the crop test.
        java.io.File file = new java.io.File(com.dradaza.bible.App.c.getCacheDir(), "picked.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(800, 1200, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void theCropScreenCutsASquareOutOfThePicture() throws Exception {
        // The crop screen reads the source from imagePath and writes its result to the path given
        // as outimagepath.
        String out = new java.io.File(com.dradaza.bible.App.c.getCacheDir(), "cropped.png").getPath();
        Intent intent = new Intent(com.dradaza.bible.App.c, com.dradaza.bible.ui.home.ShareImageCropActivity.class)
                .putExtra("imagePath", picture()).putExtra("outimagepath", out);
        com.dradaza.bible.ui.home.ShareImageCropActivity crop = org.robolectric.Robolectric.buildActivity(com.dradaza.bible.ui.home.ShareImageCropActivity.class, intent).setup().get();
        // Tapping the title view is expected to finish the screen with RESULT_OK and the output
        // path echoed back.
        crop.binding.title.performClick();
        App.waitUntil(crop::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertEquals(out, shadowOf(crop).getResultIntent().getStringExtra("outimagepath"));
        // Only the bounds are decoded, and the 800 x 1200 source has to come out square, with
        // equal, nonzero width and height.
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(out, size);
        assertTrue(size.outWidth > 0);
        assertEquals(size.outWidth, size.outHeight);
    }
}
