/*
 * Supplies a ViewPager with three RecyclerView pages, all built once in initView. The first page
 * lists boxes, sensors and body sensors through DeviceAdapter, and each of the other two has its
 * own CmdAdapter. instantiateItem and destroyItem attach and detach the prebuilt view at a
 * position, and that view is also the page key, so isViewFromObject compares by identity. The
 * strings passed as infos give the page count and the titles, read at the same positions as the
 * views.
 */
package com.dorrivio.jedver.ui.activities.test;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.dorrivio.jedver.greendao.jedver.db.vo.BodySensorVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;

import java.util.ArrayList;
import java.util.List;

public class TestPageAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> mData = new ArrayList<>();

    private List<ControllerBoxVo> mBoxData = new ArrayList<>();
    private List<SensorVo> mSensorData = new ArrayList<>();
    private List<BodySensorVo> mBodySensorData;

    private List<View> mView = new ArrayList<>();
    private DeviceAdapter deviceAdapter;
    private CmdAdapter cmdAdapter;
    private CmdAdapter syncDataAdapter;

    /**
     * The lists are stored as passed and initView runs last, because DeviceAdapter receives the
     * box, sensor and body sensor lists there.
     */
    public TestPageAdapter(Context context, List<String> infos, List<ControllerBoxVo> boxData,
                           List<SensorVo> sensorData, List<BodySensorVo> bodySensorData) {
        mContext = context;
        mBoxData = boxData;
        mSensorData = sensorData;
        mBodySensorData = bodySensorData;
        mData = infos;
        initView();
    }

    /**
     * Each call appends three more views to mView; the constructor calls it once, giving positions
     * 0, 1 and 2.
     */
    public void initView() {
        deviceAdapter = new DeviceAdapter(mContext, mBoxData, mSensorData, mBodySensorData);
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT
                , RecyclerView.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(deviceAdapter);
        mView.add(recyclerView);
        cmdAdapter = new CmdAdapter(mContext);
        RecyclerView cmds = new RecyclerView(mContext);
        cmds.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT
                , RecyclerView.LayoutParams.MATCH_PARENT));
        cmds.setLayoutManager(new LinearLayoutManager(mContext));
        cmds.setAdapter(cmdAdapter);
        mView.add(cmds);
        // A separate CmdAdapter instance from cmdAdapter, so the third page holds its own list.
        syncDataAdapter = new CmdAdapter(mContext);
        RecyclerView syncData = new RecyclerView(mContext);
        syncData.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT
                , RecyclerView.LayoutParams.MATCH_PARENT));
        syncData.setLayoutManager(new LinearLayoutManager(mContext));
        syncData.setAdapter(syncDataAdapter);
        mView.add(syncData);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Views are built in advance, so the pager only attaches the one at this position and uses
        // it as the page key.
        container.addView(mView.get(position));
        return mView.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mView.get(position));
    }

    @Override
    public int getCount() {
        // The page count is the number of titles, not of views; each title pairs with the view at
        // the same position.
        return mData.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mData.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
