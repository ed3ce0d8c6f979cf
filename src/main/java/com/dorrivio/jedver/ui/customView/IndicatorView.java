/*
 * Draws mCount dots in a horizontal row, centred in the view both ways, with the dot at mCurrent
 * in white and the rest in grey. setIndicatorCount changes the measured width, so it requests a
 * layout as well as a redraw. setCurrentIndicator only redraws. Radius and spacing are fixed in dp
 * when the view is built.
 */
package com.dorrivio.jedver.ui.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Page dots under a pager: one dot per page, the current one white, the others grey, centred.
 */
public class IndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private int mCount;
    private int mCurrent;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpacing = 12 * density;
    }

    public void setIndicatorCount(int count) {
        mCount = count;
        // When the count shrinks past the current index, the highlight moves to the last dot:
        // current 4 with count 3 gives 2, and count 0 gives 0.
        if (mCurrent >= count) {
            mCurrent = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setCurrentIndicator(int position) {
        mCurrent = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot is given one spacing of width: 5 dots at density 2 need 5 * 24 = 120 px plus
        // padding, and resolveSize lets the parent's exact or at-most size win.
        int width = (int) (mCount * mSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the span from the first dot centre to the last: width 120, 5 dots and spacing 24
        // give (120 - 96) / 2 = 12, so the centres fall at 12, 36, 60, 84 and 108.
        float startX = (getWidth() - (mCount - 1) * mSpacing) / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(startX + i * mSpacing, cy, mRadius, mPaint);
        }
    }
}
