/*
 * Text view that draws a red dot drawable at the top of the view after its text, shown or hidden
 * by setRedPointVisible.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.utils.MetricsUtils;

public class RedPointTextView extends AppCompatTextView {
    private Drawable redPointDrawable = null;
    private boolean redPointVisible = false;
    public RedPointTextView(Context context, AttributeSet attr, int style) {
        super(context, attr, style);
        // Loaded in the constructor every other constructor chains to, so onDraw always has a
        // drawable.
        redPointDrawable = this.getResources().getDrawable(R.drawable.icon_red_point);
    }

    public RedPointTextView(Context context) {
        this(context, null);
    }

    public RedPointTextView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (redPointVisible) {
            int redPointSize = MetricsUtils.dip2px(this.getContext(), 12);
            // The left edge lands at about the horizontal center: for width 200 and a 36 px dot,
            // 164/2 + 18 = 100, and integer division can shift it by a pixel.
            int left = (this.getWidth()-redPointSize)/2 + redPointSize/2;
            redPointDrawable.setBounds(left, 0, left + redPointSize, redPointSize);
            redPointDrawable.draw(canvas);
        }
    }

    public void setRedPointVisible(final boolean visible) {
        this.redPointVisible = visible;
        // Redraws so the dot appears or disappears right away.
        invalidate();
    }

}
