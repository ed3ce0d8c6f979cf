/*
 * onInterceptTouchEvent chooses the item under each down and reads its menu width. On a move it
 * claims the gesture only when the motion is horizontal and beyond the touch slop. After that,
 * onTouchEvent scrolls that item's content by the finger's movement, clamped to 0..menu width. On
 * release it starts a Scroller toward open or closed, and computeScroll steps that animation frame
 * by frame. mSlideItem carries across gestures, so an open item stays known until the next down
 * lands elsewhere.
 */
package com.dorrivio.jedver.ui.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 侧滑菜单列表：向左滑动条目露出其最后一个子View（如删除按钮）。
 * Swiping an item left reveals its last child, the menu, which the item layout places beyond the
 * right edge (a horizontal row whose first child fills the width). Released past half the menu
 * width the item stays open, otherwise it closes; touching another item closes the open one.
 * Items that are not a ViewGroup with at least two children do not slide.
 */
public class SlideRecyclerView extends RecyclerView {
    private final int mTouchSlop;
    private final Scroller mScroller;
    /**
     * The item being slid or left open. It is null when the last down hit empty space or an item
     * that cannot slide.
     */
    private ViewGroup mSlideItem;
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    /**
     * Set once the intercept claims a horizontal drag and cleared on up or cancel. Until it is
     * set, onTouchEvent hands events to the RecyclerView.
     */
    private boolean mSliding;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = y;
                View item = findChildViewUnder(x, y);
                // The old item is closed before mSlideItem is reassigned, because closeMenu acts
                // on the field. A down on the same open item leaves it open.
                if (mSlideItem != null && mSlideItem != item) {
                    closeMenu();
                }
                if (item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 1) {
                    mSlideItem = (ViewGroup) item;
                    // Uses the laid-out width of the last child. A width of zero makes the move
                    // check refuse to slide the item.
                    mMenuWidth = mSlideItem.getChildAt(mSlideItem.getChildCount() - 1).getWidth();
                } else {
                    mSlideItem = null;
                    mMenuWidth = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - mDownX);
                // Moves that are mostly vertical fall through, so the list still scrolls: dx 30
                // with dy 40 is not claimed.
                if (mSlideItem != null && mMenuWidth > 0 && dx > mTouchSlop && dx > Math.abs(y - mDownY)) {
                    mSliding = true;
                    // Restarting the delta here keeps the item from jumping by the slop distance
                    // on its first scroll.
                    mLastX = x;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mSliding || mSlideItem == null) {
            return super.onTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The scroll grows as the finger moves left: scroll 0, last x 300 and new x 280
                // give 20.
                int scrollX = (int) (mSlideItem.getScrollX() + mLastX - e.getX());
                mSlideItem.scrollTo(Math.max(0, Math.min(mMenuWidth, scrollX)), 0);
                mLastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int start = mSlideItem.getScrollX();
                // With a 200 px menu, a release at 120 opens it fully and a release at 100 closes
                // it, since 100 is not greater than 100.
                int end = start > mMenuWidth / 2 ? mMenuWidth : 0;
                mScroller.startScroll(start, 0, end - start, 0);
                invalidate();
                mSliding = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Each step calls invalidate again, which brings another computeScroll until the Scroller
        // finishes.
        if (mScroller.computeScrollOffset() && mSlideItem != null) {
            mSlideItem.scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    private void closeMenu() {
        if (mSlideItem != null && mSlideItem.getScrollX() != 0) {
            // Stops any running animation, so computeScroll cannot move the item back open after
            // it is reset to 0.
            mScroller.forceFinished(true);
            mSlideItem.scrollTo(0, 0);
        }
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
        // A recycled item comes back closed.
        child.scrollTo(0, 0);
    }
}
