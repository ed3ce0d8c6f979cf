/*
 * Draws one room's controller boxes as grid tiles whose colours reflect each device's on or off
 * state and its stored light values, and reports taps to a listener. onBindViewHolder parses
 * DEV_TYPE as hexadecimal to choose how many LAMP_PO values DeviceUtil.hexStr2Int reads and which
 * ControllerBoxUtil colour method turns them into tile colours. A tap first asks the listener's
 * onItemClick; only a true answer flips the item's isOpen flag and rebinds that row, so the
 * colours are recomputed. The room name given to the constructor goes back with every callback,
 * which lets one listener serve several room grids.
 */
package com.dorrivio.jedver.activities.scence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.ControllerBoxUtil;
import com.dorrivio.jedver.utils.DeviceUtil;
import com.dorrivio.jedver.utils.RoundCornerImageView;
import com.dorrivio.jedver.utils.SPUtil;

import java.util.List;

public class SceneDetailDeviceAdapter extends RecyclerView.Adapter<SceneDetailDeviceAdapter.ViewHolder> {
    /**
     * The list is held by reference, so flipping isOpen changes the caller's ControllerBoxVo
     * objects directly.
     */
    private List<ControllerBoxVo> mData;
    private OnItemClickListen mListener;
    private Context mContext;
    private View view;
    private String mRoomName;
    /**
     * These colour inputs are scratch values shared by all binds; they only ever hold what the
     * most recent bind decoded.
     */
    private int lampPo;
    private int coldWhiteValue;
    private int warmWhiteValue;
    private int redValue;
    private int greenValue;
    private int blueValue;

    public SceneDetailDeviceAdapter(List<ControllerBoxVo> mData, Context mContext, OnItemClickListen mListener, String roomName) {
        this.mData = mData;
        this.mContext = mContext;
        this.mListener = mListener;
        this.mRoomName = roomName;
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an item's id changes whenever the list is reordered.
        return position;
    }

    /**
     * Last tapped position; it stays -1 until the first tap.
     */
    private int mPosition = -1; // 该position对应的就是已经点击的item

    @Override
    public int getItemCount() {
        // Gives the list size, which is 0 for an empty list; a null list throws
        // NullPointerException here.
        if (mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    /**
     * Lets callers rebind a single row, for example after changing that row's ControllerBoxVo from
     * outside.
     */
    public void setItemChange(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        ControllerBoxVo deviceBean = mData.get(position);
        // Holders are recycled and curtain rows hide the centre image, so it is made visible again
        // before every bind.
        holder.lamp_center_img.setVisibility(View.VISIBLE);
        // 判断设备类型改变灯光显示效果
        if (deviceBean.isOpen()) {
            // DEV_TYPE is parsed in base 16 for every comparison: for example "51" becomes 0x51
            // and takes this branch, which uses the first LAMP_PO value; a non-hex DEV_TYPE throws
            // NumberFormatException.
            if (Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x51 || Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x52) {
                lampPo = DeviceUtil.hexStr2Int(deviceBean.getLAMP_PO())[0];
                holder.lamp_img.setBackgroundColor(ControllerBoxUtil.getOneLampImageColor(lampPo));
                holder.lamp_center_img.setBackgroundColor(ControllerBoxUtil.getOneLampCenterImageColor(lampPo));
            } else if (Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x53 || Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x54 ||
                    Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x5a || Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x5b ||
                    Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x5c || Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x70 ||
                    Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x71 || Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x72 ||
                    Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x73 || Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x5e) {
                // These types read the first two decoded LAMP_PO values as the cold and warm
                // inputs to the two-channel colour methods.
                coldWhiteValue = DeviceUtil.hexStr2Int(deviceBean.getLAMP_PO())[0];
                warmWhiteValue = DeviceUtil.hexStr2Int(deviceBean.getLAMP_PO())[1];
                holder.lamp_img.setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(coldWhiteValue, warmWhiteValue));
                holder.lamp_center_img.setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(coldWhiteValue, warmWhiteValue));
            } else if (Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x55 || Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x56) {
                // These types read the first three decoded values as red, green and blue.
                redValue = DeviceUtil.hexStr2Int(deviceBean.getLAMP_PO())[0];
                greenValue = DeviceUtil.hexStr2Int(deviceBean.getLAMP_PO())[1];
                blueValue = DeviceUtil.hexStr2Int(deviceBean.getLAMP_PO())[2];
                holder.lamp_img.setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(redValue, greenValue, blueValue));
                holder.lamp_center_img.setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(redValue, greenValue, blueValue));
            } else if (Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x61 || Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x62 || Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x63) {
                // Types 0x61 to 0x63 always show a fixed drawable with the centre image hidden,
                // whether the device is on or off.
                holder.lamp_img.setBackgroundResource(R.drawable.btn_ic_cuirtain);
                holder.lamp_center_img.setVisibility(View.GONE);
            } else if (Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x5d || Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x74) {
                // A boolean preference keyed by the device MAC picks the mode and defaults to
                // TRUE. When it is false, values 3 and 4 feed the two-channel colours, so LAMP_PO
                // must decode to at least five values. When it is true or missing, values 0 to 2
                // feed the RGB colours.
                if (!(boolean) SPUtil.get(mContext, deviceBean.getMAC(), Boolean.TRUE)) {
                    coldWhiteValue = DeviceUtil.hexStr2Int(deviceBean.getLAMP_PO())[3];
                    warmWhiteValue = DeviceUtil.hexStr2Int(deviceBean.getLAMP_PO())[4];
                    holder.lamp_img.setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(coldWhiteValue, warmWhiteValue));
                    holder.lamp_center_img.setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(coldWhiteValue, warmWhiteValue));
                } else {
                    redValue = DeviceUtil.hexStr2Int(deviceBean.getLAMP_PO())[0];
                    greenValue = DeviceUtil.hexStr2Int(deviceBean.getLAMP_PO())[1];
                    blueValue = DeviceUtil.hexStr2Int(deviceBean.getLAMP_PO())[2];
                    holder.lamp_img.setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(redValue, greenValue, blueValue));
                    holder.lamp_center_img.setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(redValue, greenValue, blueValue));
                }
            }
        } else {
            if (Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x61 || Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x62 || Integer.parseInt((deviceBean.getDEV_TYPE()), 16) == 0x63) {
                holder.lamp_img.setBackgroundResource(R.drawable.btn_ic_cuirtain);
                holder.lamp_center_img.setVisibility(View.GONE);
            } else {
                // Any device that is off and not a curtain type gets the fixed closed colours,
                // whatever its LAMP_PO holds.
                holder.lamp_img.setBackgroundColor(ControllerBoxUtil.getCloseLampImageColor());
                holder.lamp_center_img.setBackgroundColor(ControllerBoxUtil.getCloseLampCenterImageColor());
            }
        }
        // The unselected background is always applied, and the sensor icon and checkbox are always
        // hidden, because this grid offers no selection.
        holder.itemBg.setBackground(mContext.getDrawable(R.drawable.device_item_unselect));
        holder.sensorImg.setVisibility(View.GONE);
        holder.mCheckBox.setVisibility(View.GONE);


        holder.deviceName.setText(deviceBean.getDeviceName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is stored and passed to the listener together
                // with the room name.
                mPosition = position;
                // The toggle happens only when the listener returns true; notifyItemChanged then
                // reruns onBindViewHolder, which redraws the tile for the new state.
                if (mListener.onItemClick(mRoomName, mPosition)) {
                    if (deviceBean.isOpen()) {
                        deviceBean.setOpen(false);
                    } else {
                        deviceBean.setOpen(true);
                    }
                    notifyItemChanged(mPosition);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The long press is only reported; item state is not changed here.
                mListener.onItemLongClick(mRoomName, position);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view field keeps only the most recently inflated tile.
        view = LayoutInflater.from(mContext).inflate(R.layout.device_manage_device_list, null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RoundCornerImageView lamp_img;
        private RoundCornerImageView lamp_center_img;
        private ImageView sensorImg;
        private ImageView itemBg;
        private CustomTextView deviceName;
        private CheckBox mCheckBox;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.lamp_img = (RoundCornerImageView) itemView.findViewById(R.id.device_manage_im_device_img);
            this.lamp_center_img = (RoundCornerImageView) itemView.findViewById(R.id.device_manage_im_device_center_img);
            this.sensorImg = (ImageView) itemView.findViewById(R.id.device_manage_im_sensor);
            this.itemBg = (ImageView) itemView.findViewById(R.id.device_manage_im_bg);
            this.deviceName = (CustomTextView) itemView.findViewById(R.id.device_manage_devicelist_deviceName);
            this.mCheckBox = (CheckBox) itemView.findViewById(R.id.device_manage_devicelist_check);
        }
    }

    /**
     * Callback contract: the boolean returned by onItemClick decides whether the tapped tile
     * toggles its on or off state.
     */
    public interface OnItemClickListen {
        // 该方法是获取点击item的位置
        boolean onItemClick(String mRoomName, int position);

        void onItemLongClick(String mRoomName, int position);
    }
}
