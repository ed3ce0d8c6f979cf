/*
 * Lists the rooms in a Data object. Each row shows the room name, a device count in parentheses
 * and a nested horizontal flex list of that room's devices. deviceType picks the nested content.
 * "ControllerBox" shows the room's controller boxes. "Sensor" merges its sensor and body-sensor
 * lists through SensorUtil.createCommonSensor. Any other value leaves the inner list and count as
 * they were. Room taps go to mListener, while device taps go straight to boxListener or
 * senListener, which are handed to each inner adapter. addDevice appends to a matching room's list
 * inside mdata and rebinds every row, so the inner adapters are rebuilt from the updated lists.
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
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.Data;
import com.dorrivio.jedver.greendao.jedver.db.vo.RoomList;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.SensorUtil;

import java.util.List;

public class AddDeviceRoomAdapter extends RecyclerView.Adapter<AddDeviceRoomAdapter.ViewHolder> {

    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * Holds the caller's Data object. addDevice changes its room lists in place.
     */
    private Data mdata;
    private View view;
    private String deviceType;
    /**
     * mBoxDeviceAdapter and mSensorDeviceAdapter hold the inner adapter made for the most recently
     * bound row; each bind replaces them.
     */
    private AddDeviceRoomBoxDeviceAdapter mBoxDeviceAdapter;
    private AddDeviceRoomSensorDeviceAdapter mSensorDeviceAdapter;
    private AddDeviceRoomBoxDeviceAdapter.OnItemClickListener boxListener;
    private AddDeviceRoomSensorDeviceAdapter.OnItemClickListener senListener;

    public AddDeviceRoomAdapter(Context mContext, OnItemClickListener mListener, Data data, String devicetype, AddDeviceRoomBoxDeviceAdapter.OnItemClickListener boxListener, AddDeviceRoomSensorDeviceAdapter.OnItemClickListener senListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.boxListener = boxListener;
        this.mdata = data;
        this.deviceType = devicetype;
        this.senListener = senListener;
    }

    public void update(Data data) {
        this.mdata = data;
        notifyDataSetChanged();
    }

    /**
     * Stops at the first room whose name matches. If no room matches, nothing changes and no
     * refresh happens.
     */
    public void addDevice(ControllerBoxVo vo, String roomName) {
        for (RoomList roomList : mdata.getRoomList()) {
            if (roomName.equals(roomList.getRoomName())) {
                List<ControllerBoxVo> voList = roomList.getControllerBoxVoList();
                voList.add(vo);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Unlike the controller-box overload, this keeps looping. Every room with that name gets vo
     * appended, and each match triggers a refresh.
     */
    public void addDevice(SensorVo vo, String roomName) {
        for (RoomList roomList : mdata.getRoomList()) {
            if (roomName.equals(roomList.getRoomName())) {
                List<SensorVo> voList = roomList.getSensorVoList();
                voList.add(vo);
                notifyDataSetChanged();
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, ViewHolder holder, int position);

        boolean onItemLongClick(View v, ViewHolder holder, int position);
    }

    @Override
    public int getItemCount() {
        if (mdata.roomList.size() > 0) {
            return mdata.roomList.size();
        } else {
            return 0;
        }

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time.
                mListener.onItemClick(view, holder, position);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The listener's boolean result is ignored, and the long press is always consumed.
                mListener.onItemLongClick(view, holder, position);
                return true;
            }
        });
        holder.mRoomName.setText(mdata.roomList.get(position).getRoomName());
        // Devices are laid out in a horizontal row.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW);

        // Packs devices from the start of the row and centres them across it. A new manager
        // replaces the one left from the holder's previous room.
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        holder.mDeviceList.setLayoutManager(flexboxLayoutManager);
        if (deviceType.equals("ControllerBox")) {
            // Shows the box count, for example "(3)" for three boxes.
            holder.mDeviceNum.setText("(" + mdata.roomList.get(position).getControllerBoxVoList().size() + ")");
            // The inner adapter wraps the room's own box list, so rows show what is in that list
            // at bind time.
            mBoxDeviceAdapter = new AddDeviceRoomBoxDeviceAdapter(mdata.roomList.get(position).getControllerBoxVoList(), mContext, boxListener);
            holder.mDeviceList.setAdapter(mBoxDeviceAdapter);
        } else if (deviceType.equals("Sensor")) {
            // Counts sensors and body sensors together, for example 2 + 1 shows "(3)".
            holder.mDeviceNum.setText("(" + (mdata.roomList.get(position).getSensorVoList().size() + mdata.roomList.get(position).getBodySensorVoList().size()) + ")");
            // Positions reported to senListener index this merged list, not the room's separate
            // sensor lists.
            mSensorDeviceAdapter = new AddDeviceRoomSensorDeviceAdapter(SensorUtil.createCommonSensor(mdata.roomList.get(position).getSensorVoList(), mdata.roomList.get(position).getBodySensorVoList()), mContext, senListener);
            holder.mDeviceList.setAdapter(mSensorDeviceAdapter);

        }
        // Holders are recycled, so without this flag each rebind would stack another touch
        // listener on the same inner list.
        if (holder.mTouchListenerAdded) {
            return;
        }
        holder.mTouchListenerAdded = true;
        holder.mDeviceList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Asks the parent of the inner list not to intercept the gesture, so swipes that
                // start on devices stay with the inner list. Returning false lets the inner list
                // handle the event normally.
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

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflated with no parent, so root layout params from the XML are not applied.
        view = LayoutInflater.from(mContext).inflate(R.layout.activity_guide_add_roomlist_layout, null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView mDeviceList;
        public CustomTextView mRoomName;
        public CustomTextView mDeviceNum;
        /**
         * Set on the first bind of this holder and never cleared.
         */
        private boolean mTouchListenerAdded;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mDeviceList = itemView.findViewById(R.id.guide_room_device_list);
            mRoomName = itemView.findViewById(R.id.guide_Scan_room_name);
            mDeviceNum = itemView.findViewById(R.id.guide_Scan_device_num);
        }

    }
}
