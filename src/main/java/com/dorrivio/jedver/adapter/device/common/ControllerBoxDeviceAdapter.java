/*
 * Shows the sub-devices of a controller box in a RecyclerView, drawing each row's icon or color
 * swatch from the device type (parsed as hex), its on/off state and the lamp levels in LAMP_PO. A
 * separate list of Boolean flags, indexed like the data, holds which rows are selected; initList,
 * updateData, updateSceneList, setShowCheck and setShowCheckBox keep its size in step with the
 * data. A long press on a non-relay row switches selection mode through setShowCheckBox, and in
 * that mode taps toggle the row's flag. Otherwise taps go to the listener's onItemClick, and the
 * listener is told of each mode change and toggle.
 */
package com.dorrivio.jedver.adapter.device.common;

import android.annotation.SuppressLint;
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
import com.dorrivio.jedver.utils.common.SPUtil;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 控制中心子设备列表
 */
public class ControllerBoxDeviceAdapter extends RecyclerView.Adapter<ControllerBoxDeviceAdapter.ViewHoler> {

    /**
     * Used to inflate rows, load drawables and read the per-MAC color mode from SPUtil.
     */
    private Context mContext;
    //设备数据集合
    private List<ControllerBoxVo> mData;
    //监听
    private OnItemClickListen mListen;
    //是否显示checkBox
    private boolean showCheckBox = false;
    //选中状态集合
    private List<Boolean> mList = new ArrayList<>();
    //RGB灯参数
    private int lampR;
    private int lampGreen;
    private int lampBlue;
    //双色温灯参数
    private int coldWhite;
    private int warmWhite;
    //单灯参数
    private int lampPo;

    /**
     * The constructor does not fill mList, so initList or updateData has to run before the first
     * bind.
     */
    public ControllerBoxDeviceAdapter(Context context,List<ControllerBoxVo> data,OnItemClickListen listener){
        mContext = context;
        mData = data;
        mListen = listener;
    }

    /**
     * onItemLongCheck fires when a long press turns selection mode on, onItemLongChecked when a
     * long press turns it off, onItemChecked after a tap toggled a flag, and onItemClick for any
     * other tap.
     */
    public interface OnItemClickListen{
        void onItemLongCheck(int position);
        void onItemChecked(int position);
        void onItemLongChecked(int position);
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout params in the XML are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_manage_device_list,null);
        return new ViewHoler(view);
    }

    /**
     * The center image and status are made visible first because a recycled holder may still have
     * them hidden from an earlier row; the icon-only branches hide the center image again.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, @SuppressLint("RecyclerView") final int position) {

        final ControllerBoxVo box = mData.get(position);
        holder.deviceCenterImg.setVisibility(View.VISIBLE);
        holder.deviceStatus.setVisibility(View.VISIBLE);
        if (box.isOpen()){//开启状态
            // DEV_TYPE is parsed base 16, so "40" gives 0x40; a string that is not hex throws
            // NumberFormatException.
            if (Integer.parseInt(box.getDEV_TYPE(),16) == 0x40||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x41||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x42||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x43){//一路继电器
                holder.deviceImg.setBackground(mContext.getDrawable(R.mipmap.relay_open));
                holder.deviceCenterImg.setVisibility(View.GONE);

            }else if (Integer.parseInt(box.getDEV_TYPE(),16) == 0x5e){//空开
                holder.deviceImg.setBackground(mContext.getDrawable(R.mipmap.circuit_breaker_box_open));
                holder.deviceCenterImg.setVisibility(View.GONE);

            }else if (Integer.parseInt(box.getDEV_TYPE(),16) == 0x76){//一体灯
                holder.deviceImg.setBackgroundResource(R.mipmap.ceiling_rgbcw_open);
                holder.deviceCenterImg.setVisibility(View.GONE);

            }else if (Integer.parseInt(box.getDEV_TYPE(),16) == 0x51||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x52||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x46){//单灯
                // DeviceUtil.hexStr2Int turns LAMP_PO into an int array; single lamps use only
                // element 0.
                lampPo = DeviceUtil.hexStr2Int(box.getLAMP_PO())[0];
                holder.deviceImg.setBackgroundColor(ControllerBoxUtil.getOneLampImageColor(lampPo));
                holder.deviceCenterImg.setBackgroundColor(ControllerBoxUtil.getOneLampCenterImageColor(lampPo));

            }else if (Integer.parseInt(box.getDEV_TYPE(),16) == 0x53||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x54||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x5a||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x5b||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x5c||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x70||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x71||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x72||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x73||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x74||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x75){//双色温灯
                // Two-color-temperature lamps read elements 0 and 1 as the cold and warm values.
                coldWhite = DeviceUtil.hexStr2Int(box.getLAMP_PO())[0];
                warmWhite = DeviceUtil.hexStr2Int(box.getLAMP_PO())[1];
                holder.deviceImg.setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(coldWhite,warmWhite));
                holder.deviceCenterImg.setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(coldWhite,warmWhite));

            }else if (Integer.parseInt(box.getDEV_TYPE(),16) == 0x55||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x56){//三色灯（RGB）
                // RGB lamps read elements 0, 1 and 2 as red, green and blue.
                lampR = DeviceUtil.hexStr2Int(box.getLAMP_PO())[0];
                lampGreen = DeviceUtil.hexStr2Int(box.getLAMP_PO())[1];
                lampBlue = DeviceUtil.hexStr2Int(box.getLAMP_PO())[2];
                holder.deviceImg.setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(lampR,lampGreen,lampBlue));
                holder.deviceCenterImg.setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(lampR,lampGreen,lampBlue));

            }else if (Integer.parseInt(box.getDEV_TYPE(),16) == 0x5d){//RGBCW


                //判断是RGB还是CW
                if ((boolean)SPUtil.get(mContext,box.getMAC(),true)){//RGB
                    lampR = DeviceUtil.hexStr2Int(box.getLAMP_PO())[0];
                    lampGreen = DeviceUtil.hexStr2Int(box.getLAMP_PO())[1];
                    lampBlue = DeviceUtil.hexStr2Int(box.getLAMP_PO())[2];
                    holder.deviceImg.setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(lampR,lampGreen,lampBlue));
                    holder.deviceCenterImg.setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(lampR,lampGreen,lampBlue));
                }else{
                    // In cold/warm mode elements 3 and 4 are read, so LAMP_PO must decode to at
                    // least five values here.
                    coldWhite = DeviceUtil.hexStr2Int(box.getLAMP_PO())[3];
                    warmWhite = DeviceUtil.hexStr2Int(box.getLAMP_PO())[4];
                    holder.deviceImg.setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(coldWhite,warmWhite));
                    holder.deviceCenterImg.setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(coldWhite,warmWhite));
                }
            }else if (Integer.parseInt(box.getDEV_TYPE(),16) == 0x61||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x62||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x63){//窗帘
                holder.deviceImg.setBackgroundResource(R.mipmap.btn_ic_cuirtain);
                holder.deviceCenterImg.setVisibility(View.GONE);

            }else if (Integer.parseInt(box.getDEV_TYPE(),16) == 0x64){//红外
                holder.deviceImg.setBackgroundResource(R.mipmap.ic_smart_ir_control_off);
                holder.deviceCenterImg.setVisibility(View.GONE);

            }
        }else{
            // When off, lamp types (single, two-color, RGB, RGBCW) match none of these branches
            // and fall through to the shared closed-lamp colors in the final else.
            if (Integer.parseInt(box.getDEV_TYPE(),16) == 0x40||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x41||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x42||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x43){//单路继电器
                holder.deviceImg.setBackground(mContext.getDrawable(R.mipmap.relay));
                holder.deviceCenterImg.setVisibility(View.GONE);

            }else if (Integer.parseInt(box.getDEV_TYPE(),16) == 0x5e){//空开
                holder.deviceImg.setBackground(mContext.getDrawable(R.mipmap.circuit_breaker_box));
                holder.deviceCenterImg.setVisibility(View.GONE);

            }else if (Integer.parseInt(box.getDEV_TYPE(),16) == 0x76){//一体灯
                holder.deviceImg.setBackground(mContext.getDrawable(R.mipmap.ceiling_rgbcw));
                holder.deviceCenterImg.setVisibility(View.GONE);

            }else if (Integer.parseInt(box.getDEV_TYPE(),16) == 0x61||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x62||
                    Integer.parseInt(box.getDEV_TYPE(),16) == 0x63){//窗帘
                holder.deviceImg.setBackgroundResource(R.mipmap.btn_ic_cuirtain);
                holder.deviceCenterImg.setVisibility(View.GONE);

            }else if (Integer.parseInt(box.getDEV_TYPE(),16) == 0x64){//红外
                holder.deviceImg.setBackgroundResource(R.mipmap.ic_smart_ir_control_off);
                holder.deviceCenterImg.setVisibility(View.GONE);

            }else{
                holder.deviceImg.setBackgroundColor(ControllerBoxUtil.getCloseLampImageColor());
                holder.deviceCenterImg.setBackgroundColor(ControllerBoxUtil.getCloseLampCenterImageColor());

            }
        }
        holder.deviceName.setText(box.getDeviceName());
        // ControllerBoxUtil builds the status text from the whole record.
        holder.deviceStatus.setText(ControllerBoxUtil.getStatusStr(box,mContext));
        holder.sensorImg.setVisibility(View.GONE);
        // The checkbox state is set on every bind, so a recycled row never keeps the previous
        // row's tick.
        holder.mCheckBox.setChecked(mList.get(position));
        // This test compares text, not the parsed value: Integer.toHexString(0x40) is "40", so a
        // DEV_TYPE of exactly "40" counts as a relay and gets no checkbox.
        if (showCheckBox&&!(box.getDEV_TYPE().equals(Integer.toHexString(0x40))||
                box.getDEV_TYPE().equals(Integer.toHexString(0x41))||
                box.getDEV_TYPE().equals(Integer.toHexString(0x42))||
                box.getDEV_TYPE().equals(Integer.toHexString(0x43)))){
            holder.mCheckBox.setVisibility(View.VISIBLE);
        }else{
            holder.mCheckBox.setVisibility(View.GONE);
        }
        // The row background follows the same flag as the checkbox.
        if (!mList.get(position)){
            holder.itemBg.setBackground(mContext.getDrawable(R.drawable.device_item_unselect));
        }else{
            holder.itemBg.setBackground(mContext.getDrawable(R.drawable.device_item_selected));
        }
        // A new listener is set on each bind, and it holds this bind's position and box, so a
        // recycled view always acts on the row it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showCheckBox&&!(box.getDEV_TYPE().equals(Integer.toHexString(0x40))||
                        box.getDEV_TYPE().equals(Integer.toHexString(0x41))||
                        box.getDEV_TYPE().equals(Integer.toHexString(0x42))||
                        box.getDEV_TYPE().equals(Integer.toHexString(0x43)))){
                    // The flag is flipped first and the checkbox then mirrors it, so mList stays
                    // the source of truth.
                    if (mList.get(position)){
                        mList.set(position,false);
                        holder.mCheckBox.setChecked(mList.get(position));
                    }else{
                        mList.set(position,true);
                        holder.mCheckBox.setChecked(mList.get(position));
                    }
                    // The row is disabled while the listener runs and re-enabled afterwards;
                    // onItemChecked already sees the new flag through getList.
                    holder.itemView.setEnabled(false);
                    mListen.onItemChecked(position);
                    holder.itemView.setEnabled(true);
                    // Rebinding this row updates the background drawable to match the new flag.
                    notifyItemChanged(position);
                }else{
                    // Relay rows, and any row outside selection mode, give a plain click.
                    holder.itemView.setEnabled(false);
                    mListen.onItemClick(position);
                    holder.itemView.setEnabled(true);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Trace: with the mode off, the row's flag becomes true and setShowCheckBox turns
                // the mode on, so the row shows as selected. With the mode on, the flag is set
                // true but setShowCheckBox then clears every flag and turns the mode off, so all
                // rows end unselected.
                if (!(box.getDEV_TYPE().equals(Integer.toHexString(0x40))||
                        box.getDEV_TYPE().equals(Integer.toHexString(0x41))||
                        box.getDEV_TYPE().equals(Integer.toHexString(0x42))||
                        box.getDEV_TYPE().equals(Integer.toHexString(0x43)))){
                    mList.set(position,true);
                    setShowCheckBox(position);
                    notifyDataSetChanged();
                }
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
    }
    /**
     * initList appends one false per data item without clearing first; updateData clears before
     * calling it.
     */
    public void initList(){

        //开始mList集合为false
        for (int i = 0;i < mData.size();i++){
            mList.add(false);
        }
    }

    /**
     * mList.set needs an existing entry for every index, so the flags list must already be at
     * least as long as mData.
     */
    public void setAllSelect(){
        for (int i = 0;i < mData.size();i++){
            mList.set(i,true);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置是否显示复选框
     * @param isCheck 是否显示
     */
    public void setShowCheck(boolean isCheck){
        // Turning the mode off rebuilds the flags as all false, sized to the current data; turning
        // it on keeps the existing flags.
        showCheckBox = isCheck;
        if (!isCheck){
            mList.clear();
            for (int i = 0;i < mData.size();i++){
                mList.add(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The mode is toggled without calling notify; the long-press caller calls notifyDataSetChanged
     * afterwards.
     */
    public void setShowCheckBox(int position){
        if (showCheckBox){
            showCheckBox = false;
            mList.clear();
            for (int i = 0;i < mData.size();i++){
                mList.add(false);
            }
            mListen.onItemLongChecked(position);
        }else{
            // onItemLongCheck runs while showCheckBox is still false, so the listener sees the old
            // mode.
            mListen.onItemLongCheck(position);
            showCheckBox = true;
        }
    }

    /**
     * Replacing the data resets all flags to false, one per new item, so no selection survives the
     * update.
     */
    public void updateData(List<ControllerBoxVo> data){
        mData = data;
        mList.clear();
        initList();
        notifyDataSetChanged();
    }

    /**
     * Existing flags are kept, so they stay matched by index to the previous data. New rows past
     * the old size get a false flag.
     */
    public void updateSceneList(List<ControllerBoxVo> data){
        // mList only grows here; if the new data is shorter, the extra flags stay in the list and
        // getList still returns them.
        mData = data;
        while (mList.size() < mData.size()){
            mList.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up after the next rebind.
     */
    public List<Boolean> getList(){
        return mList;
    }

    @Override
    public int getItemCount() {
        if (mData.size() > 0){
            return mData.size();
        }else{
            return 0;
        }
    }

    /**
     * The holder looks up each child view by id once, so binding does not search the row layout
     * again.
     */
    public class ViewHoler extends RecyclerView.ViewHolder{

        private ImageView deviceImg;//图标
        private ImageView deviceCenterImg;//中心图标
        private CustomTextView deviceName;//名称
        private CustomTextView deviceStatus;//状态
        private ImageView sensorImg;//传感器图标
        private CheckBox mCheckBox;//复选框
        /**
         * Its background switches between the selected and unselected drawables, depending on the
         * row's flag.
         */
        private ImageView itemBg;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);

            deviceImg = itemView.findViewById(R.id.device_manage_im_device_img);
            deviceCenterImg = itemView.findViewById(R.id.device_manage_im_device_center_img);
            sensorImg = itemView.findViewById(R.id.device_manage_im_sensor);
            itemBg = itemView.findViewById(R.id.device_manage_im_bg);
            deviceName = itemView.findViewById(R.id.device_manage_tv_deviceName);
            deviceStatus = itemView.findViewById(R.id.device_manage_tv_status);
            mCheckBox = itemView.findViewById(R.id.device_manage_devicelist_check);
        }
    }
}
