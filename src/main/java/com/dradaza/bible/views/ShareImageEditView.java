/*
 * Provides a tabbed editor panel with four pages: font, paragraph, color and position. The first
 * three pages edit one shared ShareImageEditBean and report each change through an EditCallBack.
 * onFinishInflate inflates the pages into a ViewPager linked to a TabLayout and wires their
 * listeners. setShareImageEditBean must then supply the bean, and updateEditView copies its values
 * into the seek bars and selection markers. User input flows the other way: seek bar moves and
 * button clicks write into the bean, refresh the matching marker and pass that same bean instance
 * to onEditUpdate, while the position buttons skip the bean and post codes 0 to 3 through a
 * PositionHandler to onPositionUpdate.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import bible.offline.lite.kjvbible.R;

import com.google.android.material.tabs.TabLayout;
import com.dradaza.bible.entity.ShareImageEditBean;

import app.databinding.ColorPickerBinding;
import app.databinding.EditParagraphBindingBase;
import app.databinding.ImageGridBinding;
import app.databinding.PlayerBarBinding;

import java.util.ArrayList;

import app.ui.ShareImageEditPagerAdapter;

public class ShareImageEditView extends LinearLayout implements View.OnClickListener {

    /**
     * Every constructor chains to the three-argument one, which does no setup of its own. Fields
     * are filled only in onFinishInflate, which runs after XML inflation, so an instance built
     * directly in code has no pager, bindings or handler.
     */
    public ShareImageEditView(@NonNull Context context) {
        this(context, null);
    }

    public ShareImageEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareImageEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Turns each message's what code (0 to 3) into one onPositionUpdate call with that same code.
     * A true Boolean obj makes it re-post an identical message 33 ms later, so a held button
     * produces a steady stream of roughly 30 updates per second until the touch listener removes
     * pending messages of that code. A false obj fires exactly once. The four branches differ only
     * in the code, so adding a button needs both a branch here and a matching touch listener.
     */
    public class PositionHandler extends Handler {
        private PositionHandler() {
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                if (mEditCallBack != null) {
                    mEditCallBack.onPositionUpdate(0);
                }
                // obj is unboxed as a Boolean, and the re-posted message carries true again. The
                // chain therefore never ends by itself; only removeMessages with this code stops
                // it.
                if ((boolean) msg.obj) {
                    // Message.obtain takes a pooled message already targeted at this handler, so
                    // sendMessageDelayed needs no explicit target.
                    Message message = Message.obtain(this, 0, true);
                    sendMessageDelayed(message, 33);
                }
            } else if (msg.what == 1) {
                if (mEditCallBack != null) {
                    mEditCallBack.onPositionUpdate(1);
                }
                if ((boolean) msg.obj) {
                    Message message = Message.obtain(this, 1, true);
                    sendMessageDelayed(message, 33);
                }
            } else if (msg.what == 2) {
                if (mEditCallBack != null) {
                    mEditCallBack.onPositionUpdate(2);
                }
                if ((boolean) msg.obj) {
                    Message message = Message.obtain(this, 2, true);
                    sendMessageDelayed(message, 33);
                }
            } else if (msg.what == 3) {
                if (mEditCallBack != null) {
                    mEditCallBack.onPositionUpdate(3);
                }
                if ((boolean) msg.obj) {
                    Message message = Message.obtain(this, 3, true);
                    sendMessageDelayed(message, 33);
                }
            }
        }
    }

    /**
     * Created in onFinishInflate. The four position touch listeners post messages with codes 0 to
     * 3 to it and remove them again on release.
     */
    private Handler mHanlder;
    /**
     * Page roots in tab order (font, paragraph, color, position). The list is handed to the pager
     * adapter, so a view's index here is its tab position.
     */
    private ArrayList<View> mPageChildViews = new ArrayList<>();
    private TabLayout mTabLayout;
    private ViewPager mPagerView;
    /**
     * The single object that every control edits and that is passed to onEditUpdate. It is null
     * until setShareImageEditBean runs. The seek bar listeners return early before then, but
     * onClick assumes it has already been set.
     */
    private ShareImageEditBean mShareImageEditBean;
    /**
     * Each binding is inflated in onFinishInflate, and its root becomes one pager page.
     */
    private PlayerBarBinding fontViewBinding;
    private EditParagraphBindingBase paragraphViewBinding;
    private ColorPickerBinding colorViewBinding;
    private ImageGridBinding positionViewBinding;
    private String from;

    /**
     * Routes the seven swatch frames to this view's onClick, which chooses a color string by view
     * id. Also turns the opacity seek bar into a transparency value on the bean.
     */
    private void initColorLayout() {
        colorViewBinding.firstFrame.setOnClickListener(this);
        colorViewBinding.secondFrame.setOnClickListener(this);
        colorViewBinding.thirdFrame.setOnClickListener(this);
        colorViewBinding.fourthFrame.setOnClickListener(this);
        colorViewBinding.fifthFrame.setOnClickListener(this);
        colorViewBinding.sixthFrame.setOnClickListener(this);
        colorViewBinding.seventhFrame.setOnClickListener(this);
        colorViewBinding.progressSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mShareImageEditBean == null) {
                    return;
                }
                // Dividing by 255 maps a bar that runs to 255 onto 0 to 1; for example, progress
                // 51 gives 0.2. The float casts matter because integer division would give 0 for
                // every progress below 255.
                mShareImageEditBean.setTransparency((float) progress / (float) 255);

                // onProgressChanged also fires for programmatic setProgress calls that change the
                // value, so updateEditView can trigger this callback as well.
                if (mEditCallBack != null) {
                    mEditCallBack.onEditUpdate(mShareImageEditBean);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * The four font text buttons and the two step icons all go to onClick. The progress bar's
     * listener owns the font size.
     */
    private void initFontLayout() {
        fontViewBinding.nextIcon.setOnClickListener(this);
        fontViewBinding.playIcon.setOnClickListener(this);
        fontViewBinding.titleText.setOnClickListener(this);
        fontViewBinding.timeText.setOnClickListener(this);
        fontViewBinding.durationText.setOnClickListener(this);
        fontViewBinding.subtitleText.setOnClickListener(this);
        fontViewBinding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mShareImageEditBean == null) {
                    return;
                }
                // Each step adds 2 points to a base of 10: progress 3 gives 16, and progress 6
                // gives 22. Progress outside 0 to 6 leaves the size unchanged, but the callback
                // below still fires with the bean as it is.
                switch (progress) {
                    case 0:
                        mShareImageEditBean.setFontSize(10);
                        break;
                    case 1:
                        mShareImageEditBean.setFontSize(12);
                        break;
                    case 2:
                        mShareImageEditBean.setFontSize(14);
                        break;
                    case 3:
                        mShareImageEditBean.setFontSize(16);
                        break;
                    case 4:
                        mShareImageEditBean.setFontSize(18);
                        break;
                    case 5:
                        mShareImageEditBean.setFontSize(20);
                        break;
                    case 6:
                        mShareImageEditBean.setFontSize(22);
                        break;
                }

                if (mEditCallBack != null) {
                    mEditCallBack.onEditUpdate(mShareImageEditBean);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * The step buttons, the alignment icons and the three mix icons go to onClick. sizeSeek's
     * listener sets row spacing relative to the font size.
     */
    private void initParagraphLayout() {
        paragraphViewBinding.smallButton.setOnClickListener(this);
        paragraphViewBinding.bigButton.setOnClickListener(this);
        paragraphViewBinding.alignLeftIcon.setOnClickListener(this);
        paragraphViewBinding.alignCenterIcon.setOnClickListener(this);
        paragraphViewBinding.alignRightIcon.setOnClickListener(this);
        paragraphViewBinding.mix32Icon.setOnClickListener(this);
        paragraphViewBinding.mix11Icon.setOnClickListener(this);
        paragraphViewBinding.mix23Icon.setOnClickListener(this);
        paragraphViewBinding.sizeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mShareImageEditBean == null) {
                    return;
                }
                // Row spacing is the current font size plus 0, 2 or 4; for example, font 16 at
                // progress 2 gives 20. It is computed once, from the font size at this moment, so
                // a later font change leaves rowSpac at its old value until this bar moves again.
                switch (progress) {
                    case 0:
                        mShareImageEditBean.setRowSpac(mShareImageEditBean.getFontSize() + 0);
                        break;
                    case 1:
                        mShareImageEditBean.setRowSpac(mShareImageEditBean.getFontSize() + 2);
                        break;
                    case 2:
                        mShareImageEditBean.setRowSpac(mShareImageEditBean.getFontSize() + 4);
                        break;
                }

                if (mEditCallBack != null) {
                    mEditCallBack.onEditUpdate(mShareImageEditBean);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    // Holding a position button repeats the move after one second; a short tap moves once.
    private void initPositionLayout() {
        // Each position button owns one code: this one uses 0, fourthImage 1, thirdImage 2 and
        // firstImage 3. The same code is used for the delayed start, its cancellation and the
        // single-tap message, so all three must stay in step.
        positionViewBinding.secondImage.setOnTouchListener(new OnTouchListener() {

            // Press start time, held per listener so the four buttons time their presses
            // independently.
            public long time = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press schedules the repeating chain to start after 1000 ms. If the finger
                // lifts sooner, that pending message is removed before it fires.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    time = System.currentTimeMillis();
                    positionViewBinding.secondImage.setSelected(true);
                    Message message = Message.obtain(mHanlder, 0, true);
                    mHanlder.sendMessageDelayed(message, 1000);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    positionViewBinding.secondImage.setSelected(false);
                    // Removing every code-0 message clears both a start message that has not fired
                    // yet and the self-re-posting chain inside the handler.
                    mHanlder.removeMessages(0);
                    // Only a press shorter than a second sends the single non-repeating move. A
                    // release at 400 ms gives one move. A release at 2000 ms adds nothing here,
                    // because the chain has already moved about 31 times (at 1000 ms and every 33
                    // ms after).
                    if (System.currentTimeMillis() - time < 1000) {
                        Message message = Message.obtain(mHanlder, 0, false);
                        mHanlder.sendMessage(message);
                    }
                }
                // Returning true claims the whole gesture, which is what lets the UP and CANCEL
                // events reach this listener.
                return true;
            }

        });
        // Same press, hold and tap scheme as above, using code 1.
        positionViewBinding.fourthImage.setOnTouchListener(new OnTouchListener() {

            public long time = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    time = System.currentTimeMillis();
                    positionViewBinding.fourthImage.setSelected(true);
                    Message message = Message.obtain(mHanlder, 1, true);
                    mHanlder.sendMessageDelayed(message, 1000);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    positionViewBinding.fourthImage.setSelected(false);
                    mHanlder.removeMessages(1);
                    if (System.currentTimeMillis() - time < 1000) {
                        Message message = Message.obtain(mHanlder, 1, false);
                        mHanlder.sendMessage(message);
                    }
                }
                return true;
            }

        });
        // Same scheme, using code 2.
        positionViewBinding.thirdImage.setOnTouchListener(new OnTouchListener() {

            public long time = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    time = System.currentTimeMillis();
                    positionViewBinding.thirdImage.setSelected(true);
                    Message message = Message.obtain(mHanlder, 2, true);
                    mHanlder.sendMessageDelayed(message, 1000);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    positionViewBinding.thirdImage.setSelected(false);
                    mHanlder.removeMessages(2);
                    if (System.currentTimeMillis() - time < 1000) {
                        Message message = Message.obtain(mHanlder, 2, false);
                        mHanlder.sendMessage(message);
                    }
                }
                return true;
            }

        });
        // Same scheme, using code 3.
        positionViewBinding.firstImage.setOnTouchListener(new OnTouchListener() {

            public long time = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    time = System.currentTimeMillis();
                    positionViewBinding.firstImage.setSelected(true);
                    Message message = Message.obtain(mHanlder, 3, true);
                    mHanlder.sendMessageDelayed(message, 1000);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    positionViewBinding.firstImage.setSelected(false);
                    mHanlder.removeMessages(3);
                    if (System.currentTimeMillis() - time < 1000) {
                        Message message = Message.obtain(mHanlder, 3, false);
                        mHanlder.sendMessage(message);
                    }
                }
                return true;
            }

        });
    }

    /**
     * Only one listener is kept. Passing null silences updates, since every notify site checks for
     * null first.
     */
    public void setEditCallBack(EditCallBack callBack) {
        mEditCallBack = callBack;
    }

    private EditCallBack mEditCallBack;

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Must be called after onFinishInflate, because updateEditView writes into the bindings
     * created there. A null argument yields a fresh bean filled by applyDefaults. Otherwise the
     * caller's object is stored and edited in place by every later control change.
     */
    public void setShareImageEditBean(ShareImageEditBean shareImageEditBean) {
        if (shareImageEditBean == null) {
            mShareImageEditBean = new ShareImageEditBean();
            mShareImageEditBean.applyDefaults();
        } else {
            mShareImageEditBean = shareImageEditBean;
        }
        updateEditView();
    }

    /**
     * Copies bean values into the controls. Any setProgress call that changes a bar fires that
     * bar's listener, which writes back into the bean and calls onEditUpdate.
     */
    private void updateEditView() {
        // Inverse of the font listener: a size from 10 to 22 in steps of 2 maps to progress (size
        // − 10) / 2, so 18 gives 4. Any other size leaves the bar where it was.
        if (10 == mShareImageEditBean.getFontSize()) {
            fontViewBinding.progressBar.setProgress(0);
        } else if (12 == mShareImageEditBean.getFontSize()) {
            fontViewBinding.progressBar.setProgress(1);
        } else if (14 == mShareImageEditBean.getFontSize()) {
            fontViewBinding.progressBar.setProgress(2);
        } else if (16 == mShareImageEditBean.getFontSize()) {
            fontViewBinding.progressBar.setProgress(3);
        } else if (18 == mShareImageEditBean.getFontSize()) {
            fontViewBinding.progressBar.setProgress(4);
        } else if (20 == mShareImageEditBean.getFontSize()) {
            fontViewBinding.progressBar.setProgress(5);
        } else if (22 == mShareImageEditBean.getFontSize()) {
            fontViewBinding.progressBar.setProgress(6);
        }

        updateFontCheckedState();

        // Spacing is matched as an offset from the current font size. A rowSpac that fits none of
        // the offsets 0, 2 or 4 leaves sizeSeek unchanged.
        if (mShareImageEditBean.getFontSize() + 0 == mShareImageEditBean.getRowSpac()) {
            paragraphViewBinding.sizeSeek.setProgress(0);
        } else if (mShareImageEditBean.getFontSize() + 2 == mShareImageEditBean.getRowSpac()) {
            paragraphViewBinding.sizeSeek.setProgress(1);
        } else if (mShareImageEditBean.getFontSize() + 4 == mShareImageEditBean.getRowSpac()) {
            paragraphViewBinding.sizeSeek.setProgress(2);
        }

        updateTextGraviteCheckedState();
        updateTextRatioCheckedState();

        // Scales back to 0 to 255 and truncates; for example, 0.5 gives 127.5, which becomes 127.
        // If that moves the bar, its listener stores 127/255 in the bean, so transparency gets
        // snapped to the bar's steps.
        colorViewBinding.progressSeek.setProgress((int) (mShareImageEditBean.getTransparency() * 255));

        updateTextColorCheckedState();
    }

    /**
     * Resets all four font buttons to the wb background, then highlights at most one by exact name
     * match. Putting the literal first in equals means a null or unknown name simply leaves none
     * highlighted.
     */
    private void updateFontCheckedState() {
        fontViewBinding.titleText.setBackgroundResource(R.drawable.wb);
        fontViewBinding.subtitleText.setBackgroundResource(R.drawable.wb);
        fontViewBinding.durationText.setBackgroundResource(R.drawable.wb);
        fontViewBinding.timeText.setBackgroundResource(R.drawable.wb);

        if ("Lato".equals(mShareImageEditBean.getFontName())) {
            fontViewBinding.titleText.setBackgroundResource(R.drawable.font_button);
        } else if ("Roboto".equals(mShareImageEditBean.getFontName())) {
            fontViewBinding.durationText.setBackgroundResource(R.drawable.font_button);
        } else if ("Timeless".equals(mShareImageEditBean.getFontName())) {
            fontViewBinding.subtitleText.setBackgroundResource(R.drawable.font_button);
        } else if ("Lora".equals(mShareImageEditBean.getFontName())) {
            fontViewBinding.timeText.setBackgroundResource(R.drawable.font_button);
        }
    }

    /**
     * Hides every check icon, then shows the one whose string exactly equals the bean color. The
     * match is case-sensitive, so a lowercase hex string shows no check.
     */
    private void updateTextColorCheckedState() {
        colorViewBinding.firstIcon.setVisibility(View.GONE);
        colorViewBinding.secondIcon.setVisibility(View.GONE);
        colorViewBinding.thirdIcon.setVisibility(View.GONE);
        colorViewBinding.fourthIcon.setVisibility(View.GONE);
        colorViewBinding.fifthIcon.setVisibility(View.GONE);
        colorViewBinding.sixthIcon.setVisibility(View.GONE);
        colorViewBinding.seventhIcon.setVisibility(View.GONE);


        if ("#675860".equals(mShareImageEditBean.getColor())) {
            colorViewBinding.firstIcon.setVisibility(View.VISIBLE);
        } else if ("#FFFFFF".equals(mShareImageEditBean.getColor())) {
            colorViewBinding.secondIcon.setVisibility(View.VISIBLE);
        } else if ("#F03B66".equals(mShareImageEditBean.getColor())) {
            colorViewBinding.thirdIcon.setVisibility(View.VISIBLE);
        } else if ("#F5A623".equals(mShareImageEditBean.getColor())) {
            colorViewBinding.fourthIcon.setVisibility(View.VISIBLE);
        } else if ("#2DBE99".equals(mShareImageEditBean.getColor())) {
            colorViewBinding.fifthIcon.setVisibility(View.VISIBLE);
        } else if ("#4C9BF7".equals(mShareImageEditBean.getColor())) {
            colorViewBinding.sixthIcon.setVisibility(View.VISIBLE);
        } else if ("#AAAAAA".equals(mShareImageEditBean.getColor())) {
            colorViewBinding.seventhIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the three alignment icons to their normal images, then marks the one matching "left",
     * "center" or "right". Any other value leaves all three unmarked.
     */
    private void updateTextGraviteCheckedState() {
        paragraphViewBinding.alignLeftIcon.setImageResource(R.drawable.icon_image_align_left_normal);
        paragraphViewBinding.alignCenterIcon.setImageResource(R.drawable.icon_image_align_center_normal);
        paragraphViewBinding.alignRightIcon.setImageResource(R.drawable.icon_image_align_right_normal);

        if ("left".equals(mShareImageEditBean.getAlignment())) {
            paragraphViewBinding.alignLeftIcon.setImageResource(R.drawable.icon_image_align_left_checked);
        } else if ("center".equals(mShareImageEditBean.getAlignment())) {
            paragraphViewBinding.alignCenterIcon.setImageResource(R.drawable.icon_image_align_center_checked);
        } else if ("right".equals(mShareImageEditBean.getAlignment())) {
            paragraphViewBinding.alignRightIcon.setImageResource(R.drawable.icon_image_align_right_checked);
        }
    }

    /**
     * Same reset-then-mark pattern for the three ratio icons, keyed on the exact mix strings
     * written in onClick.
     */
    private void updateTextRatioCheckedState() {
        paragraphViewBinding.mix32Icon.setImageResource(R.drawable.icon_image_mix_3_2_normal);
        paragraphViewBinding.mix11Icon.setImageResource(R.drawable.icon_image_mix_1_1_normal);
        paragraphViewBinding.mix23Icon.setImageResource(R.drawable.icon_image_mix_2_3_normal);

        if ("3_2".equals(mShareImageEditBean.getMix())) {
            paragraphViewBinding.mix32Icon.setImageResource(R.drawable.icon_image_mix_3_2_checked);
        } else if ("1_1".equals(mShareImageEditBean.getMix())) {
            paragraphViewBinding.mix11Icon.setImageResource(R.drawable.icon_image_mix_1_1_checked);
        } else if ("2_3".equals(mShareImageEditBean.getMix())) {
            paragraphViewBinding.mix23Icon.setImageResource(R.drawable.icon_image_mix_2_3_checked);
        }
    }

    /**
     * Dispatches by view id. The step buttons only move a seek bar and rely on its listener to
     * update the bean and notify. Every other branch writes the bean directly, refreshes only its
     * own indicator group, then notifies.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edit_font_small) {
            // Clamped between 0 and the bar's max, so a press at either end does nothing.
            // Otherwise the listener changes the font size by 2.
            if (fontViewBinding.progressBar.getProgress() > 0) {
                fontViewBinding.progressBar.setProgress(fontViewBinding.progressBar.getProgress() - 1);
            }
        } else if (v.getId() == R.id.edit_font_big) {
            if (fontViewBinding.progressBar.getProgress() < fontViewBinding.progressBar.getMax()) {
                fontViewBinding.progressBar.setProgress(fontViewBinding.progressBar.getProgress() + 1);
            }
        } else if (v.getId() == R.id.edit_font_lato) {
            // Each font name written here must match a literal in updateFontCheckedState, or no
            // button is highlighted afterwards.
            mShareImageEditBean.setFontName("Lato");
            updateFontCheckedState();
            if (mEditCallBack != null) {
                mEditCallBack.onEditUpdate(mShareImageEditBean);
            }
        } else if (v.getId() == R.id.edit_font_rebo) {
            mShareImageEditBean.setFontName("Roboto");
            updateFontCheckedState();
            if (mEditCallBack != null) {
                mEditCallBack.onEditUpdate(mShareImageEditBean);
            }
        } else if (v.getId() == R.id.edit_font_time) {
            mShareImageEditBean.setFontName("Timeless");
            updateFontCheckedState();
            if (mEditCallBack != null) {
                mEditCallBack.onEditUpdate(mShareImageEditBean);
            }
        } else if (v.getId() == R.id.edit_font_lora) {
            mShareImageEditBean.setFontName("Lora");
            updateFontCheckedState();
            if (mEditCallBack != null) {
                mEditCallBack.onEditUpdate(mShareImageEditBean);
            }
        } else if (v.getId() == R.id.edit_paragraph_small) {
            // Same clamping for the spacing bar, whose listener turns the new step into font size
            // plus 0, 2 or 4.
            if (paragraphViewBinding.sizeSeek.getProgress() > 0) {
                paragraphViewBinding.sizeSeek.setProgress(paragraphViewBinding.sizeSeek.getProgress() - 1);
            }
        } else if (v.getId() == R.id.edit_paragraph_big) {
            if (paragraphViewBinding.sizeSeek.getProgress() < paragraphViewBinding.sizeSeek.getMax()) {
                paragraphViewBinding.sizeSeek.setProgress(paragraphViewBinding.sizeSeek.getProgress() + 1);
            }
        } else if (v.getId() == R.id.edit_paragraph_align_left) {
            // The alignment strings are the same literals that updateTextGraviteCheckedState
            // compares against.
            mShareImageEditBean.setAlignment("left");
            updateTextGraviteCheckedState();
            if (mEditCallBack != null) {
                mEditCallBack.onEditUpdate(mShareImageEditBean);
            }
        } else if (v.getId() == R.id.edit_paragraph_align_center) {
            mShareImageEditBean.setAlignment("center");
            updateTextGraviteCheckedState();
            if (mEditCallBack != null) {
                mEditCallBack.onEditUpdate(mShareImageEditBean);
            }
        } else if (v.getId() == R.id.edit_paragraph_align_right) {
            mShareImageEditBean.setAlignment("right");
            updateTextGraviteCheckedState();
            if (mEditCallBack != null) {
                mEditCallBack.onEditUpdate(mShareImageEditBean);
            }
        } else if (v.getId() == R.id.edit_paragraph_mix23) {
            // The mix strings are the keys read back by updateTextRatioCheckedState.
            mShareImageEditBean.setMix("2_3");
            updateTextRatioCheckedState();
            if (mEditCallBack != null) {
                mEditCallBack.onEditUpdate(mShareImageEditBean);
            }
        } else if (v.getId() == R.id.edit_paragraph_mix11) {
            mShareImageEditBean.setMix("1_1");
            updateTextRatioCheckedState();
            if (mEditCallBack != null) {
                mEditCallBack.onEditUpdate(mShareImageEditBean);
            }
        } else if (v.getId() == R.id.edit_paragraph_mix32) {
            mShareImageEditBean.setMix("3_2");
            updateTextRatioCheckedState();
            if (mEditCallBack != null) {
                mEditCallBack.onEditUpdate(mShareImageEditBean);
            }
        } else if (v.getId() == R.id.edit_color_1) {
            // Each color string written here must exactly match the literal in
            // updateTextColorCheckedState for its swatch to show a check.
            mShareImageEditBean.setColor("#675860");
            updateTextColorCheckedState();
            if (mEditCallBack != null) {
                mEditCallBack.onEditUpdate(mShareImageEditBean);
            }
        } else if (v.getId() == R.id.edit_color_2) {
            mShareImageEditBean.setColor("#FFFFFF");
            updateTextColorCheckedState();
            if (mEditCallBack != null) {
                mEditCallBack.onEditUpdate(mShareImageEditBean);
            }
        } else if (v.getId() == R.id.edit_color_3) {
            mShareImageEditBean.setColor("#F03B66");
            updateTextColorCheckedState();
            if (mEditCallBack != null) {
                mEditCallBack.onEditUpdate(mShareImageEditBean);
            }
        } else if (v.getId() == R.id.edit_color_4) {
            mShareImageEditBean.setColor("#F5A623");
            updateTextColorCheckedState();
            if (mEditCallBack != null) {
                mEditCallBack.onEditUpdate(mShareImageEditBean);
            }
        } else if (v.getId() == R.id.edit_color_5) {
            mShareImageEditBean.setColor("#2DBE99");
            updateTextColorCheckedState();
            if (mEditCallBack != null) {
                mEditCallBack.onEditUpdate(mShareImageEditBean);
            }
        } else if (v.getId() == R.id.edit_color_6) {
            mShareImageEditBean.setColor("#4C9BF7");
            updateTextColorCheckedState();
            if (mEditCallBack != null) {
                mEditCallBack.onEditUpdate(mShareImageEditBean);
            }
        } else if (v.getId() == R.id.edit_color_7) {
            mShareImageEditBean.setColor("#AAAAAA");
            updateTextColorCheckedState();
            if (mEditCallBack != null) {
                mEditCallBack.onEditUpdate(mShareImageEditBean);
            }
        }
    }

    /**
     * Runs once the XML children exist. Every other method depends on the fields set here.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The no-argument Handler binds to the looper of the thread doing the inflation, so
        // position callbacks are delivered on that thread.
        mHanlder = new PositionHandler();
        // The inflated layout must contain children with ids tab_layout and viewpager.
        mTabLayout = findViewById(R.id.tab_layout);
        mPagerView = findViewById(R.id.viewpager);

        // Inflated with no parent and attachToRoot false. The roots are handed to the pager
        // adapter rather than attached here.
        fontViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_share_image_edit_font_layout, null, false);
        paragraphViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_share_image_edit_paragraph_layout, null, false);
        colorViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_share_image_edit_color_layout, null, false);
        positionViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_share_image_edit_position_layout, null, false);

        // Insertion order fixes tab order: font, paragraph, color, position.
        mPageChildViews.add(fontViewBinding.getRoot());
        mPageChildViews.add(paragraphViewBinding.getRoot());
        mPageChildViews.add(colorViewBinding.getRoot());
        mPageChildViews.add(positionViewBinding.getRoot());
        ShareImageEditPagerAdapter pagerAdapter = new ShareImageEditPagerAdapter(getContext(), mPageChildViews);
        mPagerView.setAdapter(pagerAdapter);

        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter has to be
        // set first.
        mTabLayout.setupWithViewPager(mPagerView);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Listener wiring comes last because each init method dereferences the bindings inflated
        // above.
        initFontLayout();
        initParagraphLayout();
        initColorLayout();
        initPositionLayout();
    }

    /**
     * onEditUpdate always receives the view's own bean instance, so a receiver that keeps it will
     * see later edits. onPositionUpdate receives the button code 0 to 3 assigned in
     * initPositionLayout.
     */
    public interface EditCallBack {
        void onEditUpdate(ShareImageEditBean shareImageEditBean);

        void onPositionUpdate(int event);
    }
}
