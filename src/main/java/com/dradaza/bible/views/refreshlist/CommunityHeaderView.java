/*
 * A pull-to-refresh header whose own layout height is driven by drag deltas between a minimum (the
 * background image height) and a maximum (that height plus mTop of it). move() first grows or
 * shrinks the height, then slides the mLoading image once the height is clamped. keyUp() either
 * starts loading() or collapses through stopLoading(). The isLoading flag, set by loading() and
 * cleared by initHeight() or at the end of stopLoading's height animation, makes move() and
 * keyUp() swallow all gestures in between. setRefreshing lets the owner start or stop the same
 * animations, and selectTab switches the two tab styles and notifies OnTabSelectListener.
 */
package com.dradaza.bible.views.refreshlist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bible.offline.lite.kjvbible.R;

import util.DensityUtils;

import util.StatusBarUtils;

public class CommunityHeaderView extends ConstraintLayout {
    private ImageView mBackground;
    private View mHeaderContentView;
    private ImageView mLoading;
    private TextView mTitleContent1;
    private TextView mTitleContent2;
    private TextView mRecommendedBtn;
    private ImageView mRecommendedArrow;
    private TextView mNewBtn;
    private ImageView mNewArrow;

    //可额外下拉的高度占背景高度的比例
    private float mTop;
    /**
     * The constructor sets mTop to 0.27027026, which is 150/555, and this field to 100/555. Both
     * share the 555 base used in getCoverHeight.
     */
    private float mTitleBottom;
    /**
     * Fraction of getMaxHeight that mLoading's Y must exceed on release for keyUp to start a
     * refresh.
     */
    private float loading = 0.35f;
    /**
     * True from loading() until initHeight() or the end of stopLoading's height animation. While
     * true, move and keyUp report every gesture as consumed without acting on it.
     */
    private boolean isLoading = false;
    private float max_loading_y = 0.55f;
    /**
     * Fraction of getMaxHeight where mLoading comes to rest before it starts spinning.
     */
    private float loading_y = 0.3f;
    private AnimatorSet mLoadingAnimatorSet;
    private SwipeRefreshLayout.OnRefreshListener mListener;
    private ValueAnimator mHeightAnimator;
    private OnTabSelectListener mOnTabSelectListener;

    
    @Override
    public int getMinHeight(){
        return mBackground.getLayoutParams().height;
    }

    @Override
    public int getMaxHeight(){
        return (int) (mBackground.getLayoutParams().height+mTop*mBackground.getLayoutParams().height);
    }

    
    /**
     * Example: with a max height of 705, 705 * 50 / 555 ≈ 63.5, truncated to 63. The adapter uses
     * this as a negative top margin for the first post.
     */
    public int getCoverHeight(){
        return (int) (getMaxHeight() * 50 / 555.0F);
    }

    public interface OnTabSelectListener {
        
        void onTabSelected(int position);
    }

    public CommunityHeaderView(Context context) {
        this(context, null);
    }

    /**
     * The background is scaled to the full screen width with the drawable's aspect ratio kept,
     * then the status bar height is added. Example: a 1080 px wide screen and a 1080x555 drawable
     * give 555 plus the status bar. Content is padded below the status bar by 15dp, and mLoading
     * starts at Y -50, above the visible area.
     */
    public CommunityHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTop = 0.27027026f;
        mTitleBottom = (float) 100 / 555;
        ViewGroup.inflate(context, R.layout.layout_community_header, this);
        mBackground = findViewById(R.id.iv_header_bg);
        mHeaderContentView = findViewById(R.id.ll_header_content_layout);
        findViewById(R.id.back_btn).setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        mLoading = findViewById(R.id.iv_header_loading);
        mTitleContent1 = findViewById(R.id.tv_header_title1);
        mTitleContent2 = findViewById(R.id.tv_header_title2);
        mRecommendedBtn = findViewById(R.id.tv_header_tab_recommended);
        mRecommendedArrow = findViewById(R.id.tv_header_tab_recommended_arrow);
        mNewBtn = findViewById(R.id.tv_header_tab_new);
        mNewArrow = findViewById(R.id.tv_header_tab_new_arrow);
        Drawable bg = getResources().getDrawable(R.drawable.img_community_top_bg);
        float width = getResources().getDisplayMetrics().widthPixels;
        LayoutParams layoutParams = (LayoutParams) mBackground.getLayoutParams();
        layoutParams.height = (int) ((width / bg.getIntrinsicWidth()) * bg.getIntrinsicHeight());
        layoutParams.height += StatusBarUtils.getStatusBarHeight();
        int topPadding = StatusBarUtils.getStatusBarHeight() + DensityUtils.dp2px(15);
        mHeaderContentView.setPadding(0, topPadding, 0, 0);
        mBackground.setLayoutParams(layoutParams);
        mBackground.setBackground(bg);
        mLoading.setY(-50);

        ((ViewGroup) mRecommendedBtn.getParent()).setOnClickListener(v -> selectTab(0));
        ((ViewGroup) mNewBtn.getParent()).setOnClickListener(v -> selectTab(1));
    }

    /**
     * Needs layout params already set on this view. It snaps to the minimum height, cancels any
     * spin or collapse animation, hides mLoading at Y -100, and clears isLoading directly rather
     * than waiting for an animation end.
     */
    public void initHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = getMinHeight();
        setLayoutParams(params);
        if (mLoadingAnimatorSet != null) {
            if (mLoadingAnimatorSet.isRunning()) {
                mLoadingAnimatorSet.cancel();
            }
        }
        if(mHeightAnimator!=null){
            if(mHeightAnimator.isRunning()){
                mHeightAnimator.cancel();
            }
        }
        mLoading.setY(-100);
        isLoading = false;
    }

    
    /**
     * Positive distance pulls down. The height changes first. Once it is clamped at the maximum,
     * changeHeight returns false and mLoading moves at half the finger speed while its Y is under
     * half the max height. Example: at a max of 705 with Y 100, a distance of 40 moves it to 120.
     * A result of false means the header is collapsed and the caller should let the list scroll.
     */
    public boolean move(float distance) {
        if(isLoading){
            return true;
        }
        //如果执行得动创建自己的高度就不继续执行
        if (changeHeight(distance)) {
            return true;
        }
        //如果高度已经到最小了，那么preloading也没必要移动了，直接return false将滑动事件交给用户自己
        if (getCurrentHeight() == getMinHeight()) {
            return false;
        }
        //如果preloading没到允许移动的最大高度，就移动
        if (mLoading.getY() < getMaxHeight() * 0.5) {
            //这里的0.5是为了preloading的移动效果和手指的滑动效果差距更大从而达到一个较好的弹性效果
            mLoading.setY(mLoading.getY() + distance * 0.5f);
        }
        return true;
    }

    /**
     * A refresh starts only when the height is exactly the maximum and mLoading is past loading *
     * max. Example: with a max of 705 the threshold is 246.75. Any other partial pull collapses
     * through stopLoading, which leaves isLoading unchanged until its animation ends.
     */
    public boolean keyUp() {
        if(isLoading){
            return true;
        }
        //如果已经高度已经达到最小了，那就说明什么都没执行直接return false将手势交给用户即可
        if (getCurrentHeight() == getMinHeight()) {
            return false;
        }
        //如果已经达到极限高度了，且preloading移动的位置大于目标位置则生成加载效果
        if (getCurrentHeight() == getMaxHeight() && mLoading.getY() > getMaxHeight() * loading) {
            loading(true);
            return true;
        }
        //如果preloading位置没达到目标位置，则preloading缩回，自身高度回最小值
        stopLoading();
        return true;
    }

    private int getCurrentHeight(){
        return getLayoutParams().height;
    }

    /**
     * Clamps to [min, max] and returns false when clamping happened, so move can tell that the
     * drag hit a limit. The int += float assignment truncates. Example: a height of 600 with a
     * delta of 10.7 becomes 610.
     */
    private boolean changeHeight(float delta) {
        //获取layoutParams，利用layoutParams修改自己的高度
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        //如果这次滑动事件控件本身的高度要变为的高度小于了最小值，则修改其高度并return false
        if (layoutParams.height + delta < getMinHeight()) {
            layoutParams.height = getMinHeight();
            setLayoutParams(layoutParams);
            return false;
        }
        //如果这次滑动事件控件本身的高度要变为的高度大于了最大值，则修改其高度并return false
        if (layoutParams.height + delta > getMaxHeight()) {
            layoutParams.height = getMaxHeight();
            setLayoutParams(layoutParams);
            return false;
        }
        //变化处于允许范围内则按照手指的滑动大小变化高度
        layoutParams.height += delta;
        setLayoutParams(layoutParams);
        return true;
    }

    
    /**
     * callback is false when the owner calls setRefreshing(true), so the refresh listener fires
     * only for user-triggered pulls. The height animator runs from the remaining gap down to 0,
     * and the height is max minus that value. The spin is chained after the move, so the image
     * reaches loading_y * max (211.5 at a max of 705) before rotating at 800 ms per turn.
     */
    private void loading(boolean callback) {
        if(callback) {
            if(mListener!=null){
                mListener.onRefresh();
            }
        }
        isLoading = true;
        //若当前高度小于最大高度，则用动画将高度增加到最大高度，同时生成preloading的移到停留动画和旋转动画
        if (getCurrentHeight() < getMaxHeight()) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(getMaxHeight() - getCurrentHeight(), 0);
            valueAnimator.addUpdateListener(animation -> {
                ViewGroup.LayoutParams layoutParams1 = getLayoutParams();
                layoutParams1.height = getMaxHeight() - (int) animation.getAnimatedValue();
                setLayoutParams(layoutParams1);
            });
            valueAnimator.setDuration(300);
            valueAnimator.start();
        }

        ObjectAnimator moveImage = ObjectAnimator.ofFloat(mLoading, "translationY", mLoading.getY(), getMaxHeight() * loading_y);
        moveImage.setDuration(300);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mLoading, "rotation", 0.0F, 360.0F);
        objectAnimator.setDuration(800);
        objectAnimator.setInterpolator(new LinearInterpolator());
        // -1 is ValueAnimator.INFINITE. The spin keeps going until the set is cancelled in
        // initHeight or stopLoading.
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        mLoadingAnimatorSet = new AnimatorSet();
        mLoadingAnimatorSet.play(objectAnimator).after(moveImage);
        mLoadingAnimatorSet.start();
        

    }

    
    /**
     * Also serves keyUp's snap-back when no load is running. The image slides to its own negative
     * height, which is fully above the view. The height runs from the current excess over the
     * minimum down to 0. isLoading clears only when this ends, so gestures during the collapse are
     * still swallowed.
     */
    private void stopLoading() {
        //preloading上移到不显示，同时用动画把高度恢复到最小值，结束后重置加载状态
        if (mLoadingAnimatorSet != null && mLoadingAnimatorSet.isRunning()) {
            mLoadingAnimatorSet.cancel();
        }
        ObjectAnimator moveImage = ObjectAnimator.ofFloat(mLoading, "translationY", mLoading.getY(), -mLoading.getHeight());
        moveImage.setDuration(300);
        moveImage.start();

        mHeightAnimator = ValueAnimator.ofInt(getCurrentHeight() - getMinHeight(), 0);
        mHeightAnimator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams1 = getLayoutParams();
            layoutParams1.height = getMinHeight() + (int) animation.getAnimatedValue();
            setLayoutParams(layoutParams1);
        });
        mHeightAnimator.setDuration(300);
        mHeightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isLoading = false;
            }
        });
        mHeightAnimator.start();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Positions other than 0 and 1 are ignored. The listener is notified even when the tab is
     * already selected.
     */
    public void selectTab(int position) {
        if (position == 0) {
            mRecommendedArrow.setVisibility(View.VISIBLE);
            mNewArrow.setVisibility(View.INVISIBLE);
            mRecommendedBtn.setTypeface(Typeface.DEFAULT_BOLD);
            mNewBtn.setTypeface(Typeface.DEFAULT);
            if(mOnTabSelectListener!=null) {mOnTabSelectListener.onTabSelected(0);}
        } else if (position == 1) {
            mRecommendedArrow.setVisibility(View.INVISIBLE);
            mNewArrow.setVisibility(View.VISIBLE);
            mRecommendedBtn.setTypeface(Typeface.DEFAULT);
            mNewBtn.setTypeface(Typeface.DEFAULT_BOLD);
            if(mOnTabSelectListener!=null) {mOnTabSelectListener.onTabSelected(1);}
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener mOnTabSelectListener) {
        this.mOnTabSelectListener = mOnTabSelectListener;
    }

    public void setOnRefreshListener(@Nullable SwipeRefreshLayout.OnRefreshListener mListener){
        this.mListener = mListener;
    }

    /**
     * Acts only on a state change. Showing while idle starts loading without calling the refresh
     * listener, and hiding while loading collapses. A repeated call with the current state does
     * nothing.
     */
    public void setRefreshing(boolean show){
        if(isLoading&&!show){
            stopLoading();
            return;
        }
        if(show&&!isLoading){
            loading(false);
        }
    }
}
