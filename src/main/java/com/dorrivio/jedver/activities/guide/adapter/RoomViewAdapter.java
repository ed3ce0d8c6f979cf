/*
 * Shows each room of a Data object as a row with its name, a count of its controller boxes and a
 * nested three-column grid of those boxes driven by a GuideScanRoomDeviceAdapter. Room taps go to
 * one listener. Box taps go to the child listener passed in, which every nested grid shares, so a
 * box tap carries only its index within its own room. addDevice finds a room by name and appends
 * to that room's own box list, which is the list that room's nested adapter was built on.
 */
package com.dorrivio.jedver.activities.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.Data;
import com.dorrivio.jedver.greendao.jedver.db.vo.RoomList;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.GridSpacingItemDecoration;

import java.util.List;

public class RoomViewAdapter extends RecyclerView.Adapter<RoomViewAdapter.ViewHolder> {
    private Data mdata;
    private Context mContext;
    private View view;
    private OnItemClickListener mListener;
    /**
     * Passed to every nested grid adapter, so one listener receives box taps from all rooms.
     */
    private GuideScanRoomDeviceAdapter.OnItemClickListener chidListener;
    /**
     * Holds only the nested adapter created by the most recent bind; each onBindViewHolder call
     * replaces it.
     */
    private GuideScanRoomDeviceAdapter mDeviceAdapter;



    public RoomViewAdapter(Context context,OnItemClickListener listener, Data data, GuideScanRoomDeviceAdapter.OnItemClickListener cListener) {
        this.mContext = context;
        this.mListener = listener;
        this.chidListener = cListener;
        this.mdata = data;
    }

    /**
     * Only the first room whose name equals roomName gets the device. If no room matches, nothing
     * changes and no refresh is posted. roomName must not be null, because equals is called on it.
     */
    public void addDevice(ControllerBoxVo device , String roomName) {
        List<RoomList> RoomList = mdata.getRoomList();
        for (RoomList temp : RoomList){
            if(roomName.equals(temp.getRoomName())){
                temp.getControllerBoxVoList().add(device);
                // The whole list is redrawn so that the row's count and its nested grid pick up
                // the new box.
                notifyDataSetChanged();
                break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Reads the roomList field directly, while addDevice goes through getRoomList.
        if (mdata.roomList.size() > 0) {
            return mdata.roomList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mListener.onItemLongClick(position);
                return true;
            }
        });
        holder.mRoomName.setText(mdata.roomList.get(position).getRoomName());
        // A room with two boxes, for example, shows "(2)".
        holder.mDeviceNum.setText("("+mdata.roomList.get(position).getControllerBoxVoList().size()+")");
        // A new nested adapter is built on every bind, so a recycled row always shows the boxes of
        // the room it is now bound to.
        mDeviceAdapter = new GuideScanRoomDeviceAdapter(mdata.roomList.get(position).getControllerBoxVoList(),mContext,chidListener);
        // A holder that has never been bound has no decoration yet. This check stops the layout
        // manager, spacing decoration and touch listener from being added again when a row is
        // rebound; without it, repeated spacing decorations would stack up.
        boolean firstBind = holder.mDeviceList.getItemDecorationCount()<1;
        if(firstBind){
            holder.mDeviceList.setLayoutManager(new GridLayoutManager(mContext,3));
            holder.mDeviceList.addItemDecoration(new GridSpacingItemDecoration(3,(int)mContext.getResources().getDimension(R.dimen.dimX_12px) , false));
        }
        holder.mDeviceList.setAdapter(mDeviceAdapter);
        if (firstBind) holder.mDeviceList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // As soon as a touch reaches the nested grid, the parent is asked not to intercept
                // it, so gestures that start on the grid stay with the grid. Returning false lets
                // the grid handle the event normally.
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
        view = LayoutInflater.from(mContext).inflate(R.layout.activity_guide_add_roomlist_layout, null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView mRoomName;
        public RecyclerView mDeviceList;
        public CustomTextView mDeviceNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mDeviceList = itemView.findViewById(R.id.guide_room_device_list);
            mRoomName = itemView.findViewById(R.id.guide_Scan_room_name);
            mDeviceNum = itemView.findViewById(R.id.guide_Scan_device_num);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
        /**
         * The adapter ignores this return value and always consumes the long press itself.
         */
        boolean onItemLongClick(int pos);

    }

}
