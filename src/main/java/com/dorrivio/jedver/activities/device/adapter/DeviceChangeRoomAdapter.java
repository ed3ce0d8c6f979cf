/*
 * Shows a list of Room records as a single-choice list. Each row shows the room name. The row
 * whose index equals mPosition gets the highlight color and a visible select image, and every
 * other row gets the dimmed color and a hidden image. A tap on a row or a call to setmPosition
 * changes mPosition and redraws all rows, so at most one row is marked at a time. getPosition
 * returns the current choice, which is -1 until a row has been picked.
 */
package com.dorrivio.jedver.activities.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.ui.customView.CustomTextView;

import java.util.List;

public class DeviceChangeRoomAdapter extends RecyclerView.Adapter<DeviceChangeRoomAdapter.ViewHolder> {
    private Context mContext;
    private List<Room> mData;
    /**
     * -1 means nothing is selected; adapter positions start at 0, so no row matches until a tap or
     * a setmPosition call.
     */
    private int mPosition = -1;

    /**
     * The list is kept by reference, and getItemCount reads its size each time, so items the
     * caller adds show up after the next notify.
     */
    public DeviceChangeRoomAdapter(List<Room> mData, Context mContext) {
        this.mContext = mContext;
        this.mData = mData;
    }



    @Override
    public int getItemCount() {
        return mData.size();
    }

    public int getPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        // A full refresh rebinds both the old and the new selected row; a value outside 0..size-1
        // leaves every row unhighlighted.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Room room = mData.get(position);
        holder.roomName.setText(room.getRoomName());
        if(mPosition==position){
            holder.roomName.setTextColor(mContext.getColor(R.color.roomNameUnderLine));
            holder.selectRoomImg.setVisibility(View.VISIBLE);
        }else{
            holder.roomName.setTextColor(mContext.getColor(R.color.eightywhite));
            // INVISIBLE keeps the image's space, so the name does not move when the selection
            // changes.
            holder.selectRoomImg.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the position of this bind; the full refresh then repaints
                // the previous and the new choice.
                mPosition = position;
                notifyDataSetChanged();
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.device_change_room_list, parent,false);
        return new ViewHolder(inflate);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private CustomTextView roomName;
        private ImageView selectRoomImg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.roomName = itemView.findViewById(R.id.device_change_room_tv_room_name);
            this.selectRoomImg = itemView.findViewById(R.id.device_change_room_im_room_select_img);
        }
    }
}
