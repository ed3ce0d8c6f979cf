/*
 * Turns a list of strings into pages of blue text tags for a ViewPager. It starts a new FlowLayout
 * page whenever the estimated tag width on the current page reaches twice the dimX_600px
 * dimension. setData rebuilds every page and notifies the pager. instantiateItem only attaches a
 * page that was built ahead of time. getItemPosition reports pages that setData discarded as
 * POSITION_NONE, so the pager removes them.
 */
package com.dorrivio.jedver.activities.device.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceNameAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * getCount is the size of this list. setData always adds a first page, even when the data is
     * empty.
     */
    private List<FlowLayout> mViews;
    private List<String> mData = new ArrayList<>();
    private FlowLayout mCurrentFlow;
    /**
     * Running sum of measured text width plus left and right padding for the tags on mCurrentFlow,
     * compared against the page limit.
     */
    private float childWidth = 0;

    public AddDeviceNameAdapter(Context context) {
        mContext = context;
        mViews = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // The page object is the FlowLayout itself, which isViewFromObject matches by identity.
        container.addView(mViews.get(position));

        return mViews.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page's FlowLayout, so the page is removed even after setData replaced
        // mViews.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages from before the last setData are no longer in mViews, so indexOf gives -1 and the
        // pager drops them. Pages still present keep their index.
        int index = mViews.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    public void setData(List<String> data) {
        this.mData = data;
        if (!mViews.isEmpty()) {
            mViews.clear();
        }
        childWidth = 0;
        mCurrentFlow = new FlowLayout(mContext);
        mViews.add(mCurrentFlow);
        LinearLayout.LayoutParams lp_tv = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp_tv.setMargins(10, 5, 10, 5);
        // Walks from the last string to the first, so the last string becomes the first tag on the
        // first page.
        for (int i = mData.size() - 1; i >= 0; i--) {
            TextView mTextView = new TextView(mContext);
            // A separate TextPaint estimates each tag's text width, because the TextView has not
            // been laid out yet.
            TextPaint mTextPaint = new TextPaint();
            mTextView.setTextSize(16);
            mTextPaint.setTextSize(16);
            mTextView.setPadding(28, 10, 28, 10);
            mTextView.setText(data.get(i));
            mTextView.setTextColor(mContext.getColor(R.color.whiteColor));
            mTextView.setMaxEms(10);
            mTextView.setSingleLine();
            mTextView.setBackgroundColor(mContext.getColor(R.color.circle_blue));
            mTextView.setLayoutParams(lp_tv);

            // For example, with a limit of 1200 and tags 500 wide, the sum goes 500 and then 1000.
            // The third tag makes it 1500, which starts a new page.
            childWidth = childWidth + (mTextPaint.measureText(data.get(i)) + mTextView.getPaddingLeft() + mTextView.getPaddingRight());
             /* 如果已经达到一屏的宽度，就创建新的流式布局*/
            if (childWidth >= 2 * mContext.getResources().getDimension(R.dimen.dimX_600px)) {
                mCurrentFlow = new FlowLayout(mContext);
                mViews.add(mCurrentFlow);
                // The tag that opened the new page is its only tag so far, so the sum restarts at
                // that tag's width.
                childWidth = mTextPaint.measureText(data.get(i)) + mTextView.getPaddingLeft() + mTextView.getPaddingRight();
                mCurrentFlow.addView(mTextView, lp_tv);
            } else {
                mCurrentFlow.addView(mTextView, lp_tv);
            }
        }
        // Makes the pager call getItemPosition and instantiateItem again for the rebuilt pages.
        notifyDataSetChanged();
    }
}
