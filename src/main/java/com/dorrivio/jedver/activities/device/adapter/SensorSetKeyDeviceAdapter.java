/*
 * Shows one room's devices as icon tiles with names and reports taps to a listener, together with
 * the room name given at construction. Each icon is found by parsing the device type string as a
 * hexadecimal number and passing it to DeviceTypeUtil. The highlighted index, mPosition, starts at
 * -1. A tap first calls the listener, then stores the index and redraws all rows, so the tapped
 * name uses textColor and every other name uses whiteColor. The highlight belongs to this adapter
 * instance only.
 */
package com.dorrivio.jedver.activities.device.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.DeviceTypeUtil;
import com.dorrivio.jedver.utils.RoundCornerImageView;

import java.util.List;

/**
 *设置传感器按键弹出布局
 * 加载房间中的设备
 */
public class SensorSetKeyDeviceAdapter extends RecyclerView.Adapter<SensorSetKeyDeviceAdapter.ViewHolder> {

    private List<ControllerBoxVo> mData;
    private Context mContext;
    /**
     * Index of the highlighted device; -1 means none.
     */
    private int mPosition=-1;
    /**
     * Holds the most recently inflated row view; each call to onCreateViewHolder overwrites it.
     */
    private View view;
    /**
     * Sent back with every tap, because the position alone only counts within this room's list.
     */
    private String mRoomName;

    private OnItemClickListen mListener;

    public SensorSetKeyDeviceAdapter( List<ControllerBoxVo> data, Context context, OnItemClickListen listener, String roomName) {
        mData = data;
        mContext = context;
        mListener =listener;
        mRoomName = roomName;
    }

    public interface OnItemClickListen{
        /**
         * roomName names the room; position is the index into that room's device list.
         */
        void onItemClick(String roomName,int position);
    }

    @Override
    public int getItemCount() {
        if (mData.size()>0){
            return mData.size();
        }else {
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
        // Inflated against the parent without attaching it, so the root's layout params are
        // resolved for the RecyclerView.
        view = LayoutInflater.from(mContext).inflate(R.layout.main_scene_detail_device_list,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ControllerBoxVo contorllerBoxVo=mData.get(position);
        String deviceType=contorllerBoxVo.getDEV_TYPE();
        // Parsed as base 16, so "1A" gives 26. A null or non-hex string throws
        // NumberFormatException here.
        int img = Integer.parseInt(deviceType, 16);
        Drawable drawable = DeviceTypeUtil.createDeviceImg(img, mContext);
        // Both branches set the color, so a recycled holder does not keep an old highlight.
        if (mPosition==position){
            holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.textColor));
        }else {
            holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.whiteColor));
        }
        // The center image is always hidden in this list; only device_img shows the icon.
        holder.device_center_img.setVisibility(View.GONE);
        holder.device_img.setImageDrawable(drawable);
        holder.deviceName.setText(contorllerBoxVo.getDeviceName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the highlight moves, so during the callback mPosition
                // still holds the previous selection.
                mListener.onItemClick(mRoomName,position);
                mPosition=position;
            notifyDataSetChanged();
            }
        });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private RoundCornerImageView device_img;
        private RoundCornerImageView device_center_img;
        private CustomTextView deviceName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            device_img=(RoundCornerImageView)itemView.findViewById(R.id.main_scene_detail_im_room_device_lamp_Img);
            device_center_img=(RoundCornerImageView)itemView.findViewById(R.id.main_scene_detail_im_room_device_lamp_center_Img);
            deviceName=(CustomTextView)itemView.findViewById(R.id.main_sceneDetail_Device_Name);
        }
    }
}
