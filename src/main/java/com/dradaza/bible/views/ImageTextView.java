/*
 * A text view whose compound drawables all get one fixed size, read from XML attributes with a
 * 30dp default for each side. Each setter loads one drawable resource, sizes it, and shows it
 * alone.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import bible.offline.lite.kjvbible.R;

import util.DensityUtils;

public class ImageTextView extends AppCompatTextView {
    private Drawable leftDrawable;
    private Drawable topDrawable;
    private Drawable rightDrawable;
    private Drawable bottomDrawable;
    private float drawableSizeW;
    private float drawableSizeH;


    public ImageTextView(Context context) {
        this(context,null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index within the ImageTextView styleable: 0 bottom, 1 left, 2
        // right, 3 top, 4 height, 5 width. Reordering the styleable's attributes changes what
        // these indices mean.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView, defStyleAttr, 0);
        topDrawable = typedArray.getDrawable(3);
        leftDrawable = typedArray.getDrawable(1);
        rightDrawable = typedArray.getDrawable(2);
        bottomDrawable = typedArray.getDrawable(0);
        drawableSizeW = typedArray.getDimension(5, DensityUtils.dpToPx(30.0F));
        drawableSizeH = typedArray.getDimension(4, DensityUtils.dpToPx(30.0F));
        typedArray.recycle();
        // setCompoundDrawables uses the bounds given here and does not measure the drawable
        // itself, so each drawable needs bounds before it is passed in.
        if (leftDrawable != null) {
            leftDrawable.setBounds(0, 0, (int) drawableSizeW, (int) drawableSizeH);
        }

        if (topDrawable != null) {
            topDrawable.setBounds(0, 0, (int) drawableSizeW, (int) drawableSizeH);
        }

        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, (int) drawableSizeW, (int) drawableSizeH);
        }
        if (bottomDrawable != null) {
            bottomDrawable.setBounds(0, 0, (int) drawableSizeW, (int) drawableSizeH);
        }

        // Sides with no attribute are passed as null and show nothing.
        setCompoundDrawables(leftDrawable,topDrawable, rightDrawable,bottomDrawable);
    }

    /**
     * Passes null for the other three sides, so any left, top or right drawable disappears from
     * the view, although its field still holds it. An unknown resource id throws
     * Resources.NotFoundException.
     */
    public void setBottomImage(int bottomImage) {
        bottomDrawable = getResources().getDrawable(bottomImage);
        bottomDrawable.setBounds(0, 0, (int) drawableSizeW, (int) drawableSizeH);
        setCompoundDrawables(null, null, null, bottomDrawable);
        requestLayout();
    }

    /**
     * Same as setBottomImage, but keeps only the left drawable.
     */
    public void setLeftImage(int leftImage) {
        leftDrawable = getResources().getDrawable(leftImage);
        leftDrawable.setBounds(0, 0, (int) drawableSizeW, (int) drawableSizeH);
        setCompoundDrawables(leftDrawable, null, null, null);
        requestLayout();
    }

    /**
     * Same as setBottomImage, but keeps only the right drawable.
     */
    public void setRightImage(int rightImage) {
        rightDrawable = getResources().getDrawable(rightImage);
        rightDrawable.setBounds(0, 0, (int) drawableSizeW, (int) drawableSizeH);
        setCompoundDrawables(null, null, rightDrawable, null);
        requestLayout();
    }

    /**
     * Same as setBottomImage, but keeps only the top drawable.
     */
    public void setTopImage(int topImage) {
        topDrawable = getResources().getDrawable(topImage);
        topDrawable.setBounds(0, 0, (int) drawableSizeW, (int) drawableSizeH);
        setCompoundDrawables(null, topDrawable, null, null);
        requestLayout();
    }
}
