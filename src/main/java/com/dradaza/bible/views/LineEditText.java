/*
 * An edit field drawn like ruled paper: horizontal lines at every text line height behind the
 * text, and, once a story is set, its signature and date right-aligned on the last two lines.
 * setStoryInfo adds blank lines after the content so the footer lands in empty rows. onDraw draws
 * the ruling, then the text, then the footer.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.dradaza.bible.entity.community.StoryInfo;
import com.dradaza.bible.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LineEditText extends AppCompatEditText {

	private final static int LINE_COLOR = 0xFFF5F1ED;

	/**
	 * Gap in pixels between the footer text and the right edge.
	 */
	private final static int LINE_OFFSET = 50;
	private final static int LINE_HEIGHT = 2;

	private Paint mPaint;

	private StoryInfo mStoryInfo;

	public LineEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);

		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(LINE_COLOR);
		mPaint.setStrokeWidth(LINE_HEIGHT);

		setBackground(null);
	}

	/**
	 * Takes the larger of the first laid-out line's height and a font-metric height plus extra
	 * spacing, so the ruling and footer use one row pitch. Needs getLayout() to be non-null, which
	 * holds during drawing.
	 */
	private int getLineHeightSize() {
		Layout layout = getLayout();
		Rect rect = new Rect();
		layout.getLineBounds(0, rect);
		return Math.max(rect.bottom - rect.top, getTextViewHeight(getTextSize()));
	}

	/**
	 * Adds the rounded-up width of each character, so the result can be a few pixels wider than
	 * the measured run. Null or empty input gives 0.
	 */
	public static int getTextWidth(Paint paint, String str) {
		int iRet = 0;
		if (str != null && str.length() > 0) {
			int len = str.length();
			float[] widths = new float[len];
			paint.getTextWidths(str, widths);
			for (int j = 0; j < len; j++) {
				iRet += (int) Math.ceil(widths[j]);
			}
		}
		return iRet;
	}

	public int getTextViewHeight(float textSize) {
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		Paint.FontMetrics fm = paint.getFontMetrics();
		return (int) (fm.bottom-fm.top+getLineSpacingExtra());
	}

	@Override
	public void onDraw(Canvas canvas) {
		try {
			int lineHeight = getLineHeightSize();
			int offsetStart = 0;
			if (getParent() != null && ((View)getParent()).getScrollY() != 0) {
				// Skips rows scrolled out of view, keeping a 50-row margin above. Example: a
				// parent scroll of 6000, padding 0 and line height 60 gives 100 - 50 = row 50.
				offsetStart = Math.max((((View)getParent()).getScrollY() - getPaddingTop()) / lineHeight - 50, 0);
			}

			// Draws one screen height of rows plus 100 extra. On a 2400 px screen with the example
			// above, rows 51 to 190 are ruled.
			int offsetEnd = offsetStart + getResources().getDisplayMetrics().heightPixels /lineHeight + 100;
			for (int i = offsetStart + 1; i <= offsetEnd; i ++) {
				canvas.drawLine(0, getPaddingTop()+i*lineHeight-getLineSpacingExtra() / 2,
						getWidth(), getPaddingTop()+i*lineHeight-getLineSpacingExtra() / 2, mPaint);
			}
		} finally {
			super.onDraw(canvas);
			drawFooter(canvas);
		}

	}
	private void drawFooter(Canvas canvas) {
		if (mStoryInfo == null) {
			return;
		}
		// With fewer than three lines there are not two rows below the content to hold the footer.
		if(getLineCount()<3){
			return;
		}
		Paint paint = new Paint();
		paint.setTextSize(getTextSize());
		paint.setColor(0x4D675860);

		int lineHeight = getLineHeightSize();
		float departY = getLineSpacingExtra();
		float top = getPaddingTop();

		float left1 = getWidth() - getTextWidth(paint, mStoryInfo.getStory().getSignature()) - LINE_OFFSET;
		// Used as the text baseline: the signature sits on the second-to-last row and the date on
		// the last. Both are raised by the extra line spacing, like the ruled lines.
		float top1 = top + lineHeight * (getLineCount()-2) -departY;

		// Formats the date in the device's default time zone and locale.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String timeStr = simpleDateFormat.format(new Date(TimeUtils.utcToTimestamp(mStoryInfo.getStory().getUtcTime())));
		float left2 = getWidth() - getTextWidth(paint, timeStr) - LINE_OFFSET;
		float top2 = top + lineHeight * (getLineCount()-1) -departY;

		canvas.drawText(mStoryInfo.getStory().getSignature(), left1, top1, paint);
		canvas.drawText(timeStr, left2, top2, paint);
	}

	public void setStoryInfo(StoryInfo mStoryInfo) {
		this.mStoryInfo = mStoryInfo;
		// The four trailing newlines make the empty rows at the bottom that drawFooter writes
		// into.
		setText(mStoryInfo.getStory().getContent() + "\n\n\n\n");
	}
}
