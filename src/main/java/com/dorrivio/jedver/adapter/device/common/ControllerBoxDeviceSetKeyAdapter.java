/*
 * Renders a list of ControllerBoxVo devices in a RecyclerView. Each row's icon or colors come from
 * its hex DEV_TYPE, its on/off state and its LAMP_PO channel values, and its name and a status
 * string from ControllerBoxUtil are written beside them. onBindViewHolder does all per-row work:
 * it resets the check box and center image, draws the device picture, then paints the row
 * background from the shared clickPosition. A tap stores that row in clickPosition, rebinds every
 * row so only that row keeps the selected drawable, and then reports the index to the
 * OnItemClickListen given to the constructor. updateData swaps in a new list and redraws
 * everything.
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

import java.util.List;

//设备列表的 adapter(点击会高亮选中)
public class ControllerBoxDeviceSetKeyAdapter extends RecyclerView.Adapter<ControllerBoxDeviceSetKeyAdapter.ViewHoler> {
    private Context mContext;
    /**
     * List backing the rows, read by index in onBindViewHolder and replaced by reference in
     * updateData.
     */
    private List<ControllerBoxVo> mData;
    /**
     * Receives each tapped row index. It is called on every click without a check, so it must not
     * be null.
     */
    private OnItemClickListen mListen;
    /**
     * Channel values parsed for the row being bound. Each bind overwrites them just before passing
     * them to the ControllerBoxUtil color helpers, so they carry nothing from one row to the next.
     */
    private int lampR, lampGreen, lampBlue;
    private int lampCool, lampWarm;
    private int lampPo;
    /**
     * Index of the highlighted row. Adapter positions start at 0, so -1 matches none and no row is
     * highlighted until the first tap. updateData does not reset it, so the same index stays
     * highlighted in a new list.
     */
    private int clickPosition = -1;
    public ControllerBoxDeviceSetKeyAdapter(Context mContext, List<ControllerBoxVo> mData, OnItemClickListen mListen){
        this.mContext = mContext;
        this.mData = mData;
        this.mListen = mListen;
    }

    @Override
    public int getItemCount() {
        if(mData.size()>0){
            return mData.size();
        }
        return 0;
    }

    /**
     * Stores the caller's list reference rather than copying its items, so later changes to that
     * list show on the next rebind.
     */
    public void updateData(List<ControllerBoxVo> list){
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, @SuppressLint("RecyclerView") int position) {
        ControllerBoxVo connectedDeviceVo = mData.get(position);
        // The check box is always hidden in this list. The center image is set back to VISIBLE
        // because a recycled holder may still be GONE from a row that one of the branches below
        // hid.
        ViewHoler.getCheckBox(holder).setVisibility(View.GONE);
        ViewHoler.getDeviceCenterImg(holder).setVisibility(View.VISIBLE);
        //设置设备图标
        if(connectedDeviceVo.isOpen()){
            // DEV_TYPE is parsed as base 16, so "5E" gives 0x5E. A string that is not hex makes
            // Integer.parseInt throw NumberFormatException. Types 0x40 to 0x43 and 0x5E get a
            // whole drawable and hide the center image.
            if (Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x40||Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x41||Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x42||Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x43){
                ViewHoler.getDeviceImg(holder).setBackground(mContext.getDrawable(R.mipmap.relay_open));
                ViewHoler.getDeviceCenterImg(holder).setVisibility(View.GONE);
            }else if(Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x5E){
                ViewHoler.getDeviceImg(holder).setBackground(mContext.getDrawable(R.mipmap.circuit_breaker_box_open));
                ViewHoler.getDeviceCenterImg(holder).setVisibility(View.GONE);
            }else if(Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x51||Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x52||Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x46){
                // Types 0x51, 0x52 and 0x46 use only the first LAMP_PO value. That one value
                // colors both the outer and the center image through the one-lamp helpers.
                lampPo = DeviceUtil.hexStr2Int(connectedDeviceVo.getLAMP_PO())[0];
                ViewHoler.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getOneLampImageColor(lampPo));
                ViewHoler.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getOneLampCenterImageColor(lampPo));
            }else if(Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x53||Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x54||Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x5A||
             Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x5B||Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x5C||Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x70||
              Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x71||Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x72||Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x73){
                // These types read index 0 as the cool value and index 1 as the warm value.
                // LAMP_PO must yield at least two entries or the array access throws.
                lampCool = DeviceUtil.hexStr2Int(connectedDeviceVo.getLAMP_PO())[0];
                lampWarm = DeviceUtil.hexStr2Int(connectedDeviceVo.getLAMP_PO())[1];
            ViewHoler.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(lampCool, lampWarm));
            ViewHoler.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(lampCool, lampWarm));
            }else if(Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x74||Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x75){
                // Types 0x74 and 0x75 are colored the same way as the two-value group above.
                lampCool = DeviceUtil.hexStr2Int(connectedDeviceVo.getLAMP_PO())[0];
                lampWarm = DeviceUtil.hexStr2Int(connectedDeviceVo.getLAMP_PO())[1];
            ViewHoler.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(lampCool, lampWarm));
            ViewHoler.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(lampCool, lampWarm));
            } else if(Integer.parseInt(connectedDeviceVo.getDEV_TYPE(), 16)==0x55||Integer.parseInt(connectedDeviceVo.getDEV_TYPE(), 16)==0x56){
                // Types 0x55 and 0x56 need three LAMP_PO entries, read in order as red, green and
                // blue for the RGB color helpers.
                lampR = DeviceUtil.hexStr2Int(connectedDeviceVo.getLAMP_PO())[0];
                lampGreen = DeviceUtil.hexStr2Int(connectedDeviceVo.getLAMP_PO())[1];
                lampBlue = DeviceUtil.hexStr2Int(connectedDeviceVo.getLAMP_PO())[2];
                ViewHoler.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(lampR, lampGreen, lampBlue));
                ViewHoler.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(lampR, lampGreen, lampBlue));
            }else if(Integer.parseInt(connectedDeviceVo.getDEV_TYPE(), 16)==0x61||Integer.parseInt(connectedDeviceVo.getDEV_TYPE(), 16)==0x62||Integer.parseInt(connectedDeviceVo.getDEV_TYPE(), 16)==0x63){
                // Types 0x61 to 0x63 use btn_ic_cuirtain whether or not the device is open, as the
                // closed branch below also shows.
                ViewHoler.getDeviceImg(holder).setBackgroundResource(R.mipmap.btn_ic_cuirtain);
                ViewHoler.getDeviceCenterImg(holder).setVisibility(View.GONE);
            }else if(Integer.parseInt(connectedDeviceVo.getDEV_TYPE(), 16)==0x5D){
                // Type 0x5D picks its channels from a flag stored under the device MAC, with true
                // passed as the default. True reads indices 0 to 2 as RGB; false reads indices 3
                // and 4 as cool and warm, so the false case needs five LAMP_PO entries.
                if((Boolean) SPUtil.get(mContext, connectedDeviceVo.getMAC(), true)){
                    lampR = DeviceUtil.hexStr2Int(connectedDeviceVo.getLAMP_PO())[0];
                    lampGreen = DeviceUtil.hexStr2Int(connectedDeviceVo.getLAMP_PO())[1];
                    lampBlue = DeviceUtil.hexStr2Int(connectedDeviceVo.getLAMP_PO())[2];
                    ViewHoler.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(lampR, lampGreen, lampBlue));
                    ViewHoler.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(lampR, lampGreen, lampBlue));
                }else{
                    lampCool = DeviceUtil.hexStr2Int(connectedDeviceVo.getLAMP_PO())[3];
                    lampWarm = DeviceUtil.hexStr2Int(connectedDeviceVo.getLAMP_PO())[4];
                    ViewHoler.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(lampCool, lampWarm));
                    ViewHoler.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(lampCool, lampWarm));
                }
            }else if(Integer.parseInt(connectedDeviceVo.getDEV_TYPE(), 16)==0x76){
                // Type 0x76 uses the open ceiling drawable. An open type that matches no branch
                // here gets no new background in this bind.
                ViewHoler.getDeviceImg(holder).setBackgroundResource(R.mipmap.ceiling_rgbcw_open);
                ViewHoler.getDeviceCenterImg(holder).setVisibility(View.GONE);
            }

        }else {
            // When the device is closed, types 0x40 to 0x43, 0x5E, 0x76 and 0x61 to 0x63 get fixed
            // drawables.
            if(Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x40||Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x41||Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x42||Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x43){
                ViewHoler.getDeviceImg(holder).setBackground(mContext.getDrawable(R.mipmap.relay));
                ViewHoler.getDeviceCenterImg(holder).setVisibility(View.GONE);
            }else if(Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x5E){
                ViewHoler.getDeviceImg(holder).setBackground(mContext.getDrawable(R.mipmap.circuit_breaker_box));
                ViewHoler.getDeviceCenterImg(holder).setVisibility(View.GONE);
            }else if(Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x76){
                ViewHoler.getDeviceImg(holder).setBackgroundResource(R.mipmap.ceiling_rgbcw);
                ViewHoler.getDeviceCenterImg(holder).setVisibility(View.GONE);
            }else if(Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x61||Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x62||Integer.parseInt(connectedDeviceVo.getDEV_TYPE(),16)==0x63){
                ViewHoler.getDeviceImg(holder).setBackgroundResource(R.mipmap.btn_ic_cuirtain);
                ViewHoler.getDeviceCenterImg(holder).setVisibility(View.GONE);
            }else{
                // Every other closed type, including every lamp type and any unknown type, gets
                // the closed-lamp colors, and no LAMP_PO value is read.
                ViewHoler.getDeviceImg(holder).setBackgroundColor(ControllerBoxUtil.getCloseLampImageColor());
                ViewHoler.getDeviceCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getCloseLampCenterImageColor());
            }

        }
        ViewHoler.getDeviceName(holder).setText(connectedDeviceVo.getDeviceName());
        ViewHoler.getDeviceStatus(holder).setText(ControllerBoxUtil.getStatusStr(connectedDeviceVo, mContext));
        // The sensor image is hidden on every row of this list.
        ViewHoler.getSensorImg(holder).setVisibility(View.GONE);
        // Every row that is not at clickPosition is explicitly given the unselected drawable, so
        // recycled holders do not keep a stale highlight.
        if(position==clickPosition){
            ViewHoler.getItemBg(holder).setBackground(mContext.getDrawable(R.drawable.device_item_selected));
        }else{
            ViewHoler.getItemBg(holder).setBackground(mContext.getDrawable(R.drawable.device_item_unselect));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is stored before the full rebind, so that pass paints the new row
                // selected and the old one unselected. For example, with row 1 highlighted,
                // tapping row 4 sets clickPosition to 4 and both rows are redrawn. The listener is
                // called last.
                clickPosition = position;
                notifyDataSetChanged();
                mListen.onItemClick(position);
            }
        });

    }

    @NonNull
    @Override
    public ControllerBoxDeviceSetKeyAdapter.ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates device_manage_device_list for each new holder, passing no parent view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_manage_device_list, null);
        return new ControllerBoxDeviceSetKeyAdapter.ViewHoler(view);
    }

    /**
     * Holds the views found once per row layout; its static getters let onBindViewHolder reach
     * them through a holder argument.
     */
    public static class ViewHoler extends RecyclerView.ViewHolder{
        private ImageView deviceImg, deviceCenterImg;
        private CustomTextView deviceName, deviceStatus;
        private CheckBox mCheckBox;
        private ImageView itemBg;
        private ImageView sensorImg;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            deviceImg = (ImageView) itemView.findViewById(R.id.device_manage_im_device_img);
            deviceCenterImg = (ImageView) itemView.findViewById(R.id.device_manage_im_device_center_img);
            sensorImg = (ImageView) itemView.findViewById(R.id.device_manage_im_sensor);
            itemBg = (ImageView) itemView.findViewById(R.id.device_manage_im_bg);
            deviceName = (CustomTextView) itemView.findViewById(R.id.device_manage_tv_deviceName);
            deviceStatus = (CustomTextView) itemView.findViewById(R.id.device_manage_tv_status);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.device_manage_devicelist_check);
        }
        public static ImageView getDeviceCenterImg(final  ViewHoler holder){
            return holder.deviceCenterImg;
        }
        public static ImageView getDeviceImg(final  ViewHoler holder){
            return holder.deviceImg;
        }

        public static CustomTextView getDeviceName(final  ViewHoler holder){
            return holder.deviceName;
        }

        public static CustomTextView getDeviceStatus(final  ViewHoler holder){
            return holder.deviceStatus;
        }

        public static CheckBox getCheckBox(final  ViewHoler holder){
            return holder.mCheckBox;
        }

        public static ImageView getItemBg(final  ViewHoler holder){
            return holder.itemBg;
        }

        public static ImageView getSensorImg(final  ViewHoler holder){
            return holder.sensorImg;
        }


    }
    /**
     * Callback given the adapter position of the tapped row.
     */
    public interface OnItemClickListen{
        void  onItemClick(int position);
    }
}
