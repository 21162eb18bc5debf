/*
 * Shows a three-part devotional screen (the day's verse, a meditation and a prayer) over a
 * background image, with background music, copy, share and an amen check-in. The observable step
 * field (1 to 3) records which part is on screen. Slides on prayLayer call showPrayPart, which
 * moves step, fades out the help hint and then runs showVerseOfDay, showMeditation or
 * showPrayText; each of those fades its texts in through chained animator listeners. onCreate must
 * run first: it loads the verse, prayer and meditation, starts preparing the MediaPlayer, picks
 * light or dark styling and sets step to 1.
 */
package com.dradaza.bible.ui.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils

import androidx.databinding.Observable
import androidx.databinding.ObservableInt

import app.analytics.EventTracker
import app.analytics.RemoteConfigManager
import app.bible.support.BgmHelper
import bible.offline.lite.kjvbible.R
import com.facebook.CallbackManager
import callback.PrayMusicDialogYesListener
import util.ColorUtils
import app.databinding.ActivityPrayBinding
import ui.home.callback.HeightUpdateListener
import listeners.HelpHintFadeOutListener
import listeners.HelpHintShownListener
import listeners.MeditationTextFadeInListener
import listeners.PrayTextFadeInListener
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.home.PrayBgViewModel
import app.glide.DrawableViewTarget

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.facebook.login.OwnerClickListener
import com.dradaza.bible.adsystem.interstitial.ChapterNavClickListener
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
import com.dradaza.bible.utils.SPUtil
import com.dradaza.bible.utils.ToastUtil
import com.dradaza.bible.utils.Utils
import com.dradaza.bible.views.PrayLayerLayout

import elvifen.PrayerCountUpdateRequest

import java.io.File
import java.util.regex.Pattern

class PrayDetailActivity2 : MVVMCommonActivity<ActivityPrayBinding, PrayBgViewModel>(),
    View.OnClickListener {

        /**
         * Created in onCreate; the play button handler and onDestroy both use it, so they rely on
         * onCreate having run.
         */
        lateinit var mediaPlayer: MediaPlayer
    /**
     * Filled in onCreate with the chapter name and the joined verse text; when null,
     * showVerseOfDay returns without touching any view.
     */
    var currentOneDay: OneDay? = null

    @JvmField
    var pray: PrayBean? = null
    /**
     * When null, showMeditation leaves the screen unchanged.
     */
    var meditate: MeditateBean? = null
    /**
     * Stays null when no track was supplied, in which case onCreate plays the bundled default
     * asset instead.
     */
    var bgms: BgmsBean? = null
    /**
     * 0x111 is 273; onActivityResult matches this code to close the screen after the encourage
     * screen.
     */
    val encourageRequestCode = 0x111
    /**
     * Starts true and turns false only when a downloaded background was applied and its type is
     * not 2; it picks between the normal and _dark icon and color variants.
     */
    var isLightMode = true

    /**
     * Stays 0 until onCreate sets it to 1. The indicator dots, copy and share logging and
     * showPrayPart all read it.
     */
    var step: ObservableInt = ObservableInt(0)

    /**
     * Preference key: while it reads false the help hint is shown after the verse;
     * hideHelpHintThen saves true, after which the hint is no longer shown or hidden.
     */
    val helpShowedKey = "pray_help_is_showed"
    /**
     * Created in onCreate and fed every activity result in onActivityResult.
     */
    lateinit var callbackManager: CallbackManager

    /**
     * Third link of the verse chain: once the verse body has faded in, fades dayText in over 1000
     * ms and then hands over to HelpHintFadeInListener.
     */
    class VerseTextFadeInListener(val activity: PrayDetailActivity2) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // The later alpha(1f) sets the target, so dayText goes from its current alpha (set to
            // 0 by showVerseOfDay) to fully opaque.
            activity.binding.dayText
                .animate()
                .alphaBy(0f)
                .alpha(1f)
                .setStartDelay(1)
                .setDuration(1000)
                .setListener(HelpHintFadeInListener(activity)).start()
        }

        /**
         * Only while the help flag is false: makes checkinFrame visible, starts it transparent and
         * fades it in over 300 ms, then notifies HelpHintShownListener.
         */
        class HelpHintFadeInListener(val activity: PrayDetailActivity2) :
            AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (SPUtil.getInstant().get(activity.helpShowedKey, false) == false) {
                    activity.binding.checkinFrame.visibility = View.VISIBLE
                    activity.binding.checkinFrame.alpha = 0f
                    activity.binding.checkinFrame.animate().alphaBy(0f).alpha(1f)
                        .setDuration(300)
                        .setListener(HelpHintShownListener(activity))
                        .start()
                }
            }
        }
    }

    /**
     * Turns a Kotlin lambda into an animator end listener, so callers can run code once an
     * animation finishes.
     */
    class AnimationEndCallbackListener(val callback: () -> Unit) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            callback()
        }
    }

    /**
     * If the hint has not yet been dismissed, stops the shake loop, fades checkinFrame out over
     * 300 ms and saves the flag. In every case it then runs a 1000 ms ValueAnimator from 1 to 0,
     * feeding each frame to HeightUpdateListener. The callback runs when that animator ends, so
     * new content starts appearing one second after a slide.
     */
    fun hideHelpHintThen(callback: () -> Unit) {
        if (SPUtil.getInstant().get(helpShowedKey, false) == false) {
            // shakeRunnable reposts itself each time it runs, so removing its pending callbacks is
            // what stops the repeating shake.
            handler.removeCallbacks(shakeRunnable)

            binding.checkinFrame.animate().alphaBy(1f).alpha(0f)
                .setDuration(300)
                .setListener(HelpHintFadeOutListener(this))
                .start()
            // The flag is saved as soon as the fade starts, not when it ends, so a second slide
            // during the fade skips this branch.
            SPUtil.getInstant().save(helpShowedKey, true)
        }
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 1000
            addUpdateListener(HeightUpdateListener(this@PrayDetailActivity2))
            addListener(AnimationEndCallbackListener(callback))
        }.start()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pray_detail_layout_2
    }

    /**
     * Hooks of the base activity: content is laid out under the title area, and no title bar is
     * shown.
     */
    override fun isTitleOverlay(): Boolean {
        return true
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    /**
     * Step helpers take the activity explicitly and reach its views through activity.binding.
     */
    companion object {
        const val NO_ID = 0
        /**
         * Step 2 content: hides the title and reference lines, hides quizText and startText by
         * setting their alpha to 0, sets the heading and body, then fades the heading in over 1000
         * ms and passes control to MeditationTextFadeInListener.
         */
        fun showMeditation(activity: PrayDetailActivity2) {
            if (activity.meditate != null) {
                activity.binding.prayLayout.visibility = View.VISIBLE
                activity.binding.contentLayout.visibility = View.VISIBLE
                activity.binding.titleText.visibility = View.GONE
                activity.binding.dayText.visibility = View.GONE
                activity.binding.quizText.alpha = 0f
                activity.binding.startText.alpha = 0f
                activity.binding.quizText.setText(R.string.meditation)
                activity.binding.startText.setText(activity.meditate!!.content)
                activity.binding.dayText.text = ""
                activity.binding.quizText.animate()
                    .alphaBy(0f)
                    .alpha(1f)
                    .setStartDelay(1)
                    .setDuration(1000)
                    .setListener(MeditationTextFadeInListener(activity))
                    .start()
            }
        }

        /**
         * Step 3 content, prepared the same way as the meditation except that the prayer body has
         * its whitespace normalized first.
         */
        fun showPrayText(activity: PrayDetailActivity2) {
            if (activity.pray != null) {
                activity.binding.prayLayout.visibility = View.VISIBLE
                activity.binding.contentLayout.visibility = View.VISIBLE
                activity.binding.titleText.visibility = View.GONE
                activity.binding.dayText.visibility = View.GONE
                activity.binding.quizText.alpha = 0f
                activity.binding.startText.alpha = 0f
                activity.binding.quizText.setText(R.string.pray)
                val text = activity.pray!!.content
                // \s matches a single whitespace character (space, tab, newline and the like), and
                // each match becomes one space, so "a\n\nb" turns into "a  b" with two spaces;
                // runs are not merged.
                val p = Pattern.compile("\\s")
                val m = p.matcher(text)
                val result = m.replaceAll(" ")
                activity.binding.startText.setText(result)
                activity.binding.quizText.animate()
                    .alphaBy(0f)
                    .alpha(1f)
                    .setStartDelay(1)
                    .setDuration(1000)
                    .setListener(PrayTextFadeInListener(activity))
                    .start()
            }
        }
    }

    /**
     * Every result is passed to callbackManager first; only a RESULT_OK for encourageRequestCode
     * also closes this screen with RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == encourageRequestCode) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Does not call super. It sets RESULT_OK, requests finish, and still logs the quit event,
     * because finish only schedules the close.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
        EventTracker.getInstance().logEvent("NewPray_Quit")
    }

    val handler = Handler(Looper.getMainLooper())

    /**
     * Each run loads shake_anim, overrides its duration to 500 ms, plays it on checkinFrame and
     * posts itself again 2000 ms later. Once posted, it keeps repeating every 2 s until
     * hideHelpHintThen removes it.
     */
    val shakeRunnable = object : Runnable {
        override fun run() {
            // 从资源加载动画
            val shakeAnimation = AnimationUtils.loadAnimation(
                this@PrayDetailActivity2,
                R.anim.shake_anim
            )
            shakeAnimation.duration = 500
            binding.checkinFrame.startAnimation(shakeAnimation)

            // 再次调度Runnable
            handler.postDelayed(this, 2000)
        }
    }

    /**
     * Handles clicks by view id; onCreate registers this activity as the click listener for the
     * buttons it checks.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.close_btn) {
            onBackPressed()
        } else if (v.id == R.id.play_btn) {
            // Toggle: pausing shows the music-off icon for the current mode, and resuming goes
            // through playMusic, which shows the music-on icon.
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                binding.checkinButton.visibility = View.VISIBLE
                binding.checkinButton.setImageResource(if (isLightMode) R.drawable.btn_pray_music_off else R.drawable.btn_pray_music_off_dark)
            } else {
                playMusic()
            }
        } else if (v.id == R.id.amen_btn) {
            // Amen: saves a PrayClicked record (period plus clicked flag) under the morning or
            // night key and reports status 2 for this prayer, after onCreate reported status 1 on
            // opening. It then either asks about music or opens the encourage screen.
            val prayBean = pray ?: return
            val prayClicked = PrayClicked()
            val prayPeriod = if (pray!!.isNight) {
                Utils.getPrayNightPeriod()
            } else {
                Utils.getPrayMorningPeriod()
            }
            prayClicked.period = prayPeriod
            prayClicked.isClicked = 1
            val key = if (pray!!.isNight) "pray_night_clicked_2" else "pray_morning_clicked_2"
            SPUtil.getInstant().save(key, JsonUtil.toJson(prayClicked))
            PrayerCountUpdateRequest.submitStatus(apiClient, 2, prayBean.id)
            // The dialog is shown only when the random value from Utils.getProbability is below
            // the remotely configured prayMusicDialogProbability; otherwise the encourage screen
            // opens straight away.
            if (Utils.getProbability() < RemoteConfigManager.getInstance()
                    .prayMusicDialogProbability
            ) {
                // Cannot be dismissed by back or outside taps, so the user must choose yes
                // (PrayMusicDialogYesListener) or no (OwnerClickListener).
                val titleMessageDialog = CommonTitleMessageDialog()
                titleMessageDialog.isCancelable = false
                titleMessageDialog.title = ""
                titleMessageDialog.message = getString(R.string.pray_like_music_tips)
                titleMessageDialog.secondButtonListener = OwnerClickListener(this)
                titleMessageDialog.secondButtonResId = R.string.no_text
                titleMessageDialog.firstButtonListener = PrayMusicDialogYesListener(this)
                titleMessageDialog.firstButtonResId = R.string.yes
                titleMessageDialog.showCommonTitleMessageDialog(supportFragmentManager)
                EventTracker.getInstance().logEvent("NewPray_askForFeedback")
            } else {
                openEncourage()
            }
            // Logged in both branches, after either the dialog or the encourage screen has been
            // started.
            EventTracker.getInstance().logEvent("NewPray_Amen")
        } else if (v.id == R.id.copy_btn) {
            // Copies whatever startText shows at the moment: verse, meditation or prayer. The
            // event name follows step, and step 0 logs nothing.
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(
                ClipData.newPlainText(
                    null,
                    binding.startText.text.toString()
                )
            )
            ToastUtil.showMessage(
                this@PrayDetailActivity2,
                R.string.global_copied
            )
            when (step.get()) {
                1 -> EventTracker.getInstance().logEvent("pray_copy_verse")
                2 -> EventTracker.getInstance().logEvent("pray_copy_meditation")
                3 -> EventTracker.getInstance().logEvent("pray_copy_pray")
            }
        } else if (v.id == R.id.share_btn) {
            // Hides the content and controls, captures the root view for the share dialog, then
            // makes them visible again right after show is called. The dialog gets an empty OneDay
            // and style 5.
            val shareContentDialog = NewShareContentDialog()
            binding.planImage.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            binding.shareButton.visibility = View.GONE
            binding.prayIcon.visibility = View.GONE
            binding.checkinButton.visibility = View.GONE
            shareContentDialog.screenBitmap = Utils.screenShot(binding.root)
            shareContentDialog.day = OneDay()
            shareContentDialog.style = 5
            shareContentDialog.show(supportFragmentManager, "share_pray")
            binding.planImage.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.VISIBLE
            binding.shareButton.visibility = View.VISIBLE
            binding.prayIcon.visibility = View.VISIBLE
            binding.checkinButton.visibility = View.VISIBLE
            when (step.get()) {
                1 -> EventTracker.getInstance().logEvent("pray_share_verse")
                2 -> EventTracker.getInstance().logEvent("pray_share_meditation")
                3 -> EventTracker.getInstance().logEvent("pray_share_pray")
            }
        }
    }

    /**
     * Order matters: the verse data is filled before showVerseOfDay runs, and the step callback is
     * registered before step.set(1), so the first dot is colored.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentOneDay = Utils.getCurrentOneDay()
        // Queries the verses of chapter_id and space from "from" to "to", takes the chapter name
        // from the first row and concatenates the texts with no separator, so rows "A." and "B."
        // give "A.B.". When the query returns null or nothing, chapter and content keep their
        // earlier values.
        currentOneDay?.let {
            val list = DaoManager.getInstance()
                .queryInChapterContent(
                    it.chapter_id,
                    it.space,
                    NumberUtils.String2Int(it.from),
                    NumberUtils.String2Int(it.to)
                )
            if (list != null && list.size > 0) {
                val chapter = list[0].chapter
                var content = ""
                for (i in list.indices) {
                    content += list[i].content
                }
                it.chapter = chapter
                it.content = content
            }
        }
        pray = Utils.getCurrentPray()
        meditate = Utils.getCurrentMeditate()
        callbackManager = CallbackManager.Factory.create()
        // The player uses the music stream through legacy audio attributes. prepareAsync returns
        // at once, and ChapterNavClickListener is called once preparation finishes.
        mediaPlayer = MediaPlayer()
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build()
        )
        mediaPlayer.setOnPreparedListener(
            ChapterNavClickListener(this)
        )
        // Any exception while choosing the track, opening the default asset or setting the source
        // is swallowed, and the screen carries on without music prepared.
        try {
            bgms = BgmHelper.getRandomBgm()
            if (bgms != null) {
                mediaPlayer.setDataSource(bgms!!.nativePath)
            } else {
                val afd = assets.openFd("pray/bgms/defaut_bgms.mp3")
                mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length);
            }
            mediaPlayer.prepareAsync()
        } catch (ignore: Exception) {
        }
        // The music button stays hidden until playMusic or a pause makes it visible.
        binding.checkinButton.visibility = View.GONE
        binding.planImage.setOnClickListener(this)
        binding.checkinButton.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.prayIcon.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)

        pray?.apply {
            PrayerCountUpdateRequest.submitStatus(apiClient, 1, id)
        }
        // Sliding left goes back one part and sliding right goes forward one, both through
        // showPrayPart.
        binding.prayLayer.setOnSlideCallback(object : PrayLayerLayout.OnSlideCallback {
            override fun onSlideToLeft() {
                showPrayPart(false)
            }

            override fun onSlideToRight() {
                showPrayPart(true)
            }
        })
        var useBackground =
            false
        // Read before loadPrayBgs is called, so this visit uses a background picked from what was
        // already available.
        val bg = viewModel.randomPrayBg
        // The backgrounds the backend lists are fetched for the next prayer.
        viewModel.loadPrayBgs()
        // The image is applied only if its file already exists at the local path; otherwise the
        // default header and light mode stay.
        if (bg != null) {
            val savePath = viewModel.getImagePath(bg.url)
            if (File(savePath).exists()) {
                val request: RequestBuilder<Drawable> = Glide.with(this)
                    .load(savePath)
                    .placeholder(R.drawable.image_placehoder_gray)
                    .error(R.drawable.image_placehoder_gray)
                    .transition(DrawableTransitionOptions.withCrossFade())
                request.into(DrawableViewTarget(binding.headerLayout))
                useBackground = true
            }
        }
        // A background of type 2 keeps light mode, and any other type switches to the dark
        // variants.
        if (useBackground && bg != null) {
            isLightMode = bg.type == 2
        }
        if (isLightMode) {
            binding.planImage.setImageResource(R.drawable.btn_pray_close)
            binding.checkinButton.setImageResource(if (mediaPlayer.isPlaying) R.drawable.btn_pray_music_on else R.drawable.btn_pray_music_off)
            // 使用浅色系文字颜色
            binding.quizText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis))
            binding.startText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis))
            binding.dayText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis))
            binding.prayIcon.setImageResource(R.drawable.btn_pray_copy)
            binding.shareButton.setImageResource(R.drawable.btn_pray_share)
        } else {
            binding.planImage.setImageResource(R.drawable.btn_pray_close_dark)
            binding.checkinButton.setImageResource(if (mediaPlayer.isPlaying) R.drawable.btn_pray_music_on_dark else R.drawable.btn_pray_music_off_dark)
            // 深色系文字颜色
            binding.quizText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark))
            binding.startText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark))
            // Unlike light mode, which uses medium emphasis, dark mode gives dayText the same
            // high-emphasis color as the other texts.
            binding.dayText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark))
            binding.prayIcon.setImageResource(R.drawable.btn_pray_copy_dark)
            binding.shareButton.setImageResource(R.drawable.btn_pray_share_dark)
        }
        EventTracker.getInstance().logEvent("pray_page_show")
        showVerseOfDay()
        // On each step change, all three dots are reset to the enabled color and the one for the
        // current step is highlighted; values outside 1 to 3 leave no dot highlighted.
        step.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                LogUtils.i("currentStep = " + step.get())

                // 设置指示点的颜色
                val enabledColor =
                    if (isLightMode) ColorUtils.getColor(R.color.color_high_emphasis_a40) else Color.parseColor(
                        "#5A5B5E"
                    )
                val selectedColor =
                    if (isLightMode) Color.parseColor("#4E3D43") else Color.parseColor("#E1E1E1")
                binding.pointOne.setColor(enabledColor)
                binding.pointTwo.setColor(enabledColor)
                binding.pointThree.setColor(enabledColor)
                when (step.get()) {
                    1 -> binding.pointOne.setColor(selectedColor)
                    2 -> binding.pointTwo.setColor(selectedColor)
                    3 -> binding.pointThree.setColor(selectedColor)
                }
            }
        })
        // ObservableInt notifies only when the value changes, so moving from 0 to 1 here fires the
        // callback above.
        step.set(1)
        // A tap fades the footer in over 300 ms if it is hidden; after four idle seconds it fades
        // out over 300 ms and is set to GONE once that time has passed.
        binding.prayLayer.setOnHandCallback(object : PrayLayerLayout.OnHandCallback {
            override fun onClickLayout() {
                if (binding.footerLayout.visibility != View.VISIBLE) {
                    binding.footerLayout.visibility = View.VISIBLE
                    binding.footerLayout.alpha = 0f
                    binding.footerLayout.animate().alphaBy(0f).alpha(1f).setDuration(300).start()
                }
            }

            override fun onNotOperateMore4s() {
                if (binding.footerLayout.visibility == View.VISIBLE) {
                    binding.footerLayout.visibility = View.VISIBLE
                    binding.footerLayout.alpha = 1f
                    binding.footerLayout.animate().alphaBy(1f).alpha(0f).setDuration(300).start()
                    binding.footerLayout.postDelayed({ binding.footerLayout.visibility = View.GONE }, 300)
                }
            }
        })
    }

    /**
     * Frees the player; an exception from release is ignored so that teardown goes on.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mediaPlayer.release()
        } catch (ignore: Exception) {
        }
    }

    /**
     * Starts EncourageActivity with from=pray under encourageRequestCode, through currentActivity.
     * When that result reaches onActivityResult as RESULT_OK, this screen closes.
     */
    fun openEncourage() {
        val intent = Intent(this, EncourageActivity::class.java)
        intent.putExtra("from", "pray")
        currentActivity.startActivityForResult(intent, encourageRequestCode)
    }

    /**
     * Moves step one way, shows the matching part, then clamps step to the range 1 to 3. For
     * example, going forward from 3 sets 4, which matches no part, so nothing is shown and step
     * returns to 3; going back from 1 does the same in reverse. Each clamp notifies the dot
     * callback a second time.
     */
    fun showPrayPart(isNext: Boolean) {
        LogUtils.i("showPrayPart isNext = $isNext")
        if (isNext) {
            step.set(step.get() + 1)
            if (step.get() == 2) {
                hideHelpHintThen { showMeditation(this) }
            } else if (step.get() == 3) {
                hideHelpHintThen { showPrayText(this) }
            }
            if (step.get() > 3) {
                step.set(3)
            }
        } else {
            step.set(step.get() - 1)
            if (step.get() == 1) {
                hideHelpHintThen(this::showVerseOfDay)
            } else if (step.get() == 2) {
                hideHelpHintThen { showMeditation(this) }
            } else if (step.get() == 3) {
                hideHelpHintThen { showPrayText(this) }
            }
            if (step.get() < 1) {
                step.set(1)
            }
        }
    }

    /**
     * Starts or resumes playback and shows the music-on icon for the current mode.
     */
    fun playMusic() {
        mediaPlayer.start()
        binding.checkinButton.visibility = View.VISIBLE
        binding.checkinButton.setImageResource(if (isLightMode) R.drawable.btn_pray_music_on else R.drawable.btn_pray_music_on_dark)
    }

    /**
     * Step 1 content, shown in a chain: the heading fades in over 1000 ms, then the verse body
     * over 1000 ms, then VerseTextFadeInListener fades in the reference line and possibly the help
     * hint.
     */
    fun showVerseOfDay() {
        val oneDay = currentOneDay ?: return
        binding.prayLayout.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.VISIBLE
        binding.titleText.visibility = View.GONE
        binding.dayText.visibility = View.VISIBLE
        binding.quizText.alpha = 0f
        binding.startText.alpha = 0f
        binding.dayText.alpha = 0f
        binding.quizText.setText(if (oneDay.isNight) R.string.verse_of_night else R.string.verse_of_day)
        binding.startText.text = oneDay.content
        // When "to" parses to 0 or less, the single-verse format is used with chapter, space and
        // from; otherwise the range format also takes "to", for example from "3" and to "5".
        if (NumberUtils.String2Int(oneDay.to) <= 0) {
            var title = resources.getString(R.string.home_content_title1) + " "
            title = String.format(title, oneDay.chapter, oneDay.space, oneDay.from)
            binding.dayText.text = title
        } else {
            var title = " " + resources.getString(R.string.home_content_title) + " "
            title = String.format(title, oneDay.chapter, oneDay.space, oneDay.from, oneDay.to)
            binding.dayText.text = title
        }
        binding.quizText.animate()
            .alphaBy(0f)
            .alpha(1f)
            .setStartDelay(1)
            .setDuration(1000)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.startText.animate()
                        .alphaBy(0f)
                        .alpha(1f)
                        .setStartDelay(1)
                        .setDuration(1000)
                        .setListener(
                            VerseTextFadeInListener(this@PrayDetailActivity2)
                        )
                        .start()
                }
            })
            .start()
    }
}
