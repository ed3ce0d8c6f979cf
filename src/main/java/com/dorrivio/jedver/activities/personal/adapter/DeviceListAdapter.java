/*
 * Shows device entries in a RecyclerView, one row per DeviceVo with its name and an image built
 * from its DEV_TYPE. Taps and long taps are forwarded as row positions to a single
 * OnClickListener. The adapter owns its list, which grows only through addDevice and empties only
 * through reSet. Both calls use notifyDataSetChanged, so every visible row is rebound.
 */
package com.dorrivio.jedver.activities.personal.adapter;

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
import com.dorrivio.jedver.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHodler> {
    private Context mContext;
    /**
     * The adapter keeps its own list, and the order of addition is the display order and the
     * position passed to the listener.
     */
    private List<DeviceVo> mList = new ArrayList<>();
    private OnClickListener listener;

    public DeviceListAdapter(Context context) {
        mContext = context;
    }

    public void addDevice(DeviceVo device) {
        mList.add(device);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public OnClickListener getListener() {
        return listener;
    }
    public void reSet(){
        mList.clear();
        notifyDataSetChanged();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public class ViewHodler extends RecyclerView.ViewHolder{
        private CustomTextView deviceName;
        private ImageView deviceImage;
        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            deviceName = itemView.findViewById(R.id.device_add_tv_device_name);
            deviceImage = itemView.findViewById(R.id.device_add_im_device_image);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHodler holder, int position) {
        DeviceVo device = mList.get(position);
        holder.deviceName.setText(device.getName());
        holder.deviceImage.setImageDrawable(DeviceTypeUtil.createDeviceImg(device.getDEV_TYPE(),mContext));
        // The listener field is read when a row is tapped, not when it is bound, so setListener
        // must have been called before the first tap. The position passed is the one this row was
        // last bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(position);
            }
        });
        // Returning true consumes the long press, so the plain click listener is not also
        // triggered by it.
        holder.itemView.setOnLongClickListener(v->{
            listener.onLongClick(position);
            return true;
        });
    }

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because the RecyclerView attaches the
        // returned row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_list_layout,parent,false);
        return new ViewHodler(view);
    }

    public interface OnClickListener{
        void onClick(int position);
        void onLongClick(int position);
    }
}
