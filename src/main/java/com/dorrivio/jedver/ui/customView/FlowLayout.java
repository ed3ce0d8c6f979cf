/*
 * Lays children out left to right and wraps to a new row when the next child plus its margins
 * would pass the available width. onMeasure measures the children, then compute places each one,
 * stores its final Rect in the child's tag and totals the size. onLayout only applies those tagged
 * rects, so it relies on onMeasure having run first. Children need MarginLayoutParams, which
 * generateLayoutParams supplies for XML.
 */
package com.dorrivio.jedver.ui.customView;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FlowLayout extends ViewGroup {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * width is the right limit with right padding already removed. widthRatio drops to 0 once any
     * child wraps, and height tracks the tallest child in the current row, margins included.
     */
    private Map<String, Integer> compute(int width) {
        int cL = getPaddingLeft();
        int cT = getPaddingTop();
        int widthRatio = 1;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cW = child.getMeasuredWidth();
            int cH = child.getMeasuredHeight();
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int allChildWidth = cW + params.leftMargin + params.rightMargin;
            // A wrap moves cT down by the finished row's height and starts the new row at this
            // child's height. With a limit of 200, left padding 0 and children 120 and 100 wide,
            // 120 + 100 > 200, so the second child goes to x 0 on row two.
            if (cL + allChildWidth > width) {
                widthRatio = 0;
                cL = getPaddingLeft();
                cT += height;
                height = cH + params.topMargin + params.bottomMargin;

            }
            height = Math.max(height, cH + params.topMargin + params.bottomMargin);
            cL += allChildWidth;

            child.setTag(new Rect(
                    cL - allChildWidth + params.leftMargin,
                    cT + params.topMargin,
                    cL - params.rightMargin,
                    cT + params.topMargin + cH
            )
            );
        }

        Map<String, Integer> value = new HashMap<>();
        // With no wrap, the width is the end of the single row; once any row wrapped, the whole
        // limit plus right padding is reported.
        if (widthRatio != 0) {
            value.put("allChildWidth", cL + getPaddingRight());
        } else {
            value.put("allChildWidth", width + getPaddingRight());
        }
        value.put("allChildHeight", cT + height + getPaddingBottom());
        return value;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect rect = (Rect) getChildAt(i).getTag();
            child.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int allChildWidth = 0;
        int allChildHeight = 0;
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);

        Map<String, Integer> value = compute(sizeW - getPaddingRight());
        //获取子控件的大小
        if (modeW == MeasureSpec.EXACTLY) {
            allChildWidth = sizeW;
        } else if (modeW == MeasureSpec.AT_MOST || modeW == MeasureSpec.UNSPECIFIED) {
            // AT_MOST is not capped at sizeW, so the reported width or height can exceed the
            // parent's limit.
            allChildWidth = value.get("allChildWidth");
        }
        if (modeH == MeasureSpec.EXACTLY) {
            allChildHeight = sizeH;
        } else if (modeH == MeasureSpec.AT_MOST || modeH == MeasureSpec.UNSPECIFIED) {
            allChildHeight = value.get("allChildHeight");
        }

        int measuredWidth = allChildWidth;
        int measuredHeight = allChildHeight;

        //设置自身的大小
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
