/*
 * Shows room names as a single-choice list in which the chosen row gets a highlight color and a
 * visible marker image. mPosition is the only state. A tap or setmPosition writes it and rebinds
 * every row. Taps notify no one, so callers read the choice back through getPosition.
 */
package com.dorrivio.jedver.adapter.device.common;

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

public class  DeviceChangeRoomAdapter extends RecyclerView.Adapter<DeviceChangeRoomAdapter.ViewHolder> {
    private List<Room> mData;
    private Context mContext;
    /**
     * -1 matches no adapter position, so no room is selected until a tap or a call to
     * setmPosition.
     */
    private int mPosition = -1;

    public DeviceChangeRoomAdapter(List<Room> mData, Context mContext){
        this.mContext = mContext;
        this.mData = mData;
    }

    /**
     * Lets the caller set the selection. A value outside 0 to size-1 leaves every row unselected.
     */
    public void setmPosition(int position){
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceChangeRoomAdapter.ViewHolder holder, int position) {
        Room room = mData.get(position);
        ViewHolder.getRoomName(holder).setText(room.getRoomName());
        if (mPosition == position){
           ViewHolder.getRoomName(holder).setTextColor(mContext.getColor(R.color.roomNameUnderLine));
           ViewHolder.getSelectRoomImg(holder).setVisibility(View.VISIBLE);
        } else {
           ViewHolder.getRoomName(holder).setTextColor(mContext.getColor(R.color.eightyWhiteColor));
           // INVISIBLE rather than GONE keeps the marker's space, so the room names keep the same
           // place whether selected or not.
           ViewHolder.getSelectRoomImg(holder).setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinding the whole list is what clears the old row's highlight.
                mPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public DeviceChangeRoomAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_change_room_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public int getPosition(){
        return mPosition;
    }

   /**
    * Caches each row's name text and marker image; onBindViewHolder reaches them only through the
    * static getters.
    */
   public class ViewHolder extends RecyclerView.ViewHolder{
        private CustomTextView roomName;
        private ImageView selectRoomImg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            roomName = (CustomTextView) itemView.findViewById(R.id.device_change_room_tv_room_name);
            selectRoomImg = (ImageView) itemView.findViewById(R.id.device_change_room_im_room_select_img);
        }

        public static CustomTextView getRoomName(final ViewHolder holder){
            return holder.roomName;
        }

        public static ImageView getSelectRoomImg(final ViewHolder holder){
            return holder.selectRoomImg;
        }
    }

}
