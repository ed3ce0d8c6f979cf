/*
 * Supplies a ready-made list of views to a ViewPager as its pages, with a null list replaced by an
 * empty one. getCount reports the list size. instantiateItem wraps the requested position onto the
 * list and attaches that view, and destroyItem detaches it again. Each page object is the view
 * itself, which isViewFromObject compares by identity.
 */
package com.dorrivio.jedver.ui.customView.recycPageView.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名描述：ViewPager适配器
 */
public class PageViewPagerAdapter extends PagerAdapter {

    private List<View> mViewList;

    //是否可以无限循环
    private boolean isCanLoop;

    public PageViewPagerAdapter(List<View> viewList, boolean isCanLoop) {
        mViewList = viewList;
        this.isCanLoop = isCanLoop;
        if (mViewList == null) {
            mViewList = new ArrayList<>();
        }
    }

    public PageViewPagerAdapter(List<View> viewList) {
        mViewList = viewList;
        if (mViewList == null) {
            mViewList = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        if (mViewList.isEmpty()) {
            return 0;
        } else {
            return mViewList.size();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Wraps the position onto the list, e.g. with 3 views position 7 becomes index 1; an empty
        // list would divide by zero here, but getCount then returns 0, so no page is requested.
        position %= mViewList.size();
        View childView = mViewList.get(position);

        // A view can have only one parent, so it is detached first if still attached here;
        // otherwise addView would throw.
        if (container.equals(childView.getParent()))
            container.removeView(childView);
        container.addView(childView, 0);
        return childView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mViewList.get(position));
    }

}
