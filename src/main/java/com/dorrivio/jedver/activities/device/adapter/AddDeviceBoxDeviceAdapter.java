/*
 * Shows scanned devices as rows with a name and a type icon, and keeps a list of Boolean flags
 * with one entry per device at the same index. A click flips that device's flag. update, addDevice
 * and removeDevice change the devices and the flags together so the two lists stay the same
 * length. setClick(false) stops the flag flipping and the long-click callback, but onItemClick
 * still fires. After a callback, the host can read getPosition and getmList to see which row was
 * touched and the current flags.
 */
package com.dorrivio.jedver.activities.device.adapter;

import android.annotation.SuppressLint;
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

public class AddDeviceBoxDeviceAdapter extends RecyclerView.Adapter<AddDeviceBoxDeviceAdapter.ViewHolder> {
    private Context mContext;
    private List<ScanDevice> mData;
    private View view;
    /**
     * -1 means no row has been clicked or long-clicked while click was true.
     */
    private int mPosition = -1;
    /**
     * mList.get(i) is the flag for mData.get(i). getmList returns this same list object, so the
     * host sees every toggle as it happens.
     */
    private List<Boolean> mList = new ArrayList<>();
    /**
     * When false, a click still reaches onItemClick but leaves mPosition and the flags alone. A
     * long press is consumed and does nothing.
     */
    private boolean click = true;
    private OnItemClickListener mListener;

    public void setClick(boolean click) {
        this.click = click;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }

    /**
     * Clears the flags and adds size false entries. The constructor leaves mList empty, so for
     * data given to the constructor this must be called with its size before a row is clicked, or
     * mList.get in the click handler throws.
     */
    public void initList(int size) {
        mList.clear();
        for (int i = 0; i < size; i++) {
            mList.add(false);
        }
    }

    public AddDeviceBoxDeviceAdapter(List<ScanDevice> mData, Context mContext, OnItemClickListener mListener) {
        this.mData = mData;
        this.mContext = mContext;
        this.mListener = mListener;

    }

    /**
     * The adapter keeps the caller's list and resets every flag to false, so any earlier selection
     * is lost.
     */
    public void update(List<ScanDevice> data) {
        this.mData = data;
        initList(data.size());
        notifyDataSetChanged();
    }

    /**
     * contains relies on ScanDevice equality. A duplicate is skipped, with no flag added, but the
     * list is still refreshed.
     */
    public void addDevice(ScanDevice device) {
        if (!mData.contains(device)) {
            mData.add(device);
            mList.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes from both lists at the same index to keep them aligned. For example, devices [A,B,C]
     * with flags [f,t,f] become [A,C] with [f,f] after removeDevice(1).
     */
    public void removeDevice(int position) {
        mData.remove(position);
        mList.remove(position);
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

    public int getPosition() {
        return mPosition;
    }

    public List<Boolean> getmList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ScanDevice sensorData = mData.get(position);
        holder.device_name.setText(sensorData.getName());
        Drawable drawable = DeviceTypeUtil.createDeviceImg(sensorData.getDEV_TYPE(), mContext);
        holder.device_image.setImageDrawable(drawable);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.itemView.setEnabled(false);
                if (click) {
                    mPosition = position;
                    // Flips the flag: the first click on a row sets it true, and a second click
                    // sets it false again.
                    if (mList.get(position)) {
                        mList.set(position, false);
                    } else {
                        mList.set(position, true);
                    }
                }
                // Runs after the toggle, so the listener reads the updated flag and mPosition.
                mListener.onItemClick(position);
                holder.itemView.setEnabled(true);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (click) {
                    mPosition = position;
                    mListener.onItemLongClick(position);
                }
                // Returning true consumes the long press so no click follows, even when click is
                // false.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with no parent, so layout params on the root of device_list_layout are not
        // applied.
        view = LayoutInflater.from(mContext).inflate(R.layout.device_list_layout, null);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView device_image;
        private CustomTextView device_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            device_image = itemView.findViewById(R.id.device_add_im_device_image);
            device_name = itemView.findViewById(R.id.device_add_tv_device_name);
        }
    }
}
