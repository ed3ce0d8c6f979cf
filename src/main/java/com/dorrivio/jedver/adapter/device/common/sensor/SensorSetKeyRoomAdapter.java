/*
 * Lists rooms, each row holding a title and a nested, wrapping list of that room's devices. Every
 * bind builds a new SensorSetKeyDeviceAdapter for the room and passes it the shared click listener
 * and the room name, so taps from any room reach one callback. Because the nested adapter is
 * rebuilt on each bind, its device selection starts again at none whenever a room row is rebound.
 */
package com.dorrivio.jedver.adapter.device.common.sensor;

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

public class SensorSetKeyRoomAdapter extends RecyclerView.Adapter<SensorSetKeyRoomAdapter.ViewHolder> {
    private List<RoomList> mdata;
    /**
     * Holds only the device adapter made by the most recent bind.
     */
    private SensorSetKeyDeviceAdapter mDeviceAdapter;
    private Context mContext;
    private SensorSetKeyDeviceAdapter.OnItemClickListen mListener;
    private View view;

    public SensorSetKeyRoomAdapter(Context context,  SensorSetKeyDeviceAdapter.OnItemClickListen listen,List<RoomList> data){
        mContext = context;
        mListener=listen;
        mdata = data;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        view = LayoutInflater.from(mContext).inflate(R.layout.main_scene_detail_room_list,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public int getItemCount() {
        // Returns the room count, 0 for an empty list; the list must not be null.
        if(mdata.size()>0){
            return mdata.size();
        }else{
            return 0;
        }
    }
    @Override
    public long getItemId(int position) {
        // The row index doubles as the item id.
        return position;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String roomName = mdata.get(position).getRoomName();
        holder.mRoomName.setText(roomName);
        mDeviceAdapter = new SensorSetKeyDeviceAdapter(mdata.get(position).getControllerBoxVoList(), mContext, mListener,roomName);
        // 横向排列
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW);
        // Flexbox places devices left to right, wrapping onto new lines, packed at the start edge
        // and centred vertically within each line.
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.CENTER);
        holder.mDeviceList.setLayoutManager(layoutManager);
        holder.mDeviceList.setAdapter(mDeviceAdapter);
        // 设置 房间里设备的滑动
        if (!holder.mTouchListenerAdded) {
        // The flag lives on the holder, so a recycled row keeps the touch listener it already has
        // instead of stacking another one on each bind.
        holder.mTouchListenerAdded = true;
        holder.mDeviceList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Asks the parent of the device list not to intercept the gesture, so touches on
                // the devices stay with the inner list; returning false lets the inner list
                // process them normally.
                rv.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) { }
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
        });
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        public RecyclerView mDeviceList;
        public CustomTextView mRoomName;
        /**
         * False until the first bind adds the touch listener to this row's device list.
         */
        public boolean mTouchListenerAdded;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mDeviceList = itemView.findViewById(R.id.main_scene_detail_rv_deviceList);
            mRoomName = itemView.findViewById(R.id.main_scene_detail_tv_room_name);
        }
    }
}
