/*
 * Lists the devices of one room, each with an icon chosen from its hex device type and its name,
 * and tracks one chosen device by index. A tap first reports the room name and index to the
 * listener, then records the index and redraws all rows so only the chosen name takes the
 * highlight colour. The room name is fixed per adapter, which lets one listener tell apart taps
 * coming from several room lists.
 */
package com.dorrivio.jedver.adapter.device.common.sensor;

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
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;
import com.dorrivio.jedver.utils.model.DeviceTypeUtil;

import java.util.List;

public class SensorSetKeyDeviceAdapter extends RecyclerView.Adapter<SensorSetKeyDeviceAdapter.ViewHolder> {

    private List<ControllerBoxVo> mData;
    private Context mContext;
    private OnItemClickListen mListener;
    private View view;

    private String mRoomName;

    /**
     * -1 means no device is chosen yet, so every name starts in the white colour.
     */
    private int mPosition = -1; // 纪录 选择的哪个Item 的位置

    public SensorSetKeyDeviceAdapter(List<ControllerBoxVo> data , Context context,OnItemClickListen listener,String roomName) {
        mData = data;
        mContext = context;
        mListener = listener;
        mRoomName = roomName ;
    }

    /**
     * 用来记录 选择当前 设置键值设备 Item 的位置
     * @param position
     */
    public void setPosition(int position){
        // Does not refresh the rows; the click handler calls notifyDataSetChanged after it.
        mPosition = position;
    }


    /**
     * 获取当前被选择的设置按键的设备的位置
     */
    public int getPosition(){
        return mPosition ;
    }


    @Override
    public int getItemCount() {
        // Returns the device count, 0 for an empty list; the list must not be null.
        if (mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Uses the row index as the item id, so ids follow position rather than the device itself.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull SensorSetKeyDeviceAdapter.ViewHolder holder, int position) {
        ControllerBoxVo boxVo = mData.get(position);

        // DEV_TYPE is read as a hexadecimal string, e.g. "1A" gives 26; a value that is not valid
        // hex throws NumberFormatException here.
        int devType = Integer.parseInt(boxVo.getDEV_TYPE(),16);

        // The icon is looked up with the fixed "Sensor" category and the parsed type.
        Drawable drawable = DeviceTypeUtil.createDeviceImg("Sensor", devType,mContext);

        if(mPosition == position ){
            // 如果  记录选择的 设备位置 与 当前 展示的位置 一致 ,则 高亮显示当前选择设备 的名称
            holder.getDeviceName().setTextColor(mContext.getResources().getColor(R.color.textColor));
        }else{
            holder.getDeviceName().setTextColor(mContext.getResources().getColor(R.color.whiteColor));
        }

        // The centre image of the row layout is always hidden in this list.
        holder.getDeviceCenterImg().setVisibility(View.GONE);
        holder.getDeviceImg().setImageDrawable(drawable);
        holder.getDeviceName().setText(boxVo.getDeviceName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the selection changes, so inside the callback
                // getPosition still returns the previous choice.
                mListener.onItemClick(mRoomName,position);
                setPosition(position);
                notifyDataSetChanged();

            }
        });

    }

    @NonNull
    @Override

    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's layout params come from the
        // RecyclerView.
        view = LayoutInflater.from(mContext).inflate(R.layout.main_scene_detail_device_list, parent,false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private RoundCornerImageView device_img ;
        private RoundCornerImageView device_center_img;
        private CustomTextView deviceName ;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            device_img = itemView.findViewById(R.id.main_scene_detail_im_room_device_lamp_Img);
            device_center_img = itemView.findViewById(R.id.main_scene_detail_im_room_device_lamp_center_Img);
            deviceName = itemView.findViewById(R.id.main_sceneDetail_Device_Name);
        }

        public RoundCornerImageView getDeviceCenterImg() {
            return device_center_img;
        }

        public RoundCornerImageView getDeviceImg() {
            return device_img;
        }

        public CustomTextView getDeviceName() {
            return deviceName;
        }
    }

    public interface OnItemClickListen{
        public void onItemClick(String roomName , int position);
    }
}
