/*
 * Shows Device objects in a BaseAdapter list, one inflated layout per row. updateList copies the
 * given DataBean list into the adapter's own list, casting each element to Device, then notifies
 * the view. The constructor calls it first, so the internal list exists before getCount is asked.
 * Each row view carries its Device as its tag, so a click handler can read the device back from
 * the clicked view.
 */
package com.dorrivio.jedver.activities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.DataBean;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.ui.customView.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class DeviceManagerDeviceItemAdapter extends BaseAdapter {
    private Context mContext;
    private List<Device> deviceList;
    private View.OnClickListener onClickListener;

    public DeviceManagerDeviceItemAdapter(Context mContext, List<? extends DataBean> dbList) {
        this.mContext = mContext;
        updateList(dbList);
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Device device = (Device) view.getTag();
            }
        };
    }

    @Override
    public int getCount() {
        return deviceList.size();
    }

    @Override
    public Object getItem(int i) {
        return deviceList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot be used to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row view is reused when one is passed in; only when none is given is a new
        // one inflated.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.devicemanage_device_item, null);
        }
        CustomTextView selectName = view.findViewById(R.id.CustomTextView44);
        view.setTag(deviceList.get(i));
        view.setOnClickListener(onClickListener);
        return view;
    }

    public void updateList(List<? extends DataBean> dbList) {
        if (deviceList == null) deviceList = new ArrayList<>();
        deviceList.clear();
        // Each element is cast to Device, so any other DataBean type throws ClassCastException; an
        // empty input just clears the rows.
        for (int i = 0; i < dbList.size(); i++) {
            deviceList.add((Device) dbList.get(i));
        }
        notifyDataSetChanged();
    }

}
