/*
 * A ViewPager whose paging can be switched off from code, and which takes over a touch stream only
 * when the latest movement is at least as horizontal as it is vertical. The last seen touch point
 * is kept between calls to measure that movement.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
	/**
	 * When false, the pager neither intercepts nor handles touches, so its children get every
	 * event.
	 */
	private boolean isScrollEnable = true;
	private boolean isLeftScrollEnable = true;
	private boolean isRightScrollEnable = true;

	public void setScrollEnable(boolean scroll) {
		isScrollEnable = scroll;
	}

	public void setLeftScrollEnable(boolean scroll) {
		isLeftScrollEnable = scroll;
	}

	public void setRightScrollEnable(boolean scroll) {
		isRightScrollEnable = scroll;
	}



	public MyViewPager(Context context) {
		this(context, null);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

	}
	private boolean canScroll=true;
	/**
	 * Kept across gestures, so the first event of a new gesture is compared with the last point of
	 * the one before.
	 */
	public float oldX,oldY;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!isScrollEnable) {
			return false;
		}
		float newX = ev.getX();
		float newY = ev.getY();

		// Compares only the movement since the previous intercepted event. Example: a move of
		// dx=5, dy=12 is mostly vertical, so the pager leaves it to the child; a tie counts as
		// horizontal.
		if (Math.abs(newX - oldX) >= Math.abs(newY - oldY)){
			this.canScroll = true;
		}else {
			this.canScroll = false;
		}
		oldX = newX;
		oldY = newY;

		// The base pager must also want to intercept; the direction check can only block it, never
		// force it.
		return super.onInterceptTouchEvent(ev) && canScroll;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (isScrollEnable) {
			return super.onTouchEvent(ev);
		}
		return false;
	}



}
