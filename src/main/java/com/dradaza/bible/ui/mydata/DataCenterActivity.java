/*
 * Shows a screen of personal statistic items, filled from check-in, prayer, read, plan, share,
 * comment and voice data objects, with the later sections gated by numbered steps. onCreate first
 * puts "--" placeholders into every section visible as inflated, then locks steps 2 to 5 by hiding
 * their sections behind lock frames, then queues two DataCenterLoadTask runs on TaskService. The
 * public bind methods write counts into the item views. They use buildHighlightedText to color the
 * number inside each description, and show the item's sub-description instead when a count is
 * missing or zero. The activity is the click listener for every item: clicks return to
 * MainActivity with a tagFlag extra, open team screens, start a DataCenterStepTask or toast an
 * unlock hint. tryShowEncourage and onActivityResult step through unlocked steps, one
 * EncourageActivity screen at a time.
 */
package com.dradaza.bible.ui.mydata;

import app.datacenter.task.DataCenterLoadTask;
import app.datacenter.task.DataCenterStepTask;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.plan.PlanItem;
import com.dradaza.bible.entity.ShareCountBean;
import com.dradaza.bible.entity.checkin.CheckinBean;
import com.dradaza.bible.entity.pray.PrayCountBean;
import com.dradaza.bible.entity.read.ReadCountBean;
import com.dradaza.bible.entity.voice.VoiceCount;
import com.dradaza.bible.ui.EncourageActivity;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.base.CommonActivity;
import com.dradaza.bible.ui.base.MVVMCommonActivity;
import com.dradaza.bible.ui.team.InviteJoinTeamActivity;
import com.dradaza.bible.ui.team.ReadTeamDetailActivity;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.utils.ToastUtil;

import app.databinding.MyDataLayoutBinding;

import java.util.ArrayList;
import java.util.List;

import util.ColorUtils;
import util.DensityUtils;

import peltarix.DataCenterTextBinder;

import viewmodel.DataCenterViewModel;

/**
 * Every view access casts the inherited binding to MyDataLayoutBinding, and each clickable view
 * gets this activity as its listener, so onClick dispatches purely by view ID.
 */
public class DataCenterActivity
        extends MVVMCommonActivity<MyDataLayoutBinding, DataCenterViewModel>
        implements View.OnClickListener {
    public static final int INITIAL_STEP = 0;
    /**
     * Steps that tryShowEncourage will act on; it starts empty and nothing in this class adds to
     * it, so tryShowEncourage returns false for every step until steps are added here.
     */
    public ArrayList<Integer> unlockedSteps = new ArrayList<>();
    /**
     * Step whose encouragement screen was launched most recently; onActivityResult adds one to it
     * to try the following step.
     */
    public int unlockStep = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_data_center_layout;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean isTitleOverlay() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CommonActivity) this).binding.toolbar.divider.setVisibility(View.INVISIBLE);
        // Each block below fills placeholders only if its section is visible at this moment, which
        // is its inflated state, because the setSectionLocked calls that hide sections run
        // afterwards.
        if (((MyDataLayoutBinding) this.binding).loginLayout.getVisibility() == View.VISIBLE) {
            ((MyDataLayoutBinding) this.binding).readTimeItem.iconView.setImageResource(R.drawable.icon_data_checkin);
            // The "--" value is a placeholder; the bind methods later replace this text with a
            // highlighted count when data is present.
            DataCenterTextBinder.bindText(this, R.string.checkin_data_lianxu, "--", ((MyDataLayoutBinding) this.binding).readTimeItem.descText);
            ((MyDataLayoutBinding) this.binding).noteItem.iconView.setImageResource(R.drawable.icon_data_pray);
            DataCenterTextBinder.bindText(this, R.string.pray_data_descr1, "--", ((MyDataLayoutBinding) this.binding).noteItem.descText);
            ((MyDataLayoutBinding) this.binding).noteItem.subDescText.setText(R.string.pray_data_descr2);
            ((MyDataLayoutBinding) this.binding).noteItem.rightText.setText(String.format(getString(R.string.pray_data_right_text), "--"));
        }
        // logoutLayout is the section that step 2 locks, and it holds planItem and prayItem.
        if (((MyDataLayoutBinding) this.binding).logoutLayout.getVisibility() == View.VISIBLE) {
            ((MyDataLayoutBinding) this.binding).planItem.iconView.setImageResource(R.drawable.icon_data_bible);
            DataCenterTextBinder.bindText(this, R.string.bible_data_read_percent_descr1, "--", ((MyDataLayoutBinding) this.binding).planItem.descText);
            ((MyDataLayoutBinding) this.binding).planItem.subDescText.setText(R.string.bible_data_read_percent_descr2);
            ((MyDataLayoutBinding) this.binding).planItem.rightText.setText(String.format(getString(R.string.bible_data_read_percent_right_text), "--"));
            ((MyDataLayoutBinding) this.binding).prayItem.iconView.setImageResource(R.drawable.icon_data_plan);
            DataCenterTextBinder.bindText(this, R.string.bible_data_plan_percent_descr1, "--", ((MyDataLayoutBinding) this.binding).prayItem.descText);
            ((MyDataLayoutBinding) this.binding).prayItem.subDescText.setText(R.string.bible_data_plan_percent_descr2);
            ((MyDataLayoutBinding) this.binding).prayItem.rightText.setText(String.format(getString(R.string.bible_data_plan_percent_right_text), "--"));
        }
        // bookmarkLayout is the section locked by step 3, holding contentItem and pointItem.
        if (((MyDataLayoutBinding) this.binding).bookmarkLayout.getVisibility() == View.VISIBLE) {
            ((MyDataLayoutBinding) this.binding).contentItem.iconView.setImageResource(R.drawable.icon_data_voice);
            DataCenterTextBinder.bindText(this, R.string.bible_data_voice_time_descr1, "--", ((MyDataLayoutBinding) this.binding).contentItem.descText);
            ((MyDataLayoutBinding) this.binding).contentItem.subDescText.setText(R.string.bible_data_voice_time_descr2);
            ((MyDataLayoutBinding) this.binding).contentItem.rightText.setText(String.format(getString(R.string.bible_data_voice_time_right_text), "--"));
            ((MyDataLayoutBinding) this.binding).pointItem.iconView.setImageResource(R.drawable.icon_data_read);
            DataCenterTextBinder.bindText(this, R.string.bible_data_read_time_descr1, "--", ((MyDataLayoutBinding) this.binding).pointItem.descText);
            ((MyDataLayoutBinding) this.binding).pointItem.subDescText.setText(R.string.bible_data_read_time_descr2);
            ((MyDataLayoutBinding) this.binding).pointItem.rightText.setText(String.format(getString(R.string.bible_data_read_time_right_text), "--"));
        }
        // planLayout is the section locked by step 4, holding newsItem and readPercentItem.
        if (((MyDataLayoutBinding) this.binding).planLayout.getVisibility() == View.VISIBLE) {
            ((MyDataLayoutBinding) this.binding).newsItem.iconView.setImageResource(R.drawable.icon_data_share);
            DataCenterTextBinder.bindText(this, R.string.bible_data_share_descr1, "--", ((MyDataLayoutBinding) this.binding).newsItem.descText);
            ((MyDataLayoutBinding) this.binding).newsItem.subDescText.setText(R.string.bible_data_share_descr2);
            ((MyDataLayoutBinding) this.binding).newsItem.rightText.setText(String.format(getString(R.string.bible_data_share_right_text), "--"));
            ((MyDataLayoutBinding) this.binding).readPercentItem.iconView.setImageResource(R.drawable.icon_data_comment);
            DataCenterTextBinder.bindText(this, R.string.bible_data_comment_descr1, "--", ((MyDataLayoutBinding) this.binding).readPercentItem.descText);
            ((MyDataLayoutBinding) this.binding).readPercentItem.subDescText.setText(R.string.bible_data_comment_descr2);
            ((MyDataLayoutBinding) this.binding).readPercentItem.rightText.setText(String.format(getString(R.string.bible_data_comment_right_text), "--"));
        }
        // feedbackLayout is the section locked by step 5; besides the placeholders it resets the
        // three avatar backgrounds and wires the invite button to onClick.
        if (((MyDataLayoutBinding) this.binding).feedbackLayout.getVisibility() == View.VISIBLE) {
            ((MyDataLayoutBinding) this.binding).bibleEditionItem.iconView.setImageResource(R.drawable.icon_data_readteam);
            DataCenterTextBinder.bindText(this, R.string.bible_data_readteam_descr1, "--", ((MyDataLayoutBinding) this.binding).bibleEditionItem.descText);
            ((MyDataLayoutBinding) this.binding).bibleEditionItem.rightText.setText(String.format(getString(R.string.bible_data_readteam_right_text), "--"));
            ((MyDataLayoutBinding) this.binding).userIconView.avatarLayout.avatar1.setBackgroundResource(R.drawable.icon_circle_white_aratar);
            ((MyDataLayoutBinding) this.binding).userIconView.avatarLayout.avatar2.setBackgroundResource(R.drawable.icon_circle_white_aratar);
            ((MyDataLayoutBinding) this.binding).userIconView.avatarLayout.avatar3.setBackgroundResource(R.drawable.icon_circle_white_aratar);
            ((MyDataLayoutBinding) this.binding).userIconView.inviteButton.setOnClickListener(this);
        }
        // Locks run after the placeholders so the text is already set when a section is later
        // unlocked; loginLayout has no lock step and stays as inflated.
        setSectionLocked(2, true);
        setSectionLocked(3, true);
        setSectionLocked(4, true);
        setSectionLocked(5, true);
        // Two loads are queued, told apart only by their second argument; because they are queued
        // last, any data bound from them lands after the placeholders and locks are in place.
        TaskService.getInstance().doBackTask(new DataCenterLoadTask(this, 0));
        TaskService.getInstance().doBackTask(new DataCenterLoadTask(this, 1));
    }

    /**
     * Formats value into format and colors the first place the value appears. For example, format
     * "Read %s days" with value "12" gives "Read 12 days", the search finds index 5, and the span
     * covers indices 5 to 7.
     */
    public final SpannableString buildHighlightedText(String format, String value) {
        String text = String.format(format, value);
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan styleSpanRed = new ForegroundColorSpan(ColorUtils.getColor(R.color.color_d2b59a));
        // start and end are the same index, so the span runs from there for value.length()
        // characters; if the template text already contains value earlier, that earlier occurrence
        // is the one colored, and the "--" placeholder is colored like a number.
        int start = text.indexOf(value);
        int end = text.indexOf(value);
        spannableString.setSpan(styleSpanRed, start, value.length() + end, 33);
        return spannableString;
    }

    /**
     * Launches the encouragement screen for a step and returns true only when the step is between
     * 2 and 5, is in unlockedSteps and has not been shown before according to its stored
     * preference flag; every other case returns false with no side effects.
     */
    public final boolean tryShowEncourage(int step) {
        Integer result = Integer.valueOf(0);
        if (step >= 2 && step <= 5) {
            if (!unlockedSteps.contains(step)) {
                return false;
            } else if (step == 2) {
                // Each step has its own preference key defaulting to 0; the flag is saved as 1
                // before the screen is launched, so a step's screen is shown at most once while
                // that stored value persists.
                if (SPUtil.getInstant().get("my_data_step_2_show_encourage", result).intValue() == 1) {
                    return false;
                }
                SPUtil.getInstant().save("my_data_step_2_show_encourage", 1);
            } else if (step == 3) {
                if (SPUtil.getInstant().get("my_data_step_3_show_encourage", result).intValue() == 1) {
                    return false;
                }
                SPUtil.getInstant().save("my_data_step_3_show_encourage", 1);
            } else if (step == 4) {
                if (SPUtil.getInstant().get("my_data_step_4_show_encourage", result).intValue() == 1) {
                    return false;
                }
                SPUtil.getInstant().save("my_data_step_4_show_encourage", 1);
            } else if (step == 5) {
                if (SPUtil.getInstant().get("my_data_step_5_show_encourage", result).intValue() == 1) {
                    return false;
                }
                SPUtil.getInstant().save("my_data_step_5_show_encourage", 1);
            }

            // The result of this screen comes back to onActivityResult under request code 1537,
            // which is how one unlock can lead to the next.
            Intent intent = new Intent(currentActivity, EncourageActivity.class);
            intent.putExtra("from", "unlock_my_data");
            intent.putExtra("unlock_step", step);
            startActivityForResult(intent, 1537);
            // Recorded after launching so onActivityResult knows which step just finished.
            this.unlockStep = step;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the check-in description from i, renders the check-in row, then fills the prayer item;
     * a zero i shows "--", while i = 5 shows a highlighted "5".
     */
    public final void bindCheckinAndPray(ArrayList<CheckinBean> arrayList, int i, PrayCountBean prayCountBean) {
        TextView textView = ((MyDataLayoutBinding) this.binding).readTimeItem.descText;
        String s = getString(R.string.checkin_data_lianxu);
        String string = "--";
        if (i != 0) {
            string = i + "";
        }
        textView.setText(buildHighlightedText(s, string));
        // Rendering is skipped inside renderCheckinItems when the list is null, leaving any row
        // already on screen.
        renderCheckinItems(arrayList);
        // A null bean or a zero total count shows the sub-description and hides the right text
        // instead of filling numbers; a zero weekly count alone still fills the item and shows
        // "--" on the right.
        if (prayCountBean == null || prayCountBean.getCount() == 0) {
            ((MyDataLayoutBinding) this.binding).noteItem.subDescText.setVisibility(View.VISIBLE);
            ((MyDataLayoutBinding) this.binding).noteItem.rightText.setVisibility(View.GONE);
        } else {
            ((MyDataLayoutBinding) this.binding).noteItem.descText.setText(buildHighlightedText(getString(R.string.pray_data_descr1), prayCountBean.getCount() == 0 ? "--" : new StringBuilder("").append(prayCountBean.getCount()).toString()));
            ((MyDataLayoutBinding) this.binding).noteItem.rightText.setText(String.format(getString(R.string.pray_data_right_text), prayCountBean.getWeekCount() == 0 ? "--" : "" + prayCountBean.getWeekCount()));
        }
        ((MyDataLayoutBinding) this.binding).noteItem.getRoot().setOnClickListener(this);
    }

    /**
     * Rebuilds the check-in row from scratch, one inflated item per bean in list order, so calling
     * it again replaces rather than appends.
     */
    public final void renderCheckinItems(ArrayList<CheckinBean> arrayList) {
        // Null input returns before removeAllViews, so the previous row stays visible.
        if (arrayList == null) {
            return;
        }
        ((MyDataLayoutBinding) this.binding).headerLayout.removeAllViews();
        // The width leaves 98dp of room and splits the rest into seven equal slots by integer
        // division; for a 1080px screen where dp2px(98) is 294, each item is 786 / 7 = 112px wide.
        int itemWidth = (this.screenWidth - DensityUtils.dp2px(98.0f)) / 7;
        for (int i = 0; i < arrayList.size(); i++) {
            CheckinBean checkinBean = arrayList.get(i);
            @SuppressLint("InflateParams") View checkinItemView = getLayoutInflater().inflate(R.layout.view_my_data_checkin_item_layout, null, false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, -2);
            // Only items after the first get a 5dp left gap, so the row has no leading space.
            if (i > 0) {
                layoutParams.leftMargin = DensityUtils.dp2px(5.0f);
            }
            @SuppressLint("CutPasteId") TextView checkinItem = checkinItemView.findViewById(R.id.checkin_item);
            // The bean's date string is parsed as a long timestamp and shown as a month-day label;
            // status 1 picks the checked background, any other status the normal one.
            checkinItem.setText(TimeUtils.getMonthDay(NumberUtils.String2Long(checkinBean.getDate())));
            checkinItem.setBackgroundResource(checkinBean.getStatus() == 1 ? R.drawable.bg_data_checkin_item_checked : R.drawable.bg_data_checkin_item_normal);
            ((MyDataLayoutBinding) this.binding).headerLayout.addView(checkinItemView, layoutParams);
            // An item is clickable only when its status is 0 and its date falls on today's date
            // string, so only today's missing check-in can start the check-in task from onClick.
            if (checkinBean.getStatus() == 0 && TimeUtils.getDateString(System.currentTimeMillis()).equals(TimeUtils.getDateString(NumberUtils.String2Long(checkinBean.getDate())))) {
                checkinItem.setOnClickListener(this);
            } else {
                // Any other item gets a null listener so tapping it does nothing.
                checkinItem.setOnClickListener(null);
            }
        }
    }

    /**
     * Fills the read-percent item from readCountBean and the plan item from list, pNum and
     * allPercentage; each item falls back to its sub-description independently.
     */
    public final void bindReadAndPlan(ReadCountBean readCountBean, List<PlanItem> list, int pNum, int allPercentage) {
        // The read item counts as empty when the bean is null or its read percent parses to 0,
        // even if the read count is nonzero.
        if (readCountBean == null || NumberUtils.String2Int(readCountBean.getReadPercent()) == 0) {
            ((MyDataLayoutBinding) this.binding).planItem.subDescText.setVisibility(View.VISIBLE);
            ((MyDataLayoutBinding) this.binding).planItem.rightText.setVisibility(View.GONE);
        } else {
            ((MyDataLayoutBinding) this.binding).planItem.descText.setText(buildHighlightedText(getString(R.string.bible_data_read_percent_descr1), NumberUtils.String2Int(readCountBean.getReadCount()) == 0 ? "--" : "" + readCountBean.getReadCount()));
            ((MyDataLayoutBinding) this.binding).planItem.rightText.setText(String.format(getString(R.string.bible_data_read_percent_right_text), NumberUtils.String2Int(readCountBean.getReadPercent()) == 0 ? "--" : "" + readCountBean.getReadPercent()));
        }
        ((MyDataLayoutBinding) this.binding).planItem.getRoot().setOnClickListener(this);

        // A null or empty plan list shows the plan item's sub-description and hides its right
        // text, ignoring pNum and allPercentage.
        if (list == null || list.size() == 0) {
            ((MyDataLayoutBinding) this.binding).prayItem.subDescText.setVisibility(View.VISIBLE);
            ((MyDataLayoutBinding) this.binding).prayItem.rightText.setVisibility(View.GONE);
        } else {
            // With a positive pNum the description highlights pNum; otherwise it switches to the
            // descr12 string and highlights the list size, so three plans with pNum 0 show "3".
            // allPercentage 40 becomes "40%" on the right, and 0 becomes "--".
            if (pNum > 0) {
                ((MyDataLayoutBinding) this.binding).prayItem.descText.setText(buildHighlightedText(getString(R.string.bible_data_plan_percent_descr1), "" + pNum));
            } else {
                ((MyDataLayoutBinding) this.binding).prayItem.descText.setText(buildHighlightedText(getString(R.string.bible_data_plan_percent_descr12), new StringBuilder("").append(list.size()).toString()));
            }
            ((MyDataLayoutBinding) this.binding).prayItem.rightText.setText(String.format(getString(R.string.bible_data_plan_percent_right_text), allPercentage == 0 ? "--" : allPercentage + "%"));
        }
        ((MyDataLayoutBinding) this.binding).prayItem.getRoot().setOnClickListener(this);
    }

    /**
     * Fills the share item and the comment item and returns true only when shareCountBean is
     * non-null with a nonzero count; the comment item is always filled, with "--" for zero counts.
     */
    public final boolean bindShareAndComment(ShareCountBean shareCountBean, int commentCnt, int commentWeekCnt) {
        if (shareCountBean == null || shareCountBean.count == 0) {
            ((MyDataLayoutBinding) this.binding).newsItem.subDescText.setVisibility(View.VISIBLE);
            ((MyDataLayoutBinding) this.binding).newsItem.rightText.setVisibility(View.GONE);
        } else {
            ((MyDataLayoutBinding) this.binding).newsItem.descText.setText(buildHighlightedText(getString(R.string.bible_data_share_descr1), shareCountBean.count == 0 ? "--" : new StringBuilder().append(shareCountBean.count).append("").toString()));
            ((MyDataLayoutBinding) this.binding).newsItem.rightText.setText(String.format(getString(R.string.bible_data_share_right_text), shareCountBean.week_count == 0 ? "--" : new StringBuilder().append(shareCountBean.week_count).append("").toString()));
        }
        ((MyDataLayoutBinding) this.binding).newsItem.getRoot().setOnClickListener(this);
        ((MyDataLayoutBinding) this.binding).readPercentItem.descText.setText(buildHighlightedText(getString(R.string.bible_data_comment_descr1), commentCnt == 0 ? "--" : commentCnt + ""));
        ((MyDataLayoutBinding) this.binding).readPercentItem.rightText.setText(String.format(getString(R.string.bible_data_comment_right_text), commentWeekCnt == 0 ? "--" : commentWeekCnt + ""));
        ((MyDataLayoutBinding) this.binding).readPercentItem.getRoot().setOnClickListener(this);
        // The result depends only on share data; comment counts never affect it.
        return (shareCountBean == null || shareCountBean.count == 0) ? false : true;
    }

    /**
     * For steps 2 to 5, flag true hides the step's section and shows its lock frame, and false
     * does the reverse; any other step is ignored. The frame's click listener is set either way.
     */
    public final void setSectionLocked(int step, boolean flag) {
        if (step == 2) {
            ((MyDataLayoutBinding) this.binding).logoutLayout.setVisibility(flag ? View.GONE : View.VISIBLE);
            ((MyDataLayoutBinding) this.binding).iconFrame.setVisibility(flag ? View.VISIBLE : View.GONE);
            ((MyDataLayoutBinding) this.binding).iconFrame.setOnClickListener(this);
        } else if (step == 3) {
            ((MyDataLayoutBinding) this.binding).bookmarkLayout.setVisibility(flag ? View.GONE : View.VISIBLE);
            ((MyDataLayoutBinding) this.binding).highlightFrame.setVisibility(flag ? View.VISIBLE : View.GONE);
            ((MyDataLayoutBinding) this.binding).highlightFrame.setOnClickListener(this);
        } else if (step == 4) {
            ((MyDataLayoutBinding) this.binding).planLayout.setVisibility(flag ? View.GONE : View.VISIBLE);
            ((MyDataLayoutBinding) this.binding).pointFrame.setVisibility(flag ? View.VISIBLE : View.GONE);
            ((MyDataLayoutBinding) this.binding).pointFrame.setOnClickListener(this);
        } else if (step == 5) {
            ((MyDataLayoutBinding) this.binding).feedbackLayout.setVisibility(flag ? View.GONE : View.VISIBLE);
            ((MyDataLayoutBinding) this.binding).shareFrame.setVisibility(flag ? View.VISIBLE : View.GONE);
            ((MyDataLayoutBinding) this.binding).shareFrame.setOnClickListener(this);
        }
    }

    /**
     * Fills the voice item and the read-time item and returns true only when the voice count
     * parses to nonzero and readCountBean has a non-empty read time.
     */
    public final boolean bindVoiceAndReadTime(VoiceCount voiceCount, ReadCountBean readCountBean) {
        if (voiceCount == null || NumberUtils.String2Int(voiceCount.count) == 0) {
            ((MyDataLayoutBinding) this.binding).contentItem.subDescText.setVisibility(View.VISIBLE);
            ((MyDataLayoutBinding) this.binding).contentItem.rightText.setVisibility(View.GONE);
        } else {
            ((MyDataLayoutBinding) this.binding).contentItem.descText.setText(buildHighlightedText(getString(R.string.bible_data_voice_time_descr1), NumberUtils.String2Int(voiceCount.count) == 0 ? "--" : new StringBuilder().append(voiceCount.count).append("").toString()));
            ((MyDataLayoutBinding) this.binding).contentItem.rightText.setText(String.format(getString(R.string.bible_data_voice_time_right_text), NumberUtils.String2Int(voiceCount.week_count) == 0 ? "--" : new StringBuilder().append(voiceCount.week_count).append("").toString()));
        }
        ((MyDataLayoutBinding) this.binding).contentItem.getRoot().setOnClickListener(this);
        // Read time that is missing or parses to 0 shows the sub-description; otherwise the total
        // and weekly values get an "h" suffix, so "3" shows as "3h", and a zero weekly value shows
        // "--".
        if (readCountBean == null || NumberUtils.String2Int(readCountBean.getReadTime()) == 0) {
            ((MyDataLayoutBinding) this.binding).pointItem.subDescText.setVisibility(View.VISIBLE);
            ((MyDataLayoutBinding) this.binding).pointItem.rightText.setVisibility(View.GONE);
        } else {
            ((MyDataLayoutBinding) this.binding).pointItem.descText.setText(buildHighlightedText(getString(R.string.bible_data_read_time_descr1), NumberUtils.String2Int(readCountBean.getReadTime()) == 0 ? "--" : readCountBean.getReadTime() + "h"));
            ((MyDataLayoutBinding) this.binding).pointItem.rightText.setText(String.format(getString(R.string.bible_data_read_time_right_text), NumberUtils.String2Int(readCountBean.getWeekReadTime()) == 0 ? "--" : readCountBean.getWeekReadTime() + "h"));
        }
        ((MyDataLayoutBinding) this.binding).pointItem.getRoot().setOnClickListener(this);
        return (voiceCount == null || NumberUtils.String2Int(voiceCount.count) == 0 || readCountBean == null || TextUtils.isEmpty(readCountBean.getReadTime())) ? false : true;
    }

    @Override
    public void onClick(View view) {
        // Each content click below opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes
        // this screen; they differ only in the tagFlag extra, which is absent for this first case.
        if (view.getId() == R.id.pray_content) {
            Intent intent = new Intent(currentActivity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.read_percent_content) {
            Intent intent = new Intent(currentActivity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tagFlag", 1);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.plan_percent_content) {
            Intent intent = new Intent(currentActivity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tagFlag", 6);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.voice_count_content) {
            Intent intent = new Intent(currentActivity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tagFlag", 2);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.read_time_content) {
            Intent intent = new Intent(currentActivity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tagFlag", 1);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.share_content) {
            Intent intent = new Intent(currentActivity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tagFlag", 0);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.comment_content) {
            Intent intent = new Intent(currentActivity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tagFlag", 1);
            startActivity(intent);
            finish();
        } else {
            // Clicks not matched above either open the read team or are handled here without
            // finishing the activity.
            if (view.getId() != R.id.readteam_point_content) {
                if (view.getId() == R.id.invite_btn) {
                    startActivity(new Intent(currentActivity, InviteJoinTeamActivity.class));
                } else if (view.getId() == R.id.checkin_item) {
                    // The dialog is made non-cancelable so it stays up until the check-in task
                    // dismisses it or the screen goes away.
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                    TaskService.getInstance().doBackTask(new DataCenterStepTask(this, 0));
                } else if (view.getId() == R.id.step_2_lock_layout) {
                    // Each lock frame shows the same message with the previous and current step
                    // numbers filled in.
                    ToastUtil.showMessage(this, String.format(getString(R.string.complete_step_x_unlock_x), "1", "2"));
                } else if (view.getId() == R.id.step_3_lock_layout) {
                    ToastUtil.showMessage(this, String.format(getString(R.string.complete_step_x_unlock_x), "2", "3"));
                } else if (view.getId() == R.id.step_4_lock_layout) {
                    ToastUtil.showMessage(this, String.format(getString(R.string.complete_step_x_unlock_x), "3", "4"));
                } else if (view.getId() == R.id.step_5_lock_layout) {
                    ToastUtil.showMessage(this, String.format(getString(R.string.complete_step_x_unlock_x), "4", "5"));
                }
            } else {
                // The team screen opens only when the view model holds a positive group ID; with 0
                // or less the click does nothing.
                int groupId = ((DataCenterViewModel) getViewModel()).groupId;
                if (groupId > 0) {
                    Intent intent = new Intent(currentActivity, ReadTeamDetailActivity.class);
                    intent.putExtra("groupid", groupId);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // The super call comes first so the base class still handles results for other request
        // codes.
        super.onActivityResult(requestCode, resultCode, intent);
        // 1537 is the request code used in tryShowEncourage.
        if (Activity.RESULT_OK == resultCode && requestCode == 1537) {
            // A successful return tries the next step; the chain stops once a step is not
            // unlocked, was already shown, or passes 5, since tryShowEncourage then returns false
            // without launching anything.
            tryShowEncourage(unlockStep + 1);
        }
    }
}
