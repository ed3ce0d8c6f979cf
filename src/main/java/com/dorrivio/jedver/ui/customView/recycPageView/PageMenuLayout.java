package com.dorrivio.jedver.ui.customView.recycPageView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivio.jedver.ui.customView.recycPageView.adapter.PageViewPagerAdapter;
import com.dorrivio.jedver.ui.customView.recycPageView.holder.AbstractHolder;
import com.dorrivio.jedver.ui.customView.recycPageView.holder.PageMenuViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名描述：分页菜单，每页为一个网格
 * Pages of a grid menu in a ViewPager: every page shows up to ROW_COUNT x SPAN_COUNT items, each
 * item built and bound by the holder creator.
 */
public class PageMenuLayout<T> extends FrameLayout {
    private static final int ROW_COUNT = 2;
    private static final int SPAN_COUNT = 2;
    private final ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mOnPageListener;
    private int mPageCount;

    public PageMenuLayout(@NonNull Context context) {
        this(context, null);
    }

    public PageMenuLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageMenuLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Rebuilds every page from datas; the pager goes back to the first page.
     */
    public void setPageDatas(@NonNull List<T> datas, @NonNull PageMenuViewHolderCreator creator) {
        int pageSize = ROW_COUNT * SPAN_COUNT;
        mPageCount = (datas.size() + pageSize - 1) / pageSize;
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < mPageCount; i++) {
            RecyclerView page = new RecyclerView(getContext());
            page.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
            int from = i * pageSize;
            List<T> pageDatas = new ArrayList<>(datas.subList(from, Math.min(datas.size(), from + pageSize)));
            page.setAdapter(new PageItemAdapter<>(pageDatas, from, creator));
            pages.add(page);
        }
        mViewPager.setAdapter(new PageViewPagerAdapter(pages));
    }

    public int getPageCount() {
        return mPageCount;
    }

    public void setCurPage(int page) {
        mViewPager.setCurrentItem(page);
    }

    /**
     * Replaces the page listener set before, so calling it again does not stack listeners.
     */
    public void setOnPageListener(ViewPager.OnPageChangeListener listener) {
        if (mOnPageListener != null) {
            mViewPager.removeOnPageChangeListener(mOnPageListener);
        }
        mOnPageListener = listener;
        mViewPager.addOnPageChangeListener(listener);
    }

    private static class PageItemAdapter<T> extends RecyclerView.Adapter<AbstractHolder<T>> {
        private final List<T> mDatas;
        private final int mOffset;
        private final PageMenuViewHolderCreator mCreator;

        PageItemAdapter(List<T> datas, int offset, PageMenuViewHolderCreator creator) {
            mDatas = datas;
            mOffset = offset;
            mCreator = creator;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public AbstractHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mCreator.getLayoutId(), parent, false);
            // The page's rows share its height, so a whole page of items shows at once.
            view.getLayoutParams().height = parent.getMeasuredHeight() / ROW_COUNT;
            return (AbstractHolder<T>) mCreator.createHolder(view);
        }

        /**
         * The position passed on is the item's index in the whole list, not in its page.
         */
        @Override
        public void onBindViewHolder(@NonNull AbstractHolder<T> holder, int position) {
            holder.bindView(holder, mDatas.get(position), mOffset + position);
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }
    }
}
