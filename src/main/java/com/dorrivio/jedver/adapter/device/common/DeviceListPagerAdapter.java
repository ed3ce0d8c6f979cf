/*
 * Splits a growing list of devices into ViewPager pages, each page a RecyclerView in a four-column
 * grid with its own DeviceListAdapter. Construction builds the first, empty page at once.
 * addDevice then appends each device to mData and to the adapter of the last page, and opens a new
 * page once the previous one has filled. mPageList and mAdapter grow together, so index i in both
 * refers to the same page. reSet drops every page and starts again from one empty page.
 */
package com.dorrivio.jedver.adapter.device.common;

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

/**
 * 设备控制界面 viewPager显示的设备数据Adapter
 */
public class DeviceListPagerAdapter extends PagerAdapter {

    // 控制界面viewPager每页最多显示多少个设备
    public static int MAX_ITEM_SIZE = 12;

    // 控制器recyclerView显示多少列
    private final static int MAX_SPAN_COUNT = 4;
    // 本实例每页最多显示多少个设备
    private final int mMaxItemSize;
    // 内容
    private Context mContext;
    // 显示数据的布局
    private List<RecyclerView> mPageList = new ArrayList<>();
    // 保存设备界面显示的所有数据
    private List<ScanDevice> mData = new ArrayList<>();
    /**
     * Per-page adapters, kept parallel to mPageList; getmAdapter hands out this same list.
     */
    private List<DeviceListAdapter> mAdapter = new ArrayList<>();
    // 判断是否创建了新的布局
    private boolean isNewPage;
    // 设备标识
    private String mType;
    // viewPager的页数
    private int mPageCount;

    /**
     * Builds the first page right away, so getCount is 1 even before any device is added.
     */
    public DeviceListPagerAdapter(Context context, int maxShowRow, String type) {
        this.mContext = context;
        this.mType = type;
        // Each instance pages with its own size; the static field only mirrors the latest value.
        // It must be positive, because zero makes the modulo in addDevice throw.
        MAX_ITEM_SIZE = maxShowRow;
        mMaxItemSize = maxShowRow;
        addView();
    }

    public DeviceListPagerAdapter(Context context, int maxShowRow, List<ScanDevice> data, String type) {
        this.mContext = context;
        this.mType = type;
        MAX_ITEM_SIZE = maxShowRow;
        mMaxItemSize = maxShowRow;
        addView();
        // Pages are filled through addDevice in list order, so the data is split exactly as if the
        // devices had been added one by one.
        initData(data);
    }

    /**
     * Creates one page with its own adapter and appends it to both page lists; isNewPage is set so
     * the next addDevice fills this empty page instead of opening another one.
     */
    private void addView() {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, MAX_SPAN_COUNT));

        // 创建Adapter
        DeviceListAdapter deviceListAdapter = new DeviceListAdapter(mContext, mType);
        // 添加Adapter
        recyclerView.setAdapter(deviceListAdapter);
        // 设置rv监听 拖动事件
        recyclerView.setOnDragListener((v, event) -> {
            // Returning true for DRAG_STARTED keeps this view receiving later events of the same
            // drag; returning false for DROP reports the drop as not handled by this view.
            final int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                case DragEvent.ACTION_DRAG_ENDED:
                case DragEvent.ACTION_DRAG_ENTERED:
                case DragEvent.ACTION_DRAG_EXITED:
                    return true;
                case DragEvent.ACTION_DRAG_LOCATION:
                case DragEvent.ACTION_DROP:
                default:
                    return false;
            }
        });

        mAdapter.add(deviceListAdapter);
        mPageList.add(recyclerView);

        isNewPage = true;
    }

    /**
     * 初始化数据
     *
     * @param data 添加到显示列表集合的数据
     */
    private void initData(List<ScanDevice> data) {
        for (ScanDevice scanDevice : data) {
            addDevice(scanDevice);
        }
    }

    /**
     * 添加设备，当前页已满时创建新的界面
     */
    public void addDevice(ScanDevice scanDevice) {
        mData.add(scanDevice);
        // 需要重新build布局
        if ((mData.size() - 1) % mMaxItemSize == 0 && !isNewPage) {
            // Only this branch changes getCount, so only it tells the pager to refresh.
            addView();
            // 添加数据
            mAdapter.get(mPageList.size() - 1).addDevice(scanDevice);
            // 刷新状态、显示总数更新
            notifyDataSetChanged();
        } else {
            mAdapter.get(mPageList.size() - 1).addDevice(scanDevice);

            // The last slot of the current page has just been filled, so the next device must open
            // a new page.
            if ((mData.size() - 1) % mMaxItemSize == (mMaxItemSize - 1)) {
                this.isNewPage = false;
            }
        }
    }

    @Override
    public int getCount() {
        return mPageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == (View) object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The given object is the view that was added, even after reSet has replaced the list.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages still in the list keep their position; pages dropped by reSet are recreated.
        int index = mPageList.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Pages are built ahead in addView; the pager only attaches the stored view and returns it
        // as the page key that isViewFromObject and getItemPosition compare against.
        container.addView(mPageList.get(position));
        return mPageList.get(position);
    }

    // 获取adapter
    public List<DeviceListAdapter> getmAdapter() {
        return mAdapter;
    }

    public void reSet() {
        // Each old page adapter is reset before the lists are cleared and lose their references to
        // it.
        for (int i = mAdapter.size() - 1; i >= 0; i--) {
            mAdapter.get(i).reSet();
        }

        // 重置页数
        mPageList.clear();
        // 重置数据
        mData.clear();
        mAdapter.clear();
        // One fresh empty page is made so the pager never holds zero pages; the notify then drops
        // the old views through getItemPosition.
        addView();
        notifyDataSetChanged();
    }
}
