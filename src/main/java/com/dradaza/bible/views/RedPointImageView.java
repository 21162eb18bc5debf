/*
 * Image view that draws a red dot drawable over its top-right corner after the image, switched on
 * and off by setRedPointVisible.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import bible.offline.lite.kjvbible.R;

public class RedPointImageView extends AppCompatImageView {
    private Drawable redPointDrawable = null;
    private boolean redPointVisible = false;
    public RedPointImageView(Context context, AttributeSet attr, int style) {
        super(context, attr, style);
        try {
            // If loading throws, the drawable stays null and onDraw never draws the dot.
            redPointDrawable = this.getResources().getDrawable(R.drawable.icon_red_point);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RedPointImageView(Context context) {
        this(context, null);
    }

    public RedPointImageView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (redPointVisible && redPointDrawable != null) {
            // The dot's side is width / 2.5 and it is anchored top-right: a 100 px wide view gets
            // a 40 px dot at (60, 0, 100, 40).
            int redPointSize = (int)((float)getWidth() / 2.5f);
            int left = this.getWidth()- redPointSize;
            redPointDrawable.setBounds(left, 0, left + redPointSize, redPointSize);
            redPointDrawable.draw(canvas);
        }
    }

    public void setRedPointVisible(final boolean visible) {
        redPointVisible = visible;
        // Forces onDraw to run again so the change appears.
        invalidate();
    }

}
