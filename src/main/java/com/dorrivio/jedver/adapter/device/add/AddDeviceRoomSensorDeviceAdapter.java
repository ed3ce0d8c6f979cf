/*
 * Shows one image per CommonSensor in the nested grid of a room row, using the list
 * AddDeviceRoomAdapter builds from that room's sensors and body sensors. Each image comes from
 * DeviceTypeUtil under the "Sensor" category with the sensor's type code. Taps and long presses
 * report the view, its holder and the bound position to OnItemClickListener.
 */
package com.dorrivio.jedver.adapter.device.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.vo.CommonSensor;
import com.dorrivio.jedver.utils.model.DeviceTypeUtil;

import java.util.List;

public class AddDeviceRoomSensorDeviceAdapter extends RecyclerView.Adapter<AddDeviceRoomSensorDeviceAdapter.ViewHolder>
{
    private Context mContext;
    private List<CommonSensor> mData;
    private View view;
    private OnItemClickListener mListener;

    public AddDeviceRoomSensorDeviceAdapter(List<CommonSensor> data, Context context, OnItemClickListener listener)
    {
        // Stored by reference; in AddDeviceRoomAdapter it is the merged list that
        // SensorUtil.createCommonSensor returns for one room.
        this.mData = data;
        this.mContext = context;
        this.mListener = listener;
    }

    public void addDevice(CommonSensor vo)
    {
        // contains relies on CommonSensor.equals, so an equal sensor is not added twice; the list
        // is redrawn either way.
        if (!mData.contains(vo))
        {
            mData.add(vo);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        view = LayoutInflater.from(mContext).inflate(R.layout.guide_add_room_device_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddDeviceRoomSensorDeviceAdapter.ViewHolder holder, int position)
    {
        CommonSensor vo = mData.get(position);

        // The type code is passed unchanged here, unlike the box adapter, which parses its code
        // from hex.
        holder.deviceImg.setImageDrawable(DeviceTypeUtil.createDeviceImg("Sensor", vo.getDEV_TYPE(), mContext));
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mListener.onItemClick(v, holder, position);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                mListener.onItemLongClick(v, holder, position);
                // Returning true consumes the long press, so onItemClick does not fire as well.
                return true;
            }
        });
    }

    @Override
    public long getItemId(int position)
    {
        // Each item's id is simply its position.
        return position;
    }

    @Override
    public int getItemCount()
    {
        if (mData.size() > 0)
        {
            return mData.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView deviceImg;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            deviceImg = itemView.findViewById(R.id.guide_add_room_device);
        }
    }

    public interface OnItemClickListener
    {
        void onItemClick(View itemView, ViewHolder holder, int pos);

        void onItemLongClick(View itemView, ViewHolder holder, int pos);
    }
}
