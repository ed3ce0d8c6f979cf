/*
 * Shows one image per ControllerBoxVo in the nested grid of a room row, reading the room's own
 * list that AddDeviceRoomAdapter passes in. Each image comes from DeviceTypeUtil, using the box's
 * type code parsed from hexadecimal. Taps and long presses on an image report the view, its holder
 * and the bound position to OnItemClickListener.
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
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.utils.model.DeviceTypeUtil;

import java.util.List;

public class AddDeviceRoomBoxDeviceAdapter extends RecyclerView.Adapter<AddDeviceRoomBoxDeviceAdapter.ViewHolder>
{
    private Context mContext;
    private List<ControllerBoxVo> mData;
    private View view;
    private OnItemClickListener mListener;

    public AddDeviceRoomBoxDeviceAdapter(List<ControllerBoxVo> data, Context context, OnItemClickListener listener)
    {
        // The list is stored by reference, so addDevice here and the room list inside the caller's
        // Data change together.
        this.mData = data;
        this.mContext = context;
        this.mListener = listener;
    }

    public void addDevice(ControllerBoxVo vo)
    {
        // contains relies on ControllerBoxVo.equals, so a box equal to one already listed is not
        // added twice; the list is redrawn either way.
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
    public void onBindViewHolder(@NonNull AddDeviceRoomBoxDeviceAdapter.ViewHolder holder, int position)
    {
        // DEV_TYPE is parsed as base 16 just below, so "1A" becomes 26; a value that is not hex
        // throws NumberFormatException during binding.
        ControllerBoxVo vo = mData.get(position);

        // The box device type is stored as a hex string
        holder.deviceImg.setImageDrawable(DeviceTypeUtil.createDeviceImg("ControllerBox", Integer.parseInt(vo.getDEV_TYPE(), 16), mContext));
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // position is the value captured when this image was bound.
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
