/*
 * Splits a flat device list into pages for a ViewPager. Each page is a 4-column grid RecyclerView
 * with its own DeviceListAdapter. addView appends to mPageList and mAdapter together, so index i
 * of one matches index i of the other. addDevice records each device in mData and puts it on the
 * last page, opening a new page once the last one holds MAX_ITEM_SIZE devices. reSet clears every
 * page and then rebuilds one empty page. The pager uses the stored RecyclerViews as both page
 * views and keys.
 */
package com.dorrivio.jedver.activities.device.adapter;

import android.content.Context;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.dorrivio.jedver.greendao.jedver.db.ScanDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceListPagerAdapter extends PagerAdapter {

    /**
     * Static and overwritten by every constructor, so all instances share the value passed most
     * recently.
     */
    public static int  MAX_ITEM_SIZE = 12;
    private static final int MAX_SPAN_COUNT = 4;

    private List<RecyclerView> mPageList = new ArrayList<>();


    private List<ScanDevice> mData = new ArrayList<>();

    private Context mContext;

    private List<DeviceListAdapter> mAdapter = new ArrayList<>();

    /**
     * True while the last page still has free slots; addView sets it, and filling the page's last
     * slot clears it.
     */
    private boolean isNewPage;

    private int mPageCount;

    public DeviceListPagerAdapter(Context mContext,int maxItemSize){
        this.mContext = mContext;
        MAX_ITEM_SIZE = maxItemSize;
        addView();
    }

    public DeviceListPagerAdapter(Context mContext,int maxItemSize,List<ScanDevice> list){
        this.mContext = mContext;
        MAX_ITEM_SIZE = maxItemSize;
        addView();
        initData(list);
    }
    private void addView(){
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, MAX_SPAN_COUNT);
        recyclerView.setLayoutManager(gridLayoutManager);
        DeviceListAdapter deviceListAdapter = new DeviceListAdapter(mContext);
        recyclerView.setAdapter(deviceListAdapter);
        // Returning true for ACTION_DRAG_STARTED keeps this page receiving events for the drag;
        // drops and location updates fall through to false.
        recyclerView.setOnDragListener((v,e)->{
            int action = e.getAction();
            switch(action){
                case DragEvent.ACTION_DRAG_STARTED:
                    return true;
                case DragEvent.ACTION_DRAG_ENTERED:
                case DragEvent.ACTION_DRAG_EXITED:
                case DragEvent.ACTION_DRAG_ENDED:
                    return true;
            }
            return false;
        });
        // Adapter and page are added in the same order, so mAdapter.get(i) drives
        // mPageList.get(i).
        mAdapter.add(deviceListAdapter);
        mPageList.add(recyclerView);
        isNewPage = true;
    }

    private void initData(List<ScanDevice> list){
        for(ScanDevice device:list){
            addDevice(device);
        }
    }

    public void addDevice(ScanDevice newDevice){
        mData.add(newDevice);
        // b is true when the new device starts a block of MAX_ITEM_SIZE; with 12, that happens for
        // devices 1, 13, 25 and so on.
        boolean b = (mData.size()-1)% MAX_ITEM_SIZE==0;

        // Device 1 also makes b true, but the first page is still new, so no page is added; device
        // 13 arrives after the flag was cleared and opens page 2.
        if(b && !isNewPage){
            addView();
            DeviceListAdapter deviceListAdapter = mAdapter.get(mPageList.size() - 1);
            deviceListAdapter.addDevice(newDevice);
            // The page count changed, so the pager must requery getCount.
            notifyDataSetChanged();
        }else{
            DeviceListAdapter deviceListAdapter = mAdapter.get(mPageList.size() - 1);
            deviceListAdapter.addDevice(newDevice);
            // The in-page index MAX_ITEM_SIZE-1 is the last slot (11 of 0..11 with 12), so the
            // next device needs a new page.
            if((mData.size()-1)% MAX_ITEM_SIZE==MAX_ITEM_SIZE-1){
                isNewPage=false;
            }
        }
    }


    @Override
    public int getCount() {
        return mPageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the RecyclerView itself, so identity decides whether a view
        // matches.
        return view==object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // After reSet the page may no longer be in the list, so remove the view the pager holds.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages dropped by reSet are no longer in the list, so the pager rebuilds them.
        int index = mPageList.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    public List<DeviceListAdapter> getmAdapter() {
        return mAdapter;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The stored RecyclerView is reused rather than rebuilt, so its adapter and scroll state
        // stay; destroyItem detaches it before it is added again.
        container.addView(mPageList.get(position));
        return mPageList.get(position);
    }

    public void reSet(){
        for (int i = mAdapter.size()-1; i >=0 ; i--) {
            DeviceListAdapter deviceListAdapter = mAdapter.get(i);
            // Each page adapter clears its own list and selection before the page lists are
            // dropped.
            deviceListAdapter.reSet();
        }
        mPageList.clear();
        mData.clear();
        mAdapter.clear();
        // One empty page is rebuilt so getCount stays at least 1 and addDevice always finds a last
        // adapter.
        addView();
        notifyDataSetChanged();
    }
}
