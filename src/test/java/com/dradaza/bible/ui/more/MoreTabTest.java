/*
 * Drives the More tab of the main screen under Robolectric against a test backend, checking that
 * each entry opens the right screen or dialog and that those screens work end to end. Most tests
 * call openMore to open the main screen on the More tab. They then use tapItem to click an entry
 * by its tag and take the intent it started from the application's queue of started activities.
 * Started screens are built by hand from those intents, and their results are handed back to the
 * main screen with receiveResult. The queue is shared for the whole test, so tests drain it before
 * a click whose intent they then read.
 */
package com.dradaza.bible.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.entity.ZenmeVelBean;
import com.dradaza.bible.ui.AboutUsActivity;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.WebViewActivity;
import com.dradaza.bible.ui.ReportIssueActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.dialog.DemandFeedbackDialog;
import com.dradaza.bible.ui.dialog.ReportDialog;
import com.dradaza.bible.ui.dialog.SurveyDialog;
import com.dradaza.bible.ui.dialog.ZenmeVelDialog;
import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.utils.SPUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.service.DownloadService;
import com.dradaza.bible.ui.me.CyroBexActivity;
import com.dradaza.bible.ui.me.MyMessageActivity;
import com.dradaza.bible.ui.removead.RemoveAdActivity;
import com.dradaza.bible.ui.user.RegisterGuiActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.bible.support.UserSession;
import bible.offline.lite.kjvbible.R;
import testing.Accounts;
import testing.App;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    /**
     * The backend's base URL is what call sends to and what the survey-page assertions expect the
     * web view to load.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Set by openMore, and directly by the survey test; each openMore replaces it with a newly
     * opened main screen.
     */
    private ActivityController<MainActivity> main;
    /**
     * The More tab fragment of the latest main screen; tests that reopen the tab read their views
     * from this new instance.
     */
    private MoreFragment more;

    /** A new process: the singletons that read preferences once start again. */
    @Before
    public void restartProcess() throws Exception {
        testing.FreshState.reset();
    }

    /**
     * Clicks the bottom-bar button tagged "9" and waits until the main screen's moreFragment is
     * visible before keeping it, so `more` is never a fragment that has not been shown yet.
     */
    private void openMore() {
        main = App.openMain();
        main.get().findViewById(R.id.new_bottom_bar).findViewWithTag("9").performClick();
        App.waitUntil(() -> main.get().moreFragment.isVisible());
        more = main.get().moreFragment;
    }

    /** Taps the More tab's entry with this tag; the screen it starts, if any. */
    private Intent tapItem(int tag) {
        // Linear search for the first item whose tag matches; a tag that no item has runs past the
        // end and makes get throw, failing the test.
        int position = 0;
        while (more.adapter.items.get(position).tag != tag) {
            position++;
        }
        RecyclerView list = more.binding.recyclerView;
        // Scrolling first brings the target row into the laid-out range, so the holder lookup
        // below can also find entries lower in the list.
        list.scrollToPosition(position);
        App.waitUntil(() -> true);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Drains intents started before this click, so the next() after the click returns only
        // what this entry started, or null when the entry opens a dialog instead of a screen.
        while (next() != null) {
            // an earlier start
        }
        holder.itemView.performClick();
        return next();
    }

    /**
     * Takes the next recorded started-activity intent off the application's queue, or null once it
     * is empty; each call consumes one, which is why the drain loops call it until null.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void doYouKnowShowsAFactAnotherOnRefreshAndOpensItsVerse() {
        openMore();
        // Tag 7 shows a dialog rather than a screen, so the returned intent is ignored and the
        // dialog is found in the tab's child fragment manager.
        tapItem(7);
        App.waitUntil(() -> more.getChildFragmentManager().findFragmentByTag("ZenmeVelDialog") != null);
        ZenmeVelDialog dialog = (ZenmeVelDialog) more.getChildFragmentManager().findFragmentByTag("ZenmeVelDialog");
        // The default passed to get is true, so this passes only if opening the dialog actually
        // saved false for the red-point flag.
        assertFalse(SPUtil.getInstant().get("do_you_know_has_red_point", true));
        ZenmeVelBean first = dialog.currentBean;
        assertEquals(first.content.trim(), dialog.binding.titleText.getText().toString());

        // Tapping the icon shows another fact; the index saved under the last-content key says
        // which bean should now be on screen, and the test compares against that bean.
        dialog.binding.iconImage.performClick();
        int shown = SPUtil.getInstant().get("do_you_know_last_content_key", -1);
        assertEquals(dialog.viewModel.beans.get(shown).content.trim(), dialog.binding.titleText.getText().toString());

        // The bottom layout's first child is the verse reference; clicking it must switch the main
        // screen to the reader and remove the dialog.
        TextView verse = (TextView) dialog.binding.bottomLayout.getChildAt(0);
        assertTrue(verse.getText().length() > 0);
        verse.performClick();
        App.waitUntil(() -> main.get().readFragment.isVisible());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void shareTheAppSendsItsTextAndLink() {
        openMore();
        // Tag 12 shows a plain platform dialog as its share sheet, so it is read back with
        // ShadowDialog.getLatestDialog rather than from a fragment manager.
        tapItem(12);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        while (next() != null) {
            // an earlier start
        }
        // The share-more option starts a chooser; the wrapped send intent's text must begin with
        // the app's short description and end with the share link.
        sheet.findViewById(R.id.ll_share_more).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(more.getString(R.string.app_short_description)));
        assertTrue(text.endsWith("https://www.share-page.example/h5/"));
    }

    @Test
    public void feedbackOpensTheBackendsSurveyPage() {
        openMore();
        // The intent returned by tapItem is ignored; the test peeks without consuming until an
        // intent is queued, and only then takes it.
        tapItem(14);
        App.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = next();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Building the web screen from that intent must load the survey page from the test
        // backend's base URL, not from a fixed host.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals(backend.server.baseUrl() + "/files/pages/survey.html", shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void aboutOpensTheLegalPagesAndTheContactMail() {
        openMore();
        Intent about = tapItem(18);
        // Built from the intent that the About entry (tag 18) started; the queue is then drained
        // so that next() after each button returns that button's intent.
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        while (next() != null) {
            // an earlier start
        }
        aboutUs.findViewById(R.id.term_policy_btn).performClick();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next()).setup().get();
        assertEquals("https://www.app.example/termsofservice.html", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(aboutUs.getString(R.string.terms_of_service), web.titleText.getText().toString());

        // The close-account button starts an intent that wraps the mail intent under EXTRA_INTENT,
        // so the mail address is read from the wrapped one.
        aboutUs.findViewById(R.id.close_account_btn).performClick();
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:contact@app.example", mail.getDataString());
    }

    /** A request to the backend from someone else (another user's phone). */
    private JsonObject call(String method, String path, JsonObject body) throws Exception {
        // Uses plain HttpURLConnection instead of the app's client, so no session of the signed-in
        // user is attached. An error status makes getInputStream throw, which fails the test.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // Only the response's data object is returned; callers read the fields they need, such as
        // note_book_id, from it.
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
    }

    /** Someone likes a note of the signed-in user on John 3:16: a message in the inbox. */
    private void aLikeOfMyNote(String liker) throws Exception {
        JsonObject note = new JsonObject();
        // Needs a signed-in user, because the note is posted under the current session's user id.
        note.addProperty("user_id", UserSession.getInstance().getUserId());
        note.addProperty("edition_id", 1);
        note.addProperty("chapter", 43);
        note.addProperty("space", 3);
        note.addProperty("sentence", 16);
        note.addProperty("content", "God so loved the world");
        // The id the backend assigns to the note is what ties the like to it.
        int noteId = call("POST", "/api/notebooks/", note).get("note_book_id").getAsInt();
        JsonObject like = new JsonObject();
        // Registers the liker as a separate account and uses that id, so the like comes from a
        // user other than the note's owner.
        like.addProperty("user_id", Accounts.register(liker).getUserInfo().getUserId());
        like.addProperty("note_book_id", noteId);
        like.addProperty("chapter_name", "John");
        call("POST", "/api/note_likes/", like);
    }

    @Test
    public void theInboxShowsTheUnreadMessageAndOpensItsVerse() throws Exception {
        // The first openMore provides a main screen to sign in on. The second builds a new main
        // screen and tab after the liked note exists.
        openMore();
        Accounts.signIn("Mary");
        aLikeOfMyNote("Martha");
        openMore();
        // Waits for the unread count stored in preferences to reach 1. The main screen then goes
        // through pause and resume before the red point is checked.
        App.waitUntil(() -> SPUtil.getInstant().get("mynews_unread_num", 0) == 1);
        main.pause().resume();
        assertEquals(View.VISIBLE, more.binding.messageRedPoint.getVisibility());

        while (next() != null) {
            // an earlier start
        }
        // The red point must be hidden as soon as the inbox entry is clicked, before the inbox
        // screen is even built.
        more.binding.flMoreMessage.performClick();
        Intent inbox = next();
        assertEquals(View.GONE, more.binding.messageRedPoint.getVisibility());
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class, inbox).setup().get();
        App.waitUntil(() -> messages.adapter.getItemCount() == 1);
        // findRow lays the list out first, since a list in a screen built this way has no rows to
        // look up until measured.
        RecyclerView.ViewHolder row = findRow(messages, 0);
        assertEquals("Martha", ((TextView) row.itemView.findViewById(R.id.nickname)).getText().toString());
        assertTrue(((TextView) row.itemView.findViewById(R.id.descr)).getText().toString().contains("John 3:16"));

        // Clicking the row's main area finishes the inbox with a result; handing that result to
        // the main screen is what must switch it to the reader.
        row.itemView.findViewById(R.id.main).performClick();
        assertTrue(messages.isFinishing());
        shadowOf(main.get()).receiveResult(inbox, shadowOf(messages).getResultCode(), shadowOf(messages).getResultIntent());
        App.waitUntil(() -> main.get().readFragment.isVisible());
    }

    @Test
    public void aDeletedMessageLeavesTheInbox() throws Exception {
        openMore();
        Accounts.signIn("Lazarus");
        aLikeOfMyNote("Simon");
        // Built without an intent; the inbox loads the backend's messages for the signed-in user.
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        App.waitUntil(() -> messages.adapter.getItemCount() == 1);
        findRow(messages, 0).itemView.findViewById(R.id.news_delete).performClick();
        App.waitUntil(() -> messages.adapter.getItemCount() == 0);

        // A second inbox screen shows the empty state, so the delete must have reached the backend
        // and not only the first screen's adapter.
        MyMessageActivity again = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        App.waitUntil(() -> again.binding.rootLayout.getVisibility() == View.VISIBLE);
        assertEquals(again.getString(R.string.news_is_empty), again.binding.titleText.getText().toString());
    }

    private static RecyclerView.ViewHolder findRow(MyMessageActivity messages, int position) {
        RecyclerView list = messages.binding.recyclerView;
        // Measures and lays the list out at a fixed 1080 by 1920 size. Without a layout pass,
        // findViewHolderForAdapterPosition has no holders and returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theSurveyIsOfferedOnceTheAppIsWellUsedAndNeedsAnAnswer() {
        // The fifth start, long after the first; the launch screen (with its app-open ad) has opened the main screen.
        SPUtil.getInstant().save("new_user_date", "2000-01-01").save("open_app_count", 5);
        // Built directly rather than through App.openMain, after the start count and first-use
        // date above were saved, so the main screen sees them when it decides to offer the survey.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        App.waitUntil(() -> main.get().getSupportFragmentManager().findFragmentByTag("SurveyDialog") != null);
        SurveyDialog survey = (SurveyDialog) main.get().getSupportFragmentManager().findFragmentByTag("SurveyDialog");
        assertNotNull(survey);
        assertEquals(survey.getString(R.string.survey_question), survey.binding.textTwo.getText().toString());
        // Confirm stays disabled until an option is picked. Clicking the same option again unpicks
        // it and disables confirm once more, so picking works as a toggle.
        assertFalse(survey.binding.confirmButton.isEnabled());
        RecyclerView options = survey.binding.list;
        View option = options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_survey_item);
        option.performClick();
        assertTrue(survey.binding.confirmButton.isEnabled());
        option.performClick();
        assertFalse(survey.binding.confirmButton.isEnabled());
    }

    @Test
    public void aReportedNoteIsSentWithTheUsersWords() {
        openMore();
        Accounts.signIn("Abigail");
        // Shown straight from code with report type 4 and number "12"; the form must receive them
        // as complaintKey and target_data_id.
        ReportDialog report = new ReportDialog();
        report.setReportType(4);
        report.setReportNumber("12");
        report.showCommonTitleMessageDialog(main.get().getSupportFragmentManager());
        App.waitUntil(() -> report.binding != null);
        while (next() != null) {
            // an earlier start
        }
        // In this dialog the cancel button is the one that starts the report form.
        report.binding.cancelButton.performClick();
        Intent form = next();
        assertEquals(4, form.getIntExtra("complaintKey", 0));
        assertEquals(12, form.getIntExtra("target_data_id", 0));

        ReportIssueActivity issue = Robolectric.buildActivity(ReportIssueActivity.class, form).setup().get();
        // Submit starts unclickable. The content "Spam: 10 c" keeps it unclickable and "Spam:
        // links" makes it clickable, so the rule depends on the text, not only on its being
        // non-empty.
        assertFalse(issue.binding3.reportIssueSubmit.isClickable());
        issue.binding3.reportIssueContent.setText("Spam: 10 c");
        assertFalse(issue.binding3.reportIssueSubmit.isClickable());
        issue.binding3.reportIssueContent.setText("Spam: links");
        assertTrue(issue.binding3.reportIssueSubmit.isClickable());
        issue.binding3.reportIssueSubmit.performClick();
        // A successful submit finishes the form with RESULT_OK.
        App.waitUntil(issue::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(issue).getResultCode());
    }

    @Test
    public void theQuestionnaireOfferOpensTheBackendsQuestionnaire() {
        openMore();
        while (next() != null) {
            // an earlier start
        }
        // Called straight from code for the "share" scene; true means the offer screen was
        // started, and its intent is the next one in the queue.
        assertTrue(DemandFeedbackDialog.showDemandFeedbackDialog("share"));
        DemandFeedbackDialog offer = Robolectric.buildActivity(DemandFeedbackDialog.class, next()).setup().get();
        // asked once: the next ad scene goes on to the ads
        assertFalse(DemandFeedbackDialog.showDemandFeedbackDialog("share"));
        CommonTitleMessageDialog ask = (CommonTitleMessageDialog) offer.getSupportFragmentManager().findFragmentByTag("CommonTitleMessageDialog");
        assertEquals(offer.getString(R.string.inquiry_tt1), ask.binding7.titleText.getText().toString());
        // Confirming the question finishes the offer screen and starts the web page with
        // is_wenjuan set to true.
        ask.binding.confirmButton.performClick();
        App.waitUntil(offer::isFinishing);
        Intent page = next();
        assertTrue(page.getBooleanExtra("is_wenjuan", false));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals(backend.server.baseUrl() + "/files/pages/survey.html", shadowOf(web.webView).getLastLoadedUrl());
        // Back must leave the questionnaire page open. Only the page's script bridge calling
        // finishInquiry closes it, and the test calls that method directly.
        web.onBackPressed();
        assertFalse(web.isFinishing());
        web.new ClientJsBridge().finishInquiry();
        App.waitUntil(web::isFinishing);
    }

    /** The row of an edition on the editions screen. */
    private static View editionRow(CyroBexActivity editions, String name) {
        // Lays the list out at a fixed size and searches only its laid-out children, so a row
        // below that area is not found and the AssertionError is thrown.
        RecyclerView list = editions.binding.cyroBexRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.bible_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    /**
     * Clicks the positive button of the most recent dialog; the cast expects a platform
     * AlertDialog, which is what these edition prompts show.
     */
    private static void confirm() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The editions screen, with the edition KJV1769 downloaded there and chosen. */
    private static CyroBexActivity downloadAndChoose(Intent intent) {
        CyroBexActivity editions = download(intent);
        editionRow(editions, "KJV1769").findViewById(R.id.right_layout).performClick();
        confirm();
        return editions;
    }

    /** The editions screen, with the edition KJV1769 downloaded there and offered to switch to. */
    private static CyroBexActivity download(Intent intent) {
        // The system runs the download service for the screen that binds it.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().startCommand(0, 1).get();
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class);
        // Hands the started service's binder to any bindService call for this intent, so the
        // editions screen talks to this DownloadService instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
        CyroBexActivity editions = Robolectric.buildActivity(CyroBexActivity.class, intent).setup().get();
        // Two editions are listed, and KJV1769 starts in its download state.
        App.waitUntil(() -> editions.adapter.getItemCount() == 2);
        TextView state = editionRow(editions, "KJV1769").findViewById(R.id.right_text_top);
        assertEquals(editions.getString(R.string.bible_version_download), state.getText().toString());

        // Tapping the row's right side and confirming starts the download. It counts as done once
        // the downloaded-edition record with id 2 exists and the row shows its select label.
        editionRow(editions, "KJV1769").findViewById(R.id.right_layout).performClick();
        confirm();
        App.waitUntil(() -> BibleDbHelper.getInstance().getDownloadDbById(2) != null);
        App.waitUntil(() -> editions.getString(R.string.bible_version_select).equals(
                ((TextView) editionRow(editions, "KJV1769").findViewById(R.id.right_text_top)).getText().toString()));
        return editions;
    }

    @Test
    public void anEditionIsDownloadedFromTheBackendAndSwitchedTo() {
        openMore();
        // Tag 11 opens the editions screen; its intent is kept so the screen's result can later be
        // matched to this request on the main screen.
        Intent intent = tapItem(11);
        CyroBexActivity editions = downloadAndChoose(intent);
        App.waitUntil(() -> "KJV1769".equals(BibleDbHelper.getInstance().getCurrentBibleEdtionName()));
        App.waitUntil(() -> editions.getString(R.string.bible_version_current).equals(
                ((TextView) editionRow(editions, "KJV1769").findViewById(R.id.right_text_top)).getText().toString()));
        // The book list read through DaoManager must still hold 66 entries after the switch.
        assertEquals(66, DaoManager.getInstance().loadAllInBookChapter().size());

        editions.onBackPressed();
        // Delivers the editions screen's result code to the main screen. The reader tab (tag 8)
        // must then show the new edition's text, which shows searches the whole view tree for.
        shadowOf(main.get()).receiveResult(intent, shadowOf(editions).getResultCode(), null);
        main.get().findViewById(R.id.new_bottom_bar).findViewWithTag("8").performClick();
        App.waitUntil(() -> main.get().readFragment.isVisible() && shows(main.get().readFragment.getView(), "In the beginning God created"));
    }

    @Test
    public void anEditionWhoseFileIsGoneIsNotSwitchedTo() {
        openMore();
        CyroBexActivity editions = download(tapItem(11));
        // Deletes the downloaded file after the download finished but before switching, so the
        // switch finds no file to open.
        assertTrue(new java.io.File(app.bible.support.BibleFiles.getBibleFilePath("KJV1769", app.bible.support.BgmHelper.getCurrentLanguage())).delete());
        editionRow(editions, "KJV1769").findViewById(R.id.right_layout).performClick();
        confirm();
        // Runs pending main-looper work and then advances the clock 200 ms, so work posted with a
        // short delay also runs before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));

        // The current edition must stay the default one, a failure toast must show, and the book
        // list must stay whole.
        assertEquals(BibleDbHelper.getInstance().getDefaultEditionName(), BibleDbHelper.getInstance().getCurrentBibleEdtionName());
        assertEquals(editions.getString(R.string.failed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(66, DaoManager.getInstance().loadAllInBookChapter().size());
    }

    /** The purchase itself (the store answers unpaid): RemoveAdActivityTest. */
    @Test
    public void removeAdsSendsGuestsToSignInFirst() {
        // Saved before openMore so the tab built afterwards sees them; entry 17 must be in the
        // list for tapItem to find it.
        SPUtil.getInstant().save("more_remove_ad_show", true).save("remove_ad_test", 3);
        openMore();
        // A guest tapping entry 17 is sent to the register screen. After signing in, the same
        // entry of the same tab opens the remove-ad screen.
        assertEquals(RegisterGuiActivity.class.getName(), tapItem(17).getComponent().getClassName());
        Accounts.signIn("Zacchaeus");
        assertEquals(RemoveAdActivity.class.getName(), tapItem(17).getComponent().getClassName());
    }

    /**
     * Depth-first search for any TextView whose text contains the given string. It checks every
     * view in the tree, whether or not it is visible.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
