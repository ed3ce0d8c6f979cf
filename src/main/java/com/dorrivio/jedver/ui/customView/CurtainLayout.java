/*
 * Draws a two-panel curtain whose panels are scaled horizontally between 0.2 (the setOpen target)
 * and 1 (the setClose target), with a handle image following each panel's inner edge. Every visual
 * update goes through setCurtainRate, which stores the rate, scales both panels and moves both
 * handles. It is reached either from finger drags on a handle in onTouchEvent or from the shared
 * ValueAnimator driven by setOpenRate. A registered OnTouchListener hears a new rate only when
 * isTouch is true.
 */
package com.dorrivio.jedver.ui.customView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrivio.jedver.R;

public class CurtainLayout extends FrameLayout {
    private static final float OPEN_RATE = 0.2f;
    private static final float FULL_RATE = 1f;
    private OnTouchListener onTouchListener;
    private boolean leftContains;
    private boolean rightContains;
    private ImageView iv_curtain_left;
    private ImageView iv_curtain_right;
    private ImageView iv_open_left;
    private ImageView iv_open_right;
    /**
     * Scratch rectangle filled in turn by each handle's hit rect on ACTION_DOWN.
     */
    private Rect outRect = new Rect();
    private float mRate = 1;
    private Context mContext;
    private boolean isSound = false;

    public CurtainLayout(@NonNull Context context) {
        this(context, null);
    }

    public CurtainLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurtainLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.curtain_layout, this, true);
        mContext = context;
        iv_curtain_left = (ImageView) findViewById(R.id.curtain_left);
        iv_curtain_right = (ImageView) findViewById(R.id.curtain_right);
        iv_open_left = (ImageView) findViewById(R.id.curtain_open_left);
        iv_open_right = (ImageView) findViewById(R.id.curtain_open_right);

    }
    public static void applyCurtainRate(CurtainLayout layout, float rate, boolean isTouch) {
        layout.setCurtainRate(rate, isTouch);
    }

    /**
     * One animator is shared by all setOpenRate calls, so a new target restarts it from the
     * current scale, and setPause acts on whichever run is active.
     */
    public ValueAnimator valueAnimator = new ValueAnimator();

    /**
     * Both handles are placed from the left panel's measured width, so the result is only
     * meaningful after layout. For example, with width 300 and rate 0.5, the left handle sits at
     * 150 minus its own width plus the dimX_58px dimension, and the right handle at 300 × 1.5 =
     * 450 plus that dimension.
     */
    private void setCurtainRate(float rate, boolean isTouch) {
        mRate = rate;
        //左侧开合帘
        int width = iv_curtain_left.getMeasuredWidth();
        iv_curtain_left.setScaleX(rate);
        iv_open_left.setX(width * rate - iv_open_left.getMeasuredWidth() + mContext.getResources().getDimension(R.dimen.dimX_58px));

        //右侧开合帘
        iv_curtain_right.setScaleX(rate);
        float x = iv_open_right.getX();
        iv_open_right.setX(width * (1 + (1 - rate)) + mContext.getResources().getDimension(R.dimen.dimX_58px));

        if (onTouchListener != null && isTouch) {
            onTouchListener.onTouchRate(rate);
        }

    }

    public boolean getSound() {
        return isSound;
    }

    public float getmRate() {
        return mRate;
    }

    private float preX = 0f;
    private float preP = 0f;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //未点中开合按钮时，立刻结束此触摸事件
                iv_open_left.getHitRect(outRect);
                leftContains = outRect.contains((int) x, (int) y);
                iv_open_right.getHitRect(outRect);
                rightContains = outRect.contains((int) x, (int) y);
                if (!leftContains && !rightContains) {
                    preX = 0;
                    return result;
                }

                result = true;
                preX = event.getX();
                // preP is the left panel's current drawn width, the base that the drag offset is
                // applied to.
                preP = iv_curtain_left.getMeasuredWidth() * iv_curtain_left.getScaleX();

                return result;
            case MotionEvent.ACTION_MOVE:
                float measuredWidth = iv_curtain_left.getMeasuredWidth();
                float lastRate = measuredWidth * OPEN_RATE;
                float lastP;
                // Moving the left handle right, or the right handle left, widens the panels; the
                // right handle mirrors the sign of the offset.
                if (leftContains) {
                    lastP = preP - (preX - x);
                } else {
                    lastP = preP - (x - preX);
                }

                // The drawn width is turned into a rate clamped to [0.2, 1]. With width 300, preP
                // 300 and a left-handle drag of 120 px leftward, lastP is 180 and the rate 0.6; a
                // 270 px drag gives 30, below 60, so 0.2.
                float value = OPEN_RATE;
                if (lastP >= lastRate && lastP <= measuredWidth) {
                    value = lastP / measuredWidth;
                } else if (lastP < lastRate) {
                    value = OPEN_RATE;
                } else {
                    value = FULL_RATE;
                }

                setCurtainRate(value, true);
                break;
        }
        return super.onTouchEvent(event);
    }

    private float limitRate(float rate) {
        if (rate > FULL_RATE) {
            rate = FULL_RATE;
        } else if (rate < OPEN_RATE) {
            rate = OPEN_RATE;
        }
        return rate;
    }

    public void setClose() {
        setOpenRate(FULL_RATE, false);
    }

    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    public void setOpen() {
        setOpenRate(OPEN_RATE, false);

    }

    /**
     * Animates from the left panel's current scale to rate over 2 s on the smoothstep curve. Exact
     * float equality skips only an exact match, and old update listeners are removed so that only
     * this call's isTouch is applied.
     */
    public void setOpenRate(float rate, boolean isTouch) {
        //已处于目标开合度时不再动画
        if (iv_curtain_left.getScaleX() == rate) {
            return;
        }

        valueAnimator.setFloatValues(iv_curtain_left.getScaleX(), rate);
        valueAnimator.setInterpolator(new SmoothsetpInterpolator());
        valueAnimator.setDuration(2000);
        valueAnimator.removeAllUpdateListeners();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                setCurtainRate(animatedValue, isTouch);
            }
        });
        valueAnimator.start();
    }

    public void setPause() {
        valueAnimator.pause();
    }

    public class SmoothsetpInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float x) {
            // Smoothstep 3x² − 2x³: it equals 0 and 1 at the ends with zero slope there, and 0.5
            // at x = 0.5.
            return x * x * (3 - 2 * x);
        }
    }

    public interface OnTouchListener {
        void onTouchRate(float rate);
    }
}
