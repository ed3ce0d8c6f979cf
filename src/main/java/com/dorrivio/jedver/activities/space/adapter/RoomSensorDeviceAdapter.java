/*
 * Shows sensor devices in the same row layout that RoomBoxDeviceAdapter uses for controller boxes,
 * but the visibilities are reversed: the sensor icon is shown and both coloured squares are
 * hidden. The icon comes from DeviceTypeUtil for the hex-parsed DEV_TYPE, and the text is the
 * device name. update replaces the list and redraws every row.
 */
package com.dorrivio.jedver.activities.space.adapter;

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
import com.dorrivio.jedver.utils.DeviceTypeUtil;
import com.dorrivio.jedver.utils.RoundCornerImageView;

import java.util.List;

public class RoomSensorDeviceAdapter extends RecyclerView.Adapter<RoomSensorDeviceAdapter.ViewHolder> {
    private List<SensorVo> mData;
    private Context mContext;

    public RoomSensorDeviceAdapter(Context context,List<SensorVo> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 for an empty list; a null list throws here.
        if (mData.size()>0){
            return mData.size();
        }
        return 0;
    }

    public void update(List<SensorVo> mData){
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        SensorVo vo = mData.get(position);
        // All three visibilities are set on every bind, so the row's look does not rely on the
        // layout's default visibility.
        ViewHolder.getSensorImg(holder).setVisibility(View.VISIBLE);
        ViewHolder.getDeviceImg(holder).setVisibility(View.GONE);
        ViewHolder.getDeviceCenterImg(holder).setVisibility(View.GONE);

        // DEV_TYPE is parsed with radix 16, so "62" becomes 98 before the icon lookup; a null or
        // non-hex value throws NumberFormatException.
        ViewHolder.getSensorImg(holder).setImageDrawable(DeviceTypeUtil.createDeviceImg(Integer.parseInt(vo.getDEV_TYPE(),16),mContext));
        ViewHolder.getDeviceName(holder).setText(vo.getDeviceName());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same row layout as the controller-box adapter, inflated without attaching it to the
        // parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.room_detail_device_layout,null,false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the same four views as the controller-box holder, once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView sensorImg;
        private RoundCornerImageView deviceImg,deviceCenterImg;
        private CustomTextView deviceName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sensorImg  = itemView.findViewById(R.id.room_detail_img_sensor_img);
            deviceImg  = itemView.findViewById(R.id.room_detail_img_device_Img);
            deviceCenterImg  = itemView.findViewById(R.id.room_detail_img_device_center_Img);
            deviceName = itemView.findViewById(R.id.room_detail_tv_device_name);
        }

        public static RoundCornerImageView getDeviceImg(ViewHolder viewHolder){
            return viewHolder.deviceImg;
        }
        public static ImageView getSensorImg(ViewHolder viewHolder){
            return viewHolder.sensorImg;
        }
        public static CustomTextView getDeviceName(ViewHolder viewHolder){
            return viewHolder.deviceName;
        }
        public static RoundCornerImageView getDeviceCenterImg(ViewHolder viewHolder){
            return viewHolder.deviceCenterImg;
        }
    }
}
