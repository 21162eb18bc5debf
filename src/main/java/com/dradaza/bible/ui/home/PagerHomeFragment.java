/*
 * Builds the home page of the pager, which shows a daily verse (a OneDay) under a header image, a
 * pray button and shortcut tiles for reading, quiz, search, check-in, copy and share.
 * onViewCreated sets this fragment as the click listener for every tile, reads the cached OneDay,
 * fills its text from the local chapter database through loadChapterContent and shows it with
 * bindOneDay. It then sends async requests whose observers are built with this fragment, which is
 * why the data fields are public. updatePrayButton runs on creation and on each resume. When the
 * morning prayer is done, it starts countdownTask, a once-per-second runnable that switches the
 * button to its night state when the countdown reaches zero.
 */
package com.dradaza.bible.ui.home;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import bible.offline.lite.kjvbible.R;

import app.analytics.AnalyticsLogger;
import app.analytics.EventTracker;
import com.facebook.CallbackManager;
import app.api.request.OneDayRequest;
import app.bible.support.BgmHelper;
import app.databinding.HomeBindingBase;
import app.net.RequestParams;
import app.share.ShareDialog;
import app.viewmodel.factory.AppViewModelProviders;
import checkin.CheckInRepository;
import elvifen.PrayersRequest;
import elvifen.SilentPrayersRequest;
import quiz.request.QuizRequest;
import quiz.request.QuizVersionRequest;
import crosswordapi.CrossWordVersionRequest;
import quiz.QuizController;

import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.pray.MeditateBean;
import com.dradaza.bible.entity.pray.PrayBean;
import com.dradaza.bible.entity.pray.PrayClicked;
import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.ui.checkin.CheckInActivityNew;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.dialog.NewShareContentDialog;
import com.dradaza.bible.ui.CommonDialogDismissListener;
import com.dradaza.bible.ui.ClickDispatcher;
import util.JsonUtil;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.utils.Utils;

import ui.home.callback.CrossWordVersionObserver;
import ui.home.callback.HomeCheckInObserver;
import ui.home.callback.HomeQuizShortcutObserver;
import ui.home.callback.MeditateObserver;
import ui.home.callback.OneDayObserver;
import ui.home.callback.PrayObserver;
import ui.home.callback.QuizDiscoverVersionObserver;
import ui.home.callback.QuizVersionObserver;

import java.util.List;

public class PagerHomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The daily verse shown on the page, null until onViewCreated reads it; bindOneDay and the
     * share, copy and content click cases return early while it is null.
     */
    public OneDay oneDay;
    /**
     * The current prayer. Its night flag chooses which saved click record and label
     * updatePrayButton uses, and countdownTask sets that flag to night when the countdown ends.
     */
    public PrayBean pray;
    public MeditateBean meditate;
    public HomeBindingBase binding;
    public int homeMode = 1;
    public int pageState = 1;
    public static final int DEFAULT_INDEX = 0;
    public int pageIndex = 1;
    /**
     * Created in onViewCreated and passed to ShareDialog by the copy action; onActivityResult
     * forwards every result to it.
     */
    public CallbackManager callbackManager;
    public ObjectAnimator animator = null;

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the root is returned for the base class to
        // place.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pager_home, null, false);
        return binding.getRoot();
    }

    /**
     * Builds the header drawable name at run time from three parts: the app mode (mode 1 uses the
     * plain prefix, any other mode uses the night prefix), then e or m from the verse's own night
     * flag, then the current language. For example, mode 1, a night verse and a language value of
     * en give img_new_head_e_en. Reads oneDay without a null check, so callers must have a verse
     * loaded.
     */
    public final void updateHeaderImage() {
        String imageKey;
        if (Utils.getCurrentMode() == 1) {
            imageKey = String.format("img_new_head_%s_%s", oneDay.isNight() ? "e" : "m", BgmHelper.getCurrentLanguage());
        } else {
            imageKey = String.format("img_new_head_night_%s_%s", oneDay.isNight() ? "e" : "m", BgmHelper.getCurrentLanguage());
        }
        // getIdentifier returns 0 when no drawable has that name, so an unknown combination leaves
        // the existing header image unchanged.
        int bgRes = getResources().getIdentifier(imageKey, "drawable", getContext().getPackageName());
        if (bgRes > 0) {
            binding.ivHomeHead.setImageResource(bgRes);
        }
    }

    /**
     * Fills the verse's chapter title and text by concatenating, in row order, every database row
     * from the from value to the to value. If the verse still has empty content afterwards, it
     * queries again with 1 and 0 as the range arguments and uses whatever rows come back. Text
     * already stored in the OneDay is kept when the first query returns nothing, because the
     * fallback only runs on empty content.
     */
    public final void loadChapterContent(OneDay currentOneDay) {
        if (currentOneDay == null) {
            return;
        }
        List<ChapterContent> chapterContent = DaoManager.getInstance().queryInChapterContent(currentOneDay.getChapter_id(),
                currentOneDay.getSpace(),
                NumberUtils.String2Int(currentOneDay.getFrom()),
                NumberUtils.String2Int(currentOneDay.getTo()));
        String planContent = "";
        if (chapterContent != null && chapterContent.size() > 0) {
            // The first row supplies the chapter title for the whole range.
            String planChapterTitle = chapterContent.get(0).getChapter();
            for (int p = 0; p < chapterContent.size(); p++) {
                planContent = planContent + chapterContent.get(p).getContent();
            }
            currentOneDay.setChapter(planChapterTitle);
            currentOneDay.setContent(planContent);
        }
        // planContent is still empty here whenever this branch matters, so the fallback rows are
        // not appended to text from the first query.
        if (TextUtils.isEmpty(currentOneDay.getContent())) {
            List<ChapterContent> chapterContentList = DaoManager.getInstance().queryInChapterContent(currentOneDay.getChapter_id(),
                    currentOneDay.getSpace(),
                    1, 0);
            if (chapterContentList != null && chapterContentList.size() > 0) {
                String planChapterTitle = chapterContentList.get(0).getChapter();
                for (int p = 0; p < chapterContentList.size(); p++) {
                    planContent = planContent + chapterContentList.get(p).getContent();
                }
                currentOneDay.setChapter(planChapterTitle);
                currentOneDay.setContent(planContent);
            }
        }
    }

    /**
     * Shows the trimmed verse text, with null shown as empty. It then picks one of two title
     * formats: if the to value parses to zero or less, the short format takes chapter, space and
     * from. For example, to "0" uses home_content_title1, while to "5" uses the range format with
     * all four values and a leading space.
     */
    public final void bindOneDay() {
        if (oneDay == null) {
            return;
        }
        updateHeaderImage();
        binding.tvHomeOneDayContent.setText(oneDay.getContent() == null ? "" : oneDay.getContent().trim());
        if (NumberUtils.String2Int(oneDay.getTo()) <= 0) {
            String chapterTitleFormat1 = getResources().getString(R.string.home_content_title1);
            String chapterTitle1 = String.format(chapterTitleFormat1, oneDay.getChapter(), oneDay.getSpace(), oneDay.getFrom());
            binding.tvHomeOneDayTitle.setText(chapterTitle1);
        } else {
            String chapterTitleFormat = " " + getResources().getString(R.string.home_content_title);
            String chapterTitle = String.format(chapterTitleFormat, oneDay.getChapter(),
                    oneDay.getSpace(),
                    oneDay.getFrom(),
                    oneDay.getTo());
            binding.tvHomeOneDayTitle.setText(chapterTitle);
        }
    }

    /**
     * The button's tag tells onClick what a tap does: true starts a prayer, false asks whether to
     * pray again. The tag is set to true before any branch can change it. When pray is null the
     * tag is never set, but onClick also returns early in that case, so the tag is not read.
     */
    public final void updatePrayButton() {
        if (getContext() == null || pray == null) {
            return;
        }
        binding.flHomePray.setTag(true);
        binding.ivPrayHint.setVisibility(View.GONE);
        if (pray.isNight()) {
            String nightClicked = SPUtil.getInstant().get("pray_night_clicked_2", "");
            PrayClicked clickedBefore = (PrayClicked) JsonUtil.fromJson(nightClicked, PrayClicked.class);

            // A saved record counts only when its period equals the current night period from
            // Utils and its isClicked is 1. A record left from an earlier period therefore shows
            // the start label again.
            boolean isClicked = clickedBefore != null
                    && Utils.getPrayNightPeriod().equals(clickedBefore.getPeriod())
                    && clickedBefore.getIsClicked() == 1;

            if (isClicked) {
                binding.tvHomePray.setText("");
                binding.ivPrayDone.setVisibility(View.VISIBLE);
                binding.flHomePray.setTag(false);
            } else {
                binding.tvHomePray.setText(getString(R.string.start_night_pray));
                binding.ivPrayDone.setVisibility(View.GONE);
            }
        } else {
            String nightClicked = SPUtil.getInstant().get("pray_morning_clicked_2", "");
            PrayClicked clickedBefore = (PrayClicked) JsonUtil.fromJson(nightClicked, PrayClicked.class);

            boolean isClicked = clickedBefore != null
                    && Utils.getPrayMorningPeriod().equals(clickedBefore.getPeriod())
                    && clickedBefore.getIsClicked() == 1;

            if (isClicked) {
                // With the morning prayer done, the label counts down to 18:00 today, and
                // countdownTask refreshes it one second later and every second after that.
                long starTime = TimeUtils.getTimeStampForTodayTime(18, 0, 0);
                String timeFormat = TimeUtils.countdownForTartTime(starTime);
                binding.tvHomePray.setText(String.format(getString(R.string.until_night_pray), timeFormat));
                binding.flHomePray.setTag(false);
                binding.tvHomePray.postDelayed(countdownTask, 1000);
            } else {
                binding.tvHomePray.setText(R.string.start_text);
                binding.ivPrayHint.setVisibility(View.VISIBLE);
            }
            binding.ivPrayDone.setVisibility(View.GONE);
        }
    }

    /**
     * Re-posts itself on the pray text view every 1000 ms. It stops once the activity is gone or
     * pray is null. When the formatted countdown reads 00:00:00 it marks the prayer as night and
     * reruns updatePrayButton, which then takes the night branch and does not post the task again.
     */
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            TextView tv = binding.tvHomePray;
            if (getActivity() == null || pray == null) {
                tv.removeCallbacks(countdownTask);
                return;
            }
            long starTime = TimeUtils.getTimeStampForTodayTime(18, 0, 0);
            String timeFormat = TimeUtils.countdownForTartTime(starTime);
            tv.setText(String.format(getString(R.string.until_night_pray), timeFormat));
            if ("00:00:00".equals(timeFormat)) {
                pray.setNight(true);
                updatePrayButton();
                tv.removeCallbacks(countdownTask);
                return;
            }
            tv.postDelayed(countdownTask, 1000);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on so that callbacks registered on the Facebook CallbackManager during
        // sharing are delivered.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_home_pray:
                if (getActivity() == null || pray == null) {
                    return;
                }
                // true, set by updatePrayButton, opens the prayer screen; false means this
                // period's prayer is done, so a yes/no dialog asks about praying again, with
                // wording chosen by the night flag.
                boolean isStart = (Boolean) v.getTag();
                if (isStart) {
                    Intent intent = new Intent(baseActivity, PrayDetailActivity.class);
                    // Started from the host activity, so the result for request code 4099 is
                    // delivered to the activity's onActivityResult, not directly to this fragment.
                    baseActivity.startActivityForResult(intent, 4099);
                    EventTracker.getInstance().logEvent("pray_start_button");
                } else {
                    CommonTitleMessageDialog dialog = new CommonTitleMessageDialog();
                    dialog.message = getString(pray.isNight() ? R.string.pray_again_night : R.string.pray_again_morning);
                    ClickDispatcher yesListener = new ClickDispatcher(this, dialog);
                    dialog.firstButtonResId = R.string.yes;
                    dialog.firstButtonListener = yesListener;
                    CommonDialogDismissListener noListener = new CommonDialogDismissListener(dialog, 4);
                    dialog.secondButtonResId = R.string.no;
                    dialog.secondButtonListener = noListener;
                    dialog.showCommonTitleMessageDialog(getChildFragmentManager());
                }
                break;
            case R.id.ll_home_bible_enter:
                navigateTo(8, null);
                EventTracker.getInstance().logEvent("Today_ShortCut_Read");
                break;
            case R.id.ll_home_quiz:
                // The quiz controller comes from the activity-level provider, the same call the
                // quiz tile in PagerQuickFragment uses; HomeQuizShortcutObserver receives the
                // loaded quiz.
                ViewModelProvider viewModelProvider = AppViewModelProviders.forActivity(getActivity());
                QuizController quizController = viewModelProvider.get(QuizController.class);
                quizController.loadQuizBean().subscribe(new HomeQuizShortcutObserver(this));
                break;
            case R.id.ll_home_search:
                Bundle searchBundle = new Bundle();
                // The keyboard flag is passed along with the navigation so the search page
                // receives it in its arguments.
                searchBundle.putBoolean("keyboard", true);
                navigateTo(3, searchBundle);
                EventTracker.getInstance().logEvent("Today_ShortCut_Search");
                break;
            case R.id.iv_home_share:
                if (oneDay == null || getFragmentManager() == null) {
                    return;
                }
                // Style 2 and the oneday source are read by NewShareContentDialog, which shares
                // the current verse as an image.
                NewShareContentDialog dialog = new NewShareContentDialog();
                dialog.day = oneDay;
                dialog.style = 2;
                dialog.shareSource = "oneday";
                dialog.show(getFragmentManager(), "share_dailyverse");
                EventTracker.getInstance().logEvent("Share_DailyVerse_Image_Click");
                break;
            case R.id.fl_home_checkin:
                Intent intentCheckIn = new Intent(baseActivity, CheckInActivityNew.class);
                // The intent carries the current OneDay under data, which is null if no verse has
                // loaded yet.
                intentCheckIn.putExtra("data", oneDay);
                startActivity(intentCheckIn);
                break;
            case R.id.iv_home_copy:
                if (oneDay == null) {
                    return;
                }
                ShareDialog.showOneDayShare(this, callbackManager, oneDay);
                EventTracker.getInstance().logEvent("Share_DailyVerse_Text_Click");
                break;
            case R.id.tv_home_one_day_content:
                if (oneDay == null) {
                    return;
                }
                // Re-runs the verse-range query to get the chapter title. If it returns no rows
                // the tap does nothing; otherwise the verse is sent as JSON in the bundle.
                List<ChapterContent> chapterContent = DaoManager.getInstance().queryInChapterContent(oneDay.getChapter_id(),
                        oneDay.getSpace(),
                        NumberUtils.String2Int(oneDay.getFrom()),
                        NumberUtils.String2Int(oneDay.getTo()));
                if (chapterContent == null || chapterContent.size() == 0) {
                    return;
                }
                oneDay.setChapter(chapterContent.get(0).getChapter());
                Bundle bundleOneDay = new Bundle();
                bundleOneDay.putString("open_one_day_chapter", Utils.objectToJson(oneDay));
                navigateTo(1, bundleOneDay);
                AnalyticsLogger.getInstance().logActionEvent("dailyVerse_read", "event");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only while the check-in tile is visible: the dot is hidden first, and
        // HomeCheckInObserver handles the fresh check-in answer.
        if (binding != null && binding.flHomeCheckin.getVisibility() == View.VISIBLE) {
            binding.ivHomeCheckinDot.setVisibility(View.GONE);
            ViewModelProvider viewModel = AppViewModelProviders.forFragment(this);
            CheckInRepository repository = viewModel.get(CheckInRepository.class);
            repository.checkIn().subscribe(new HomeCheckInObserver(this));
        }
        // Recomputed on every resume so the button reflects a prayer finished on another screen or
        // a period change.
        updatePrayButton();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //callbackmanager
        callbackManager = CallbackManager.Factory.create();
        //today日期
        binding.tvHomeDate.setText(Utils.getHomeCurrentDate(getContext()));
        //点击事件
        binding.ivHomeCopy.setOnClickListener(this);
        binding.ivHomeShare.setOnClickListener(this);
        binding.llHomeBibleEnter.setOnClickListener(this);
        binding.llHomeQuiz.setOnClickListener(this);
        binding.llHomeSearch.setOnClickListener(this);
        binding.flHomePray.setOnClickListener(this);
        binding.flHomeCheckin.setOnClickListener(this);
        binding.tvHomeOneDayContent.setOnClickListener(this);
        //获取OneDay的内容
        try {
            // A failure while reading or binding the cached verse is printed and skipped, so the
            // theming, requests and pray setup below still run. Only the OneDayRequest is lost in
            // that case.
            oneDay = Utils.getCurrentOneDay();
            loadChapterContent(oneDay);
            bindOneDay();
            OneDayRequest oneDayRequest = new OneDayRequest();
            fragmentHelper.requestAsync(oneDayRequest, new OneDayObserver(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //日夜间模式切换
        if (Utils.getCurrentMode() == 1) {
            // Mode 1 uses dark text on light backgrounds. The colour ints are ARGB, so the leading
            // byte of each sets its transparency.
            binding.tvHomePrayText.setText(R.string.today_praytext_day);
            binding.tvHomeDate.setTextColor(0x4D454545);
            binding.tvHomeOneDayContent.setTextColor(0xFF675860);
            binding.tvHomeOneDayTitle.setTextColor(0x66675860);
            binding.tvHomePrayText.setTextColor(0x80675860);
            binding.tvHomeQuiz.setTextColor(0xFF675860);
            binding.tvHomeBible.setTextColor(0xFF675860);
            binding.tvHomeSearch.setTextColor(0xFF675860);
            binding.ivHomeCheckin.setImageResource(R.drawable.icon_checkin_small);
            binding.ivHomeCheckinDot.setImageResource(R.drawable.shape_check_in_circle);
            binding.llOneDayContent.setBackgroundResource(R.drawable.shape_home_new_item_bg);
            binding.ivHomeCopy.setImageResource(R.drawable.img_icon_copy_new);
            binding.ivHomeShare.setImageResource(R.drawable.img_icon_share_new);
            binding.flHomePray.setBackgroundResource(R.drawable.img_new_home_button);
            binding.llHomeBibleEnter.setBackgroundResource(R.drawable.shape_home_new_item_bg);
            binding.llHomeQuiz.setBackgroundResource(R.drawable.shape_home_new_item_bg);
            binding.llHomeSearch.setBackgroundResource(R.drawable.shape_home_new_item_bg);
            binding.ivHomeBible.setImageResource(R.drawable.img_icon_bible_new);
            binding.ivHomeQuiz.setImageResource(R.drawable.img_icon_quiz_new);
            binding.ivHomeSearch.setImageResource(R.drawable.img_icon_search_new);
        } else {
            binding.tvHomePrayText.setText(R.string.today_praytext_night);
            binding.tvHomeDate.setTextColor(0x4DFFFFFF);
            binding.tvHomeOneDayContent.setTextColor(0xFFFFFFFF);
            binding.tvHomeOneDayTitle.setTextColor(0x33FFFFFF);
            binding.tvHomePrayText.setTextColor(0x36FFFFFF);
            binding.tvHomeQuiz.setTextColor(0xFFFFFFFF);
            binding.tvHomeBible.setTextColor(0xFFFFFFFF);
            binding.tvHomeSearch.setTextColor(0xFFFFFFFF);
            // Only this branch sets ivOneDayTitle; in mode 1 that view keeps its image from the
            // layout.
            binding.ivOneDayTitle.setImageResource(R.drawable.img_ond_day_title_night);
            binding.ivHomeCheckin.setImageResource(R.drawable.img_icon_checkin_new_night);
            binding.ivHomeCheckinDot.setImageResource(R.drawable.shape_check_in_circle);
            binding.llOneDayContent.setBackgroundResource(R.drawable.shape_home_new_item_night_bg);
            binding.ivHomeCopy.setImageResource(R.drawable.img_icon_copy_new_night);
            binding.ivHomeShare.setImageResource(R.drawable.img_icon_share_new_night);
            binding.flHomePray.setBackgroundResource(R.drawable.img_new_home_button_night);
            binding.llHomeBibleEnter.setBackgroundResource(R.drawable.shape_home_new_item_night_bg);
            binding.llHomeQuiz.setBackgroundResource(R.drawable.shape_home_new_item_night_bg);
            binding.llHomeSearch.setBackgroundResource(R.drawable.shape_home_new_item_night_bg);
            binding.ivHomeBible.setImageResource(R.drawable.img_icon_bible_new_night);
            binding.ivHomeQuiz.setImageResource(R.drawable.img_icon_quiz_new_night);
            binding.ivHomeSearch.setImageResource(R.drawable.img_icon_search_new_night);
        }
        //更新背景图片
        if (oneDay != null) {
            // Guarded because updateHeaderImage reads the verse's night flag.
            updateHeaderImage();
        }
        // Three version checks, each answered by an observer holding this fragment.
        QuizRequest quizRequest = new QuizRequest();
        fragmentHelper.requestAsync(quizRequest, new QuizVersionObserver(this));
        QuizVersionRequest quizDiscoverVersionRequest = new QuizVersionRequest();
        fragmentHelper.requestAsync(quizDiscoverVersionRequest, new QuizDiscoverVersionObserver(this));
        CrossWordVersionRequest crossVersionRequest = new CrossWordVersionRequest();
        fragmentHelper.requestAsync(crossVersionRequest, new CrossWordVersionObserver(this));
        // The cached prayer is shown before the PrayersRequest returns, so the button is usable
        // without waiting for the network.
        pray = Utils.getCurrentPray();
        updatePrayButton();
        RequestParams prayRequest = new PrayersRequest();
        prayRequest.setSaveTime(1000L);
        fragmentHelper.requestAsync(prayRequest, new PrayObserver(this));
        // meditate is read from cache here, and MeditateObserver receives the SilentPrayersRequest
        // result.
        meditate = Utils.getCurrentMeditate();
        RequestParams meditateRequest = new SilentPrayersRequest();
        meditateRequest.setSaveTime(1000L);
        fragmentHelper.requestAsync(meditateRequest, new MeditateObserver(this));
    }


}
