/*
 * Binds one room's ControllerBoxVo devices into grid tiles. Each tile's image, or its colour
 * swatch, comes from the device type code, parsed as hex, together with the device's open flag. A
 * short click asks the OnItemClickListen callback whether to act; on true the adapter flips that
 * device's open flag in place and rebinds the tile. A long click passes the room name and
 * bind-time position to the listener. The colour fields at the end are scratch values that
 * onBindViewHolder writes and then reads within one bind.
 */
package com.dorrivio.jedver.adapter.scene;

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
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;
import com.dorrivio.jedver.utils.common.SPUtil;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;

import java.util.List;

/**
 *@title SceneDetailDeviceAdapter
 *@description 场景详情：设备列表适配器
 */
public class SceneDetailDeviceAdapter extends RecyclerView.Adapter<SceneDetailDeviceAdapter.ViewHolder> {

    private Context mContext;
    private List<ControllerBoxVo> mData; //数据
    private OnItemClickListen mListener; //设备item监听
    /**
     * Holds the last row view inflated by onCreateViewHolder; each new holder overwrites it.
     */
    private View view; //当前布局
    /**
     * Starts at -1 and holds the position of the most recently short-clicked tile after the first
     * click.
     */
    private int mPosition = -1; //当前item对应位置下标
    /**
     * Passed back in both callbacks, so one listener shared by several room grids can tell which
     * room the tile belongs to.
     */
    private String mRoomName; //当前房间名

    public SceneDetailDeviceAdapter(List<ControllerBoxVo> datas, Context context, OnItemClickListen listen, String roomName){
        this.mData = datas;
        this.mContext = context;
        this.mListener = listen;
        this.mRoomName = roomName;
    }

    /**
     * 设备item监听接口
     */
    public interface OnItemClickListen{
        /**
         * 短按选中item回调
         * @param roomName 房间名
         * @param position 下标
         * @return 返回true则执行开关设备， 否则不执行开关设备操作
         */
        boolean onItemClick(String roomName, int position);
        /**
         * Called on a long press with the position captured at bind time. The adapter returns true
         * from onLongClick, so the long press is consumed and no short click follows it.
         */
        void onItemLongClick(String roomName, int position);
    }

    @Override
    public int getItemCount() {
        // An empty list yields no tiles.
        if (mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Holders are recycled, so every branch below sets the tile's image or colour again for
        // this device.
        ControllerBoxVo mControllerBoxVo = mData.get(position);
        // The centre image is made visible again first because the image-only device types hide
        // it. Without this reset, a recycled holder that last showed a relay would keep its centre
        // hidden when it shows a lamp.
        holder.getLampCenterImg().setVisibility(View.VISIBLE);
        //设备开关状态
        if (mControllerBoxVo.isOpen()) {
            // DEV_TYPE is a hex string parsed with radix 16 at every comparison. For example, "5E"
            // becomes 0x5E and takes the circuit-breaker branch. A string that is not valid hex
            // makes parseInt throw NumberFormatException during the bind.
            if (Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x40
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x41
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x42
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x43) { //继电器
                holder.getLampImg().setBackground(mContext.getDrawable(R.mipmap.relay_open));
                holder.getLampCenterImg().setVisibility(View.GONE);
            } else if (Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x5E) { //断路器
                holder.getLampImg().setBackground(mContext.getDrawable(R.mipmap.circuit_breaker_box_open));
                holder.getLampCenterImg().setVisibility(View.GONE);
            } else if (Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x51
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x52
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x46) { //单色灯
                // LAMP_PO is decoded into an int array by DeviceUtil.hexStr2Int, and single-colour
                // lamps use only element 0 to pick both the outer and centre colours.
                lampPo = DeviceUtil.hexStr2Int(mControllerBoxVo.getLAMP_PO())[0];
                holder.getLampImg().setBackgroundColor(ControllerBoxUtil.getOneLampImageColor(lampPo));
                holder.getLampCenterImg().setBackgroundColor(ControllerBoxUtil.getOneLampCenterImageColor(lampPo));
            } else if (Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x53
                    ||Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x54
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x5A
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x5B
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x5C
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x70
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x71
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x72
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x73
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x74
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x75
            ) { //双色灯
                // Two-colour lamps read elements 0 and 1 as the cold and warm values, so LAMP_PO
                // must decode to at least two entries.
                coldWhiteValue = DeviceUtil.hexStr2Int(mControllerBoxVo.getLAMP_PO())[0];
                warmWhiteValue = DeviceUtil.hexStr2Int(mControllerBoxVo.getLAMP_PO())[1];
                holder.getLampImg().setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(coldWhiteValue, warmWhiteValue));
                holder.getLampCenterImg().setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(coldWhiteValue, warmWhiteValue));
            } else if (Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x55
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x56){ //RGB
                // RGB lamps read elements 0, 1 and 2 as red, green and blue.
                lampR = DeviceUtil.hexStr2Int(mControllerBoxVo.getLAMP_PO())[0];
                greenValue = DeviceUtil.hexStr2Int(mControllerBoxVo.getLAMP_PO())[1];
                blueValue = DeviceUtil.hexStr2Int(mControllerBoxVo.getLAMP_PO())[2];
                holder.getLampImg().setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(lampR, greenValue, blueValue));
                holder.getLampCenterImg().setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(lampR, greenValue, blueValue));
            } else if (Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x5D) { //RGB五路控制器
                // The preference is keyed by the device MAC and defaults to true, so a controller
                // with no stored setting is drawn as an RGB lamp.
                if ((boolean) SPUtil.get(mContext, mControllerBoxVo.getMAC(), true)) {//当前接入RGB灯
                    lampR = DeviceUtil.hexStr2Int(mControllerBoxVo.getLAMP_PO())[0];
                    greenValue = DeviceUtil.hexStr2Int(mControllerBoxVo.getLAMP_PO())[1];
                    blueValue = DeviceUtil.hexStr2Int(mControllerBoxVo.getLAMP_PO())[2];
                    holder.getLampImg().setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(lampR, greenValue, blueValue));
                    holder.getLampCenterImg().setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(lampR, greenValue, blueValue));
                } else {//当前接入双色灯
                    // In this mode the cold and warm values sit at elements 3 and 4, so LAMP_PO
                    // must decode to at least five entries here.
                    coldWhiteValue = DeviceUtil.hexStr2Int(mControllerBoxVo.getLAMP_PO())[3];
                    warmWhiteValue = DeviceUtil.hexStr2Int(mControllerBoxVo.getLAMP_PO())[4];
                    holder.getLampImg().setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(coldWhiteValue, warmWhiteValue));
                    holder.getLampCenterImg().setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(coldWhiteValue, warmWhiteValue));
                }
            } else if (Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x61
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x62
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x63) { //窗帘
                holder.getLampImg().setBackgroundResource(R.mipmap.btn_ic_cuirtain);
                holder.getLampCenterImg().setVisibility(View.GONE);
            } else if (Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x64) { //智能红外控制器
                holder.getLampImg().setBackgroundResource(R.mipmap.ic_smart_ir_control_off);
                holder.getLampCenterImg().setVisibility(View.GONE);
            } else if (Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x76) { //天花板灯
                holder.getLampImg().setBackgroundResource(R.mipmap.ceiling_rgbcw_open);
                holder.getLampCenterImg().setVisibility(View.GONE);
            }
        } else {
            // Closed devices share the open state's image-type checks but with "off" artwork.
            // Every type not listed falls through to the shared closed colours below.
            if (Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x40
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x41
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x42
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x43) { //继电器
                holder.getLampImg().setBackground(mContext.getDrawable(R.mipmap.relay));
                holder.getLampCenterImg().setVisibility(View.GONE);
            } else if (Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x5E) { //断路器
                holder.getLampImg().setBackground(mContext.getDrawable(R.mipmap.circuit_breaker_box));
                holder.getLampCenterImg().setVisibility(View.GONE);
            }else if (Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x76) { //天花板灯
                holder.getLampImg().setBackgroundResource(R.mipmap.ceiling_rgbcw);
                holder.getLampCenterImg().setVisibility(View.GONE);
            } else if (Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x61
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x62
                    || Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x63) { //窗帘
                holder.getLampImg().setBackgroundResource(R.mipmap.btn_ic_cuirtain);
                holder.getLampCenterImg().setVisibility(View.GONE);
            } else if (Integer.parseInt(mControllerBoxVo.getDEV_TYPE(), 16) == 0x64) { //智能红外控制器
                holder.getLampImg().setBackgroundResource(R.mipmap.ic_smart_ir_control_off);
                holder.getLampCenterImg().setVisibility(View.GONE);
            } else {
                // This covers every closed lamp type, including single-colour, two-colour and RGB.
                // The centre image stays visible and both layers take the closed colours.
                holder.getLampImg().setBackgroundColor(ControllerBoxUtil.getCloseLampImageColor());
                holder.getLampCenterImg().setBackgroundColor(ControllerBoxUtil.getCloseLampCenterImageColor());
            }
        }

        // Selection background, sensor icon and checkbox are reset on every bind, so this list
        // never shows a selected or checked tile.
        holder.getItemBg().setBackground(mContext.getDrawable(R.drawable.device_item_unselect));
        holder.getSensorImg().setVisibility(View.GONE);
        holder.getCheckBox().setVisibility(View.GONE);
        holder.getDeviceName().setText(mControllerBoxVo.getDeviceName());
        // The status text is built by ControllerBoxUtil from the same device object, so it
        // reflects the open flag at bind time.
        holder.getDeviceStatus().setText(ControllerBoxUtil.getStatusStr(mControllerBoxVo, mContext));

        // The listener captures this bind's position and device object. Because a successful click
        // calls notifyItemChanged, the tile is rebound and gets a fresh listener with the new
        // state.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is stored in the field before the callback, so mPosition already
                // holds the clicked index while the listener runs.
                mPosition = position;
                if (mListener.onItemClick(mRoomName, mPosition)) {//回调返回false时，不切换item状态
                    // The flag is flipped on the device object held in mData. Any other code that
                    // holds this same list sees the new state without a reload.
                    if(mControllerBoxVo.isOpen()){
                        mControllerBoxVo.setOpen(false);
                    } else {
                        mControllerBoxVo.setOpen(true);
                    }
                    // Rebinding only this item repaints its image and status text from the toggled
                    // flag.
                    notifyItemChanged(mPosition);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mListener.onItemLongClick(mRoomName, position);
                return true;
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout_ attributes on the layout's root are not
        // applied; the RecyclerView gives the row default layout params.
        view = LayoutInflater.from(mContext).inflate(R.layout.device_manage_device_list, null);
        return new ViewHolder(view);
    }

    /**
     * Looks up the tile's child views once per inflated row, so binding does no view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView deviceName;
        private RoundCornerImageView lamp_img, lamp_center_img;
        private ImageView itemBg;
        private CheckBox mCheckBox;
        private ImageView sensorImg;
        private CustomTextView deviceStatus;


        public ViewHolder(@NonNull View view) {
            super(view);
            lamp_img = view.findViewById(R.id.device_manage_im_device_img);
            lamp_center_img = view.findViewById(R.id.device_manage_im_device_center_img);
            sensorImg = view.findViewById(R.id.device_manage_im_sensor);
            itemBg = view.findViewById(R.id.device_manage_im_bg);
            deviceName = view.findViewById(R.id.device_manage_tv_deviceName);
            deviceStatus = view.findViewById(R.id.device_manage_tv_status);
            mCheckBox = view.findViewById(R.id.device_manage_devicelist_check);
        }

        public RoundCornerImageView getLampCenterImg() {
            return lamp_center_img;
        }

        public RoundCornerImageView getLampImg() {
            return lamp_img;
        }

        public ImageView getItemBg() {
            return itemBg;
        }

        public CustomTextView getDeviceName() {
            return deviceName;
        }

        public CustomTextView getDeviceStatus() {
            return deviceStatus;
        }

        public ImageView getSensorImg() {
            return sensorImg;
        }

        public CheckBox getCheckBox() {
            return mCheckBox;
        }
    }

    /**
     * The id is just the position, so the same device gets a different id if the list order
     * changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Public hook for code outside the adapter to rebind a single tile after changing that
     * device's data.
     */
    public void setItemChange(int position) {
        notifyItemChanged(position);
    }

    /**
     * These channel values are written in onBindViewHolder right before use and keep the last
     * bound tile's numbers between binds.
     */
    private int lampPo;
    private int lampR, greenValue, blueValue;
    private int coldWhiteValue, warmWhiteValue;
}
