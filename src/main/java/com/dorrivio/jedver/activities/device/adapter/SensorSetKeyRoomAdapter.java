/*
 * Shows rooms, each with its name and a nested grid of its devices. Each time a room row is bound,
 * a new SensorSetKeyDeviceAdapter is built over that room's devices. All these adapters share the
 * single listener passed in, so a tap in any room reports the room name and the device index.
 * Flexbox lays the devices out in wrapping rows. Each nested list gets a touch listener that asks
 * its ancestors not to intercept its touches.
 */
package com.dorrivio.jedver.activities.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.vo.RoomList;
import com.dorrivio.jedver.ui.customView.CustomTextView;

import java.util.List;

/**
 * 设置传感器按键弹出布局
 * 加载房间
 */
public class SensorSetKeyRoomAdapter extends RecyclerView.Adapter<SensorSetKeyRoomAdapter.ViewHolder> {
    private Context mContext;
    private List<RoomList> mdata;
    private View view;

/**
 * Passed unchanged to every nested device adapter.
 */
private SensorSetKeyDeviceAdapter.OnItemClickListen mListener;
    /**
     * Points only at the adapter made by the latest bind; each room's list keeps its own.
     */
    private SensorSetKeyDeviceAdapter mDeviceAdapter;

    public SensorSetKeyRoomAdapter(Context context, SensorSetKeyDeviceAdapter.OnItemClickListen listener, List<RoomList> data) {
        this.mContext = context;
        this.mdata = data;
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        // An empty room list gives zero rows.
        if (mdata.size()>0){
            return mdata.size();
        }else{
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the row positions.
        return position;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(mContext).inflate(R.layout.main_scene_detail_room_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String roomName = mdata.get(position).getRoomName();
        holder.mRoomName.setText(roomName);
        // A new adapter is made on every bind, so a room's device highlight resets to none
        // whenever its row is rebound, for example after scrolling off screen and back.
        mDeviceAdapter = new SensorSetKeyDeviceAdapter(mdata.get(position).getControllerBoxVoList(), mContext,mListener,roomName);
        // ROW direction places tiles left to right and wraps them onto new lines. FLEX_START packs
        // each line at its start, and CENTER centers the tiles across each line.
        FlexboxLayoutManager deviceLayoutManager=new FlexboxLayoutManager(mContext,FlexDirection.ROW);//设置排列方向

        deviceLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        deviceLayoutManager.setAlignItems(AlignItems.CENTER);

        holder.mDeviceList.setLayoutManager(deviceLayoutManager);
        holder.mDeviceList.setAdapter(mDeviceAdapter);
        //禁止新视图滑动
        if (holder.mTouchListener != null) {
            // Holders are reused across binds. Removing the previous listener first keeps exactly
            // one attached; otherwise every rebind would add another.
            holder.mDeviceList.removeOnItemTouchListener(holder.mTouchListener);
        }
        holder.mTouchListener = new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Each touch the nested list sees asks its ancestors not to intercept the gesture.
                // Returning false still lets the nested RecyclerView handle the event itself.
                rv.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        };
        holder.mDeviceList.addOnItemTouchListener(holder.mTouchListener);


    }

    /**
     * Keeps the attached touch listener so the next bind can remove it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView mDeviceList;
        public CustomTextView mRoomName;
        public RecyclerView.OnItemTouchListener mTouchListener;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mDeviceList=(RecyclerView) itemView.findViewById(R.id.main_scene_detail_rv_deviceList);
            mRoomName=(CustomTextView) itemView.findViewById(R.id.main_scene_detail_tv_room_name);
        }
    }
}
