/*
 * Backs a device list in a BaseAdapter and keeps a scene id, a space id and a DataBean list. Each
 * row is inflated from a device layout and tagged with its element, so handlers can recover the
 * element from the view.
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

import java.util.List;

public class ScenceDetailDevicesAdapter extends BaseAdapter {
    private Context mContext;
    private String scenceId;
    private String spaceId;
    private List<? extends DataBean> dbList;
    private View.OnClickListener onClickListener;


    /**
     * Stores both ids, then calls updateList with them; the click listener is created only after
     * that call.
     */
    public ScenceDetailDevicesAdapter(Context mContext, String scenceId, String spaceId) {
        this.mContext = mContext;
        this.scenceId = scenceId;
        this.spaceId = spaceId;
        updateList(scenceId, spaceId);
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        };
    }

    @Override
    public int getCount() {
        return dbList.size();
    }

    @Override
    public Object getItem(int i) {
        return dbList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // A recycled view is reused when given; only a missing view is inflated.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.device_item, null);
        }
        CustomTextView deviceName = view.findViewById(R.id.CustomTextView44);
        // The inner constraint layout and the row view both carry the same element as their tag,
        // so a handler attached to either can read it.
        view.findViewById(R.id.constraintLayout53).setTag(dbList.get(i));
        view.setTag(dbList.get(i));
        return view;
    }

    /**
     * notifyDataSetChanged makes the list view ask getCount and getView again.
     */
    public void updateList(String scenceId, String spaceId) {
        new Device();
        notifyDataSetChanged();
    }

}
