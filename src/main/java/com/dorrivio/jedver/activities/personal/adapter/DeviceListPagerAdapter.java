/*
 * Splits a growing list of devices into ViewPager pages. Each page is a RecyclerView with a
 * four-column grid and its own DeviceListAdapter that holds at most mMaxItemSize devices.
 * mPageList and mAdapter grow together, index for index, and mData keeps every device in order of
 * addition. addDevice puts each device on the last page and opens a new page once the previous one
 * is full. reSet empties everything and leaves one blank page.
 */
package com.dorrivio.jedver.activities.personal.adapter;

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

/**
 * 设备列表的page页面
 *
 */
public class DeviceListPagerAdapter extends PagerAdapter {
    private List<RecyclerView> mPageList = new ArrayList<>();
    private List<DeviceVo> mData = new ArrayList<>();
    private List<DeviceListAdapter> mAdapter = new ArrayList<>();
    private Context mContext;
    /**
     * This value is static and each constructor overwrites it; each instance keeps its own page
     * size in mMaxItemSize.
     */
    public static int MAX_ITEM_SIZE = 16;
    private int mMaxItemSize = MAX_ITEM_SIZE;
    private static final int MAX_SPAN_COUNT = 4;
    private int mPageCount;
    /**
     * True while the last page still has room. It is set when a page is created and cleared when
     * that page receives its mMaxItemSize-th device.
     */
    private boolean isNewPage;
    /**
     * maxItemSize must be above zero, because addDevice takes the device count modulo it and a
     * zero divisor throws ArithmeticException.
     */
    public DeviceListPagerAdapter(Context context,int maxItemSize) {
        mContext = context;
        MAX_ITEM_SIZE = maxItemSize;
        mMaxItemSize = maxItemSize;
        // Each adapter starts with one empty page, so getCount is never below 1 and addDevice
        // always has a last page to use.
        addView();
    }
    public DeviceListPagerAdapter(Context context,int maxItemSize,List<DeviceVo> list) {
        mContext = context;
        MAX_ITEM_SIZE = maxItemSize;
        mMaxItemSize = maxItemSize;
        addView();
        initData(list);
    }
    private void addView(){
        RecyclerView mView = new RecyclerView(mContext);
        mView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mView.setLayoutManager(new GridLayoutManager(mContext,MAX_SPAN_COUNT));
        DeviceListAdapter adapter = new DeviceListAdapter(mContext);
        mView.setAdapter(adapter);
        mAdapter.add(adapter);
        mPageList.add(mView);
        isNewPage = true;
    }

    private void initData(List<DeviceVo> list){
        for (DeviceVo data: list) {
            addDevice(data);
        }
    }

    /**
     * 添加设备到最后一个 page 中
     */
    public void addDevice(DeviceVo deviceVo){
        mData.add(deviceVo);
        // With mMaxItemSize 16, devices 1 to 16 go to the first page, and the 16th clears
        // isNewPage. The 17th gives (17 - 1) % 16 == 0 with isNewPage false, so a page is added
        // and the pager is notified. isNewPage also keeps the very first device from opening a
        // second page, since (1 - 1) % 16 is 0 as well.
        if (((mData.size() - 1) % mMaxItemSize == 0) && !isNewPage){
            addView();
            mAdapter.get(mPageList.size() - 1).addDevice(deviceVo);
            notifyDataSetChanged();
        }else {
            // The pager needs no notification here because the page count is unchanged; the page's
            // own adapter refreshes its grid.
            mAdapter.get(mPageList.size() - 1).addDevice(deviceVo);
            if (((mData.size() - 1) % mMaxItemSize == mMaxItemSize - 1)){
                isNewPage = false;
            }
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The destroyed object is removed directly, since reSet may have replaced the pages.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mPageList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mPageList.indexOf(object);
        // Pages dropped by reSet are no longer in mPageList and get POSITION_NONE, so the
        // ViewPager removes them on notifyDataSetChanged. Pages still in the list keep their
        // index.
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Pages are built once in addView and reused, so this only attaches the stored
        // RecyclerView and returns it as the page key that isViewFromObject compares.
        container.addView(mPageList.get(position));
        return mPageList.get(position);
    }

    /**
     * Returns the adapter's own list, not a copy, so callers see later additions and the clear in
     * reSet.
     */
    public List<DeviceVo> getmData() {
        return mData;
    }

    public List<DeviceListAdapter> getmAdapter() {
        return mAdapter;
    }

    public void reSet(){
        // Each page adapter is emptied before the references are dropped, so a grid still on
        // screen goes blank rather than showing old devices.
        for (int i = mAdapter.size() - 1;i >= 0;i--) {
            DeviceListAdapter adapter = mAdapter.get(i);
            adapter.reSet();
        }
        mPageList.clear();
        mData.clear();
        mAdapter.clear();
        addView();
        notifyDataSetChanged();
    }
}
