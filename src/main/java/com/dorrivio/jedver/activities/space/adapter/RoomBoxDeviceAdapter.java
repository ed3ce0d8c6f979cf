/*
 * Binds a list of ControllerBoxVo records to tiles that show each controlled device as a coloured
 * square with an inner square, and the sensor icon is always hidden. onBindViewHolder parses
 * DEV_TYPE as a hex string and picks a colour scheme by device family. For lamps it reads channel
 * levels from LAMP_PO through DeviceUtil.hexStr2Int and passes them to ControllerBoxUtil for both
 * squares. Curtains get a fixed drawable instead, and their inner square is hidden. update swaps
 * the whole list and redraws every row.
 */
package com.dorrivio.jedver.activities.space.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class RoomBoxDeviceAdapter extends RecyclerView.Adapter<RoomBoxDeviceAdapter.ViewHolder> {
    /**
     * Backing list, replaced as a whole by update; it must be non-null because getItemCount calls
     * size on it.
     */
    private List<ControllerBoxVo> mData;
    private Context mContext;
    /**
     * Scratch fields for the channel levels of the row being bound; each bind overwrites only the
     * ones its branch reads, so they carry no meaning from one row to the next.
     */
    private int lampGreen,lampCool,lampWhite,lampR,lampBlue,lampPo;

    public RoomBoxDeviceAdapter(Context context,List<ControllerBoxVo> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 for an empty list.
        if (mData.size()>0){
            return mData.size();
        }
        return 0;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list show
     * up on the next bind.
     */
    public void update(List<ControllerBoxVo> mData){
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Every branch test parses DEV_TYPE with radix 16, so "5a" gives 0x5a; a null or non-hex
        // value throws NumberFormatException instead of reaching the default branch.
        ControllerBoxVo vo = mData.get(position);
        // Resets the inner square to visible first, because a recycled holder may come from a
        // curtain row where it was set to GONE.
        ViewHolder.getDeviceCenterImg(holder).setVisibility(View.VISIBLE);
        // Only switched-on devices get colours derived from their levels; switched-off lamps use
        // the closed-lamp colours below.
        if (vo.isOpen()){
            //单路灯 0x51、0x52
            if (Integer.parseInt(vo.getDEV_TYPE(),16)==0x51||Integer.parseInt(vo.getDEV_TYPE(),16)==0x52){
                // Channel 0 of LAMP_PO is the single level passed to both colour helpers.
                lampPo = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[0];
                ViewHolder.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getOneLampImageColor(lampPo));
                ViewHolder.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getOneLampCenterImageColor(lampPo));
                //双色温灯 0x53、0x54、0x5a、0x5b、0x5c、0x70~0x73、0x5e
            }else if (Integer.parseInt(vo.getDEV_TYPE(),16)==0x53||Integer.parseInt(vo.getDEV_TYPE(),16)==0x54||
                    Integer.parseInt(vo.getDEV_TYPE(),16)==0x5a||Integer.parseInt(vo.getDEV_TYPE(),16)==0x5b||
                    Integer.parseInt(vo.getDEV_TYPE(),16)==0x5c||Integer.parseInt(vo.getDEV_TYPE(),16)==0x70||
                    Integer.parseInt(vo.getDEV_TYPE(),16)==0x71||Integer.parseInt(vo.getDEV_TYPE(),16)==0x72||
                    Integer.parseInt(vo.getDEV_TYPE(),16)==0x73||Integer.parseInt(vo.getDEV_TYPE(),16)==0x5e){
                // These types read channels 0 and 1 as the cool and white levels, so LAMP_PO must
                // parse to at least two values or the index throws.
                lampCool = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[0];
                lampWhite = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[1];
                ViewHolder.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(lampCool,lampWhite));
                ViewHolder.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(lampCool,lampWhite));
            }else if (Integer.parseInt(vo.getDEV_TYPE(),16)==0x55||Integer.parseInt(vo.getDEV_TYPE(),16)==0x56){
                //七彩灯 0x55、0x56
                lampR = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[0];
                // Channels 0, 1 and 2 are taken as red, green and blue, so this path needs at
                // least three parsed values.
                lampGreen = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[1];
                lampBlue = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[2];
                ViewHolder.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(lampR,lampGreen,lampBlue));
                ViewHolder.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(lampR,lampGreen,lampBlue));
                //窗帘 97、98、99
            }else if (Integer.parseInt(vo.getDEV_TYPE(),16)==0x61||Integer.parseInt(vo.getDEV_TYPE(),16)==0x62
                    ||Integer.parseInt(vo.getDEV_TYPE(),16)==0x63){
                // Curtains show a fixed icon instead of a colour; the hidden inner square is made
                // visible again at the top of the next bind.
                ViewHolder.getDeviceImg(holder).setBackgroundResource(R.drawable.btn_ic_cuirtain);
                ViewHolder.getDeviceCenterImg(holder).setVisibility(View.GONE);
                //93、116：按MAC保存的模式显示七彩或双色温
            }else if (Integer.parseInt(vo.getDEV_TYPE(),16)==0x5d||Integer.parseInt(vo.getDEV_TYPE(),16)==0x74){
                // The per-MAC preference defaults to true, so a device with no saved mode is drawn
                // as an RGB lamp; a stored false switches it to the dual-temperature channels.
                if ((boolean)SPUtil.get(mContext,vo.getMAC(),true)){
                    lampR = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[0];
                    lampGreen = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[1];
                    lampBlue = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[2];
                    ViewHolder.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(lampR,lampGreen,lampBlue));
                    ViewHolder.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(lampR,lampGreen,lampBlue));
                }else {
                    // In this mode the cool and white levels sit at channels 3 and 4, after the
                    // three RGB channels, so LAMP_PO must parse to five values.
                    lampCool = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[3];
                    lampWhite = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[4];
                    ViewHolder.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(lampCool,lampWhite));
                    ViewHolder.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(lampCool,lampWhite));
                }
            }else {
                // A switched-on device whose type matches none of the groups above still shows the
                // closed-lamp colours.
                ViewHolder.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getCloseLampImageColor());
                ViewHolder.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getCloseLampCenterImageColor());
            }
        }else{
            //窗帘 97、98、99
            if (Integer.parseInt(vo.getDEV_TYPE(),16)==0x61||Integer.parseInt(vo.getDEV_TYPE(),16)==0x62
                    ||Integer.parseInt(vo.getDEV_TYPE(),16)==0x63){
                // A switched-off curtain uses the same icon as a switched-on one, so a curtain
                // tile looks the same in both states.
                ViewHolder.getDeviceImg(holder).setBackgroundResource(R.drawable.btn_ic_cuirtain);
                ViewHolder.getDeviceCenterImg(holder).setVisibility(View.GONE);
                //其他灯
            }else {
                ViewHolder.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getCloseLampImageColor());
                ViewHolder.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getCloseLampCenterImageColor());
            }
        }
        // The row layout also hosts sensor tiles, and device rows always hide that icon.
        ViewHolder.getSensorImg(holder).setVisibility(View.GONE);
        ViewHolder.getDeviceName(holder).setText(vo.getDeviceName());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as RoomSensorDeviceAdapter, inflated without attaching it to
        // the parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.room_detail_device_layout,null,false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the four row views once per inflated row; the static getters let the adapter reach
     * the private fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView sensorImg;
        private RoundCornerImageView deviceImg,deviceCenterImg;
        private CustomTextView deviceName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sensorImg  = itemView.findViewById(R.id.room_detail_img_sensor_img);
            deviceImg  = itemView.findViewById(R.id.room_detail_img_device_Img);
            deviceCenterImg  = itemView.findViewById(R.id.room_detail_img_device_center_Img);
            deviceName = itemView.findViewById(R.id.room_detail_tv_device_name);
        }

        public static RoundCornerImageView getDeviceImg(ViewHolder viewHolder){
            return viewHolder.deviceImg;
        }
        public static ImageView getSensorImg(ViewHolder viewHolder){
            return viewHolder.sensorImg;
        }
        public static CustomTextView getDeviceName(ViewHolder viewHolder){
            return viewHolder.deviceName;
        }
        public static RoundCornerImageView getDeviceCenterImg(ViewHolder viewHolder){
            return viewHolder.deviceCenterImg;
        }
    }
}
