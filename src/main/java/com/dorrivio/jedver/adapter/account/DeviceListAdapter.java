/*
 * Shows one grid cell per DeviceVo, with the device name and an image picked by DeviceTypeUtil
 * from the type string given at construction and the device's own type code. Devices are appended
 * one at a time through addDevice and removed all at once by reSet, and each change redraws the
 * whole list. Taps and long presses on a cell pass the cell's position to the OnClickListener set
 * through setListener. That listener must be set before the user touches a cell, because it is
 * called without a null check.
 */
package com.dorrivio.jedver.adapter.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.vo.DeviceVo;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.model.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHodler>
{
    private Context mContext;
    private List<DeviceVo> mList = new ArrayList<>();
    /**
     * Category string sent with each device's type code to DeviceTypeUtil to choose the cell
     * image.
     */
    private String mType;
    private OnClickListener listener;

    public DeviceListAdapter(Context context, String type)
    {
        this.mContext = context;
        this.mType = type;
    }

    public void addDevice(DeviceVo vo)
    {
        mList.add(vo);
        // Appends to the end; notifyDataSetChanged rebinds every cell instead of announcing a
        // single insert.
        notifyDataSetChanged();
    }

    public void reSet()
    {
        mList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_list_layout, parent, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHodler holder, @SuppressLint("RecyclerView") int position)
    {
        DeviceVo vo = mList.get(position);
        holder.deviceName.setText(vo.getName());
        holder.deviceImage.setImageDrawable(DeviceTypeUtil.createDeviceImg(mType, vo.getDEV_TYPE(), mContext));
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // position is the value captured when this cell was last bound.
                listener.onClick(position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                listener.onLongClick(position);
                // Returning true consumes the long press, so the plain click listener does not
                // fire as well.
                return true;
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return mList.size();
    }

    public class ViewHodler extends RecyclerView.ViewHolder
    {
        private ImageView deviceImage;
        private CustomTextView deviceName;

        public ViewHodler(@NonNull View itemView)
        {
            super(itemView);
            deviceName = itemView.findViewById(R.id.device_add_tv_device_name);
            deviceImage = itemView.findViewById(R.id.device_add_im_device_image);
        }
    }

    public DeviceListAdapter.OnClickListener getListener()
    {
        return listener;
    }

    public void setListener(DeviceListAdapter.OnClickListener listener)
    {
        this.listener = listener;
    }

    public interface OnClickListener
    {
        void onClick(int pos);

        void onLongClick(int pos);
    }
}
