/*
 * Lists the rooms of a Data object, showing each room's name, a device count and a nested grid of
 * that room's devices. deviceType decides which devices appear: "ControllerBox" shows the room's
 * controller boxes through AddDeviceRoomBoxDeviceAdapter, and "Sensor" shows its sensors and body
 * sensors merged through AddDeviceRoomSensorDeviceAdapter. The addDevice overloads write into the
 * room lists held in mdata and then rebind every row, which builds fresh nested adapters over the
 * updated lists. Taps on a room row go to OnItemClickListener, while taps on devices inside a row
 * go to boxListener or senListener, which are handed to the nested adapters.
 */
package com.dorrivio.jedver.adapter.device.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.Data;
import com.dorrivio.jedver.greendao.jedver.db.vo.RoomList;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.model.SensorUtil;

public class AddDeviceRoomAdapter extends RecyclerView.Adapter<AddDeviceRoomAdapter.ViewHolder>
{
    private Context mContext;
    private View view;
    private Data mdata;
    private String deviceType;
    /**
     * Holds only the nested adapter of the row bound most recently; each bind replaces it.
     */
    private AddDeviceRoomBoxDeviceAdapter mBoxDeviceAdapter;
    private AddDeviceRoomSensorDeviceAdapter mSensorDeviceAdapter;
    private OnItemClickListener mListener;
    private AddDeviceRoomBoxDeviceAdapter.OnItemClickListener boxListener;
    private AddDeviceRoomSensorDeviceAdapter.OnItemClickListener senListener;

    public AddDeviceRoomAdapter(Context context, OnItemClickListener listener, Data data, String deviceType, AddDeviceRoomBoxDeviceAdapter.OnItemClickListener boxListener, AddDeviceRoomSensorDeviceAdapter.OnItemClickListener senListener)
    {
        this.mContext = context;
        this.mListener = listener;
        this.boxListener = boxListener;
        this.mdata = data;
        this.deviceType = deviceType;
        this.senListener = senListener;
    }

    /**
     * Adds the box to the first room whose name equals roomName and then stops; if no room
     * matches, nothing changes. roomName must not be null, because equals is called on it.
     */
    public void addDevice(ControllerBoxVo vo, String roomName)
    {
        for (RoomList room : mdata.getRoomList())
        {
            if (roomName.equals(room.getRoomName()))
            {
                room.getControllerBoxVoList().add(vo);
                notifyDataSetChanged();
                break;
            }
        }
    }
    /**
     * Unlike the box overload, this one does not stop at the first match, so the sensor is added
     * to every room with that name and the list is redrawn once per match.
     */
    public void addDevice(SensorVo vo, String roomName)
    {
        for (RoomList room : mdata.getRoomList())
        {
            if (roomName.equals(room.getRoomName()))
            {
                room.getSensorVoList().add(vo);
                notifyDataSetChanged();
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        view = LayoutInflater.from(mContext).inflate(R.layout.activity_guide_add_roomlist_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddDeviceRoomAdapter.ViewHolder holder, int position)
    {
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // position is the value captured at bind time.
                mListener.onItemClick(v, holder, position);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                mListener.onItemLongClick(v, holder, position);
                return true;
            }
        });

        holder.mRoomName.setText(mdata.roomList.get(position).getRoomName());

        // A new flex manager on each bind places devices left to right in rows, with each item
        // centered across its line.
        FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW);
        mFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mFlexboxLayoutManager.setAlignItems(AlignItems.CENTER);

        holder.mDeviceList.setLayoutManager(mFlexboxLayoutManager);

        if (deviceType.equals("ControllerBox"))
        {
            holder.mDeviceNum.setText("(" + mdata.roomList.get(position).getControllerBoxVoList().size() + ")");
            // The nested adapter works on the room's own list, so boxes it adds also appear in
            // mdata.
            mBoxDeviceAdapter = new AddDeviceRoomBoxDeviceAdapter(mdata.roomList.get(position).getControllerBoxVoList(), mContext, boxListener);
            holder.mDeviceList.setAdapter(mBoxDeviceAdapter);
        }
        else if (deviceType.equals("Sensor"))
        {
            // The count covers both lists; for example, 3 sensors and 2 body sensors show as
            // "(5)".
            holder.mDeviceNum.setText("(" + (mdata.roomList.get(position).getSensorVoList().size() + mdata.roomList.get(position).getBodySensorVoList().size()) + ")");
            mSensorDeviceAdapter = new AddDeviceRoomSensorDeviceAdapter(SensorUtil.createCommonSensor(mdata.roomList.get(position).getSensorVoList(), mdata.roomList.get(position).getBodySensorVoList()), mContext, senListener);
            holder.mDeviceList.setAdapter(mSensorDeviceAdapter);
        }

        // Keep the parent from intercepting touches meant for the nested device list
        if (!holder.mTouchListenerAdded)
        {
            // The flag stops a recycled holder from stacking a second touch listener on the same
            // nested list when it is bound again.
            holder.mTouchListenerAdded = true;
            holder.mDeviceList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener()
            {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e)
                {
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    // Returning false leaves the event to the nested list's own scrolling and
                    // clicks.
                    return false;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e)
                {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
                {

                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        // mdata.roomList must not be null; an empty list gives no rows.
        if (mdata.roomList.size() > 0)
        {
            return mdata.roomList.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public RecyclerView mDeviceList;
        public CustomTextView mRoomName;
        public CustomTextView mDeviceNum;
        /**
         * Set once the nested list has its touch listener, and kept with the holder across
         * rebinds.
         */
        private boolean mTouchListenerAdded;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            mDeviceList = itemView.findViewById(R.id.guide_room_device_list);
            mRoomName = itemView.findViewById(R.id.guide_Scan_room_name);
            mDeviceNum = itemView.findViewById(R.id.guide_Scan_device_num);
        }
    }

    public void update(Data data)
    {
        // Replaces the whole Data object; every row is rebound and builds nested adapters over the
        // new room lists.
        this.mdata = data;
        this.notifyDataSetChanged();
    }

    public interface OnItemClickListener
    {
        void onItemClick(View itemView, ViewHolder holder, int pos);

        boolean onItemLongClick(View itemView, ViewHolder holder, int pos);
    }
}
