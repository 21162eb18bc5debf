/*
 * Runs one of many small jobs for screens, dialogs, observers and a binding, picked by an integer
 * code that each public constructor pairs with one target type. run() switches on taskId, casts
 * target back to the type its constructor took, does that job and returns at the end of the
 * branch. Codes 6 and 10 and the final branch fetch data with requestSync and fall back to bundled
 * assets. They then hand results to an Rx chain or post follow-up work through
 * TaskService.runInMainThread. The other branches adjust views, dialogs, animators or navigation
 * on their target, and instances share no state beyond what their targets hold.
 */
package app.tasks

import app.analytics.EventTracker
import app.ads2.AppOpenAdManager
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import api.NewsListRequest
import bible.offline.lite.kjvbible.R
import com.dradaza.bible.App
import com.dradaza.bible.FirebaseNotifyService
import com.dradaza.bible.entity.crossword.CrossWordBean
import com.dradaza.bible.entity.quiz.QuizBean
import com.dradaza.bible.entity.crossword.CrossWordItemBean
import com.dradaza.bible.entity.quiz.QuizItemBean
import com.dradaza.bible.ui.MoodSelectListener
import com.dradaza.bible.ui.MainActivity
import com.dradaza.bible.ui.crossword.CrossWordDetailActivity
import com.dradaza.bible.ui.crossword.CrossWordLoadDataActivity
import com.dradaza.bible.ui.dialog.BibleVoiceSelectHKTWDialog
import com.dradaza.bible.ui.dialog.HomeGuideDialog
import com.dradaza.bible.ui.dialog.HomeVerticalGuideDialog
import com.dradaza.bible.ui.dialog.HowAreYouDialog
import com.dradaza.bible.ui.dialog.NewShareContentDialog
import com.dradaza.bible.ui.dialog.ShareContentDialog
import com.dradaza.bible.ui.dialog.ShareImageMoreDetailDialog
import com.dradaza.bible.ui.dialog.TopicContentDialog
import com.dradaza.bible.ui.home.NewHomeFragment
import com.dradaza.bible.ui.news.NewsDetailActivity
import com.dradaza.bible.ui.quiz.QuizDetailActivity
import com.dradaza.bible.ui.quiz.QuizEncourageActivity
import com.dradaza.bible.ui.quiz.QuizHomeActivity
import com.dradaza.bible.ui.quiz.QuizLoadDataActivity
import com.dradaza.bible.utils.FileUtils
import com.dradaza.bible.utils.LogUtils
import com.dradaza.bible.utils.RxUtils.RxSchedulersHelper
import com.dradaza.bible.utils.SPUtil
import com.dradaza.bible.utils.TaskService
import app.bible.support.BgmHelper
import app.bible.support.QuizBgmHelper
import app.bible.support.UserSession
import app.activityresult.MultiCallback
import crossworddata.CrossWordResponseToken
import crossworddata.CrossWordSaveObserver
import app.databinding.PlanItemBinding3
import app.share.ExitDialog
import app.callbacks.TaskDispatcher
import ui.home.callback.HomeCardCheckInObserver
import ui.home.callback.HomeCheckInObserver
import home.CheckInObserver
import app.ui.DispatchClickListener
import app.net.ApiResponse
import app.net.HttpClient
import app.quiz.handler.QuizLoadItemsTokenFour
import app.quiz.handler.QuizLoadItemsTokenOne
import app.quiz.handler.QuizLoadItemsTokenThree
import app.quiz.handler.QuizLoadItemsTokenTwo
import app.quiz.handler.QuizLoadObserver
import app.api.request.TypedConfigRequest
import app.api.request.UserUpdateRequest
import util.DensityUtils
import util.JsonUtil
import java.io.File
import java.util.Random

class TaskRunner : Runnable {
    /**
     * Chooses the branch in run(). Only the constructors set it, so it is always one of 6 to 12,
     * 14 to 25, or 27 to 29; no constructor produces 13 or 26.
     */
    @JvmField
    val taskId: Int
    /**
     * The object the selected branch works on. It is stored as Any and cast back in run(), so it
     * must be the type that its constructor paired with taskId.
     */
    @JvmField
    val target: Any

    /**
     * Private so that callers cannot combine an arbitrary code with a mismatched target, which
     * would make the cast in run() throw ClassCastException.
     */
    private constructor(taskId: Int, target: Any) {
        this.taskId = taskId
        this.target = target
    }

    /**
     * Each overload fixes the code by parameter type. Overload resolution uses the argument's
     * static type, so the same object passed under a different declared type can select a
     * different code.
     */
    constructor(target: Context) : this(6, target) {}
    constructor(target: AppOpenAdManager) : this(7, target) {}
    constructor(target: MainActivity) : this(8, target) {}
    constructor(target: CrossWordDetailActivity) : this(9, target) {}
    constructor(target: CrossWordLoadDataActivity) : this(10, target) {}
    constructor(target: BibleVoiceSelectHKTWDialog) : this(11, target) {}
    constructor(target: HomeVerticalGuideDialog) : this(12, target) {}
    constructor(target: HowAreYouDialog) : this(14, target) {}
    constructor(target: NewShareContentDialog) : this(15, target) {}
    constructor(target: ShareContentDialog) : this(16, target) {}
    constructor(target: ShareImageMoreDetailDialog) : this(17, target) {}
    constructor(target: TopicContentDialog) : this(18, target) {}
    constructor(target: NewHomeFragment) : this(19, target) {}
    constructor(target: HomeCardCheckInObserver) : this(20, target) {}
    constructor(target: HomeCheckInObserver) : this(21, target) {}
    constructor(target: CheckInObserver) : this(22, target) {}
    constructor(target: NewsDetailActivity) : this(23, target) {}
    constructor(target: PlanItemBinding3) : this(24, target) {}
    constructor(target: QuizDetailActivity) : this(25, target) {}
    constructor(target: QuizEncourageActivity) : this(27, target) {}
    constructor(target: QuizHomeActivity) : this(28, target) {}
    constructor(target: QuizLoadDataActivity) : this(29, target) {}

    /**
     * Each branch ends with return. The else branch catches every code not listed, which given the
     * constructors means only 29.
     */
    override fun run() {
        when (taskId) {
            6 -> {
                // Sends the stored push token together with the current user id in one synchronous
                // request. The response is discarded, so a failed update is neither retried nor
                // reported here.
                val context = target as Context
                val firebaseToken = FirebaseNotifyService.getStoredToken()
                val client = HttpClient(context)
                val request = UserUpdateRequest()
                request.firebase_token = firebaseToken
                request.user_id = UserSession.getInstance().getUserId()
                client.requestSync<ApiResponse<*>>(request, ApiResponse::class.java)
                return
            }

            7 -> {
                // The retry stage lives on the manager, so it persists across the separate
                // TaskRunner instances posted for each retry.
                val b2 = target as AppOpenAdManager
                // The stage is advanced before the reload, so the next retry waits longer (1, 3, 5
                // minutes).
                b2.retryStage++
                b2.requestAd(true)
                return
            }

            8 -> {
                val mainActivity = target as MainActivity
                // Share ads are initialised first; then a new ExitDialog is stored on the activity
                // and given a MoodSelectListener built with the activity and 1.
                mainActivity.initShareAds()
                val exitDialog = ExitDialog(mainActivity)
                mainActivity.exitDialog = exitDialog
                exitDialog.exitListener = MoodSelectListener(mainActivity, 1)
                return
            }

            9 -> {
                val activity = target as CrossWordDetailActivity
                // Formats elapsed time as minutes and seconds. For example, 125 seconds gives
                // "02:05". Minutes are not capped at 59, so 6000 seconds gives "100:00", because
                // %02d only pads to a minimum of two digits.
                activity.binding5.timeText.setText(
                    String.format(
                        "%02d:%02d",
                        activity.elapsedSeconds / 60L,
                        activity.elapsedSeconds % 60L
                    )
                )
                return
            }

            10 -> {
                val activity = target as CrossWordLoadDataActivity
                // Tries the network first. A null response or a null data field counts as a
                // failure and switches to the bundled asset.
                var response2: ApiResponse<ArrayList<CrossWordItemBean>>? = activity.apiClient.requestSync(
                    TypedConfigRequest(1),
                    CrossWordResponseToken(activity).type
                )
                if (response2 == null || response2.getData() == null) {
                    try {
                        // The asset path depends on the current language, so a language with no
                        // bundled crossword.json throws. The exception is caught below, and
                        // response2 stays null.
                        val inputStream = App.appContext.assets.open(
                            String.format("crossword/%s/crossword.json", BgmHelper.getCurrentLanguage())
                        )
                        val json = FileUtils.readTextInputStream(inputStream)
                        response2 = JsonUtil.fromJson(
                            json,
                            CrossWordResponseToken(activity).type
                        )
                    } catch (e11: Exception) {
                        e11.printStackTrace()
                    }
                }
                // Reached with data from either the network or the asset; the two sources are
                // treated the same from here on.
                if (response2 != null && response2.getData() != null) {
                    // Read before clearData() runs, so the observer learns whether a cache existed
                    // when this load started.
                    val isFirstSave = !activity.viewModel.hasCache()
                    val crossWordsBean = CrossWordBean()
                    crossWordsBean.version = activity.dataVersion
                    crossWordsBean.language = BgmHelper.getCurrentLanguage()
                    crossWordsBean.list = response2.getData()
                    val viewModel = activity.viewModel
                    // The Rx chain starts from clearData(), and TaskDispatcher maps its result
                    // using the view model and the new bean. io_main sets the threads for the work
                    // and for the observer, and CrossWordSaveObserver receives isFirstSave.
                    viewModel.clearData().map(TaskDispatcher(viewModel, crossWordsBean))
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(CrossWordSaveObserver(activity, isFirstSave))
                } else {
                    // When both sources failed, nothing is saved and OwnerTask is posted to the main
                    // thread instead.
                    TaskService.getInstance().runInMainThread(androidx.appcompat.widget.OwnerTask(activity))
                }
                return
            }

            11 -> {
                val dialog = target as BibleVoiceSelectHKTWDialog
                // The player is prepared only while the dialog is still visible, so a run that
                // arrives after dismissal does nothing.
                if (dialog.isVisible()) {
                    dialog.preparePlayer()
                }
                return
            }

            12 -> {
                val dialog = target as HomeVerticalGuideDialog
                // Delegates entirely to the dialog's bounce animation.
                dialog.animateBounce()
                return
            }

            14 -> {
                val dialog = target as HowAreYouDialog
                // A dialog with no activity is detached, so no views are touched.
                if (dialog.getActivity() == null) {
                    return
                }

                // The skip button is reached through binding, while the mood grid is reached
                // through binding9.
                dialog.binding.skipButton.visibility = View.VISIBLE

                // Each grid child gets a listener that carries its position. Index 0 is the first
                // child in layout order, so reordering the grid changes which mood each index
                // means.
                for (index in 0 until dialog.binding9.moodGrid.childCount) {
                    dialog.binding9.moodGrid.getChildAt(index)
                        .setOnClickListener(DispatchClickListener(dialog, index))
                }
                return
            }

            15 -> {
                val dialog = target as NewShareContentDialog
                // Card data is set before the select view is configured. initView() runs last, so
                // it sees the style and the source already applied.
                dialog.shareCard.setOneDay(dialog.day)
                dialog.shareCard.setBitmap(dialog.screenBitmap)
                dialog.selectView.setStyle(dialog.style)
                dialog.selectView.setFrom(dialog.shareSource)
                dialog.selectView.initView()
                return
            }

            16 -> {
                val dialog = target as ShareContentDialog
                // Skips sizing when the dialog has no context, since resources come from it.
                if (dialog.getContext() == null) {
                    return
                }

                val marginSize = dialog.getContext()!!.getResources().getDimensionPixelSize(R.dimen.margin_size)
                val screenWidth = dialog.getContext()!!.getResources().getDisplayMetrics().widthPixels
                LogUtils.i("ShareContentDialog calculateOfficial screenWidth = $screenWidth marginSize = $marginSize")
                val layoutParams =
                    dialog.contentLayout.getLayoutParams() as FrameLayout.LayoutParams
                // The content width is the screen width minus one margin on each side.
                val contentWidth = screenWidth - marginSize * 2
                layoutParams.width = contentWidth
                layoutParams.leftMargin = marginSize
                layoutParams.rightMargin = marginSize
                // All four margins and the padding use the same margin size here.
                layoutParams.topMargin = marginSize
                layoutParams.bottomMargin = marginSize
                // The height keeps a 552:815 width-to-height ratio. With a screen width of 1080
                // and a margin of 32, contentWidth is 1016 and the height is 1016 / 552 × 815 ≈
                // 1500.07, truncated to 1500.
                layoutParams.height = (contentWidth.toFloat() / 552 * 815).toInt()
                dialog.contentLayout.setLayoutParams(layoutParams)
                dialog.contentLayout.setPadding(
                    marginSize,
                    marginSize,
                    marginSize,
                    marginSize
                )
                return
            }

            17 -> {
                val dialog = target as ShareImageMoreDetailDialog
                // Uses the same sizing as code 16, but there is no context check, and
                // getContext()!! throws if the dialog is detached.
                val marginSize = dialog.getContext()!!.getResources().getDimensionPixelSize(R.dimen.margin_size)
                val screenWidth = dialog.getContext()!!.getResources().getDisplayMetrics().widthPixels
                val layoutParams =
                    dialog.binding.tempLayout.getRoot().getLayoutParams() as FrameLayout.LayoutParams
                val contentWidth = screenWidth - marginSize * 2
                layoutParams.width = contentWidth
                layoutParams.leftMargin = marginSize
                layoutParams.rightMargin = marginSize
                // Unlike code 16, the top margin is 0 here; the other margins and all padding use
                // the margin size.
                layoutParams.topMargin = 0
                layoutParams.bottomMargin = marginSize
                layoutParams.height = (contentWidth.toFloat() / 552 * 815).toInt()
                dialog.binding.tempLayout.getRoot().setLayoutParams(layoutParams)
                dialog.binding.tempLayout.getRoot().setPadding(
                    marginSize,
                    marginSize,
                    marginSize,
                    marginSize
                )
                return
            }

            18 -> {
                val dialog = target as TopicContentDialog
                // Returns early when the dialog is no longer attached to an activity.
                if (dialog.getActivity() == null) {
                    return
                }

                // Content is loaded before the loading dialog closes. The dialog is dismissed only
                // if it exists and is showing, so repeated runs are harmless.
                dialog.loadTopicContent()
                val loadingDialog = dialog.loadingDialog
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    dialog.loadingDialog.dismiss()
                }
                return
            }

            19 -> {
                val fragment = target as NewHomeFragment
                // Showing a DialogFragment after the host's state is saved throws
                // IllegalStateException, so the guide is skipped in that case and when the
                // fragment is detached.
                if (fragment.getActivity() == null || fragment.isStateSaved()) {
                    return
                }

                val homeGuideDialog = HomeGuideDialog()
                // The guide receives the home view pager, and a MultiCallback wrapping the
                // fragment acts as its listener. It is shown under the tag "home_guide".
                homeGuideDialog.viewPager = fragment.binding.viewPager
                homeGuideDialog.listener = MultiCallback(fragment)
                homeGuideDialog.show(fragment.getFragmentManager()!!, "home_guide")
                return
            }

            20 -> {
                val observer = target as HomeCardCheckInObserver
                val fragment = observer.fragment
                // The pivot is set to the centre of the view so the wobble rotates around its
                // middle. This uses the current width and height, which are 0 before layout.
                fragment.binding.flHomeCheckin.setPivotX((fragment.binding.flHomeCheckin.getWidth() / 2).toFloat())
                fragment.binding.flHomeCheckin.setPivotY((fragment.binding.flHomeCheckin.getHeight() / 2).toFloat())
                // Any earlier animator is cancelled and cleared first, so a single animator drives
                // the rotation even when this runs repeatedly.
                if (fragment.rotationAnimator != null) {
                    if (fragment.rotationAnimator.isRunning()) {
                        fragment.rotationAnimator.cancel()
                    }
                    fragment.rotationAnimator = null
                }
                // Swings between -5 and 10 degrees, 250 ms in each direction with REVERSE mode. A
                // repeat count of -1 keeps it going until something cancels it.
                fragment.rotationAnimator = ObjectAnimator.ofFloat(fragment.binding.flHomeCheckin, "rotation", -5.0f, 10.0f)
                fragment.rotationAnimator.setRepeatCount(-1)
                fragment.rotationAnimator.setRepeatMode(ValueAnimator.REVERSE)
                fragment.rotationAnimator.setDuration(250)
                fragment.rotationAnimator.start()
                return
            }

            21 -> {
                val observer = target as HomeCheckInObserver
                // The dot is shown when the preference is true, and true is also used when the
                // preference is unset. This branch never hides the dot.
                if (SPUtil.getInstant().get("is_show_thoughts_dot", true)) {
                    observer.fragment.binding.ivHomeCheckinDot.setVisibility(View.VISIBLE)
                }
                return
            }

            22 -> {
                val observer = target as CheckInObserver
                val fragment = observer.fragment
                fragment.binding.checkInLayout.setPivotX((fragment.binding.checkInLayout.getWidth() / 2).toFloat())
                fragment.binding.checkInLayout.setPivotY((fragment.binding.checkInLayout.getHeight() / 2).toFloat())
                // Same pattern as code 20, applied to the check-in layout and the fragment's
                // animator field.
                if (fragment.animator != null) {
                    if (fragment.animator.isRunning()) {
                        fragment.animator.cancel()
                    }
                    fragment.animator = null
                }
                fragment.animator = ObjectAnimator.ofFloat(fragment.binding.checkInLayout, "rotation", -5.0f, 10.0f)
                fragment.animator.setRepeatCount(-1)
                fragment.animator.setRepeatMode(ValueAnimator.REVERSE)
                fragment.animator.setDuration(250)
                fragment.animator.start()
                return
            }

            23 -> {
                val activity = target as NewsDetailActivity
                // Without a list there is no next article, so nothing happens.
                if (activity.newsList == null || activity.newsList.size == 0) {
                    return
                }

                // Stores the index just after the matching article, so it already points at the
                // next one. With duplicate ids, the first match wins.
                var currentIndex = -1
                for (idx in 0 until activity.newsList.size) {
                    if (activity.newsList.get(idx)._id == activity.newsId) {
                        currentIndex = idx + 1
                        break
                    }
                }
                // Returns when the current article is not found (index -1) or is the last one. For
                // example, with a list of 3 and the current article at position 2, the index
                // becomes 3, which equals the size.
                if (currentIndex <= 0 || currentIndex >= activity.newsList.size) {
                    return
                }

                val nextArticleId =
                    activity.newsList.get(currentIndex)._id
                // Ids of 0 or below are treated as invalid, and no navigation happens.
                if (nextArticleId <= 0) {
                    return
                }

                val intent = Intent(activity, NewsDetailActivity::class.java)
                intent.putExtra("news_id", nextArticleId)
                intent.putExtra("is_from_featured", false)
                intent.putExtra("is_auto_play", true)
                // The whole list is passed on as JSON, so the next screen can repeat this lookup
                // and keep auto-advancing.
                intent.putExtra("news_list", JsonUtil.toJson(activity.newsList))
                intent.addFlags(268435456)
                activity.startActivity(intent)
                EventTracker.getInstance().logEvent("Discover_article_auto")
                // Finishing after startActivity replaces the current article screen instead of
                // stacking a new one on top.
                activity.finish()
                return
            }

            24 -> {
                val binding = target as PlanItemBinding3
                val lp = binding.progressLayout.getLayoutParams()
                // Sizes the progress bar to the info layout's height minus 16 dp. For example, at
                // a density of 2 with an info height of 200 px, the result is 200 − 32 = 168 px.
                lp.height = binding.infoLayout.getHeight() - DensityUtils.dp2px(16.0f)
                // The params are changed in place, so requestLayout() is what makes the new height
                // take effect.
                binding.progressLayout.requestLayout()
                return
            }

            25 -> {
                val activity = target as QuizDetailActivity
                // Delegates answer handling to the activity.
                activity.handleAnswer()
                return
            }

            27 -> {
                val activity = target as QuizEncourageActivity
                // Nothing happens once the reward is granted. Otherwise the loading dialog closes,
                // and a reward ad is attempted.
                if (!activity.isRewarded) {
                    activity.loadingDialog.dismiss()
                    // When no ad is shown, the caller still receives RESULT_OK with "resurgence"
                    // set to true, and this screen closes.
                    if (!activity.showRewardAd()) {
                        val resultIntent = Intent()
                        resultIntent.putExtra("resurgence", true)
                        activity.setResult(Activity.RESULT_OK, resultIntent)
                        activity.finish()
                    }
                }
                return
            }

            28 -> {
                val activity = target as QuizHomeActivity
                // The loading dialog is always dismissed. The repeat dialog follows only if a
                // current item exists and the activity is not paused.
                activity.loadingDialog.dismiss()
                if (activity.currentItem == null || activity.paused) {
                    return
                }

                activity.showRepeatDialog()
                return
            }

            else -> {
                val activity = target as QuizLoadDataActivity
                // Quiz content is requested from the network first; the asset fallback comes after
                // the music copy below.
                var contentResponse: ApiResponse<ArrayList<QuizItemBean>>? = activity.apiClient.requestSync(
                    NewsListRequest(7, null),
                    QuizLoadItemsTokenOne(activity).type
                )
                // Copies each missing background track from assets into its local path. This runs
                // whether or not the content request succeeded.
                val bgmList = QuizBgmHelper.loadQuizBgms()
                if (bgmList != null && bgmList.size != 0) {
                    for (bgmBean in bgmList) {
                        val bgmFile = File(QuizBgmHelper.getLocalPath(bgmBean.url))
                        if (!bgmFile.exists()) {
                            FileUtils.copyAssetFileToFile(
                                App.appContext,
                                "quiz/bgms/quiz_" + bgmBean._id + ".mp3",
                                bgmFile.path,
                                false
                            )
                        }
                        // If a copy did not produce the file, the loop stops, and later tracks are
                        // left uncopied for this run.
                        if (!bgmFile.exists()) {
                            break
                        }
                    }
                }
                if (contentResponse == null || contentResponse.getData() == null) {
                    try {
                        val inputStream =
                            App.appContext.assets.open("quiz/" + BgmHelper.getCurrentLanguage() + "/quizcontent.json")
                        val json = FileUtils.readTextInputStream(inputStream)
                        contentResponse = JsonUtil.fromJson(
                            json,
                            QuizLoadItemsTokenTwo(activity).type
                        )
                    } catch (e12: Exception) {
                        e12.printStackTrace()
                    }
                }
                // With no content from either source, a main-thread task is posted, and the
                // discover step and the save are skipped.
                if (contentResponse == null || contentResponse.getData() == null) {
                    TaskService.getInstance().runInMainThread(androidx.appcompat.widget.OwnerTask(activity))
                    return
                }

                // Captured before clearData() runs below, as in the crossword save.
                val isFirstSave = !activity.viewModel.hasCache()
                val quizBean = QuizBean()
                quizBean.version = activity.version
                quizBean.language = BgmHelper.getCurrentLanguage()
                quizBean.list = contentResponse.getData()
                // Discover quizzes have their own request and their own asset fallback. Failure
                // here does not stop the save; it only leaves the discover list empty.
                var discoverResponse: ApiResponse<ArrayList<QuizItemBean>>? = activity.apiClient.requestSync(
                    TypedConfigRequest(7),
                    QuizLoadItemsTokenThree(activity).type
                )
                if (discoverResponse == null || discoverResponse.getData() == null) {
                    try {
                        val inputStream =
                            App.appContext.assets.open("quiz/" + BgmHelper.getCurrentLanguage() + "/quizdiscover.json")
                        val json2 = FileUtils.readTextInputStream(inputStream)
                        discoverResponse = JsonUtil.fromJson(
                            json2,
                            QuizLoadItemsTokenFour(activity).type
                        )
                    } catch (e13: Exception) {
                        e13.printStackTrace()
                    }
                }
                val discoverQuizList: ArrayList<QuizItemBean>
                if (discoverResponse != null && discoverResponse.getData() != null && discoverResponse.getData().size != 0) {
                    discoverQuizList = discoverResponse.getData()
                    // The quota is a third of the list, rounded down. Capping it with the count of
                    // still-locked items lets the loop end when fewer locked items remain. For
                    // example, with 10 items and 2 locked, the quota is 3 but the target is 2.
                    val unlockQuota = discoverQuizList.size / 3
                    val lockedCount = discoverQuizList.count { it.isUnLocked != 1 }
                    val random = Random()
                    var unlockedCount = 0
                    // unlocks about a third of the discover quizzes at random
                    do {
                        // Picks may repeat, so the loop can take many passes. Already unlocked
                        // items are skipped without counting. Because this is a do-while, the body
                        // runs at least once, even when the target is 0.
                        val quizItem = discoverQuizList.get(random.nextInt(discoverQuizList.size))
                        if (quizItem.isUnLocked != 1) {
                            quizItem.isUnLocked = 1
                            unlockedCount++
                        }
                    } while (minOf(unlockQuota, lockedCount) > unlockedCount)
                } else {
                    discoverQuizList = ArrayList()
                }
                // Discover items are appended to the main content list. discover_version is
                // recorded only when at least one discover item exists.
                if (discoverQuizList.size > 0) {
                    quizBean.list.addAll(discoverQuizList)
                    quizBean.discover_version = activity.discoverVersion
                }
                val controller = activity.viewModel
                // Saves through the same clear-then-map chain as the crossword branch, and reports
                // to QuizLoadObserver with isFirstSave.
                controller.clearData().map(TaskDispatcher(controller, quizBean))
                    .compose(RxSchedulersHelper.io_main())
                    .subscribe(QuizLoadObserver(activity, isFirstSave))
                return
            }
        }
    }
}
