/*
 * Renders each controller-box device of a room as a tile: a background picture or colour chosen
 * from the device's hexadecimal type code and open state, a centre patch, and the device name.
 * onBindViewHolder parses DEV_TYPE in base 16 for each comparison and picks a branch. Some
 * branches set a drawable and hide the centre image. Others compute the outer and centre colours
 * through ControllerBoxUtil from the values in LAMP_PO. The lamp fields are scratch storage
 * written during binding, and update swaps in a new list and redraws every row.
 */
package com.dorrivio.jedver.adapter.space;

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
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;
import com.dorrivio.jedver.utils.common.SPUtil;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;

import java.util.List;

public class RoomBoxDeviceAdapter extends RecyclerView.Adapter<RoomBoxDeviceAdapter.ViewHolder> {

    /**
     * Used to inflate rows and to load drawables.
     */
    private Context mContext;

    /**
     * The list read on each bind; the reference passed in is held, not copied.
     */
    private List<ControllerBoxVo> mData;

    /**
     * Single value read from LAMP_PO for one-channel lamps; it is overwritten on every bind, so it
     * only holds the last bound row's value.
     */
    private int lampPo;

    /**
     * Cool and warm values for two-channel lamps, written during binding in the same way as
     * lampPo.
     */
    private int coolWhite,warmWhite;

    /**
     * Red, green and blue values for colour lamps, written during binding.
     */
    private int lampR,green,blue;

    public RoomBoxDeviceAdapter(Context context,List<ControllerBoxVo> data )
    {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Returns the list size, so an empty list gives zero rows.
     */
    @Override
    public int getItemCount() {
        if(mData.size()>0)
        {
            return mData.size();
        }
        return 0;
    }

    /**
     * Replaces the backing list and asks the RecyclerView to rebind every row.
     */
    public void update(List<ControllerBoxVo> data)
    {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ControllerBoxVo vo = mData.get(position);
        // Rows are recycled and several branches hide the centre image, so it is shown again
        // first. Without this, a recycled tile would keep the centre hidden even when it now shows
        // a lamp.
        ViewHolder.getDeviceCenterImg(holder).setVisibility(View.VISIBLE);
        // An open device whose type matches none of the branches below gets the closed-lamp
        // colours.
        if(vo.isOpen())
        {
            // These four types get the relay_open drawable, and the centre patch is hidden.
            if((Integer.parseInt(vo.getDEV_TYPE(),16))==64||
                    (Integer.parseInt(vo.getDEV_TYPE(),16))==65||
                    (Integer.parseInt(vo.getDEV_TYPE(),16))==66||
                    (Integer.parseInt(vo.getDEV_TYPE(),16))==67)
            {
                ViewHolder.getDeviceImg(holder).setBackground(mContext.getDrawable(R.mipmap.relay_open));  //改成打开的图片
                ViewHolder.getDeviceCenterImg(holder).setVisibility(View.GONE);
            }else
            if((Integer.parseInt(vo.getDEV_TYPE(),16))==94)
            {
                ViewHolder.getDeviceImg(holder).setBackground(mContext.getDrawable(R.mipmap.circuit_breaker_box_open)); //改成打开的图片
                ViewHolder.getDeviceCenterImg(holder).setVisibility(View.GONE);
            }else
            if((Integer.parseInt(vo.getDEV_TYPE(),16))==81||
                            (Integer.parseInt(vo.getDEV_TYPE(),16))==82||
                            (Integer.parseInt(vo.getDEV_TYPE(),16))==70)
            {
                // For this group, the first value from LAMP_PO drives both the tile colour and the
                // centre colour.
                lampPo = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[0];
                ViewHolder.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getOneLampImageColor(lampPo));
                ViewHolder.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getOneLampCenterImageColor(lampPo));
            }else if((Integer.parseInt(vo.getDEV_TYPE(),16))==83||
                    (Integer.parseInt(vo.getDEV_TYPE(),16))==84||
                    (Integer.parseInt(vo.getDEV_TYPE(),16))==90||
                    (Integer.parseInt(vo.getDEV_TYPE(),16))==91||
                    (Integer.parseInt(vo.getDEV_TYPE(),16))==92||
                            (Integer.parseInt(vo.getDEV_TYPE(),16))==112||
                            (Integer.parseInt(vo.getDEV_TYPE(),16))==113||
                            (Integer.parseInt(vo.getDEV_TYPE(),16))==114||
                            (Integer.parseInt(vo.getDEV_TYPE(),16))==115||
                            (Integer.parseInt(vo.getDEV_TYPE(),16))==116||
                            (Integer.parseInt(vo.getDEV_TYPE(),16))==117)
            {
                // Element 0 is used as cool white and element 1 as warm white, so LAMP_PO must
                // yield at least two values or the index is out of range.
                coolWhite = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[0];
                warmWhite = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[1];
                ViewHolder.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(coolWhite,warmWhite));
                ViewHolder.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(coolWhite,warmWhite));
            }else if((Integer.parseInt(vo.getDEV_TYPE(),16))==85||
                    (Integer.parseInt(vo.getDEV_TYPE(),16))==86)
            {
                // Reads elements 0, 1 and 2 as red, green and blue, so LAMP_PO must yield at least
                // three values.
                lampR = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[0];
                green = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[1];
                blue = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[2];
                ViewHolder.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(lampR,green,blue));
                ViewHolder.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(lampR,green,blue));
            }else if((Integer.parseInt(vo.getDEV_TYPE(),16))==97||
                    (Integer.parseInt(vo.getDEV_TYPE(),16))==98||
                    (Integer.parseInt(vo.getDEV_TYPE(),16))==99)
            {
                // This drawable is the same in the open and closed branches; only the centre patch
                // is hidden.
                ViewHolder.getDeviceImg(holder).setBackgroundResource(R.mipmap.btn_ic_cuirtain);
                ViewHolder.getDeviceCenterImg(holder).setVisibility(View.GONE);
            }else if((Integer.parseInt(vo.getDEV_TYPE(),16))==100){

                // Type 100 shows the off-state drawable even when open, matching the closed
                // branch.
                ViewHolder.getDeviceImg(holder).setBackgroundResource(R.mipmap.ic_smart_ir_control_off);
                ViewHolder.getDeviceCenterImg(holder).setVisibility(View.GONE);
            }else if((Integer.parseInt(vo.getDEV_TYPE(),16))==93)
            {
                // 按保存的模式显示RGB颜色或冷暖色
                if(((boolean)SPUtil.get(mContext,vo.getMAC(),true))==true)
                {
                    lampR = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[0];
                    green = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[1];
                    blue = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[2];
                    ViewHolder.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(lampR,green,blue));
                    ViewHolder.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(lampR,green,blue));
                }else
                {
                    // In the other mode, cool and warm come from elements 3 and 4, so this type
                    // needs at least five values in LAMP_PO.
                    coolWhite = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[3];
                    warmWhite = DeviceUtil.hexStr2Int(vo.getLAMP_PO())[4];
                    ViewHolder.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(coolWhite,warmWhite));
                    ViewHolder.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(coolWhite,warmWhite));
                }
            }else if((Integer.parseInt(vo.getDEV_TYPE(),16))==118)
            {
                // Type 118 shows an open ceiling drawable instead of computed colours.
                ViewHolder.getDeviceImg(holder).setBackgroundResource(R.mipmap.ceiling_rgbcw_open);
                ViewHolder.getDeviceCenterImg(holder).setVisibility(View.GONE);
            }else
            {
                ViewHolder.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getCloseLampImageColor());
                ViewHolder.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getCloseLampCenterImageColor());
            }
        }else
        {
            // Only the picture types get a drawable in the closed state. Every colour-driven type,
            // type 93 included, falls through to the closed-lamp colours at the end.
            if((Integer.parseInt(vo.getDEV_TYPE(),16))==64||
                    (Integer.parseInt(vo.getDEV_TYPE(),16))==65||
                    (Integer.parseInt(vo.getDEV_TYPE(),16))==66||
                    (Integer.parseInt(vo.getDEV_TYPE(),16))==67)
            {
                ViewHolder.getDeviceImg(holder).setBackground(mContext.getDrawable(R.mipmap.relay));
                ViewHolder.getDeviceCenterImg(holder).setVisibility(View.GONE);
            }else
            if((Integer.parseInt(vo.getDEV_TYPE(),16))==94)
            {
                ViewHolder.getDeviceImg(holder).setBackground(mContext.getDrawable(R.mipmap.circuit_breaker_box));
                ViewHolder.getDeviceCenterImg(holder).setVisibility(View.GONE);
            }else
            if((Integer.parseInt(vo.getDEV_TYPE(),16))==118)
            {
                ViewHolder.getDeviceImg(holder).setBackgroundResource(R.mipmap.ceiling_rgbcw);
                ViewHolder.getDeviceCenterImg(holder).setVisibility(View.GONE);
            }else if((Integer.parseInt(vo.getDEV_TYPE(),16))==97||
                    (Integer.parseInt(vo.getDEV_TYPE(),16))==98||
                    (Integer.parseInt(vo.getDEV_TYPE(),16))==99)
            {
                ViewHolder.getDeviceImg(holder).setBackgroundResource(R.mipmap.btn_ic_cuirtain);
                ViewHolder.getDeviceCenterImg(holder).setVisibility(View.GONE);
            }else if((Integer.parseInt(vo.getDEV_TYPE(),16))==100){

                ViewHolder.getDeviceImg(holder).setBackgroundResource(R.mipmap.ic_smart_ir_control_off);
                ViewHolder.getDeviceCenterImg(holder).setVisibility(View.GONE);
            }else
            {
                // Closed lamps and unmatched types share these two fixed colours from
                // ControllerBoxUtil.
                ViewHolder.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getCloseLampImageColor());
                ViewHolder.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getCloseLampCenterImageColor());
            }
        }

        // The sensor badge is never shown by this adapter, so it is hidden on every bind.
        ViewHolder.getSensorImg(holder).setVisibility(View.GONE);
        ViewHolder.getDeviceName(holder).setText(vo.getDeviceName());

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent and not attached; the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.room_detail_device_layout,null,false);
        return new ViewHolder(view);
    }

    /**
     * Holds the four views of a tile, looked up once per inflated row so that binding avoids
     * repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView sensorImg;

        private RoundCornerImageView deviceImg;

        private RoundCornerImageView deviceCenterImg;

        private CustomTextView deviceName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            sensorImg = (ImageView) itemView.findViewById(R.id.room_detail_img_sensor_img);
            deviceImg = (RoundCornerImageView) itemView.findViewById(R.id.room_detail_img_device_Img);
            deviceCenterImg = (RoundCornerImageView) itemView.findViewById(R.id.room_detail_img_device_center_Img);
            deviceName =(CustomTextView) itemView.findViewById(R.id.room_detail_tv_device_name);
        }

        /**
         * The static accessors take the holder explicitly and return the views cached in the
         * constructor.
         */
        public static RoundCornerImageView getDeviceImg(ViewHolder holder )
        {
            return holder.deviceImg;
        }

        public static ImageView getSensorImg(ViewHolder holder)
        {
            return holder.sensorImg;
        }

        public static CustomTextView getDeviceName(ViewHolder holder)
        {
            return holder.deviceName;
        }

        public static RoundCornerImageView getDeviceCenterImg(ViewHolder holder)
        {
            return holder.deviceCenterImg;
        }
    }


}
