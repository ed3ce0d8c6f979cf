/*
 * Lists the rooms from Data.roomList, each row holding the room name and a nested two-column grid
 * of that room's devices. Every bind builds a fresh MainSceneDetailDeviceAdapter that shares the
 * one OnItemClickListen. It stores that adapter at the room's index in mDeviceAdapterList, so
 * callers can reach a room's device adapter, for instance to refresh one tile.
 */
package com.dorrivio.jedver.activities.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.vo.Data;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MainSceneDetailRoomAdapter extends RecyclerView.Adapter<MainSceneDetailRoomAdapter.ViewHolder> {
    /** 房间列表数据 */
    private Data mdata;
    private Context mContext;
    private MainSceneDetailDeviceAdapter.OnItemClickListen mListener;
    /**
     * Indexed by room position; holds null for rooms not yet bound.
     */
    private List<MainSceneDetailDeviceAdapter> mDeviceAdapterList;
    private View view;
    public MainSceneDetailRoomAdapter(Context context, MainSceneDetailDeviceAdapter.OnItemClickListen listener, Data data) {
        mContext = context;
        mListener = listener;
        mdata = data;
        mDeviceAdapterList = new ArrayList<>();
    }

    /**
     * Returns the live list itself, indexed by room position. Each bind puts the new adapter for
     * its room at that position.
     */
    public List<MainSceneDetailDeviceAdapter> getDeviceAdapterList() {
        return mDeviceAdapterList;
    }

    /**
     * item数量
     */
    @Override
    public int getItemCount() {
        // mdata and its roomList must be non-null, and an empty list gives zero rows.
        if (mdata.roomList.size()>0){
            return mdata.roomList.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(mContext).inflate(R.layout.main_scene_detail_room_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String roomName = mdata.roomList.get(position).getRoomName();
        holder.mRoomName.setText(roomName);
        MainSceneDetailDeviceAdapter adapter = new MainSceneDetailDeviceAdapter
                (mdata.roomList.get(position).getControllerBoxVoList(), mContext, mListener, roomName);
        // Pads with nulls so set works for any position: binding position 3 into an empty list
        // adds four nulls, then replaces index 3.
        while (mDeviceAdapterList.size() <= position) {
            mDeviceAdapterList.add(null);
        }
        mDeviceAdapterList.set(position, adapter);
        // A recycled holder already carries the decoration, layout manager and touch listener, so
        // these are added only when the grid has no decoration yet. Adding them on every bind
        // would stack spacing and listeners.
        boolean firstBind = holder.mDeviceList.getItemDecorationCount() < 1;
        if (firstBind){
            holder.mDeviceList.addItemDecoration
                    (new GridSpacingItemDecoration(2, (int)mContext.getResources().getDimension(R.dimen.dimX_12px), false));
            holder.mDeviceList.setLayoutManager(new GridLayoutManager(mContext, 2));
        }
        // Set on every bind, so a recycled grid switches to this room's devices.
        holder.mDeviceList.setAdapter(adapter);
        if (firstBind) holder.mDeviceList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Asks the ancestors not to intercept on each touch the grid sees, so an enclosing
                // scrolling view does not take over its gestures. Returning false leaves normal
                // handling to the grid.
                rv.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, as in the device adapter.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public RecyclerView mDeviceList;
        public CustomTextView mRoomName;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mDeviceList = itemView.findViewById(R.id.main_scene_detail_rv_deviceList);
            mRoomName = itemView.findViewById(R.id.main_scene_detail_tv_room_name);
        }
    }
}
