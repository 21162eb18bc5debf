package com.dradaza.bible.ui.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.checkin.UserCheckInBean;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.dialog.HowAreYouDialog;
import com.dradaza.bible.ui.home.PrayDetailActivity;
import com.dradaza.bible.utils.RxUtils.RxSchedulersHelper;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.utils.SPUtil;

import app.databinding.CheckinBindingBase;

import app.analytics.EventTracker;

import app.bible.support.UserSession;

import app.checkin.CheckInCountObserver;
import app.checkin.CheckInStatusObserver;
import app.checkin.CheckInSyncCallback;

import app.request.CheckinPostRequest;

import listener.DoYouKnowClickListener;
import app.activityresult.MultiCallback;

import app.viewmodel.factory.AppViewModelProviders;

import app.ui.CheckInCalendarAdapter;

import checkin.CheckInOnSubscribe;
import checkin.CheckInRepository;
import checkin.WeekCheckInMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import util.DensityUtils;
import util.StatusBarUtils;

/**
 * Check-in calendar page. It shows one week at a time, up to 50 weeks back, with the selected
 * day's thoughts, mood and date.
 */
public class CheckInActivityNew extends BaseActivity implements CheckInCalendarAdapter.CheckInSelectListener, View.OnClickListener {
    public CheckInRepository viewModel;

    public CheckinBindingBase binding;

    public CheckInCalendarAdapter adapter;

    public boolean isLoading = false;

    /**
     * Number of weeks back from the current week, kept within 0..50 by the previous and next
     * buttons.
     */
    public int weekOffset = 0;

    public static final int DEFAULT_CODE = 0;

    public boolean showNewCheckIn = true;

    public boolean canWriteThoughts = false;

    public UserCheckInBean checkInBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page shows the status bar, so the container is padded by its height to keep content
        // out from under it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkin_new);

        binding.container.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);

        viewModel = AppViewModelProviders.forActivity(this).get(CheckInRepository.class);

        // The field's initial value is overwritten here, and the stored flag defaults to false
        // when it was never set.
        showNewCheckIn = SPUtil.getInstant().get("new_checkin_show", false);

        int completedCount = SPUtil.getInstant().get("checkin_completed_number", 0);
        binding.completedText.setText(String.format(getString(R.string.pray_checkindone), completedCount));

        // Seven columns give one row per week.
        binding.calendarList.setLayoutManager(new GridLayoutManager(this, 7));
        adapter = new CheckInCalendarAdapter();
        adapter.listener = this;
        binding.calendarList.setAdapter(adapter);

        //设置早晚感想布局宽度
        binding.morningLayout.getLayoutParams().width = (getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(55.0F)) / 2;
        // Each card gets half of what is left after 55dp of margins. For example, a 1080px screen
        // at 3x density loses 165px, leaving (1080 - 165) / 2 = 457px each, with integer division
        // dropping any odd pixel.
        binding.eveningLayout.getLayoutParams().width = (getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(55.0F)) / 2;

        binding.morningLayout.setOnClickListener(this);
        binding.eveningLayout.setOnClickListener(this);
        binding.lastButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.openPrayButton.setOnClickListener(this);
        binding.moodButton.setOnClickListener(this);
        binding.returnButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);

        binding.noThoughtsView.setOnClickListener(this);

        long time = System.currentTimeMillis();
        loadCheckInWeek(time);


        //是否打开签到同步
        boolean sync = SPUtil.getInstant().get("sync_service_checkin_data", true);
        // Sync is on unless the preference has been explicitly set to false.
        if (sync) {
            CheckinPostRequest postBean = new CheckinPostRequest();
            postBean.user_id = UserSession.getInstance().getUserId();
            CheckInService.syncCheckIn(postBean, new CheckInSyncCallback(this));
        }

        EventTracker.getInstance().logEvent("CheckIn_PageView");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks today's status on every resume, including returns from other screens.
        viewModel.checkIn().subscribe(new CheckInStatusObserver(this));
    }

    public static void fetchCheckIn(CheckInActivityNew activity) {
        CheckInRepository viewModel = activity.viewModel;
        viewModel.getCheckIns().map(new CheckInOnSubscribe(viewModel, 0))
            .compose(RxSchedulersHelper.io_main())
            .subscribe(new CheckInCountObserver(activity));
    }

    /**
     * Compares calendar days in the default time zone by formatting both times as yyyy-MM-dd. Two
     * times a minute apart but across midnight give false.
     */
    public final boolean isSameDay(long time) {
        //判断是否同一天
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time1 = dateFormat.format(new Date(time));
        String time2 = dateFormat.format(new Date(System.currentTimeMillis()));

        return time1.equals(time2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_checkin_back:
            case R.id.tv_checkin_return:
                finish();
                break;
            case R.id.iv_checkin_last:
                //上一周
                weekOffset += 1;

                // Clamped at 50. Pressing again at the limit reloads the same week.
                if (weekOffset >= 50) {
                    weekOffset = 50;
                }

                // The long literals keep the product from overflowing int: one week is 604,800,000
                // ms, and 50 weeks is 30,240,000,000 ms, which is past the int range.
                loadCheckInWeek(System.currentTimeMillis() - 1000L * 60L * 60L * 24L * 7L * weekOffset);

                break;
            case R.id.iv_checkin_next:
                //下一周
                weekOffset -= 1;
                if (weekOffset <= 0) {
                    weekOffset = 0;
                }

                loadCheckInWeek(System.currentTimeMillis() - 1000L * 60L * 60L * 24L * 7L * weekOffset);
                break;
            case R.id.ll_checkin_day:
                // Passes the last non-null bean shown, or null if none has been shown yet.
                Intent intent = new Intent(this, ThoughtsActivity.class);
                intent.putExtra("extra_thoughts_bean", checkInBean);
                intent.putExtra("is_morning", true);
                startActivity(intent);
                break;
            case R.id.ll_checkin_night:
                Intent intent1 = new Intent(this, ThoughtsActivity.class);
                intent1.putExtra("extra_thoughts_bean", checkInBean);
                intent1.putExtra("is_morning", false);
                startActivity(intent1);
                break;
            case R.id.tv_checkin_no_thoughts:
                // Only true when today has a mood but no thoughts and the new check-in view is
                // enabled.
                if (canWriteThoughts) {
                    Intent intent2 = new Intent(this, PrayDetailActivity.class);
                    intent2.putExtra("extra_write_thoughts", true);
                    // Request code 1000. onActivityResult reloads the week whatever the code or
                    // result.
                    startActivityForResult(intent2, 1000);
                }
                break;
            case R.id.tv_checkin_open_pray:
                startActivityForResult(new Intent(this, PrayDetailActivity.class), 1000);
                break;
            case R.id.iv_checkin_mood:
                //弹出心情对话框
                if (checkInBean != null) {
                    // The mood dialog only opens for today's entry when no mood has been chosen
                    // yet (mood 0).
                    if (checkInBean.mood == 0 && isSameDay(checkInBean.time)) {
                        //同一天，并且未选择心情
                        showHowAreYouDialog();
                    }
                }
                break;
        }
    }

    public final void loadCheckInWeek(long time) {
        // At offset 0 the next arrow is grey because there is no future week. At 50 the previous
        // arrow is grey.
        if (weekOffset == 0) {
            binding.lastButton.setImageResource(R.drawable.img_checkin_left_gold);
            binding.nextButton.setImageResource(R.drawable.img_checkin_right_gray);
        } else if (weekOffset == 50) {
            binding.lastButton.setImageResource(R.drawable.img_checkin_left_gray);
            binding.nextButton.setImageResource(R.drawable.img_checkin_right_gold);
        } else {
            binding.lastButton.setImageResource(R.drawable.img_checkin_left_gold);
            binding.nextButton.setImageResource(R.drawable.img_checkin_right_gold);
        }

        viewModel.getCheckIns().map(new WeekCheckInMapper(viewModel, time))
            .compose(RxSchedulersHelper.io_main())
            .subscribe(new SimpleSingleObserver() {
                @Override
                public void onSuccess(Object o) {
                    ArrayList<UserCheckInBean> list = (ArrayList<UserCheckInBean>) o;
                    // selectedTime is set only when the data arrives, so the lookup below searches
                    // the new list for the requested day.
                    adapter.selectedTime = time;
                    if (adapter.dataList == null) {
                        adapter.dataList = new ArrayList<>();
                    }
                    adapter.dataList.clear();
                    adapter.dataList.addAll(list);
                    adapter.notifyDataSetChanged();
                    showCheckInInfo(adapter.findCheckInForSelectedDate());
                }
            });
    }

    public final void showCheckInInfo(UserCheckInBean bean) {
        // A null bean leaves checkInBean at its previous value.
        if (bean == null) {
            binding.thoughtsLayout.setVisibility(View.GONE);
            binding.noThoughtsView.setVisibility(View.VISIBLE);
            binding.openPrayButton.setVisibility(View.GONE);
            return;
        }

        checkInBean = bean;

        //是否是今天
        if (isSameDay(bean.time)) {
            //显示“你知道吗”按钮
            binding.zenmeVelView.setVisibility(View.VISIBLE);

            //是否动画过了
            boolean isAnimated = SPUtil.getInstant().get("do_you_know_btn_animed", false);
            // The shake plays 500 ms later, and only while the stored flag is still false. This
            // method never sets the flag.
            if (!isAnimated) {
                final Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
                binding.zenmeVelView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.zenmeVelView.startAnimation(shake);

                    }
                }, 500L);
            }

            binding.zenmeVelView.setOnClickListener(new DoYouKnowClickListener(this));

        } else {
            //隐藏
            binding.zenmeVelView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(bean.morning) && TextUtils.isEmpty(bean.evening)) {
            // The write-thoughts placeholder appears only for today with a mood chosen. Past days,
            // or today without a mood, show the plain "no thoughts" text.
            if (bean.mood == 0 || !isSameDay(bean.time)) {
                binding.thoughtsLayout.setVisibility(View.GONE);
                binding.noThoughtsView.setText(R.string.checkin_nothought);
            } else {
                //今天已选择心情，但是没写感想
                binding.thoughtsLayout.setVisibility(View.GONE);
                binding.noThoughtsView.setText(R.string.pray_thoughtPlaceholder);
                canWriteThoughts = true;
            }

            // When the new check-in view is off, the prompt is hidden and writing is disabled
            // whichever text was chosen.
            if (showNewCheckIn) {
                binding.noThoughtsView.setVisibility(View.VISIBLE);
            } else {
                canWriteThoughts = false;
                binding.noThoughtsView.setVisibility(View.GONE);
            }
        } else {
            binding.thoughtsLayout.setVisibility(View.VISIBLE);
            binding.noThoughtsView.setVisibility(View.GONE);

            if (TextUtils.isEmpty(bean.morning)) {
                binding.morningLayout.setVisibility(View.GONE);
            } else {
                binding.morningLayout.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(bean.evening)) {
                binding.eveningLayout.setVisibility(View.GONE);
            } else {
                binding.eveningLayout.setVisibility(View.VISIBLE);
            }
        }

        // Moods 1 to 10 map to icons. Any other value, including 0 (not chosen), falls back to the
        // empty circle.
        int moodId = 0;
        if (1 == bean.mood) {
            moodId = R.drawable.icon_mood_youqing;
        } else if (2 == bean.mood) {
            moodId = R.drawable.icon_mood_kuangxi;
        } else if (3 == bean.mood) {
            moodId = R.drawable.icon_mood_nu;
        } else if (4 == bean.mood) {
            moodId = R.drawable.icon_mood_wuliao;
        } else if (5 == bean.mood) {
            moodId = R.drawable.icon_mood_shensheng;
        } else if (6 == bean.mood) {
            moodId = R.drawable.icon_mood_jianding;
        } else if (7 == bean.mood) {
            moodId = R.drawable.icon_mood_kaixin;
        } else if (8 == bean.mood) {
            moodId = R.drawable.icon_mood_nanguo;
        } else if (9 == bean.mood) {
            moodId = R.drawable.icon_mood_ku;
        } else if (10 == bean.mood) {
            moodId = R.drawable.icon_mood_love;
        }
        binding.moodButton.setImageResource(moodId == 0 ? R.drawable.shape_checkin_item_circle : moodId);

        //这里显示时间信息
        TextView dateText = binding.dateText;
        long time = bean.time;
        String year = new SimpleDateFormat("yyyy").format(new Date(time));
        String.format("%tB", time);
        // The month name is forced to US English, while the year uses the default locale. The
        // result is the month name, then a space, then the year.
        String month = String.format(Locale.US, "%tB", time);
        String formatDate = String.format("%s %s", month.substring(0, 1).toUpperCase() + month.substring(1), year);
        dateText.setText(formatDate);

        // The count is re-read from preferences on every display, so updates made elsewhere show
        // up here.
        int completedCount = SPUtil.getInstant().get("checkin_completed_number", 0);
        binding.completedText.setText(String.format(getString(R.string.pray_checkindone), completedCount));
    }

    public final void showHowAreYouDialog() {
        HowAreYouDialog dialog = new HowAreYouDialog();
        dialog.checkInDialog = false;
        dialog.listener = new MultiCallback(this);
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        long time = System.currentTimeMillis();
        // Reloads the week currently shown, keeping weekOffset, after any started activity
        // returns.
        loadCheckInWeek(time - 1000L * 60L * 60L * 24L * 7L * weekOffset);
    }
}
