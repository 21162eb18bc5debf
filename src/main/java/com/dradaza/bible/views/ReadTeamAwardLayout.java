/*
 * Draws a grey 300-degree arc track with a two-color gradient progress arc over it, and places its
 * inflated child views (point labels, four award icons and a centre block) at fixed points around
 * that arc. onFinishInflate looks the children up, onMeasure sizes the view from the screen width
 * and the arc height, and onLayout places each child from the same mArcRect geometry that
 * dispatchDraw draws with. updateProgressLayout counts the reached tiers in a bean list, turns the
 * count into a sweep and recolors the award icons, wiring each award's container to
 * OnAwardClickListener. updateTotalPointLayout only fills the centre texts.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.team.GroupPointBean;
import com.dradaza.bible.utils.LogUtils;

import java.util.ArrayList;

import util.ColorUtils;
import util.ScreenUtils;
import util.DensityUtils;

/**
 * The arc geometry is computed once in initView from the screen width, so the layout assumes the
 * view spans that width; onMeasure forces it to.
 */
public class ReadTeamAwardLayout extends FrameLayout {

    private static final String TAG = "ReadTeamAwardLayout";
    /**
     * Height of the strip above the arc box; the second point label is centered in it, and it is
     * part of the measured height.
     */
    private int mArcRectTopMargin;
    private int mStrokeWidth;
    /**
     * Square box of the arc: the left and right are inset by the side margins, the top is at
     * mArcRectTopMargin, and the side equals the screen width minus both margins, so the arc is
     * circular.
     */
    private RectF mArcRect;
    private Paint mArcPaint;
    /**
     * Copy of the track paint whose color is overwritten for every one-degree segment in
     * dispatchDraw.
     */
    private Paint mProgressPaint;
    private int mArcNormalColor;
    /**
     * Gradient end points: index 0 is the color at the arc start, index 1 the color at the end of
     * the sweep.
     */
    private int[] mProgressColors;

    /**
     * Read once in initView and used as this view's width in onMeasure and onLayout.
     */
    private int mScreenWidth;

    //第一档积分需求
    private LinearLayout award_1_point_demand;
    //第二档积分需求
    private LinearLayout award_2_point_demand;
    //第三档积分需求
    private LinearLayout award_3_point_demand;
    //第一档积分值
    private TextView point_num_1;
    //第二档积分值
    private TextView point_num_2;
    //第三档积分值
    private TextView point_num_3;
    //第一档奖励
    private FrameLayout award_1_status_layout;
    //第二档奖励
    private FrameLayout award_2_status_layout;
    //第三档奖励
    private FrameLayout award_3_status_layout;
    //第四档奖励
    private FrameLayout award_4_status_layout;
    //第一档领取状态
    private ImageView award_1_status_icon;
    //第二档领取状态
    private ImageView award_2_status_icon;
    //第三档领取状态
    private ImageView award_3_status_icon;
    //第四档领取状态
    private ImageView award_4_status_icon;
    //第四档需求
    private TextView award_4_point_demand;
    //进度条之间默认左右间距
    private int mArcRectLeftMargin;
    private int mArcRectRightMargin;
    private LinearLayout midLayout;
    //总积分值
    private TextView total_point_num;
    //第一段描述
    private TextView total_point_descr;
    //第二段描述
    private TextView total_point_descr2;

    /**
     * Tier counts produced by updateProgressLayout; each maps to a sweep in setProgressLeve and to
     * a set of lit icons in updateAwardStatue.
     */
    public static final int PROGRESS_LEVE_1 = 1;
    public static final int PROGRESS_LEVE_2 = 2;
    public static final int PROGRESS_LEVE_3 = 3;
    public static final int PROGRESS_LEVE_4 = 4;

    private int mTotalPoint;
    /**
     * Degrees of progress drawn clockwise from the arc start; 0 draws no progress.
     */
    private int mSweepAngle = 0;
    /**
     * Number of beans with getStatus() == 1 in the last list passed to updateProgressLayout.
     */
    private int mCurrentProgressLevel = 0;

    public ReadTeamAwardLayout(@NonNull Context context) {
        this(context, null);
    }

    public ReadTeamAwardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReadTeamAwardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends in initView, so mArcRect and both paints exist before any
        // measure, layout or draw pass.
        initView();
    }

//    圆角
    private Drawable getCircleBg(int radius, int color) {
        // Rounded rectangle whose corner radius is in pixels; used behind the container of a
        // received award.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }
//    圆形
    private Drawable getCircleBg(int color) {
        // Same shape with a fixed dp2px(11) corner radius; used as the background of each award
        // icon.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        int dp = DensityUtils.dp2px(11);
        gradientDrawable.setCornerRadius(dp);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    //    获取两个颜色之间的渐变过度色
    private int getGradient(float fraction, int startColor, int endColor) {
        // Interpolates each ARGB channel linearly. Fractions above 1 are clamped to 1, and there
        // is no lower clamp, since the callers pass only values from 0 upward. Example: fraction
        // 0.5 with a red channel going from 100 to 200 gives 150, and the int casts truncate, so
        // 0.25 from 0 to 3 gives 0.
        if (fraction > 1) {
            fraction = 1;
        }
        int startA = Color.alpha(startColor);
        int startR = Color.red(startColor);
        int startB = Color.blue(startColor);
        int startG = Color.green(startColor);

        int endA = Color.alpha(endColor);
        int endR = Color.red(endColor);
        int endB = Color.blue(endColor);
        int endG = Color.green(endColor);

        int currentA = (int) (startA + fraction * (endA - startA));
        int currentR = (int) (startR + fraction * (endR - startR));
        int currentG = (int) (startG + fraction * (endG - startG));
        int currentB = (int) (startB + fraction * (endB - startB));

        return Color.argb(currentA, currentR, currentG, currentB);

    }

    private void initView() {
        mScreenWidth = ScreenUtils.getScreenWidth();
        // Both side margins share one value, which keeps the arc box centered on the screen width.
        mArcRectRightMargin = mArcRectLeftMargin = DensityUtils.dp2px(90);
        mArcRectTopMargin = DensityUtils.dp2px(50);
        // Example: with a 1080 px screen, dp2px(90) = 270 and dp2px(50) = 150, the box is (270,
        // 150, 810, 690), a 540 px square.
        mArcRect = new RectF(mArcRectLeftMargin, mArcRectTopMargin, mScreenWidth - mArcRectRightMargin, mScreenWidth - mArcRectLeftMargin - mArcRectRightMargin + mArcRectTopMargin);
        // Half of this width is added to the measured height so the stroke below the box is not
        // clipped.
        mStrokeWidth = DensityUtils.dp2px(10);
        mArcNormalColor = this.getContext().getResources().getColor(R.color.color_eef3f5);
        mProgressColors = new int[]{this.getContext().getResources().getColor(R.color.color_f4ece4), this.getContext().getResources().getColor(R.color.color_d2b59a)};
        mArcPaint = new Paint();
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStrokeWidth(mStrokeWidth);
        // Round caps give the track rounded ends, and on the progress arc they make neighboring
        // one-degree segments overlap.
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(mArcNormalColor);
        // The copy keeps the style, width, cap and anti-aliasing; only its color changes while
        // drawing.
        mProgressPaint = new Paint(mArcPaint);
    }

    /**
     * Returns an award to its disabled look and drops any click listener left from an earlier
     * update, so a tier that is no longer reached cannot report clicks. The icon's parent must be
     * a ViewGroup.
     */
    private void resetAwardStatusIcon(ImageView icon) {
        icon.setBackground(getCircleBg(ColorUtils.getColor(R.color.color_eef3f5)));
        icon.setImageResource(R.drawable.icon_team_award_disable);
        ((ViewGroup) icon.getParent()).setBackground(null);
        ((ViewGroup) icon.getParent()).setOnClickListener(null);
    }

    /**
     * Levels 1 to 4 give sweeps of 60, 150, 240 and 300 degrees. Level 0, or more than four beans
     * with getStatus() == 1, leaves the sweep at 0, so only the grey track is drawn.
     */
    private void setProgressLeve() {
        // Reset first, so a level outside 1..4 leaves no sweep from the previous call.
        mSweepAngle = 0;
        if (mCurrentProgressLevel == PROGRESS_LEVE_1) {
            // Each sweep ends on a status layout: starting at -240 degrees, 60 ends at 9 o'clock,
            // 150 at 12 o'clock, 240 at 3 o'clock, and 300 at the arc's end at 60 degrees.
            mSweepAngle = 60;
        } else if (mCurrentProgressLevel == PROGRESS_LEVE_2) {
            mSweepAngle = 150;
        } else if (mCurrentProgressLevel == PROGRESS_LEVE_3) {
            mSweepAngle = 240;
        } else if (mCurrentProgressLevel == PROGRESS_LEVE_4) {
            mSweepAngle = 300;
        }
        // Requests a redraw so dispatchDraw paints the new sweep.
        invalidate();
    }

    private void updateAwardStatue(ArrayList<GroupPointBean> groupPointBeans) {
        // A null list or one with fewer than four beans leaves texts and icons as they were,
        // although setProgressLeve has already changed the sweep.
        if (groupPointBeans == null || groupPointBeans.size() < 4) {
            return;
        }
        // Only the first three point values are written; the fourth tier's demand view is not
        // updated here.
        point_num_1.setText(groupPointBeans.get(0).getPoint() + "");
        point_num_2.setText(groupPointBeans.get(1).getPoint() + "");
        point_num_3.setText(groupPointBeans.get(2).getPoint() + "");

        // All four icons are reset before the reached ones are lit, so a lower level clears icons
        // lit earlier; level 0 or above 4 leaves all disabled.
        resetAwardStatusIcon(award_1_status_icon);
        resetAwardStatusIcon(award_2_status_icon);
        resetAwardStatusIcon(award_3_status_icon);
        resetAwardStatusIcon(award_4_status_icon);
        // Icons up to the level are lit, and each factor sets the icon's color along the gradient,
        // with the last lit icon at 1, the end color. For level 4 the factors equal each icon's
        // angle over the sweep: 60/300 = 0.2, 150/300 = 0.5, 240/300 = 0.8.
        if (mCurrentProgressLevel == PROGRESS_LEVE_1) {
            updateAwardStatusIcon(0, award_1_status_icon, groupPointBeans.get(0), 1);
        } else if (mCurrentProgressLevel == PROGRESS_LEVE_2) {
            updateAwardStatusIcon(0, award_1_status_icon, groupPointBeans.get(0), 0.5f);
            updateAwardStatusIcon(1, award_2_status_icon, groupPointBeans.get(1), 1f);
        } else if (mCurrentProgressLevel == PROGRESS_LEVE_3) {
            updateAwardStatusIcon(0, award_1_status_icon, groupPointBeans.get(0), 0.33333334f);
            updateAwardStatusIcon(1, award_2_status_icon, groupPointBeans.get(1), 0.6666667f);
            updateAwardStatusIcon(2, award_3_status_icon, groupPointBeans.get(2), 1f);
        } else if (mCurrentProgressLevel == PROGRESS_LEVE_4) {
            updateAwardStatusIcon(0, award_1_status_icon, groupPointBeans.get(0), 0.2f);
            updateAwardStatusIcon(1, award_2_status_icon, groupPointBeans.get(1), 0.5f);
            updateAwardStatusIcon(2, award_3_status_icon, groupPointBeans.get(2), 0.8f);
            updateAwardStatusIcon(3, award_4_status_icon, groupPointBeans.get(3), 1f);
        }
    }

    /**
     * Chooses the received or enabled image from getIsReceive(), colors the icon background from
     * the gradient at factor, and gives a received award's container a translucent rounded
     * background with corner dp2px(15).
     */
    private void updateAwardStatusIcon(int point, ImageView view, GroupPointBean bean, float factor) {
        view.setImageResource(bean.getIsReceive() == 1 ? R.drawable.icon_team_award_received : R.drawable.icon_team_award_enable);
        view.setBackground(getCircleBg(getGradient(factor, mProgressColors[0], mProgressColors[1])));
        ((ViewGroup) view.getParent()).setBackground(bean.getIsReceive() == 1 ? getCircleBg(DensityUtils.dp2px(15), ColorUtils.getColor(R.color.color_60d2b59a)) : null);
        ((ViewGroup) view.getParent()).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a reached tier (status 1) that is not yet received (isReceive 0) is
                // reported; other taps do nothing.
                if (bean.getStatus() == 1 && bean.getIsReceive() == 0) {
                    if (mOnAwardClickListener != null) {
                        mOnAwardClickListener.onAwardClick(bean);
                    }
                }
            }
        });
    }

    /**
     * Drawing the arcs before super.dispatchDraw puts them beneath the child views.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // -240 初始开始角度 300弧形长度
        canvas.drawArc(mArcRect, -240, 300, false, mArcPaint);
        if (mSweepAngle > 0) {
            // A Paint holds one color, so the gradient is built from one-degree arcs, each with
            // its own color. With sweep 150, segment 75 starts at -165 degrees and uses fraction
            // 0.5, the midpoint color.
            for (int i = 0; i < mSweepAngle; i++) {
                mProgressPaint.setColor(getGradient((float) i / mSweepAngle, mProgressColors[0], mProgressColors[1]));
                canvas.drawArc(mArcRect, i - 240, 1, false, mProgressPaint);
            }
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onFinishInflate() {
        // Children come from inflation, so these lookups must run before onLayout and the update
        // methods, which use the fields without null checks.
        super.onFinishInflate();
        award_1_point_demand = findViewById(R.id.award_1_point_demand);
        award_2_point_demand = findViewById(R.id.award_2_point_demand);
        award_3_point_demand = findViewById(R.id.award_3_point_demand);
        award_4_point_demand = findViewById(R.id.award_4_point_demand);

        point_num_1 = findViewById(R.id.point_num_1);
        point_num_2 = findViewById(R.id.point_num_2);
        point_num_3 = findViewById(R.id.point_num_3);
        award_1_status_layout = findViewById(R.id.award_1_status_layout);
        award_2_status_layout = findViewById(R.id.award_2_status_layout);
        award_3_status_layout = findViewById(R.id.award_3_status_layout);
        award_4_status_layout = findViewById(R.id.award_4_status_layout);
        award_1_status_icon = findViewById(R.id.award_1_status_icon);
        award_2_status_icon = findViewById(R.id.award_2_status_icon);
        award_3_status_icon = findViewById(R.id.award_3_status_icon);
        award_4_status_icon = findViewById(R.id.award_4_status_icon);
        midLayout = findViewById(R.id.mid_layout);
        total_point_num = findViewById(R.id.total_point_num);

        total_point_descr = findViewById(R.id.total_point_descr);
        total_point_descr2 = findViewById(R.id.total_point_descr2);
    }

    /**
     * Children are placed by hand from mArcRect instead of by FrameLayout's gravity, the bounds
     * passed in are ignored, and the measured sizes come from super.onMeasure.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // First label: centered in the left margin (its x center is half of mArcRectLeftMargin)
        // and vertically on the arc's center line, at top plus half the side.
        award_1_point_demand.layout((int) (mArcRectLeftMargin / 2 - award_1_point_demand.getMeasuredWidth() / 2),
                (int) (((float) mArcRectTopMargin) + mArcRect.width() / 2 - award_1_point_demand.getMeasuredHeight() / 2),
                (int) (mArcRectLeftMargin / 2 - award_1_point_demand.getMeasuredWidth() / 2 + award_1_point_demand.getMeasuredWidth()),
                (int) (((float) mArcRectTopMargin) + mArcRect.width() / 2 - award_1_point_demand.getMeasuredHeight() / 2 + award_1_point_demand.getMeasuredHeight()));

        // Second label: centered on the screen's midline and vertically within the top margin
        // strip.
        award_2_point_demand.layout((int) (mScreenWidth / 2 - award_2_point_demand.getMeasuredWidth() / 2),
                (int) (mArcRectTopMargin / 2 - award_2_point_demand.getMeasuredHeight() / 2),
                (int) (mScreenWidth / 2 - award_2_point_demand.getMeasuredWidth() / 2 + award_2_point_demand.getMeasuredWidth()),
                (int) (mArcRectTopMargin / 2 - award_2_point_demand.getMeasuredHeight() / 2 + award_2_point_demand.getMeasuredHeight()));

        // Third label: mirrors the first, centered in the right margin.
        award_3_point_demand.layout((int) mArcRect.right + mArcRectRightMargin / 2 - award_3_point_demand.getMeasuredWidth() / 2,
                (int) (((float) mArcRectTopMargin) + mArcRect.width() / 2 - award_3_point_demand.getMeasuredHeight() / 2),
                (int) mArcRect.right + mArcRectRightMargin / 2 - award_3_point_demand.getMeasuredWidth() / 2 + award_3_point_demand.getMeasuredWidth(),
                (int) (((float) mArcRectTopMargin) + mArcRect.width() / 2 - award_3_point_demand.getMeasuredHeight() / 2) + award_3_point_demand.getMeasuredHeight());

        // Fourth label: its left edge sits dp2px(18) right of the arc end at 60 degrees, whose x
        // is left + 3/4 of the side and whose y is the center plus side·√3/4, the radius times sin
        // 60. With the 540 px box at (270, 150), that point is about (675, 653).
        award_4_point_demand.layout((int) mArcRect.width() / 4 * 3 + mArcRectLeftMargin + DensityUtils.dp2px(18),
                (int) (((float) mArcRectTopMargin) + mArcRect.width() / 2 + (Math.sqrt(3) * mArcRect.width() / 4) - award_4_point_demand.getMeasuredHeight() / 2),
                (int) mArcRect.width() / 4 * 3 + mArcRectLeftMargin + DensityUtils.dp2px(18) + award_4_point_demand.getMeasuredWidth(),
                (int) (((float) mArcRectTopMargin) + mArcRect.width() / 2 + (Math.sqrt(3) * mArcRect.width() / 4) - award_4_point_demand.getMeasuredHeight() / 2) + award_1_point_demand.getMeasuredHeight());

        // Each status layout is centered on one sweep end point from setProgressLeve; because the
        // box is square, the width and height halves used here agree.
        award_1_status_layout.layout((int) (mArcRect.left - award_1_status_layout.getMeasuredWidth() / 2),
                (int) mArcRect.height() / 2 + mArcRectTopMargin - award_1_status_layout.getMeasuredHeight() / 2,
                (int) (mArcRect.left - award_1_status_layout.getMeasuredWidth() / 2 + award_1_status_layout.getMeasuredWidth()),
                (int) mArcRect.width() / 2 + mArcRectTopMargin - award_1_status_layout.getMeasuredHeight() / 2 + award_1_status_layout.getMeasuredHeight());


        award_2_status_layout.layout((int) mArcRect.width() / 2 + mArcRectLeftMargin - award_2_status_layout.getMeasuredWidth() / 2,
                (int) (mArcRect.top - award_2_status_layout.getMeasuredHeight() / 2),
                (int) mArcRect.width() / 2 + mArcRectLeftMargin - award_2_status_layout.getMeasuredWidth() / 2 + award_2_status_layout.getMeasuredWidth(),
                (int) (mArcRect.top - award_2_status_layout.getMeasuredHeight() / 2 + award_2_status_layout.getMeasuredHeight()));

        award_3_status_layout.layout((int) (mArcRect.right - award_3_status_layout.getMeasuredWidth() / 2),
                (int) mArcRect.height() / 2 + mArcRectTopMargin - award_3_status_layout.getMeasuredHeight() / 2,
                (int) (mArcRect.right - award_3_status_layout.getMeasuredWidth() / 2 + award_3_status_layout.getMeasuredWidth()),
                (int) mArcRect.height() / 2 + mArcRectTopMargin - award_3_status_layout.getMeasuredHeight() / 2 + award_3_status_layout.getMeasuredHeight());

        award_4_status_layout.layout((int) mArcRect.width() / 4 * 3 + mArcRectLeftMargin - award_4_status_layout.getMeasuredWidth() / 2,
                (int) (((float) mArcRectTopMargin) + mArcRect.width() / 2 + (Math.sqrt(3) * mArcRect.width() / 4) - award_4_status_layout.getMeasuredHeight() / 2),
                (int) mArcRect.width() / 4 * 3 + mArcRectLeftMargin - award_4_status_layout.getMeasuredWidth() / 2 + award_4_status_layout.getMeasuredWidth(),
                (int) (((float) mArcRectTopMargin) + mArcRect.width() / 2 + (Math.sqrt(3) * mArcRect.width() / 4) - award_4_status_layout.getMeasuredHeight() / 2) + award_4_status_layout.getMeasuredHeight());

        // The centre block sits on the circle's center.
        midLayout.layout((int) (mScreenWidth / 2 - midLayout.getMeasuredWidth() / 2),
                (mArcRectTopMargin + (int) mArcRect.height() / 2 - midLayout.getMeasuredHeight() / 2),
                (int) (mScreenWidth / 2 - midLayout.getMeasuredWidth() / 2 + midLayout.getMeasuredWidth()),
                (int) (mArcRectTopMargin + (int) mArcRect.height() / 2 - midLayout.getMeasuredHeight() / 2 + midLayout.getMeasuredHeight()));

    }

    /**
     * super.onMeasure measures the children, which onLayout's getMeasuredWidth and
     * getMeasuredHeight calls need; the view's own size is then replaced, and the parent's specs
     * are ignored.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This holds a pixel width, not a MeasureSpec.
        int newWidthMeasureSpec = mScreenWidth;
        // The height reaches the arc box's bottom plus half the stroke. With the 1080 px example
        // and a 30 px stroke: 1080 − 270 − 270 + 150 + 15 = 705.
        int measuredDimensionHeight = mScreenWidth - mArcRectLeftMargin - mArcRectRightMargin + mArcRectTopMargin + mStrokeWidth / 2;
        LogUtils.i(TAG + " onMeasure measuredDimensionHeight = " + measuredDimensionHeight);
        setMeasuredDimension(newWidthMeasureSpec, measuredDimensionHeight);
    }

    /**
     * Same setup as the other constructors, for API 21 and up.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ReadTeamAwardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }


    /**
     * 奖励点击监听器
     */
    public interface OnAwardClickListener {
        void onAwardClick(GroupPointBean bean);
    }

    /**
     * Null until it is set; clicks are dropped while it is null.
     */
    private OnAwardClickListener mOnAwardClickListener;

    public void setOnAwardClickListener(OnAwardClickListener listener) {
        mOnAwardClickListener = listener;
    }

    public void updateProgressLayout(ArrayList<GroupPointBean> groupPointBeans) {
        // The list must not be null, because size() is called before updateAwardStatue's null
        // check. Beans with getStatus() == 1 are counted wherever they are in the list.
        mCurrentProgressLevel = 0;
        // Example: statuses 1, 1, 0, 0 give level 2, a 150-degree sweep and lit icons 1 and 2.
        for (int i = 0; i < groupPointBeans.size(); i++) {
            if (groupPointBeans.get(i).getStatus() == 1) {
                mCurrentProgressLevel++;
            }
        }
        // The level must be counted before both calls, since each reads mCurrentProgressLevel.
        setProgressLeve();
        updateAwardStatue(groupPointBeans);
    }

    /**
     * Needs the views found in onFinishInflate.
     */
    public void updateTotalPointLayout(int totalPoint, int evaluatePoint, int todayPoint) {
        mTotalPoint = totalPoint;
        total_point_num.setText(totalPoint + "");
        // The numbers are passed as strings into the two resource formats.
        total_point_descr.setText(String.format(this.getResources().getString(R.string.team_detail_point_total_descr1), evaluatePoint + ""));
        total_point_descr2.setText(String.format(this.getResources().getString(R.string.team_detail_point_total_descr2), todayPoint + ""));
    }

}
