/*
 * Splits a flat sequence of DeviceVo into ViewPager pages, each a four-column grid RecyclerView
 * with its own DeviceListAdapter. mPageList and mAdapter grow together, index for index, and mData
 * keeps every device in the order it was added. addDevice fills the last page until it holds
 * MAX_ITEM_SIZE devices and then opens a new page; reSet drops every page and leaves one empty
 * page. The RecyclerView objects themselves serve as page keys, and getItemPosition and
 * isViewFromObject match pages to views by them.
 */
package com.dorrivio.jedver.adapter.account;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.dorrivio.jedver.greendao.jedver.db.vo.DeviceVo;

import java.util.ArrayList;
import java.util.List;

public class DeviceListPagerAdapter extends PagerAdapter
{
    /**
     * Static, so each constructor's maxItemSize overwrites the page size used by every instance.
     */
    public static int MAX_ITEM_SIZE = 12;
    private static final int MAX_SPAN_COUNT = 4;

    private Context mContext;

    private List<RecyclerView> mPageList = new ArrayList<>();
    private List<DeviceVo> mData = new ArrayList<>();
    private List<DeviceListAdapter> mAdapter = new ArrayList<>();
    private int mPageCount;
    /**
     * True while the last page still has room; it is cleared when that page fills, so the next
     * addDevice opens a new page.
     */
    private boolean isNewPage;
    private String mType;

    public DeviceListPagerAdapter(Context context, int maxItemSize, String type)
    {
        this.mContext = context;
        MAX_ITEM_SIZE = maxItemSize;
        mType = type;
        // Starts with one empty page so that addDevice always has a last adapter to write to.
        addView();
    }

    public DeviceListPagerAdapter(Context context, int maxItemSize, List<DeviceVo> list, String type)
    {
        this.mContext = context;
        MAX_ITEM_SIZE = maxItemSize;
        mType = type;
        // The first page has to exist before initData routes devices into it.
        addView();
        initData(list);
    }

    private void addView()
    {
        RecyclerView rv = new RecyclerView(mContext);
        rv.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        rv.setLayoutManager(new GridLayoutManager(mContext, MAX_SPAN_COUNT));
        DeviceListAdapter deviceListAdapter = new DeviceListAdapter(mContext, mType);
        rv.setAdapter(deviceListAdapter);
        mAdapter.add(deviceListAdapter);
        mPageList.add(rv);
        isNewPage = true;
    }

    private void initData(List<DeviceVo> data)
    {
        for (DeviceVo vo : data)
        {
            addDevice(vo);
        }
    }

    public void addDevice(DeviceVo vo)
    {
        mData.add(vo);
        // A full last page gets a new page for the next device
        if ((mData.size() - 1) % MAX_ITEM_SIZE == 0 && !isNewPage)
        {
            addView();
            mAdapter.get(mPageList.size() - 1).addDevice(vo);
            // Only the page count changes here; each page's grid content is refreshed by its own
            // adapter.
            notifyDataSetChanged();
        }
        else
        {
            mAdapter.get(mPageList.size() - 1).addDevice(vo);
            // With MAX_ITEM_SIZE 12, the 12th device gives (12 - 1) % 12 == 11 and clears
            // isNewPage; the 13th gives 12 % 12 == 0, so it opens page two and becomes that page's
            // first item.
            if ((mData.size() - 1) % MAX_ITEM_SIZE == MAX_ITEM_SIZE - 1)
            {
                isNewPage = false;
            }
        }
    }

    public List<DeviceListAdapter> getmAdapter()
    {
        return mAdapter;
    }

    public List<DeviceVo> getmData()
    {
        return mData;
    }

    @Override
    public int getCount()
    {
        return mPageList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object)
    {
        // Pages still held keep their place on notifyDataSetChanged; pages dropped by reSet are
        // recreated.
        return mPageList.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        // After reSet, mPageList no longer holds the pages the pager still shows, so the page
        // view passed in is removed.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        container.addView(mPageList.get(position));
        // The same RecyclerView that is added to the container is returned as the key, and
        // isViewFromObject compares it by identity.
        return mPageList.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        return view == object;
    }

    public void reSet()
    {
        // Empties each page's grid before the lists are cleared and the adapters are dropped.
        for (int i = mAdapter.size() - 1; i >= 0; i--)
        {
            mAdapter.get(i).reSet();
        }
        mPageList.clear();
        mData.clear();
        mAdapter.clear();
        // Recreates a single empty page with isNewPage set, so the next device lands on it.
        addView();
        notifyDataSetChanged();
    }
}
