/*
 * Shows scanned devices in a list, each row holding the device name and an icon that
 * DeviceTypeUtil builds from the device type. Devices arrive through addDevice, which also appends
 * an unselected flag to a parallel Boolean list, so flag i belongs to row i; removeDevice drops
 * both entries together. A tap flips that row's flag and records its index in mPosition before the
 * listener is called, so a caller can read getPosition and getmList from inside onItemClick.
 */
package com.dorrivio.jedver.activities.guide.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.ScanDevice;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideScanDeviceAddAdapter extends RecyclerView.Adapter<GuideScanDeviceAddAdapter.ViewHolder> {
    private List<ScanDevice> mData;
    private Context mContext;
    private View view;
    private OnItemClickListener mListener;
    /**
     * Index of the last tapped or long-pressed row; it stays -1 until the first tap or long press.
     */
    private int mPosition = -1;
    /**
     * Selection flags kept in step with mData: addDevice appends one false per new device, and a
     * tap toggles the flag.
     */
    private List<Boolean> mList = new ArrayList<>();


    public GuideScanDeviceAddAdapter(List<ScanDevice> mData, Context mContext, OnItemClickListener listener) {
        this.mData = mData;
        this.mContext = mContext;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against the
        // RecyclerView.
        view = LayoutInflater.from(mContext).inflate(R.layout.device_list_layout, null);
        return new ViewHolder(view);
    }


    public void addDevice(ScanDevice device) {
        // A device that is already present, judged by ScanDevice equality through contains, is not
        // added again, but the list is still redrawn.
        if (!mData.contains(device)) {
            mData.add(device);
            mList.add(false);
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

    public int getPosition() {
        return mPosition;
    }

    public List<Boolean> getmList() {
        return mList;
    }

    public void removeDevice(int position) {
        mData.remove(position);
        mList.remove(position);//当item数量发生变化时，会导致状态错乱，需要将对应的状态值也删除
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        ScanDevice device = mData.get(position);
        viewHolder.getDeviceName().setText(device.getName());
        Drawable deviceImg = DeviceTypeUtil.createDeviceImg(device.getDEV_TYPE(), mContext);
        viewHolder.getDeviceImage().setImageDrawable(deviceImg);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is disabled while the listener runs, so it ignores further clicks until
                // onItemClick returns.
                viewHolder.itemView.setEnabled(false);
                mPosition = position;
                // The flag flips each time, e.g. the first tap on a newly added row sets it to
                // true and a second tap sets it back to false.
                if (mList.get(position)) {
                    mList.set(position, false);
                } else {
                    mList.set(position, true);
                }
                mListener.onItemClick(position);
                viewHolder.itemView.setEnabled(true);
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mPosition = position;
                mListener.onItemLongClick(position);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so it follows the position and not the device.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView device_name;
        private ImageView device_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            device_name = itemView.findViewById(R.id.device_add_tv_device_name);
            device_image = itemView.findViewById(R.id.device_add_im_device_image);
        }

        public CustomTextView getDeviceName() {
            return device_name;
        }

        public ImageView getDeviceImage() {
            return device_image;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }
}
