/*
 * Draws a room's devices as grid tiles and turns taps into open-flag toggles. onBindViewHolder
 * parses each device's hex DEV_TYPE to choose how many values to read from the decoded LAMP_PO and
 * which ControllerBoxUtil colour pair to paint on the tile and its centre image. Curtains get a
 * drawable, and closed or unmatched types get the closed colours. Taps and long taps go to
 * OnItemClickListen with the room name and position, and a tap whose callback returns true flips
 * the device's open flag in the shared list and redraws that row.
 */
package com.dorrivio.jedver.activities.main.adapter;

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

public class MainSceneDetailDeviceAdapter extends RecyclerView.Adapter<MainSceneDetailDeviceAdapter.ViewHolder> {
    /**
     * This is the same list passed to the constructor, not a copy, so the click toggles change its
     * elements in place. It must be non-null, since getItemCount calls size on it.
     */
    private List<ControllerBoxVo> mData;
    private Context mContext;
    /** 点击事件回调接口 */
    private OnItemClickListen mListener;
    /** 当前房间名称 */
    private String mRoomName;
    /** 当前选中设备位置 */
    private int mPosition = -1;
    /**
     * Scratch values for the levels decoded during the latest bind; each branch overwrites the
     * ones it uses before painting.
     */
    private int lampLevel, lampCold, lampWarm, lampRed, lampGreen, lampBlue;
    public MainSceneDetailDeviceAdapter(List<ControllerBoxVo> data, Context context, OnItemClickListen listener, String room) {
        this.mData = data;
        this.mContext = context;
        this.mListener = listener;
        mRoomName = room;
    }

    /**
     * 获取item数量
     */
    @Override
    public int getItemCount() {
        if (mData.size() > 0){
            return mData.size();
        }
        return 0;
    }

    /**
     * Lets callers redraw one tile, for example after the listener changes a device's state
     * outside a tap.
     */
    public void setItemChange(int position) {
        notifyItemChanged(position);
    }

    /**
     * 创建每个设备的ViewHolder
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_manage_device_list, null);
        return new ViewHolder(view);
    }

    /**
     * 每个设备关联ViewHolder的绘制
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
       ControllerBoxVo box = mData.get(position);
       // Holders are recycled and the curtain branches hide this view, so it is made visible again
       // before any branch runs; otherwise a tile that last showed a curtain would lose its centre
       // colour.
       holder.lamp_center_img.setVisibility(View.VISIBLE);
        if (box.isOpen()) {
            // DEV_TYPE is parsed as base 16 in every test, so "5A" gives 90, equal to 0x5A, and
            // lands in the second branch; a type string that is not valid hex throws
            // NumberFormatException here. Matching types read only entry 0 of the decoded LAMP_PO.
            if (Integer.parseInt(box.getDEV_TYPE(), 16) == 0x51 || Integer.parseInt(box.getDEV_TYPE(), 16) == 0x52) {
                lampLevel = DeviceUtil.hexStr2Int(box.getLAMP_PO())[0];
                holder.lamp_img.setBackgroundColor(ControllerBoxUtil.getOneLampImageColor(lampLevel));
                holder.lamp_center_img.setBackgroundColor(ControllerBoxUtil.getOneLampCenterImageColor(lampLevel));
            } else if (Integer.parseInt(box.getDEV_TYPE(), 16) == 0x53 || Integer.parseInt(box.getDEV_TYPE(), 16) == 0x54 ||
                    Integer.parseInt(box.getDEV_TYPE(), 16) == 0x5A || Integer.parseInt(box.getDEV_TYPE(), 16) == 0x5B ||
                    Integer.parseInt(box.getDEV_TYPE(), 16) == 0x5C || Integer.parseInt(box.getDEV_TYPE(), 16) == 0x70 ||
                    Integer.parseInt(box.getDEV_TYPE(), 16) == 0x71 || Integer.parseInt(box.getDEV_TYPE(), 16) == 0x72 ||
                    Integer.parseInt(box.getDEV_TYPE(), 16) == 0x73 || Integer.parseInt(box.getDEV_TYPE(), 16) == 0x5E) {
                // These types read entries 0 and 1 of LAMP_PO and pass them, in that order, to the
                // two-value colour helpers.
                lampCold = DeviceUtil.hexStr2Int(box.getLAMP_PO())[0];
                lampWarm = DeviceUtil.hexStr2Int(box.getLAMP_PO())[1];
                holder.lamp_img.setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(lampCold, lampWarm));
                holder.lamp_center_img.setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(lampCold, lampWarm));
            } else if (Integer.parseInt(box.getDEV_TYPE(), 16) == 0x55 || Integer.parseInt(box.getDEV_TYPE(), 16) == 0x56) {
                // Entries 0, 1 and 2 become the red, green and blue values.
                lampRed = DeviceUtil.hexStr2Int(box.getLAMP_PO())[0];
                lampGreen = DeviceUtil.hexStr2Int(box.getLAMP_PO())[1];
                lampBlue = DeviceUtil.hexStr2Int(box.getLAMP_PO())[2];
                holder.lamp_img.setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(lampRed, lampGreen, lampBlue));
                holder.lamp_center_img.setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(lampRed, lampGreen, lampBlue));
            } else if (Integer.parseInt(box.getDEV_TYPE(), 16) == 0x61 || Integer.parseInt(box.getDEV_TYPE(), 16) == 0x62 ||
                    Integer.parseInt(box.getDEV_TYPE(), 16) == 0x63) {
                // Curtain types 0x61 to 0x63 show a drawable instead of level colours, and their
                // centre image is hidden.
                holder.lamp_img.setBackgroundResource(R.drawable.btn_ic_cuirtain);
                holder.lamp_center_img.setVisibility(View.GONE);
            } else if (Integer.parseInt(box.getDEV_TYPE(), 16) == 0x5D || Integer.parseInt(box.getDEV_TYPE(), 16) == 0x74) {
                // A per-device flag stored under the device MAC, true when nothing is stored,
                // selects the mode: true paints from entries 0 to 2, false from entries 3 and 4.
                // The false case therefore needs LAMP_PO to decode to at least five values.
                if ((Boolean) SPUtil.get(mContext, box.getMAC(), true)) {
                    lampRed = DeviceUtil.hexStr2Int(box.getLAMP_PO())[0];
                    lampGreen = DeviceUtil.hexStr2Int(box.getLAMP_PO())[1];
                    lampBlue = DeviceUtil.hexStr2Int(box.getLAMP_PO())[2];
                    holder.lamp_img.setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(lampRed, lampGreen, lampBlue));
                    holder.lamp_center_img.setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(lampRed, lampGreen, lampBlue));
                } else {
                    lampCold = DeviceUtil.hexStr2Int(box.getLAMP_PO())[3];
                    lampWarm = DeviceUtil.hexStr2Int(box.getLAMP_PO())[4];
                    holder.lamp_img.setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(lampCold, lampWarm));
                    holder.lamp_center_img.setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(lampCold, lampWarm));
                }
            } else {
                // Open devices of any type not listed above are drawn with the closed colours.
                holder.lamp_img.setBackgroundColor(ControllerBoxUtil.getCloseLampImageColor());
                holder.lamp_center_img.setBackgroundColor(ControllerBoxUtil.getCloseLampCenterImageColor());
            }
        } else {
            // When closed, curtain types still show their drawable, and every other type shows the
            // closed colours regardless of LAMP_PO.
            if (Integer.parseInt(box.getDEV_TYPE(), 16) == 0x61 || Integer.parseInt(box.getDEV_TYPE(), 16) == 0x62 ||
                    Integer.parseInt(box.getDEV_TYPE(), 16) == 0x63) {
                holder.lamp_img.setBackgroundResource(R.drawable.btn_ic_cuirtain);
                holder.lamp_center_img.setVisibility(View.GONE);
            } else {
                holder.lamp_img.setBackgroundColor(ControllerBoxUtil.getCloseLampImageColor());
                holder.lamp_center_img.setBackgroundColor(ControllerBoxUtil.getCloseLampCenterImageColor());
            }
        }
        // Each bind resets the tile background to the unselected drawable and hides the layout's
        // sensor icon and checkbox, so these views keep no state from a recycled holder's earlier
        // use.
        holder.itemBg.setBackground(mContext.getDrawable(R.drawable.device_item_unselect));
        holder.deviceName.setText(box.getDeviceName());
        holder.sensorImg.setVisibility(View.GONE);
        holder.mCheckBox.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPosition records the last tapped row. A true return from onItemClick accepts
                // the tap: the open flag is inverted on the list element and notifyItemChanged
                // rebinds this row so the colours follow the new state. A false return leaves the
                // device and tile unchanged.
                mPosition = position;
                if (mListener.onItemClick(mRoomName, position)) {
                    if (box.isOpen()) {
                        box.setOpen(false);
                    } else {
                        box.setOpen(true);
                    }
                    notifyItemChanged(position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mPosition = position;
                mListener.onItemLongClick(mRoomName, position);
                // Returning true consumes the long press, so the tap listener does not also fire.
                return true;
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever items are inserted or removed before
        // it.
        return position;
    }

    /**
     * ViewHolder定义
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        /** 灯泡图标图片 */
        private RoundCornerImageView lamp_img;
        private RoundCornerImageView lamp_center_img;
        private ImageView sensorImg;
        /** 设备名称 */
        private CustomTextView deviceName;
        private CheckBox mCheckBox;
        /** 设备背景图片 */
        private ImageView itemBg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lamp_img = itemView.findViewById(R.id.device_manage_im_device_img);
            lamp_center_img = itemView.findViewById(R.id.device_manage_im_device_center_img);
            sensorImg = itemView.findViewById(R.id.device_manage_im_sensor);
            itemBg = itemView.findViewById(R.id.device_manage_im_bg);
            deviceName = itemView.findViewById(R.id.device_manage_devicelist_deviceName);
            mCheckBox = itemView.findViewById(R.id.device_manage_devicelist_check);
        }
    }

    /**
     * 回调接口定义
     */
    public interface OnItemClickListen {
        /**
         * The return value of onItemClick decides whether the adapter toggles the device's open
         * flag and redraws the row. Both callbacks identify the device by room name and its
         * position in that room's list.
         */
        boolean onItemClick(String roomName, int position);
        void onItemLongClick(String roomName, int position);
    }
}
