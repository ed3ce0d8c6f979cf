/*
 * Shows a vertical list of rooms, each row containing a two-column grid of that room's devices.
 * Every bind creates a new SceneDetailDeviceAdapter for the room, giving it the shared device
 * listener and the room name. That adapter is recorded by room position, and getmDeviceAdapterList
 * lets callers reach it, for example to call setItemChange on one device tile.
 */
package com.dorrivio.jedver.adapter.scene;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.vo.RoomList;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 *@title SceneDetailRoomAdapter
 *@description 场景详情：房间列表适配器
 */
public class SceneDetailRoomAdapter extends RecyclerView.Adapter<SceneDetailRoomAdapter.ViewHolder> {

    private Context mContext;
    /**
     * One listener instance is handed to every room's device adapter, and the room name in each
     * callback tells them apart.
     */
    private SceneDetailDeviceAdapter.OnItemClickListen mListener;
    private List<RoomList> mdata;
    /**
     * Indexed by room position. A slot stays null until that room has been bound, and each rebind
     * replaces the slot.
     */
    private List<SceneDetailDeviceAdapter> mDeviceAdapterList; //包含设备适配器
    private View view;

    public SceneDetailRoomAdapter(Context context, SceneDetailDeviceAdapter.OnItemClickListen listen, List<RoomList> data){
        this.mContext = context;
        this.mListener = listen;
        this.mdata = data;
        mDeviceAdapterList = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        if (mdata.size() > 0) {
            return mdata.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String roomName = mdata.get(position).getRoomName();
        holder.mRoomName.setText(roomName);
        // A new device adapter is built on every bind of the row, so any state held in an earlier
        // adapter for this room is dropped.
        SceneDetailDeviceAdapter adapter = new SceneDetailDeviceAdapter(mdata.get(position).getControllerBoxVoList(), mContext, mListener, roomName);
        // Pads with nulls so set does not throw IndexOutOfBoundsException. For example, binding
        // position 3 when the size is 1 adds nulls at 1, 2 and 3, then set fills slot 3.
        while (mDeviceAdapterList.size() <= position) {
            mDeviceAdapterList.add(null);
        }
        mDeviceAdapterList.set(position, adapter);
        holder.mDeviceList.setAdapter(adapter);
        // Holders are recycled, so the decoration, layout manager and touch listener are added
        // only the first time. Adding the decoration again would stack the spacing.
        if (holder.mDeviceList.getItemDecorationCount() < 1) {
            holder.mDeviceList.addItemDecoration(new GridSpacingItemDecoration(2, (int) mContext.getResources().getDimension(R.dimen.dimX_12px), false));
            holder.mDeviceList.setLayoutManager(new GridLayoutManager(mContext, 2));
            holder.mDeviceList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Any touch reaching the inner grid asks its ancestors not to intercept the
                // gesture. Returning false leaves the event to the inner grid's normal handling.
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
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row keeps the layout params from
        // its XML root.
        view = LayoutInflater.from(mContext).inflate(R.layout.main_scene_detail_room_list, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView mDeviceList;
        public CustomTextView mRoomName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mDeviceList = itemView.findViewById(R.id.main_scene_detail_rv_deviceList);
            mRoomName = itemView.findViewById(R.id.main_scene_detail_tv_room_name);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so ids follow list order rather than the room.
        return position;
    }

    /**
     * Returns the adapter's own list rather than a copy, so callers see later rebinds and may also
     * modify it.
     */
    public List<SceneDetailDeviceAdapter> getmDeviceAdapterList(){
        return mDeviceAdapterList;
    }


}
