/*
 * Runs a guided prayer screen that moves through up to four pages: the day's verse, a meditation,
 * an optional page for the user's own thoughts, and the prayer with an Amen button. A single
 * `step` counter drives the pages. The Next button, fling gestures caught in onTouchEvent and the
 * scroll view's callbacks all change it and call one of the `show*` methods, and each of these
 * fades `contentLayout` out, swaps its text in the fade's end listener, then fades it back in.
 * onCreate must run first: it loads the verse, prayer and meditation, prepares background music
 * asynchronously, picks a downloaded background image and theme, and shows the verse page at once.
 * Tapping Amen leads to EncourageActivity, either directly or through a feedback dialog, and its
 * OK result closes this screen with RESULT_OK.
 */
package com.dradaza.bible.ui.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import bible.offline.lite.kjvbible.R
import com.facebook.CallbackManager
import app.activityresult.AgeDialogCancelListener
import app.analytics.EventTracker
import app.analytics.RemoteConfigManager
import app.bible.support.BgmHelper
import ui.home.callback.BlurOnLayoutListener
import callbacks.CheckInObserver
import callbacks.CheckinFeedbackCallback
import ui.home.callback.DelayedViewTask
import callbacks.PrayTextLayoutListener
import checkin.CheckInRepository
import checkin.CheckInUpdater
import util.ColorUtils
import com.bumptech.glide.Glide
import com.facebook.login.OwnerClickListener
import com.dradaza.bible.adsystem.interstitial.PlayerPreparedListener
import com.dradaza.bible.dao.bible.DaoManager
import com.dradaza.bible.dao.bible.OneDay
import com.dradaza.bible.entity.pray.BgmsBean
import com.dradaza.bible.entity.pray.MeditateBean
import com.dradaza.bible.entity.pray.PrayBean
import com.dradaza.bible.entity.pray.PrayClicked
import com.dradaza.bible.ui.EncourageActivity
import com.dradaza.bible.ui.base.MVVMCommonActivity
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog
import com.dradaza.bible.ui.dialog.NewShareContentDialog
import util.JsonUtil
import com.dradaza.bible.utils.LogUtils
import com.dradaza.bible.utils.NumberUtils
import com.dradaza.bible.utils.RxUtils.RxSchedulersHelper
import com.dradaza.bible.utils.SPUtil
import com.dradaza.bible.utils.TimeUtils
import com.dradaza.bible.utils.ToastUtil
import com.dradaza.bible.utils.Utils
import com.dradaza.bible.views.PrayScrollView
import app.databinding.PrayerPlayerBindingBase
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.glide.DrawableViewTarget
import app.home.PrayBgViewModel
import elvifen.PrayerCountUpdateRequest
import app.request.CheckinFeedbackRequest
import app.viewmodel.factory.AppViewModelProviders
import java.io.File
import java.util.regex.Pattern

/**
 * Serves as its own click listener for every control registered in onCreate; onClick tells them
 * apart by view id.
 */
class PrayDetailActivity : MVVMCommonActivity<PrayerPlayerBindingBase, PrayBgViewModel>(), View.OnClickListener {

    /**
     * Read from the "extra_write_thoughts" intent extra. When true, step 3 shows the thoughts page
     * instead of being skipped, onCreate opens that page straight away, and onTouchEvent ignores
     * gestures.
     */
    var writeThoughtsMode = false

    /**
     * Gesture state for fling detection: the pointer id and down point are set on ACTION_DOWN, the
     * tracker is obtained on the first ACTION_MOVE, and both are reset on ACTION_UP or
     * ACTION_CANCEL; the two velocity limits come from ViewConfiguration in onCreate.
     */
    var activePointerId = MotionEvent.INVALID_POINTER_ID
    var downX: Int = 0
    var downY: Int = 0
    var velocityTracker: VelocityTracker? = null
    var minFlingVelocity: Int = 0
    var maxFlingVelocity: Int = 0
    /**
     * Assigned in onCreate; the play button handler and onDestroy rely on it being initialised by
     * then.
     */
    lateinit var mMediaPlayer: MediaPlayer
    /**
     * Receives every activity result through onActivityResult, before this screen checks its own
     * request code.
     */
    lateinit var mCallbackManager: CallbackManager
    var oneDay: OneDay? = null
    var prayBean: PrayBean? = null
    var meditateBean: MeditateBean? = null
    var bgmsBean: BgmsBean? = null
    /**
     * Passed to startActivityForResult when opening EncourageActivity and matched in
     * onActivityResult, which has a parameter of the same name and so has to read it as
     * this.requestCode.
     */
    val requestCode = 0x111
    /**
     * Starts true and becomes false only when a downloaded background is shown whose type is not
     * 2; it selects the icon and colour set in onCreate and the music icon in onClick and playBgm.
     */
    var lightTheme: Boolean = true
    /**
     * Current page: 1 verse, 2 meditation, 3 thoughts, 4 prayer. switchStep clamps it back into
     * 1..4 after each move.
     */
    var step = 1
    /**
     * Cleared in onCreate once the countdown to 18:00 reads "00:00:00". It then chooses the time
     * value sent with submitted thoughts and the analytics show_type.
     */
    var isBeforeEvening = true
    /**
     * Stays empty until thoughts are submitted; showThoughts shows the input form while it is
     * empty and otherwise shows this text as the page content.
     */
    var thoughtsText = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_pray_detail_layout
    }

    override fun isTitleOverlay(): Boolean {
        return true
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    /**
     * Forwards the result to the callback manager first. Then, if EncourageActivity came back with
     * RESULT_OK, it passes RESULT_OK on to the caller and closes this screen too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mCallbackManager.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Back reports RESULT_OK to the caller whichever page is showing, and logs the quit event
     * after finish() has been requested.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
        EventTracker.getInstance().logEvent("NewPray_Quit")
    }

    /**
     * Dispatches on the id of the tapped view; close goes through onBackPressed, so it returns
     * RESULT_OK as well.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.close_btn) {
            onBackPressed()
        } else if (view.id == R.id.play_btn) {
            // Toggles the music: pausing swaps in the "off" icon for the current theme and hides
            // the loading indicator, while any other state goes through playBgm, which starts the
            // player.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause()
                binding.musicLoading.visibility = View.GONE
                binding.playBtn.visibility = View.VISIBLE
                binding.playBtn.setImageResource(
                        if (lightTheme) R.drawable.btn_pray_music_off else R.drawable.btn_pray_music_off_dark)
            } else {
                playBgm()
            }
        } else if (view.id == R.id.next_btn) {
            // Uses the same forward mapping as switchStep, but without its clamp or its
            // thoughts-visibility check. For example, from step 2 without thoughts mode, step
            // becomes 3, is forced to 4, and the prayer is shown.
            step += 1
            if (step == 2) {
                showMeditation()
            } else if (step == 3) {
                if (writeThoughtsMode) {
                    showThoughts()
                } else {
                    step = 4
                    showPray()
                }
            } else if (step == 4) {
                showPray()
            }
            // The button stops taking clicks at once, so a quick second tap cannot advance step
            // again before the fades start; a DelayedViewTask is posted on it to run 400 ms later.
            view.isClickable = false
            view.postDelayed(DelayedViewTask(view, 0), 400)
        } else if (view.id == R.id.amen_btn) {
            // Records the Amen as a PrayClicked saved under the night or morning key with the
            // matching period. It then submits status 2 for this prayer id; onCreate submits
            // status 1 when the page opens.
            val prayBean = prayBean ?: return
            val prayClicked = PrayClicked()
            prayClicked.period = if (prayBean.isNight) Utils.getPrayNightPeriod() else Utils.getPrayMorningPeriod()
            prayClicked.isClicked = 1
            SPUtil.getInstant().save(if (prayBean.isNight)
                "pray_night_clicked_2"
            else
                "pray_morning_clicked_2", JsonUtil.toJson(prayClicked))
            PrayerCountUpdateRequest.submitStatus(apiClient, 2, prayBean.id)
            // When the value from Utils.getProbability() is below the remotely configured
            // threshold, a non-cancelable yes/no dialog asks for feedback; otherwise
            // EncourageActivity opens directly.
            if (Utils.getProbability() < RemoteConfigManager.getInstance().getPrayMusicDialogProbability()) {
                val dialog = CommonTitleMessageDialog()
                dialog.setCancelable(false)
                dialog.title = ""
                dialog.message = getString(R.string.pray_like_music_tips)
                dialog.secondButtonResId = R.string.no_text
                dialog.secondButtonListener = OwnerClickListener(this)
                dialog.firstButtonResId = R.string.yes
                dialog.firstButtonListener = AgeDialogCancelListener(this)
                dialog.showCommonTitleMessageDialog(supportFragmentManager)
                EventTracker.getInstance().logEvent("NewPray_askForFeedback")
            } else {
                startEncourageActivity()
            }
            EventTracker.getInstance().logEvent("NewPray_Amen")
        } else if (view.id == R.id.copy_btn) {
            // Copies whatever contentText shows right now, so the copied text is that of the
            // current page; on step 3 no copy event is logged.
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(null, binding.contentText.text.toString())
            clipboard.setPrimaryClip(clip)
            ToastUtil.showMessage(this, R.string.global_copied)
            when (step) {
                1 -> {
                    EventTracker.getInstance().logEvent("pray_copy_verse")
                }
                2 -> {
                    EventTracker.getInstance().logEvent("pray_copy_meditation")
                }
                4 -> {
                    EventTracker.getInstance().logEvent("pray_copy_pray")
                }
            }
        } else if (view.id == R.id.share_btn) {
            // Every control is hidden, the screenshot is taken, and the controls are shown again,
            // all synchronously on the main thread, so the captured bitmap contains only the
            // background and text.
            val dialog = NewShareContentDialog()
            binding.closeBtn.visibility = View.GONE
            binding.bottomLayout.visibility = View.GONE
            binding.shareBtn.visibility = View.GONE
            binding.copyBtn.visibility = View.GONE
            binding.playBtn.visibility = View.GONE
            dialog.screenBitmap = Utils.screenShot(binding.root)
            dialog.day = OneDay()
            dialog.style = 5
            dialog.show(supportFragmentManager, "share_pray")
            binding.closeBtn.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.VISIBLE
            binding.shareBtn.visibility = View.VISIBLE
            binding.copyBtn.visibility = View.VISIBLE
            binding.playBtn.visibility = View.VISIBLE
            when (step) {
                1 -> {
                    EventTracker.getInstance().logEvent("pray_share_verse")
                }
                2 -> {
                    EventTracker.getInstance().logEvent("pray_share_meditation")
                }
                4 -> {
                    EventTracker.getInstance().logEvent("pray_share_pray")
                }
            }
        } else if (view.id == R.id.thoughts_skip) {
            // Skipping goes straight to the prayer page and leaves thoughtsText unchanged.
            step = 4
            showPray()
        } else if (view.id == R.id.thoughts_submit) {

            // Only non-empty input is stored. Before 18:00 it is applied to the check-ins with
            // flag 1 and sent as feedback with time 1; after 18:00 it uses flag 0 and time 2. Then
            // the screen closes with RESULT_OK.
            val checkInRepository = AppViewModelProviders.forActivity(this).get(
                    CheckInRepository::class.java)
            val s = binding.thoughtsInput.text.toString()
            if (!TextUtils.isEmpty(s)) {
                thoughtsText = s
                if (isBeforeEvening) {
                    // Maps the check-ins stream through CheckInUpdater on the I/O-to-main
                    // schedulers; subscribe() is given no callbacks, so results and errors are not
                    // observed here.
                    checkInRepository.checkIns.map(CheckInUpdater(checkInRepository, s, 1))
                            .compose(RxSchedulersHelper.io_main()).subscribe()
                    val feedbackRequest = CheckinFeedbackRequest()
                    feedbackRequest.content = thoughtsText
                    feedbackRequest.time = 1
                    apiClient.requestAsync(feedbackRequest, CheckinFeedbackCallback())
                } else {
                    checkInRepository.checkIns.map(CheckInUpdater(checkInRepository, s, 0))
                            .compose(RxSchedulersHelper.io_main()).subscribe()
                    val feedbackRequest = CheckinFeedbackRequest()
                    feedbackRequest.content = thoughtsText
                    feedbackRequest.time = 2
                    apiClient.requestAsync(feedbackRequest, CheckinFeedbackCallback())
                }
                setResult(Activity.RESULT_OK)
                finish()
            }
            // The submit event is logged on every tap, empty input included, with show_type 0
            // before 18:00 and 1 after.
            val showType = if (isBeforeEvening) 0 else 1
            EventTracker.getInstance()
                    .logEventWithParam("Pray_Thought_Submit", "show_type", showType.toString())
        } else if (view.id == R.id.ll_thoughts) {
            // Tapping outside the input, or on the completion card, only takes focus away from the
            // thoughts input.
            binding.thoughtsInput.clearFocus()
        } else if (view.id == R.id.card_input_complete) {
            binding.thoughtsInput.clearFocus()

        }
    }

    /**
     * Order matters here: the verse, prayer and meditation must be loaded before showVerse(true)
     * and the status submission, and the media player must exist before the theme code queries
     * isPlaying().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the verse text by concatenating each row returned for verses `from` through `to`
        // of the day's chapter; the chapter name comes from the first row. If no rows come back,
        // the day's content is left as it was.
        oneDay = Utils.getCurrentOneDay()
        writeThoughtsMode = intent.getBooleanExtra("extra_write_thoughts", false)
        var content = ""
        val day = oneDay
        if (day != null) {
            val inContentList = DaoManager.getInstance().queryInChapterContent(day.chapter_id, day.space,
                    NumberUtils.String2Int(day.from), NumberUtils.String2Int(day.to))
            if (inContentList != null && inContentList.size > 0) {
                val chapter = inContentList[0].chapter
                val size = inContentList.size
                for (index in 0 until size) {
                    val oneInChapterContent = inContentList[index]
                    content += oneInChapterContent.content
                }
                day.chapter = chapter
                day.content = content
            }
        }

        // once the countdown to 18:00 has run out, thoughts count as evening ones
        val timeLeft = TimeUtils.countdownForTartTime(
                TimeUtils.getTimeStampForTodayTime(18, 0, 0))
        if ("00:00:00" == timeLeft) {
            isBeforeEvening = false
        }

        // Starts a check-in for this visit; CheckInObserver receives the outcome.
        val checkInRepository = AppViewModelProviders.forActivity(this).get(
                CheckInRepository::class.java)
        checkInRepository.checkIn().subscribe(CheckInObserver(this))
        prayBean = Utils.getCurrentPray()
        meditateBean = Utils.getCurrentMeditate()
        mCallbackManager = CallbackManager.Factory.create()
        // Playback uses the music stream. A random downloaded track is used when BgmHelper returns
        // one; otherwise the bundled asset is played through its file descriptor and offsets. Any
        // exception from setting the source or preparing is caught and ignored, and onCreate
        // carries on.
        mMediaPlayer = MediaPlayer()
        val builder = AudioAttributes.Builder()
        builder.setLegacyStreamType(AudioManager.STREAM_MUSIC)
        mMediaPlayer.setAudioAttributes(builder.build())
        mMediaPlayer.setOnPreparedListener(PlayerPreparedListener(this))
        try {
            bgmsBean = BgmHelper.getRandomBgm()
            if (bgmsBean != null) {
                mMediaPlayer.setDataSource(bgmsBean!!.nativePath)
            } else {
                val afd = assets.openFd("pray/bgms/defaut_bgms.mp3")
                mMediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            // Preparation runs asynchronously; PlayerPreparedListener gets the prepared callback.
            mMediaPlayer.prepareAsync()
        } catch (e: Exception) {
        }
        // The loading indicator replaces the play button until playback starts, and playBgm swaps
        // them back.
        binding.musicLoading.visibility = View.VISIBLE
        binding.playBtn.visibility = View.GONE

        binding.closeBtn.setOnClickListener(this)
        binding.playBtn.setOnClickListener(this)
        binding.nextBtn.setOnClickListener(this)
        binding.amenBtn.setOnClickListener(this)
        binding.copyBtn.setOnClickListener(this)
        binding.shareBtn.setOnClickListener(this)
        binding.thoughtsSkip.setOnClickListener(this)
        binding.thoughtsSubmit.setOnClickListener(this)
        binding.cardInputComplete.setOnClickListener(this)

        // Passing true makes both fades last 1 ms, so the verse appears almost at once when the
        // screen opens.
        showVerse(true)
        if (prayBean != null) {
            PrayerCountUpdateRequest.submitStatus(apiClient, 1,
                    prayBean!!.id)
        }
        // Flings slower than the minimum are ignored in onTouchEvent, and measured speeds are
        // capped at the maximum.
        val configuration = ViewConfiguration.get(this)
        minFlingVelocity = configuration.scaledMinimumFlingVelocity
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity

        // The random background is picked before loadPrayBgs is called, and it is shown only when
        // its image already exists on local storage.
        var hasBg = false
        val prayBgBean = viewModel.getRandomPrayBg()
        // The backgrounds the backend lists are fetched for the next prayer.
        viewModel.loadPrayBgs()
        if (prayBgBean != null) {
            val localPath = viewModel.getImagePath(prayBgBean.url)
            if (File(localPath).exists()) {
                hasBg = true
                val requestBuilder = Glide.with(this).load(localPath).placeholder(
                    R.drawable.image_placehoder_gray)
                    .error(R.drawable.image_placehoder_gray).transition(
                        DrawableTransitionOptions.withCrossFade())
                // Glide cross-fades the image into the root view through DrawableViewTarget, with
                // a grey placeholder while loading and on error.
                requestBuilder.into(DrawableViewTarget(binding.root))
            }
        }
        // Type 2 keeps the light set: dark text colours and the plain icons. A shown background of
        // any other type switches to white text, the "_dark" icons and 0.6 alpha on copy and
        // share. Without a background the light set stays.
        if (hasBg && prayBgBean != null) {
            lightTheme = prayBgBean.type == 2
        }
        if (lightTheme) {
            binding.closeBtn.setImageResource(R.drawable.btn_pray_close)
            binding.playBtn.setImageResource(if (mMediaPlayer.isPlaying())
                R.drawable.btn_pray_music_on
            else
                R.drawable.btn_pray_music_off)

            binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis))
            binding.referenceText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis))
            binding.startLine.setBackgroundColor(ColorUtils.getColor(R.color.color_high_emphasis))
            binding.endLine.setBackgroundColor(ColorUtils.getColor(R.color.color_high_emphasis))
            binding.contentText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis))
            binding.nextBtn.setImageResource(R.drawable.icon_pray_next_dark)
            binding.amenBtn.setBackgroundResource(R.drawable.btn_48dp_primary)
            binding.copyBtn.setImageResource(R.drawable.btn_pray_copy)
            binding.shareBtn.setImageResource(R.drawable.btn_pray_share)
            binding.copyBtn.alpha = 1f
            binding.shareBtn.alpha = 1f
            binding.thoughtsTitle.setTextColor(ColorUtils.getColor(R.color.color_675860))

            binding.thoughtsInput.setTextColor(ColorUtils.getColor(R.color.color_675860))
            binding.thoughtsInput.setHintTextColor(ColorUtils.getColor(R.color.color_a3675860))
            binding.thoughtsInput.setBackgroundResource(R.drawable.img_thoughts_input_dark_bg)

        } else {
            binding.closeBtn.setImageResource(R.drawable.btn_pray_close_dark)
            binding.playBtn.setImageResource(if (mMediaPlayer.isPlaying())
                R.drawable.btn_pray_music_on_dark
            else
                R.drawable.btn_pray_music_off_dark)

            binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark))
            binding.contentText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark))
            binding.referenceText.setTextColor(ColorUtils.getColor(R.color.color_trans_white_60))
            binding.startLine.setBackgroundColor(ColorUtils.getColor(R.color.color_trans_white_60))
            binding.endLine.setBackgroundColor(ColorUtils.getColor(R.color.color_trans_white_60))
            binding.nextBtn.setImageResource(R.drawable.icon_pray_next_light)
            binding.amenBtn.setBackgroundResource(R.drawable.btn_48dp_secondary)
            binding.copyBtn.setImageResource(R.drawable.btn_pray_copy_dark)
            binding.copyBtn.alpha = 0.6f
            binding.shareBtn.setImageResource(R.drawable.btn_pray_share_dark)
            binding.shareBtn.alpha = 0.6f
            binding.thoughtsTitle.setTextColor(ColorUtils.getColor(R.color.color_white))
            binding.thoughtsInput.setTextColor(ColorUtils.getColor(R.color.color_white))
            binding.thoughtsInput.setHintTextColor(ColorUtils.getColor(R.color.color_a3ffffff))
            binding.thoughtsInput.setBackgroundResource(R.drawable.img_thoughts_input_bg)
        }

        // Attaches PrayTextLayoutListener to each global layout pass of the content text.
        binding.contentText.getViewTreeObserver().addOnGlobalLayoutListener(PrayTextLayoutListener(this))

        // Only the sign reaches switchStep: reaching one end of the scroll view goes back a page,
        // reaching the other goes forward.
        binding.scrollView.setCallback(object : PrayScrollView.OnScrollCallback {
            override fun toLast() {
                switchStep(-1)
            }

            override fun toNext() {
                switchStep(1)
            }

        })

        binding.cardInputComplete.visibility = View.GONE
        val root = binding.root
        // BlurOnLayoutListener is attached to every global layout pass of the root view.
        root.getViewTreeObserver().addOnGlobalLayoutListener(BlurOnLayoutListener(this))
        EventTracker.getInstance().logEvent("pray_page_show")
        // In thoughts mode the form opens right after the verse page has been set up.
        if (writeThoughtsMode) {
            showThoughts()
        }
    }

    /**
     * Releases the player after the base teardown; an exception from release() is caught and
     * ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mMediaPlayer.release()
        } catch (e: Exception) {

        }
    }

    /**
     * Detects vertical flings over the whole screen. It always calls through to the base handler
     * at the end, except for the early returns in thoughts mode and on a move without a tracked
     * pointer.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (writeThoughtsMode) {
            return false
        }
        when (event?.getAction()) {
            // Only the first pointer is tracked; its id is needed later to read the velocity.
            MotionEvent.ACTION_DOWN -> {
                //获取手指按下的坐标值

                this.downX = event!!.getX().toInt()
                this.downY = event!!.getY().toInt()
                this.activePointerId = event!!.getPointerId(0)
            }
            MotionEvent.ACTION_MOVE -> {
                // A move with no tracked pointer, for example one whose down event was not seen
                // here, is not fed to the tracker.
                if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                    return super.onTouchEvent(event)
                }

                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                }

                velocityTracker!!.addMovement(event)
            }
            MotionEvent.ACTION_UP -> {
                val upX = event!!.getX().toInt()
                val upY = event!!.getY().toInt()
                val velocityTracker = this.velocityTracker
                if (velocityTracker != null) {
                    // Velocity is in pixels per second and capped at maxFlingVelocity. The fling
                    // counts only when the vertical distance beats the horizontal one and the
                    // speed exceeds the minimum. For example, down (100, 800) and up (120, 300)
                    // give 500 > 20; with yVelocity -2000, switchStep(2000) moves forward, so an
                    // upward fling advances.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                    val yVelocity = velocityTracker.getYVelocity(activePointerId).toInt()
                    if (Math.abs(Math.abs(downY) - Math.abs(upY)) > Math.abs(Math.abs(downX) - Math.abs(upX))) {

                        if (Math.abs(yVelocity) > minFlingVelocity) {
                            switchStep(-yVelocity)
                        }

                    }

                    // The tracker goes back to the system pool and is dropped, so the next gesture
                    // obtains a fresh one.
                    velocityTracker.recycle()
                    this.velocityTracker = null
                }
                this.activePointerId = MotionEvent.INVALID_POINTER_ID
            }
            MotionEvent.ACTION_CANCEL -> {
                val velocityTracker = this.velocityTracker
                if (velocityTracker != null) {
                    velocityTracker.recycle()
                    this.velocityTracker = null
                }
                this.activePointerId = MotionEvent.INVALID_POINTER_ID
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * The "from" extra is "pray"; the result returns through onActivityResult with this screen's
     * request code.
     */
    fun startEncourageActivity() {
        val intent = Intent(this, EncourageActivity::class.java)
        intent.putExtra("from", "pray")
        startActivityForResult(intent, requestCode)
    }

    /**
     * Only the sign of velocityY matters. A positive value moves forward, and step 3 is skipped in
     * either direction unless in thoughts mode. For example, going back from step 4 without
     * thoughts mode gives 3, which is forced to 2 and shows the meditation. Going back from 1
     * gives 0, which shows nothing and is clamped back to 1.
     */
    fun switchStep(velocityY: Int) {
        LogUtils.i("velocityY = " + velocityY)
        if (velocityY > 0) {
            step += 1
            if (step == 2) {
                showMeditation()
            } else if (step == 3) {
                if (writeThoughtsMode) {
                    showThoughts()
                } else {
                    step = 4
                    showPray()
                }
            } else if (step == 4) {
                // While the thoughts form is on screen, a forward move sets step to 4 but leaves
                // the page as it is.
                if (binding.llThoughts.visibility != View.VISIBLE) {
                    showPray()
                }
            }
            // Moving forward from the prayer page gives 5, which shows nothing and is clamped back
            // to 4.
            if (step > 4) {
                step = 4
            }
        } else {
            step -= 1
            if (step == 1) {
                showVerse(false)
            } else if (step == 2) {
                showMeditation()
            } else if (step == 3) {
                if (writeThoughtsMode) {
                    showThoughts()
                } else {
                    step = 2
                    showMeditation()
                }
            } else if (step == 4) {
                showPray()
            }
            if (step < 1) {
                step = 1
            }
        }

    }

    /**
     * Starts playback and shows the "on" icon for the current theme in place of the loading
     * indicator.
     */
    fun playBgm() {
        mMediaPlayer.start()
        binding.musicLoading.visibility = View.GONE
        binding.playBtn.visibility = View.VISIBLE
        binding.playBtn.setImageResource(if (lightTheme)
            R.drawable.btn_pray_music_on
        else
            R.drawable.btn_pray_music_on_dark)
    }

    /**
     * Does nothing without meditation data. Otherwise it fades the Amen button (coming back from
     * the prayer page) and the thoughts form out, then runs the content fade-out, text swap and
     * fade-in over two seconds in total.
     */
    fun showMeditation() {
        if (meditateBean == null) {
            return
        }
        binding.contentLayout.visibility = View.VISIBLE
        binding.bottomLayout.visibility = View.VISIBLE

        if (binding.amenBtn.visibility == View.VISIBLE) {
            // The later alpha(0f) replaces the pending alphaBy(1f) for the same property, so the
            // view fades from its current alpha to 0. The Next button fades in only after the Amen
            // fade has ended.
            binding.amenBtn.animate().alphaBy(1f).alpha(0f).setDuration(1000).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.nextBtn.animate().alphaBy(0f).alpha(1f).setDuration(
                        1000).setListener(null).start()
                }

            }).start()
        }
        if (binding.llThoughts.visibility == View.VISIBLE) {
            binding.llThoughts.animate().alphaBy(1f).alpha(0f).setDuration(
                    1000).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.llThoughts.visibility = View.GONE
                        }

                    }).start()
        }

        // The fade-in below calls setListener(null). The view's animator is reused, so without
        // that reset this end listener would fire again when the fade-in finished.
        binding.contentLayout.animate().alphaBy(1f).alpha(0f).setDuration(
            1000).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.titleText.setText(
                        R.string.meditation)

                binding.contentText.text = meditateBean!!.content
                binding.referenceLayout.visibility = View.GONE
                binding.nextBtn.visibility = View.VISIBLE
                binding.amenBtn.visibility = View.GONE
                binding.actionLayout.visibility = View.VISIBLE
                binding.contentLayout.animate().alphaBy(0f).alpha(1f).setDuration(
                    1000).setListener(null).start()
            }
        }).start()
    }


    /**
     * Does nothing without a day. The title depends on whether the day is a night one, and the
     * content is the verse text built in onCreate.
     */
    fun showVerse(immediate: Boolean) {
        if (oneDay == null) {
            return
        }
        binding.contentLayout.visibility = View.VISIBLE
        binding.llThoughts.visibility = View.GONE
        binding.bottomLayout.visibility = View.VISIBLE
        binding.contentLayout.animate().alphaBy(1f).alpha(0f).setDuration(
                if (immediate) 1 else 1000).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.titleText.setText(if (oneDay!!.isNight)
                            R.string.verse_of_night
                        else
                            R.string.verse_of_day)
                        binding.contentText.text = oneDay!!.content
                        val to = NumberUtils.String2Int(oneDay!!.to)
                        // A `to` of zero or less means a single verse: for example, from "3" with
                        // to "0" uses the three-argument format, while to "5" uses the range
                        // format with four arguments.
                        if (to <= 0) {
                            val format = resources.getString(
                                R.string.home_content_title1) + " "
                            binding.referenceText.text = String.format(format, oneDay!!.chapter, oneDay!!.space,
                                    oneDay!!.from)
                        } else {
                            val format = " " + resources.getString(
                                R.string.home_content_title) + " "
                            binding.referenceText.text = String.format(format, oneDay!!.chapter, oneDay!!.space,
                                    oneDay!!.from, oneDay!!.to)
                        }
                        binding.referenceLayout.visibility = View.VISIBLE
                        binding.nextBtn.visibility = View.VISIBLE
                        binding.amenBtn.visibility = View.GONE
                        //contentview绘制完成
                        // Once the new content is laid out it fades back in, at once on opening.
                        binding.contentLayout.post {
                            binding.contentLayout.animate().alphaBy(0f).alpha(1f).setDuration(
                                if (immediate) 1 else 1000).setListener(null).start()
                        }
                    }

                }).start()
    }

    /**
     * Does nothing without prayer data. The content fades out, the prayer text goes in, and the
     * content and the Amen button fade in together while Next is hidden.
     */
    fun showPray() {
        if (prayBean == null) {
            return
        }
        binding.contentLayout.visibility = View.VISIBLE
        binding.bottomLayout.visibility = View.VISIBLE
        if (binding.llThoughts.visibility == View.VISIBLE) {
            binding.llThoughts.animate().alphaBy(1f).alpha(0f).setDuration(
                    1000).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.llThoughts.visibility = View.GONE
                        }

                    }).start()
        }
        binding.contentLayout.animate().alphaBy(1f).alpha(0f).setDuration(
            1000).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.titleText.setText(
                        R.string.pray)
                // Each whitespace character, newlines and tabs included, becomes a single space,
                // so "Lord,\nhear us" is shown as "Lord, hear us" in one paragraph.
                val pattern = Pattern.compile("\\s")
                val matcher = pattern.matcher(prayBean!!.content)
                val content = matcher.replaceAll(" ")
                binding.contentText.text = content
                binding.referenceLayout.visibility = View.GONE
                binding.nextBtn.visibility = View.GONE
                binding.amenBtn.visibility = View.VISIBLE
                binding.actionLayout.visibility = View.VISIBLE
                // Both alphas are reset to 0 so the content and the Amen button start their
                // fade-ins from fully transparent together.
                binding.contentLayout.alpha = 0f
                binding.amenBtn.alpha = 0f
                binding.contentLayout.animate().alphaBy(0f).alpha(1f).setDuration(
                    1000).setListener(null).start()
                binding.amenBtn.animate().alphaBy(0f).alpha(1f).setDuration(
                    1000).setListener(null).start()
            }
        }).start()
    }

    /**
     * With no thoughts submitted, the content is swapped for the input form and the bottom bar is
     * hidden. Otherwise the submitted text is shown as content under the thoughts title, with the
     * copy and share row hidden.
     */
    fun showThoughts() {
        if (binding.amenBtn.visibility == View.VISIBLE) {
            binding.amenBtn.animate().alphaBy(1f).alpha(0f).setDuration(1000).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.nextBtn.animate().alphaBy(0f).alpha(1f).setDuration(
                        1000).setListener(null).start()
                }

            }).start()
        }
        // Copied before the animations start; the end listeners use this copy, not the field.
        val thoughts = thoughtsText
        if (TextUtils.isEmpty(thoughts)) {
            binding.contentLayout.animate().alphaBy(1f).alpha(0f).setDuration(
                1000).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.contentLayout.visibility = View.GONE
                    binding.llThoughts.visibility = View.VISIBLE
                    binding.bottomLayout.visibility = View.GONE

                    // The form starts fully transparent so its fade-in runs from 0 even though it
                    // was just made visible.
                    binding.llThoughts.alpha = 0f
                    binding.llThoughts.animate().alphaBy(0f).alpha(1f).setDuration(1000).setListener(null).start()

                }
            }).start()
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            binding.llThoughts.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
            binding.contentLayout.animate().alphaBy(1f).alpha(0f).setDuration(
                1000).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.titleText.setText(
                            R.string.pray_thought)
                    binding.contentText.text = thoughts
                    binding.referenceLayout.visibility = View.GONE
                    binding.nextBtn.visibility = View.VISIBLE
                    binding.amenBtn.visibility = View.GONE
                    binding.contentLayout.animate().alphaBy(0f).alpha(1f).setDuration(
                        1000).setListener(null).start()
                    binding.actionLayout.visibility = View.GONE
                }
            }).start()
        }
    }

}
