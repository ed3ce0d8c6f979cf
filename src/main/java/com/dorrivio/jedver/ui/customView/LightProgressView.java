/*
 * Draws a horizontal progress fill over a background band of height hight, with a blurred glowing
 * circle that drifts diagonally back and forth, and an optional second glow near the top right.
 * Progress comes from setProgress or setUnPress, or from dragging, where onTouchEvent maps the
 * finger x to a pixel width and invalidates. onDraw paints each frame and also schedules the next
 * one through postInvalidateDelayed(moveTime), so the view redraws in a loop. progress is a pixel
 * width rather than a ratio, and the fill grows more opaque as it widens.
 */
package com.dorrivio.jedver.ui.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.dorrivio.jedver.R;

/**
 * Fields are read on every frame by onDraw. Setters that don't call invalidate still take effect
 * on the next frame, because the animation loop keeps redrawing.
 */
public class LightProgressView extends View {

    /**
     * Used by both the moving glow and the isShow glow, so its color and blur apply to both.
     */
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint bigProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint smallProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fraction of the width covered by progress. onDraw and onTouchEvent each recompute it;
     * neither relies on the value the other left.
     */
    private float progressRate = 0;
    private boolean isRunCircle = true;
    /**
     * 最小进度和最大进度
     */
    private int mMinProgress;
    private int mMaxProgress;
    /**
     * 大进度条
     */
    private int progress;
    private int bigProgressColor;
    /**
     * 小进度条
     */
    private int smallProgressColor;
    private int bgColor;
    /**
     * Height in pixels of the background band and the progress fill, default 400. Drawing uses
     * this value, not the view's measured height.
     */
    private int hight;
    private int circleColor;
    /**
     * 大小圆形
     */
    private int bigCircleX;
    private int bigCircleY;
    private int bigCircleR;
    private int smallCircleX;
    private int smallCircleY;
    private int smallCircleR;

    /**
     * 移动到X轴
     */
    private int moveX;
    /**
     * 移动到Y轴
     */
    private int moveY;
    /**
     * 移动时间
     */
    private int moveTime;
    private float bigCircleCx = 80;
    private float smallCircleCx = 600;
    /**
     * Current offset in pixels of the moving glow from (bigCircleX, bigCircleY), kept between 0
     * and moveX.
     */
    private int value = 0;
    private boolean flag;
    /**
     * Minimum x travel in pixels before a drag changes progress, taken from the system
     * ViewConfiguration.
     */
    private int mTouchSlop;

    public LightProgressView(Context context) {
        this(context, null);
    }

    public LightProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attrs every field below takes its default value.
        {
            // Each value below falls back to its given default when the attribute is missing from
            // the XML.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LightProgressView);
            mMaxProgress = typedArray.getInt(R.styleable.LightProgressView_maxProgress, getWidth());
            mMinProgress = typedArray.getInt(R.styleable.LightProgressView_minProgress, 0);
            progress = typedArray.getInt(R.styleable.LightProgressView_progress, 0);
            bigProgressColor = typedArray.getColor(4, Color.parseColor("#FFE6D289"));
            smallProgressColor = typedArray.getColor(R.styleable.LightProgressView_smallProgressColor, Color.parseColor("#FFE6D289"));
            bgColor = typedArray.getColor(R.styleable.LightProgressView_backgroundColor, Color.parseColor("#FF514a2c"));
            hight = typedArray.getInt(R.styleable.LightProgressView_height, 400);
            circleColor = typedArray.getColor(R.styleable.LightProgressView_circleColor, Color.parseColor("#66E6D289"));

            bigCircleX = typedArray.getInt(R.styleable.LightProgressView_bigCircleX, 300);
            bigCircleY = typedArray.getInt(R.styleable.LightProgressView_bigCircleY, 40);
            bigCircleR = typedArray.getInt(R.styleable.LightProgressView_bigCircleR, 160);
            smallCircleX = typedArray.getInt(R.styleable.LightProgressView_smallCircleX, 1000);
            smallCircleY = typedArray.getInt(R.styleable.LightProgressView_smallCircleY, 100);
            smallCircleR = typedArray.getInt(R.styleable.LightProgressView_smallCircleR, 40);
            moveX = typedArray.getInt(R.styleable.LightProgressView_moveX, 150);
            moveY = typedArray.getInt(R.styleable.LightProgressView_moveY, 150);
            // Delay in milliseconds between animation frames. The default 0 requests the next
            // frame at once.
            moveTime = typedArray.getInt(R.styleable.LightProgressView_moveTime, 0);
        }
        circlePaint.setColor(circleColor);
        // A blur radius of 60 spreads each glow well past its drawn radius.
        circlePaint.setMaskFilter(new BlurMaskFilter(60, BlurMaskFilter.Blur.NORMAL));
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);
        bigProgressPaint.setColor(bigProgressColor);
        bigProgressPaint.setStyle(Paint.Style.FILL);
        smallProgressPaint.setColor(smallProgressColor);
        smallProgressPaint.setStyle(Paint.Style.FILL);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public int getBgColor() {
        return bgColor;
    }

    /**
     * Recolors bgPaint and redraws.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        bgPaint.setColor(bgColor);
        invalidate();
    }

    public int getBigCircleR() {
        return bigCircleR;
    }

    public void setBigCircleR(int bigCircleR) {
        this.bigCircleR = bigCircleR;
    }

    public int getBigCircleX() {
        return bigCircleX;
    }

    public void setBigCircleX(int bigCircleX) {
        this.bigCircleX = bigCircleX;
    }

    public int getBigCircleY() {
        return bigCircleY;
    }

    public void setBigCircleY(int bigCircleY) {
        this.bigCircleY = bigCircleY;
    }

    public int getBigProgressColor() {
        return bigProgressColor;
    }

    public void setBigProgressColor(int bigProgressColor) {
        this.bigProgressColor = bigProgressColor;
        bigProgressPaint.setColor(bigProgressColor);
        invalidate();
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        circlePaint.setColor(circleColor);
        invalidate();
    }

    public int getHight() {
        return hight;
    }

    public void setHight(int hight) {
        this.hight = hight;
    }

    public int getMoveTime() {
        return moveTime;
    }

    public void setMoveTime(int moveTime) {
        this.moveTime = moveTime;
    }

    public int getMoveX() {
        return moveX;
    }

    public void setMoveX(int moveX) {
        this.moveX = moveX;
    }

    public int getMoveY() {
        return moveY;
    }

    public void setMoveY(int moveY) {
        this.moveY = moveY;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Progress is a pixel x, not a ratio: 540 on a 1080-wide view fills half the view.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getSmallCircleR() {
        return smallCircleR;
    }

    public void setSmallCircleR(int smallCircleR) {
        this.smallCircleR = smallCircleR;
    }

    public int getSmallCircleX() {
        return smallCircleX;
    }

    public void setSmallCircleX(int smallCircleX) {
        this.smallCircleX = smallCircleX;
    }

    public int getSmallCircleY() {
        return smallCircleY;
    }

    public void setSmallCircleY(int smallCircleY) {
        this.smallCircleY = smallCircleY;
    }

    public int getSmallProgressColor() {
        return smallProgressColor;
    }

    public void setSmallProgressColor(int smallProgressColor) {
        this.smallProgressColor = smallProgressColor;
        smallProgressPaint.setColor(smallProgressColor);
        invalidate();
    }

    public int getmMaxProgress() {
        return mMaxProgress;
    }

    public void setmMaxProgress(int mMaxProgress) {
        this.mMaxProgress = mMaxProgress;
    }

    public int getmMinProgress() {
        return mMinProgress;
    }

    public void setmMinProgress(int mMinProgress) {
        this.mMinProgress = mMinProgress;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background band is drawn first, so the glow and the fill paint over it.
        canvas.drawRect(0, 0, getWidth(), hight, bgPaint);
        // value steps once per frame from 0 up to moveX and back down, and flag marks the
        // direction. With moveX 150 the center runs from (bigCircleX,bigCircleY) 150 px along each
        // axis, and each turnaround holds for one frame. If moveX is set below value, the second
        // branch steps value back down.
        if (value <= moveX && !flag) {
            if (value < moveX) {
                value++;
                flag = false;
            } else {
                flag = true;
            }
            canvas.drawCircle(value + bigCircleX, value + bigCircleY, bigCircleR, circlePaint);
            // Each frame schedules the next one, which keeps the glow moving without a timer or
            // thread.
            postInvalidateDelayed(moveTime);
        } else {
            if (value > 0) {
                value--;
                flag = true;
            } else {
                flag = false;
            }
            canvas.drawCircle(value + bigCircleX, value + bigCircleY, bigCircleR, circlePaint);
            postInvalidateDelayed(moveTime);
        }
        // The isShow glow sits 150 px from the right edge and 130 px down, with radius 48. The
        // moving offset does not affect it.
        if (isShow) {
            canvas.drawCircle(getWidth() - 150, 130, 48, circlePaint);

        }
        progressRate = (float) progress / getWidth();
        // Alpha follows the filled fraction. Progress 540 on a 1080-wide view gives 0.5 and alpha
        // 127; a full fill is opaque.
        bigProgressPaint.setAlpha((int) (progressRate * 255));
        canvas.drawRect(0, 0, progress, hight, bigProgressPaint);
        // Draws a 10 px strip at the bottom of the band in the small color, as wide as the fill.
        canvas.drawRect(0, hight - 10, progress, hight, smallProgressPaint);

    }

    public class CircleRunnable implements Runnable {
        private CircleRunnable() {
        }

        @Override
        public void run() {
            if (isRunCircle) {
                SystemClock.sleep(200);
            }
        }
    }

    public float preX = 0;
    private boolean isShow;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false, so it takes no touches.
        if (!isEnabled()) {
            return false;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Records the starting x. Returning true below keeps the ACTION_MOVE events
                // coming.
                preX = event.getX();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float disX = Math.max(0, Math.min(event.getX(), getMeasuredWidth()));
                // Moves within the slop of the last accepted x are dropped, so each change to
                // progress comes from more than mTouchSlop pixels of travel.
                if (Math.abs(disX - preX) > mTouchSlop) {
                    progressRate = disX / getMeasuredWidth();
                    // progress follows the finger x, e.g. x 540 with both widths at 1080 gives
                    // 540. disX is clamped to the view, so it stays between 0 and the width.
                    progress = (int) (getWidth() * progressRate);
                    invalidate();
                    // The accepted x becomes the reference for the next slop check.
                    preX = disX;
                }
                break;
            }
        }
        return true;
    }

    /**
     * 设置进度值
     *
     * @param progress 进度值
     * @param isShow   是否显示圆形
     */
    public void setUnPress(int progress, boolean isShow) {
        // Sets the fill and the top-right glow together, with a single redraw.
        this.progress = progress;
        this.isShow = isShow;
        invalidate();
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
        invalidate();
    }
}
