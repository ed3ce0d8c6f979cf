/*
 * Shows sensors as selectable tiles and keeps one selection flag per row in a Boolean list that
 * runs parallel to the sensor list. A normal tap reports the row to the listener. A long press
 * toggles a multi-select mode, and while it is on, taps flip that row's flag and its checkbox.
 * Binding reads mList.get(position), and the constructor leaves that list empty, so initList,
 * updateData or setShowCheck(false) has to run before rows are bound. getList hands callers the
 * live flag list.
 */
package com.dorrivio.jedver.adapter.device.common.sensor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.vo.CommonSensor;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.model.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class SensorDeviceAdapter extends RecyclerView.Adapter<SensorDeviceAdapter.ViewHoler> {
    private Context mContext;
    private List<CommonSensor> mData;
    private OnItemClickListen mListen;
    private boolean showCheckBox = false;
    /**
     * Selection flag per row, index-aligned with mData; true means the row is selected.
     */
    private List<Boolean> mList = new ArrayList<>();
    public SensorDeviceAdapter(Context context, List<CommonSensor> list, OnItemClickListen listen) {
        this.mContext = context;
        this.mData = list;
        this.mListen = listen;
    }



    @Override
    public SensorDeviceAdapter.ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_manage_device_list, null);
        ViewHoler holer = new ViewHoler(view);
        return holer;
    }

    @Override
    public int getItemCount() {
        if (mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    /**
     * Appends one false per sensor without clearing first, so a second call would make the list
     * longer than the data; updateData clears it before calling this.
     */
    public void initList() {
        for (int i = 0; i < mData.size(); i++) {
            mList.add(false);
        }
    }

    /**
     * Uses set rather than add, so the flag list must already be at least as long as mData, or
     * this throws IndexOutOfBoundsException.
     */
    public void setAllSelect() {
        for (int i = 0; i < mData.size(); i++) {
            mList.set(i,true);
        }
        notifyDataSetChanged();
    }

    /**
     * Hiding the checkboxes also resets every flag to false, while showing them keeps the current
     * flags.
     */
    public void setShowCheck(boolean isShow) {
        showCheckBox = isShow;
        if (!isShow) {
            mList.clear();
            for (int i = 0; i < mData.size(); i++) {
                mList.add(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Toggles select mode and does not refresh the list itself, because the long-press handler
     * does that. Leaving the mode clears every flag and reports onItemLongChecked. Entering it
     * reports onItemLongCheck before the mode flag is set.
     */
    public void setShowCheckBox(int position) {
          if (showCheckBox) {
            showCheckBox = false;
            mList.clear();
            for (int i = 0; i < mData.size(); i++) {
                mList.add(false);
            }
            mListen.onItemLongChecked(position);
        } else {
              mListen.onItemLongCheck(position);
              showCheckBox = true;
        }
    }

    /**
     * Keeps the caller's list reference and rebuilds the flags as all false, one per new item.
     */
    public void updateData(List<CommonSensor> list) {
        mData = list;
        mList.clear();
        initList();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, final int position) {
        final CommonSensor sensor = mData.get(position);
        ViewHoler.getDeviceName(holder).setText(sensor.getName());
        // The icon is chosen by DeviceTypeUtil from the fixed category "Sensor" and the sensor's
        // DEV_TYPE.
        Drawable drawable = DeviceTypeUtil.createDeviceImg("Sensor", sensor.getDEV_TYPE(), mContext);
        ViewHoler.getSensorImg(holder).setImageDrawable(drawable);
        ViewHoler.getDeviceCenterImg(holder).setVisibility(View.INVISIBLE);
        ViewHoler.getDeviceImg(holder).setVisibility(View.INVISIBLE);
        // Both checked state and visibility are set on every bind so that a recycled row never
        // keeps the previous row's state.
        ViewHoler.getCheckBox(holder).setChecked(mList.get(position));
        if (showCheckBox) {
            ViewHoler.getCheckBox(holder).setVisibility(View.VISIBLE);
        } else {
            ViewHoler.getCheckBox(holder).setVisibility(View.INVISIBLE);
        }
        // The background follows the flag: unselected drawable for false, selected drawable for
        // true.
        if (!mList.get(position)) {
            ViewHoler.getItemBg(holder).setBackground(mContext.getDrawable(R.drawable.device_item_unselect));
        } else {
            ViewHoler.getItemBg(holder).setBackground(mContext.getDrawable(R.drawable.device_item_selected));
        }
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In select mode a tap flips the flag, updates the checkbox at once, tells
                        // the listener, then rebinds the row so the background matches.
                        if (showCheckBox) {
                            if (mList.get(position)) {
                                mList.set(position, false);
                                ViewHoler.getCheckBox(holder).setChecked(mList.get(position));
                            } else {
                                mList.set(position, true);
                                ViewHoler.getCheckBox(holder).setChecked(mList.get(position));
                            }
                            mListen.onItemChecked(position);
                            notifyItemChanged(position);
                        } else {
                            mListen.onItemClick(position);
                        }
                    }
                }
        );
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The row is marked selected before toggling. If select mode was already on,
                // setShowCheckBox then clears all flags again, so this mark only survives when
                // entering the mode.
                mList.set(position, true);
                setShowCheckBox(position);
                // A full refresh is needed because entering or leaving the mode changes checkbox
                // visibility on every row.
                notifyDataSetChanged();
                return true;
            }
        });
    }

    public List<Boolean> getList() {
        return mList;
    }

    /**
     * Caches the row's views once per inflated layout; the status text is hidden for every row.
     */
    public class ViewHoler extends RecyclerView.ViewHolder{
        private ImageView itemBg;
        private ImageView deviceImg;
        private ImageView deviceCenterImg;
        private CustomTextView deviceName;
        private CustomTextView deviceStatus;
        private CheckBox mCheckBox;
        private ImageView sensorImg;
        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            itemBg = itemView.findViewById(R.id.device_manage_im_bg);
            deviceImg = itemView.findViewById(R.id.device_manage_im_device_img);
            deviceCenterImg = itemView.findViewById(R.id.device_manage_im_device_center_img);
            sensorImg = itemView.findViewById(R.id.device_manage_im_sensor);
            deviceName = itemView.findViewById(R.id.device_manage_tv_deviceName);
            deviceStatus = itemView.findViewById(R.id.device_manage_tv_status);
            mCheckBox = itemView.findViewById(R.id.device_manage_devicelist_check);
            deviceStatus.setVisibility(View.GONE);
        }

        public static ImageView getDeviceImg(ViewHoler holer) {
            return holer.deviceImg;
        }

        public static ImageView getSensorImg(ViewHoler holer) {
            return holer.sensorImg;
        }

        public static ImageView getItemBg(ViewHoler holer) {
            return holer.itemBg;
        }

        public static CheckBox getCheckBox(ViewHoler holer) {
            return holer.mCheckBox;
        }

        public static CustomTextView getDeviceName(ViewHoler holer) {
            return holer.deviceName;
        }

        public static ImageView getDeviceCenterImg(ViewHoler holer) {
            return holer.deviceCenterImg;
        }
    }

    /**
     * onItemClick fires on taps outside select mode, onItemChecked after a flag flip,
     * onItemLongCheck when a long press enters select mode and onItemLongChecked when one leaves
     * it.
     */
    public static interface OnItemClickListen {
        public void onItemClick(int position);

        public void onItemChecked(int position);

        public void onItemLongChecked(int position);

        public void onItemLongCheck(int position);
    }
}
