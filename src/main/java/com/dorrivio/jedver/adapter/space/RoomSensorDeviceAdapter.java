/*
 * Shows a list of SensorVo records as rows that each display a sensor icon and a device name. Each
 * row is inflated from room_detail_device_layout. On every bind the sensor image is shown and both
 * device images are hidden, and the icon is chosen by DeviceTypeUtil from the record's hex device
 * type. update swaps in a new list and redraws all rows.
 */
package com.dorrivio.jedver.adapter.space;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;
import com.dorrivio.jedver.utils.model.DeviceTypeUtil;

import java.util.List;

public class RoomSensorDeviceAdapter extends RecyclerView.Adapter<RoomSensorDeviceAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy, so later changes the caller makes to that list
     * show up here after the next notify.
     */
    private List<SensorVo> mData;

    public RoomSensorDeviceAdapter(Context mContext, List<SensorVo> data) {
        this.mContext = mContext;
        this.mData = data;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private RoundCornerImageView deviceImg;
        private ImageView sensorImg;
        private CustomTextView deviceName;
        private RoundCornerImageView deviceCenterImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sensorImg = itemView.findViewById(R.id.room_detail_img_sensor_img);
            deviceImg = itemView.findViewById(R.id.room_detail_img_device_Img);
            deviceCenterImg = itemView.findViewById(R.id.room_detail_img_device_center_Img);
            deviceName = itemView.findViewById(R.id.room_detail_tv_device_name);
        }
    }

    @Override
    public int getItemCount() {
        if (mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    /**
     * Replaces the list reference and redraws every row, because no per-item change is computed.
     */
    public void update(List<SensorVo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SensorVo deviceData = mData.get(position);
        // Visibility is set on every bind because holders are reused, so a holder previously set
        // up another way would otherwise keep its old state.
        holder.sensorImg.setVisibility(View.VISIBLE);
        holder.deviceImg.setVisibility(View.GONE);
        holder.deviceCenterImg.setVisibility(View.GONE);
        // DEV_TYPE is read as base 16, so "1A" gives 26. A value that is not valid hex makes
        // parseInt throw NumberFormatException.
        holder.sensorImg.setImageDrawable(DeviceTypeUtil.createDeviceImg("Sensor", Integer.parseInt(deviceData.getDEV_TYPE(), 16), mContext));
        holder.deviceName.setText(deviceData.getDeviceName());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent and without attaching; RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.room_detail_device_layout, null, false);
        return new ViewHolder(view);
    }
}
