/*
 * Supplies three fixed pages to a ViewPager, each a full-size RecyclerView: a device list built
 * from the controller box, sensor and body sensor lists, and two CmdAdapter lists. The page views
 * are built once in initView and reused, while mData gives the page count and titles.
 */
package com.dorrivio.jedver.activities.test;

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

    private List<String> mData = new ArrayList<>();
    private Context mContext;
    private DeviceAdapter deviceAdapter;
    private CmdAdapter cmdAdapter;
    private CmdAdapter syncDataAdapter;
    /**
     * Pages in order; instantiateItem and destroyItem index this list by position.
     */
    private List<View> mView = new ArrayList<>();
    private List<ControllerBoxVo> mBoxData = new ArrayList<>();
    private List<SensorVo> mSensorData = new ArrayList<>();
    private List<BodySensorVo> mBodySensorData = new ArrayList<>();

    public TestPageAdapter(Context context, List<String> data, List<ControllerBoxVo> boxData, List<SensorVo> sensorData, List<BodySensorVo> bodySensorData) {
        this.mContext = context;
        this.mBoxData = boxData;
        this.mSensorData = sensorData;
        this.mBodySensorData = bodySensorData;
        // The lists are stored as passed, not copied; initView must run after they are set because
        // DeviceAdapter receives them.
        this.mData = data;
        initView();
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, while only three views exist, so mData must not
        // hold more than three entries.
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The key returned by instantiateItem is the view itself, so an identity comparison
        // suffices.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, Object object) {
        // Removes the view without discarding it; instantiateItem adds the same view back later.
        container.removeView(mView.get(position));
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mView.get(position));
        return mView.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mData.get(position);
    }

    /**
     * Each call appends three more views to mView; the constructor makes the only call shown.
     */
    public void initView() {
        deviceAdapter = new DeviceAdapter(mContext, mBoxData, mSensorData, mBodySensorData);
        RecyclerView rv1 = new RecyclerView(mContext);
        rv1.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rv1.setLayoutManager(new LinearLayoutManager(mContext));
        rv1.setAdapter(deviceAdapter);
        mView.add(rv1);

        cmdAdapter = new CmdAdapter(mContext);
        RecyclerView rv2 = new RecyclerView(mContext);
        rv2.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rv2.setLayoutManager(new LinearLayoutManager(mContext));
        rv2.setAdapter(cmdAdapter);
        mView.add(rv2);

        syncDataAdapter = new CmdAdapter(mContext);
        RecyclerView rv3 = new RecyclerView(mContext);
        rv3.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rv3.setLayoutManager(new LinearLayoutManager(mContext));
        rv3.setAdapter(syncDataAdapter);
        mView.add(rv3);
    }

}
