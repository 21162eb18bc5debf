/*
 * Runs the daily check-in screen: a verse of the day, a pager of seven-day check-in weeks, a
 * points total and a share button. onCreate wires the views, binds or fetches the daily verse,
 * preloads a share interstitial and posts a check-in for the current user. loadCheckinWeek asks
 * the server for one week's status, refreshCheckinWeek merges the reply into checkinWeeks, and the
 * pager adapter then redraws pages from checkinWeeks and checkinCount. The listener objects built
 * in onCreate receive this activity, and its state fields are public so code holding the activity
 * can read or change them.
 */
package com.dradaza.bible.ui.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import bible.offline.lite.kjvbible.R;

import com.facebook.login.OwnerClickListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradaza.bible.App;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.checkin.CheckinBean;
import com.dradaza.bible.manager.admanager.interstitial.InterstitialAdManager;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.dialog.CheckinPointDialog;
import com.dradaza.bible.ui.dialog.RemoveAdDialog;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.MyEnvironment;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.utils.Utils;

import app.analytics.EventTracker;
import app.analytics.ServiceHolder;
import app.api.request.OneDayRequest;
import app.checkin.CheckinActionClickListener;
import app.checkin.CheckinNavClickListener;
import app.checkin.CheckinOneDayCallback;
import app.databinding.CheckinActivityBinding;
import app.net.ApiResponse;
import app.net.RequestParams;
import app.net.ResponseHandler;
import app.request.CheckinGetRequest;
import app.request.CheckinPostRequest;
import response.CheckinListResponse;
import app.bible.support.UserSession;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;

public class CheckinActivity extends BaseActivity {
    /**
     * Flat list of day beans that fillDates appends to, one bean per calendar day.
     */
    public final List<CheckinBean> checkinBeans = new ArrayList<>();
    /**
     * One entry per pager page; getCount and each page's date cells read from this list, so it
     * must be filled before the pager is asked to draw.
     */
    public final List<CheckinWeek> checkinWeeks = new ArrayList<>();
    public CheckinActivityBinding binding;
    public CheckinPagerAdapter pagerAdapter;
    /**
     * Count printed on every pager page; it is set from each week response, and any positive value
     * makes onResume skip its reload.
     */
    public int checkinCount;
    /**
     * Shown in checkinTotalText after each successful week load.
     */
    public int checkinTotal;
    public static final int ZERO_CODE = 0;
    /**
     * Created and loaded in onCreate so an ad can already be loaded when onActivityResult tries to
     * show it.
     */
    public InterstitialAdManager interstitialAdManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && 4097 == requestCode) {
            EventTracker.getInstance().logEvent("share_ad_prepare_show");
            if (interstitialAdManager != null) {
                if (!interstitialAdManager.showAd()) {
                    // show failed
                    EventTracker.getInstance().logEvent("share_ad_show_failed");
                    // When the ad cannot be shown, the remove-ad dialog appears only when
                    // Utils.getProbability() returns below 0.5, tagged with source "share".
                    if (Utils.getProbability() < 0.5f) {
                        RemoveAdDialog removeAdDialog = new RemoveAdDialog();
                        removeAdDialog.source = "share";
                        removeAdDialog.show(getSupportFragmentManager(), "RemoveAdDialog");
                    }
                } else {
                    EventTracker.getInstance().logEvent("share_ad_show");
                }
            }
        }
    }

    // Adds one bean per day, starting at the given date and going on up to today.
    public final void fillDates(long fromDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(fromDate);
        long dayBegin = calendar.getTimeInMillis();
        calendar.add(Calendar.DATE, 1);
        long checkoutTime = calendar.getTimeInMillis();
        // The bean stores fromDate's raw millisecond value as a string; the time is not moved to
        // the start of the day.
        CheckinBean checkinBean = new CheckinBean(dayBegin +"");
        checkinBeans.add(checkinBean);

        Calendar today = Calendar.getInstance();
        // Year times 1000 plus day-of-year orders days across years, since day-of-year never
        // exceeds 366: day 365 of year Y gives Y*1000+365, below (Y+1)*1000+1. Here calendar
        // already holds the next day, so starting at yesterday adds yesterday, recurses once to
        // add today, then stops because tomorrow is past today.
        if (calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR) <= today.get(Calendar.YEAR) * 1000 + today.get(Calendar.DAY_OF_YEAR)) {
            // Recursion uses one stack frame per day, so the depth grows with how far back
            // fromDate lies.
            fillDates(checkoutTime);
        }
    }

    /**
     * Each page shows one CheckinWeek as a row of date cells; pages removed from the pager are
     * reused through viewPool instead of being inflated again.
     */
    public class CheckinPagerAdapter extends PagerAdapter {

        /**
         * Holds page views removed in destroyItem until instantiateItem needs a view again.
         */
        public Queue<View> viewPool = new LinkedList<>();

        @Override
        public int getCount() {
            return checkinWeeks.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View fillView = (View) object;
            container.removeView(fillView);
            viewPool.offer(fillView);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            View view = (View) object;
            if (binding.checkinDatesPager.getCurrentItem() == (int) view.getTag()) {
                return POSITION_NONE;
            } else {
                return POSITION_UNCHANGED;
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            List<CheckinBean> beans = checkinWeeks.get(position).beans;
            LogUtils.i("instantiateItem position = " + position);
            int viewPoolSize = viewPool.size();
            LogUtils.i("viewPoolSize = " + viewPoolSize);
            ViewGroup fillView;
            // A pooled view keeps whatever was set on it before, so every cell field below is
            // written again on each bind.
            if (viewPoolSize > 0) {
                fillView = (ViewGroup) viewPool.poll();
            } else {
                fillView = (ViewGroup) getLayoutInflater().inflate(R.layout.view_checkin_dates_layout, null, false);
            }

            TextView checkInCount = fillView.findViewById(R.id.checkin_days_num);
            ImageView tipIcon = fillView.findViewById(R.id.tips_icon);
            LinearLayout dateLayout = fillView.findViewById(R.id.checkin_dates_item_layout);
            int childCount = dateLayout.getChildCount();
            // beans.get(j) is called for every child cell, so each week must hold at least as many
            // beans as the layout has cells or this throws.
            for (int j = 0; j < childCount; j++) {
                View itemView = dateLayout.getChildAt(j);
                TextView jifenDescr = itemView.findViewById(R.id.jifen_descr);
                ImageView checkInImageView = itemView.findViewById(R.id.checkin_image);
                View left_line = itemView.findViewById(R.id.left_line);
                View right_line = itemView.findViewById(R.id.right_line);
                TextView dateText = itemView.findViewById(R.id.date_text);
                // The first cell hides its left connector and the last hides its right one,
                // leaving the line only between neighbouring days.
                if (j == 0) {
                    left_line.setVisibility(View.INVISIBLE);
                }
                if (j == dateLayout.getChildCount() - 1) {
                    right_line.setVisibility(View.INVISIBLE);
                }
                dateText.setText(TimeUtils.getMonthDay(NumberUtils.String2Long(beans.get(j).getDate())));

                // Status 1 shows the checked icon; any other status shows the normal one.
                checkInImageView.setImageResource(beans.get(j).getStatus() == 1 ? R.drawable.icon_checkin_date_checked : R.drawable.icon_checkin_date_normal);
                if (j==0) {
                    jifenDescr.setVisibility(View.VISIBLE);
                    jifenDescr.setBackgroundResource(R.drawable.icon_jifen_1);
                } else if (j==2) {
                    jifenDescr.setVisibility(View.VISIBLE);
                    jifenDescr.setBackgroundResource(R.drawable.icon_jifen_2);
                } else if (j==5) {
                    jifenDescr.setVisibility(View.VISIBLE);
                    jifenDescr.setBackgroundResource(R.drawable.icon_jifen_3);
                } else {
                    jifenDescr.setVisibility(View.INVISIBLE);
                }
                jifenDescr.setVisibility(View.GONE);
            }

            // Every page shows the same activity-wide checkinCount, padded with one space on each
            // side.
            checkInCount.setText(" " + checkinCount + " ");
            // The tip icon opens the check-in rule dialog, which is not cancelable and whose one
            // button only dismisses it.
            tipIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final CheckinPointDialog dialog = new CheckinPointDialog();
                    dialog.dialogType = 1;
                    dialog.setCancelable(false);
                    View.OnClickListener onListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    };
                    dialog.firstButtonResId = R.string.check_in_rule_understood;
                    dialog.firstButtonListener = onListener;
                    dialog.showCheckinPointDialog(getSupportFragmentManager());
                }
            });

            container.addView(fillView);
            // The tag holds the page position that getItemPosition compares with the current item.
            fillView.setTag(Integer.valueOf(position));
            return fillView;
        }
    }

    /**
     * One pager page: the beans for its days, and checked, set once refreshCheckinWeek has merged
     * a non-empty server list into it.
     */
    public static class CheckinWeek {
        public List<CheckinBean> beans = new ArrayList<>();
        public boolean checked;
    }

    /**
     * Does nothing, and sends no request, unless index is inside checkinWeeks and that week holds
     * at least seven beans. The request carries the date of the seventh bean and the device id; on
     * success it merges the list, updates the counts and redraws the pager, and on failure it only
     * shows a toast.
     */
    public final void loadCheckinWeek(final int index, final boolean showDialog) {
        if (checkinWeeks.size() > index && checkinWeeks.get(index).beans.size() >= 7) {
            // The seventh bean, index 6, is taken as the week's last day and sent as the request's
            // date.
            long lastdate = NumberUtils.String2Long(checkinWeeks.get(index).beans.get(6).getDate());
            LogUtils.i("loadCheckinList lastdate = " + TimeUtils.getDateString(lastdate));
            CheckinGetRequest request = new CheckinGetRequest();
            request.date_time = "" + lastdate;
            request.uuid = MyEnvironment.getDeviceId(App.context);
            apiClient.requestAsync(request, new ResponseHandler() {
                @Override
                public void onFinish() {
                    // loadingDialog is shown in onStart only when showDialog is set. It is dismissed
                    // here whenever it is showing.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onStart() {
                    // The dialog is made non-cancelable on every request, but shown only when
                    // showDialog is set.
                    loadingDialog.setCancelable(false);
                    if (showDialog) {
                        loadingDialog.show();
                    }
                }

                @Override
                public void onSuccess(ApiResponse response) {
                    CheckinListResponse listResponse = (CheckinListResponse) response;
                    if (listResponse.getData() != null) {
                        if (((CheckinListResponse.CheckinData) listResponse.getData()).getList() != null) {
                            refreshCheckinWeek(index, ((CheckinListResponse.CheckinData) listResponse.getData()).getList());
                        }
                    }
                    // The counts are updated even when the response has no list, so the labels
                    // still refresh.
                    checkinCount = listResponse.getCheckinCount();
                    checkinTotal = listResponse.getCheckinTotal();
                    // Redraws the current page through getItemPosition, then jumps without
                    // animation to the loaded week.
                    pagerAdapter.notifyDataSetChanged();
                    binding.checkinDatesPager.setCurrentItem(index, false);
                    binding.checkinTotalText.setText(" " + checkinTotal);
                    binding.pointsLayout.setOnClickListener(new OwnerClickListener(CheckinActivity.this));
                }

                @Override
                public void onFailure(int code, String message) {
                    ToastUtil.showMessage(currentActivity, R.string.service_busy_error);
                }
            });
        }
    }

    /**
     * Set in onCreate so the first onResume after creation skips its reload; cleared by every
     * onResume.
     */
    public boolean justCreated2 = false;

    @Override
    public void onResume() {
        super.onResume();

        if (justCreated2 || checkinCount > 0) {
            justCreated2 = false;
            return;
        }

        if (checkinWeeks.size() > 0) {
            loadCheckinWeek(checkinWeeks.size() - 1, true);
        }
        justCreated2 = false;
    }

    /**
     * A null or empty list returns at once and leaves the week's checked flag unchanged.
     */
    private void refreshCheckinWeek(int index, List<CheckinBean> checkinList) {
        if (checkinList == null) {
            return;
        }
        if (checkinList.size() == ZERO_CODE) {
            return;
        }
        for (int i = 0; i < checkinWeeks.get(index).beans.size(); i++) {
            CheckinBean thisDateBean = checkinWeeks.get(index).beans.get(i);
            for (int j = 0; j < checkinList.size(); j++) {
                // Two beans match when TimeUtils.getDateString gives the same text for both
                // timestamps, so differing times can match; the first match wins because of the
                // break.
                if (TimeUtils.getDateString(NumberUtils.String2Long(checkinList.get(j).getDate()))
                        .equals(TimeUtils.getDateString(NumberUtils.String2Long(thisDateBean.getDate())))) {
                    thisDateBean.setPoint(checkinList.get(j).getPoint());
                    thisDateBean.setStatus(checkinList.get(j).getStatus());
                    thisDateBean.setDays(checkinList.get(j).getDays());
                    break;
                }
            }
        }
        // Set even when no server entry matched any of the week's days.
        checkinWeeks.get(index).checked = true;
    }

    public OneDay dailyContent;

    /**
     * Returns without touching the views when there is no daily content.
     */
    public final void bindDailyContent() {
        if (dailyContent == null) {
            return;
        }
        binding.verseContentText.setText(dailyContent.getContent());
        // A to-verse of zero or below uses the single-verse title with chapter, space and from;
        // otherwise the range title adds to and a leading space. Either title is prefixed with
        // "--".
        binding.verseTitleText.setText("--" + (NumberUtils.String2Int(dailyContent.getTo()) <= 0 ? (String.format(getResources().getString(R.string.home_content_title1), dailyContent.getChapter(), dailyContent.getSpace(), dailyContent.getFrom())) : (String.format(" " + getResources().getString(R.string.home_content_title), dailyContent.getChapter(), dailyContent.getSpace(), dailyContent.getFrom(), dailyContent.getTo()))));
        binding.dayText.setText(TimeUtils.getdd());
        binding.monthYearText.setText(TimeUtils.getMMMYY());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the first onResume so that call does not reload the week.
        justCreated2 = true;
        // A verse passed in the "data" extra is shown at once; otherwise OneDayRequest fetches it
        // and CheckinOneDayCallback receives the result.
        dailyContent = (OneDay) getIntent().getSerializableExtra("data");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkin_layout);

        binding.includedLayout.backBtn.setImageResource(R.drawable.icon_back_dark);
        binding.includedLayout.backBtn.setOnClickListener(new CheckinNavClickListener(this, 1));
        binding.includedLayout.shareButton.setVisibility(View.VISIBLE);
        // 12dp converted to pixels for the current screen density, used on all four sides of the
        // share button.
        int padding12 = MetricsUtils.dip2px(this, 12);
        binding.includedLayout.shareButton.setPadding(padding12, padding12, padding12, padding12);
        binding.includedLayout.shareButton.setImageResource(R.drawable.icon_white_sharetext);
        binding.includedLayout.shareButton.setOnClickListener(new CheckinActionClickListener(this, 1));
        pagerAdapter = new CheckinPagerAdapter();
        binding.checkinDatesPager.setAdapter(pagerAdapter);
        binding.checkinDatesPager.addOnPageChangeListener(new CheckinPageChangeListener(this));
        binding.leftButton.setOnClickListener(new CheckinNavClickListener(this, 0));
        binding.rightButton.setOnClickListener(new CheckinActionClickListener(this, 0));
        if (dailyContent != null) {
            bindDailyContent();
        } else {
            RequestParams oneDayRequest = new OneDayRequest();
            oneDayRequest.setSaveTime(1000L);
            apiClient.requestAsync(oneDayRequest, new CheckinOneDayCallback(this));
        }
        ((FirebaseAnalytics) ServiceHolder.getInstance().payload).setUserProperty("checkin_users", "true");
        interstitialAdManager = new InterstitialAdManager(this, "share");
        interstitialAdManager.loadAd();
        EventTracker.getInstance().logEvent("share_ad_request");
        CheckinPostRequest checkinPostRequest = new CheckinPostRequest();
        checkinPostRequest.user_id = UserSession.getInstance().getUserId();
        // A check-in is posted on every creation of this screen. CheckinRequestCallback handles the
        // reply.
        apiClient.requestAsync(checkinPostRequest, new CheckinRequestCallback(this));
        binding.bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitialAdManager != null) {
            Objects.requireNonNull(interstitialAdManager);
        }
    }

}
