/*
 * Lists sensor records with a type-specific icon and name, and supports a multi-select mode that a
 * long press toggles. A parallel list of booleans, mList, holds each row's checked state by index,
 * so it needs one entry per sensor; updateData and setShowCheck rebuild it, and a fresh adapter
 * needs initList or updateData before the first bind because binding reads mList by index. In
 * normal mode a tap is forwarded as onItemClick. In select mode a tap flips the row's flag and
 * reports onItemChecked. A long press marks the row and switches the mode through setShowCheckBox,
 * which tells the listener whether select mode is being entered or left.
 */
package com.dorrivio.jedver.activities.device.adapter;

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
import com.dorrivio.jedver.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class SensorDeviceAdapter extends RecyclerView.Adapter<SensorDeviceAdapter.ViewHoler> {

    private Context mContext;
    private List<CommonSensor> mData;
    private OnItemClickListen mListen;
    /**
     * When true, checkboxes are visible and taps toggle selection instead of opening the sensor.
     */
    private boolean showCheckBox = false;
    /**
     * Checked flag per row, indexed like mData; getList hands it out so callers can see which
     * sensors are selected.
     */
    private List<Boolean> mList = new ArrayList<>();

    public SensorDeviceAdapter(Context context, List<CommonSensor> data, OnItemClickListen listen) {
        this.mContext = context;
        this.mData = data;
        this.mListen = listen;
    }

    @Override
    public int getItemCount() {
        if (mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    public List<Boolean> getList() {
        return mList;
    }

    /**
     * Appends one false per sensor without clearing, so it only yields a matching length on an
     * empty list; updateData clears first.
     */
    public void initList() {
        for (int i = 0; i < mData.size(); i++) {
            mList.add(false);
        }
    }

    /**
     * Uses set rather than add, so mList must already hold at least mData.size() entries.
     */
    public void setAllSelect() {
        for (int i = 0; i < mData.size(); i++) {
            mList.set(i, true);
        }
        notifyDataSetChanged();
    }

    /**
     * Leaving select mode resets every flag to false; entering it keeps the existing flags.
     */
    public void setShowCheck(boolean isShow) {
        showCheckBox = isShow;
        if (!showCheckBox) {
            mList.clear();
            for (int i = 0; i < mData.size(); i++) {
                mList.add(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * If select mode was on, it is turned off, all flags are cleared, and onItemLongChecked fires;
     * otherwise onItemLongCheck fires and then the mode turns on. The caller does the redraw.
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
     * Rebuilds the flags so their count matches the new data, e.g. 5 sensors give 5 false entries.
     */
    public void updateData(List<CommonSensor> data) {
        this.mData = data;
        mList.clear();
        initList();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, final int position) {
        CommonSensor sensor = mData.get(position);
        holder.deviceName.setText(sensor.getName());
        Drawable drawable = DeviceTypeUtil.createDeviceImg(sensor.getDEV_TYPE(), mContext);

        holder.sensorImg.setImageDrawable(drawable);
        // Only the sensor icon slot is used in these rows; the centre and device image slots stay
        // hidden.
        holder.deviceCenterImg.setVisibility(View.INVISIBLE);
        holder.deviceImg.setVisibility(View.INVISIBLE);

        // Both the checkbox and the background are driven by the row's own flag, so a recycled
        // holder is fully redrawn from mList.
        holder.mCheckBox.setChecked(mList.get(position));
        if (showCheckBox) {
            holder.mCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.mCheckBox.setVisibility(View.INVISIBLE);
        }
        if (!mList.get(position)) {
            holder.itemBg.setBackground(mContext.getDrawable(R.drawable.device_item_unselect));
        } else {
            holder.itemBg.setBackground(mContext.getDrawable(R.drawable.device_item_selected));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showCheckBox) {
                    // Flips the flag, updates the checkbox at once, informs the listener, then
                    // rebinds only this row so its background switches between selected and
                    // unselected.
                    if (!mList.get(position)) {
                        mList.set(position, true);
                        holder.mCheckBox.setChecked(mList.get(position));
                    } else {
                        mList.set(position, false);
                        holder.mCheckBox.setChecked(mList.get(position));
                    }
                    mListen.onItemChecked(position);
                    notifyItemChanged(position);
                } else {
                    mListen.onItemClick(position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The pressed row is marked before the toggle. When this press ends select mode,
                // setShowCheckBox rebuilds the list and the mark is discarded, so it only sticks
                // when entering select mode.
                mList.set(position, true);
                setShowCheckBox(position);
                notifyDataSetChanged();
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire for it.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the layout params declared on the row's root element are not applied
        // during inflation.
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_manage_device_list,
                null);
        ViewHoler viewHoler = new ViewHoler(view);
        return viewHoler;
    }

    public class ViewHoler extends RecyclerView.ViewHolder {
        private ImageView itemBg;
        private ImageView deviceImg;
        private ImageView sensorImg;
        private ImageView deviceCenterImg;
        private CheckBox mCheckBox;
        private CustomTextView deviceName;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            itemBg = itemView.findViewById(R.id.device_manage_im_bg);
            deviceImg = itemView.findViewById(R.id.device_manage_im_device_img);
            deviceCenterImg = itemView.findViewById(R.id.device_manage_im_device_center_img);
            sensorImg = itemView.findViewById(R.id.device_manage_im_sensor);
            deviceName = itemView.findViewById(R.id.device_manage_devicelist_deviceName);
            mCheckBox = itemView.findViewById(R.id.device_manage_devicelist_check);
        }
    }

    /**
     * Four callbacks: a plain tap, entering select mode by long press, a tap that toggles a row in
     * select mode, and leaving select mode by long press.
     */
    public interface OnItemClickListen {
        void onItemClick(int position);

        void onItemLongCheck(int position);

        void onItemChecked(int position);

        void onItemLongChecked(int position);
    }
}
