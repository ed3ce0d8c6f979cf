/*
 * Shows a room's merged sensors as type icons. Each CommonSensor's int DEV_TYPE is passed to
 * DeviceTypeUtil to pick the drawable. Taps and long presses are passed on with the row position
 * and holder to the listener supplied by the caller. The adapter keeps the caller's list, so later
 * changes to it appear after a notify.
 */
package com.dorrivio.jedver.activities.device.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.vo.CommonSensor;
import com.dorrivio.jedver.utils.DeviceTypeUtil;

import java.util.List;

public class AddDeviceRoomSensorDeviceAdapter extends RecyclerView.Adapter<AddDeviceRoomSensorDeviceAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list, read by getItemCount and onBindViewHolder. In AddDeviceRoomAdapter this
     * is the merged list from SensorUtil.createCommonSensor.
     */
    private List<CommonSensor> mData;
    private View view;
    private OnItemClickListener mListener;

    public AddDeviceRoomSensorDeviceAdapter(List<CommonSensor> mData, Context mContext, OnItemClickListener mListener) {
        this.mData = mData;
        this.mContext = mContext;
        this.mListener = mListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, ViewHolder holder, int position);

        void onItemLongClick(View v, ViewHolder holder, int position);
    }


    /**
     * contains relies on CommonSensor equality. A duplicate is skipped, but the list is still
     * refreshed.
     */
    public void addDevice(CommonSensor commonSensor) {
        if (!mData.contains(commonSensor)) {
            mData.add(commonSensor);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if (mData.size() > 0) {
            return mData.size();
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
        CommonSensor device = mData.get(position);
        // The type is already an int here, so no parsing is needed before the drawable lookup.
        int dev_type = device.getDEV_TYPE();
        Drawable deviceImg = DeviceTypeUtil.createDeviceImg(dev_type, mContext);
        holder.deviceImg.setImageDrawable(deviceImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured when this row was bound.
                mListener.onItemClick(view, holder, position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mListener.onItemLongClick(view, holder, position);
                // Returning true consumes the long press so no click follows.
                return true;
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflated against the parent without attaching, so the row's XML layout params are
        // applied.
        view = LayoutInflater.from(mContext).inflate(R.layout.guide_add_room_device_list, viewGroup, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView deviceImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            deviceImg = itemView.findViewById(R.id.guide_add_room_device);
        }
    }
}
