/*
 * Shows a translucent overlay over the whole view except a crop rectangle, which the user can drag
 * but which stays inside the view. onMeasure sets the view bounds and a centred square crop; draw
 * covers the four strips around it; onTouchEvent and translateCrop move it; getPercentCrop reports
 * its offset as a fraction of the view size.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class ImageCropView extends View {


    private static int STATUS_IDLE = 1;  //空闲
    private static int STATUS_MOVE = 2; //移动
    private static int STATUS_SCALE = 3; //放大或缩小
    /**
     * Only IDLE and MOVE are ever set; MOVE lasts from a down inside the crop until up or cancel.
     */
    private int status = STATUS_IDLE;
    private Paint mBackgroundPaint;
    /**
     * Bounds the crop may not leave; set to the full measured view in onMeasure.
     */
    private RectF imageRect = new RectF();
    private RectF cropRect = new RectF();
    private RectF backUpRect = new RectF();
    private RectF backLeftRect = new RectF();
    private RectF backRightRect = new RectF();
    private RectF backDownRect = new RectF();

    /**
     * Position of the previous touch event, kept so each move is applied as a delta from the last
     * event, not from the down point.
     */
    private float oldx, oldy;


    public ImageCropView(Context context) {
        this(context, null);
    }

    public ImageCropView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageCropView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(Color.parseColor("#B0000000"));


    }

    /**
     * Moves the crop by the touch delta, then pushes it back inside imageRect: left edge first,
     * then right, then top, then bottom. Example: with imageRect 0..1000 wide and crop 200..800, a
     * drag of dx=300 gives 500..1100; deltaX for the right edge is -100, so the crop lands at
     * 400..1000.
     */
    private void translateCrop(float dx, float dy) {
        translateRect(cropRect, dx, dy);
        float deltaX = imageRect.left-cropRect.left;
        if (deltaX > 0) {
            translateRect(cropRect, deltaX, 0);
        }
        float deltaY = imageRect.right-cropRect.right;
        if ((deltaY < 0)) {
            translateRect(cropRect, deltaY, 0);
        }


        float deltaY1 = imageRect.top-cropRect.top;
        if (deltaY1 > 0) {
            translateRect(cropRect, 0, deltaY1);
        }
        float deltaY2 = imageRect.bottom-cropRect.bottom;
        if ((deltaY2 < 0)) {
            translateRect(cropRect, 0, deltaY2);
        }


        invalidate();
    }

    private static final void translateRect(RectF rect, float dx, float dy) {
        rect.left += dx;
        rect.right += dx;
        rect.top += dy;
        rect.bottom += dy;
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width>0&&height>0){
        backUpRect.set(0, 0, width, cropRect.top);
        backLeftRect.set(0, cropRect.top, cropRect.left, cropRect.bottom);
        backRightRect.set(cropRect.right, cropRect.top, width, cropRect.bottom);
        backDownRect.set(0, cropRect.bottom, width, height);

        canvas.drawRect(backUpRect, mBackgroundPaint);
        canvas.drawRect(backLeftRect, mBackgroundPaint);
        canvas.drawRect(backRightRect, mBackgroundPaint);
        canvas.drawRect(backDownRect, mBackgroundPaint);


        }
    }
    /**
     * Gives the crop's offset along the axis it can move on. Example: a 1000x600 view has crop
     * left 200, top 0, so the result is 200/1000 = 0.2. When left is 0 the vertical ratio is
     * returned, which is also 0 for a square view. When neither edge is 0 the result is 0.
     */
    public float getPercentCrop() {
        if (cropRect.left == 0) {
            return cropRect.top / imageRect.height();
        }else if(cropRect.top == 0){
            return cropRect.left / imageRect.width();
        }
        return 0;
    }

    //根据宽高设置居中的正方形截取范围
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
            imageRect.set(0, 0, width, height);
            if (width == height) {
                cropRect.set(imageRect.left, imageRect.top, imageRect.right, imageRect.bottom);
            //横屏图片
            } else if (width > height) {
                float padding = (width - height)/2f;
                cropRect.set(padding, 0, width-padding, height);
            } else {
                float padding = (height - width)/2f;
                cropRect.set(0, padding, width, height-padding);
            }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on a down inside the crop is what makes the later move and up events
        // reach this view. Otherwise the base View's result is returned.
        boolean result = super.onTouchEvent(event);
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (cropRect.contains(x, y)) {
                    status = STATUS_MOVE;
                    result = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                status = STATUS_IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (status == STATUS_MOVE) {
                    translateCrop(x - oldx, y - oldy);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                status = STATUS_IDLE;
                break;
        }

        // Updated for every action, including downs outside the crop, so the first move after a
        // down uses the down point as its origin.
        oldx = x;
        oldy = y;
        return result;
    }


}
