/*
 * Shows one room's devices as rows of a grid in a scene detail screen. Each row's image depends on
 * the device type and on whether the device is on or off. onBindViewHolder reads DEV_TYPE as
 * hexadecimal. For colour lamps it reads channel values from LAMP_PO and passes them to
 * ControllerBoxUtil, which turns them into colours. Other types get a fixed drawable, and their
 * centre image is hidden. Taps and long presses send the room name and position to the caller's
 * OnItemClickListen. When the listener accepts a tap, the open flag of the item in the caller's
 * list is flipped and that row is redrawn.
 */
package com.dorrivio.jedver.adapter.main;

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

// 场景详情中的设备，继承RecyclerView
public class MainSceneDetailDeviceAdapter extends RecyclerView.Adapter<MainSceneDetailDeviceAdapter.ViewHolder> {
    // 设备数据
    private List<ControllerBoxVo> mData;
    private Context mContext;
    private OnItemClickListen mListener;
    /**
     * Scratch values for the colour channels of the row being bound. Each branch that reads them
     * sets them first, so no value carries over from one row to the next.
     */
    private int lampPo;
    private int lampR;
    private int green;
    private int blue;
    private int coldWhite;
    private int warmWhite;
    private String mRoomName;
    /**
     * Stays -1 until the first tap or long press, then holds the position of the last row touched.
     */
    private int mPosition = -1;

    /**
     * roomName comes back in every listener callback, so one listener shared by several room
     * adapters can tell which room a row belongs to.
     */
    public MainSceneDetailDeviceAdapter(List<ControllerBoxVo> deviceVo, Context context, OnItemClickListen listener, String roomName) {
        this.mData = deviceVo;
        this.mContext = context;
        this.mListener = listener;
        this.mRoomName =roomName ;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes if the list order changes.
        return position;
    }

    @Override
    public int getItemCount() {
        if (mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    @Override()
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // 拿到当前的设备
        ControllerBoxVo controllerBoxVo = mData.get(position);

        //默认显示灯光中心图片
        ViewHolder.getLampCenterImg(holder).setVisibility(View.VISIBLE);

        // The centre image was just made visible. The fixed-drawable branches hide it again and
        // the colour branches keep it, so a recycled holder never carries a hidden centre over to
        // a lamp row. DEV_TYPE is hex text, so "5E" parses to 0x5E = 94. Text that is not hex
        // makes Integer.parseInt throw NumberFormatException.
        if (controllerBoxVo.isOpen()) {
            //根据灯类型获取每种灯光的背景图片
            if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x40 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x41 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x42 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x43) {
                ViewHolder.getLampImg(holder).setBackground(mContext.getDrawable(R.mipmap.relay_open));
                //隐藏光中心的背景
                ViewHolder.getLampCenterImg(holder).setVisibility(View.GONE);
            } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x5E) {
                ViewHolder.getLampImg(holder).setBackground(mContext.getDrawable(R.mipmap.circuit_breaker_box_open));
                // 隐藏光中心的背景
                ViewHolder.getLampCenterImg(holder).setVisibility(View.GONE);
            } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x51 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x52 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x46) {
                // Single-channel lamp: the first value parsed from LAMP_PO sets both the outer and
                // the centre colour.
                lampPo = DeviceUtil.hexStr2Int(controllerBoxVo.getLAMP_PO())[0];
                ViewHolder.getLampImg(holder).setBackgroundColor(ControllerBoxUtil.getOneLampImageColor(lampPo));
                ViewHolder.getLampCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getOneLampCenterImageColor(lampPo));
            } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x53 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x54 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x5A || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x5B || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x5C || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x70 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x71 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x72 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x73 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x74 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x75) {
                // Two-channel lamp: index 0 is the cold white value and index 1 is the warm white
                // value, so LAMP_PO must give at least two values.
                coldWhite = DeviceUtil.hexStr2Int(controllerBoxVo.getLAMP_PO())[0];
                warmWhite = DeviceUtil.hexStr2Int(controllerBoxVo.getLAMP_PO())[1];
                ViewHolder.getLampImg(holder).setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(coldWhite, warmWhite));
                ViewHolder.getLampCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(coldWhite, warmWhite));
            } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x55 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x56) {
                // RGB lamp: indexes 0, 1 and 2 feed the red, green and blue arguments.
                lampR = DeviceUtil.hexStr2Int(controllerBoxVo.getLAMP_PO())[0];
                green = DeviceUtil.hexStr2Int(controllerBoxVo.getLAMP_PO())[1];
                blue = DeviceUtil.hexStr2Int(controllerBoxVo.getLAMP_PO())[2];
                ViewHolder.getLampImg(holder).setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(lampR, green, blue));
                ViewHolder.getLampCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(lampR, green, blue));
            } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x61 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x62 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x63) {
                ViewHolder.getLampImg(holder).setBackgroundResource(R.mipmap.btn_ic_cuirtain);
                ViewHolder.getLampCenterImg(holder).setVisibility(View.GONE);
            } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x5D) {
                //如果是Rgbcw型台灯，则根据模式显示灯光
                boolean isOne = (boolean) SPUtil.get(mContext, controllerBoxVo.getMAC(), true);
                // The mode is stored under the device's MAC and defaults to true when nothing is
                // stored. True draws RGB from indexes 0–2. False draws white from indexes 3 and 4,
                // so LAMP_PO must give five values for that path.
                if (isOne) {
                    lampR = DeviceUtil.hexStr2Int(controllerBoxVo.getLAMP_PO())[0];
                    green = DeviceUtil.hexStr2Int(controllerBoxVo.getLAMP_PO())[1];
                    blue = DeviceUtil.hexStr2Int(controllerBoxVo.getLAMP_PO())[2];
                    ViewHolder.getLampImg(holder).setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(lampR, green, blue));
                    ViewHolder.getLampCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(lampR, green, blue));
                } else {
                    coldWhite = DeviceUtil.hexStr2Int(controllerBoxVo.getLAMP_PO())[3];
                    warmWhite = DeviceUtil.hexStr2Int(controllerBoxVo.getLAMP_PO())[4];
                    ViewHolder.getLampImg(holder).setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(coldWhite, warmWhite));
                    ViewHolder.getLampCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(coldWhite, warmWhite));
                }
            }else if(Integer.parseInt(controllerBoxVo.getDEV_TYPE(),16) == 0x76){
                ViewHolder.getLampImg(holder).setBackgroundResource(R.mipmap.ceiling_rgbcw_open);
                ViewHolder.getLampCenterImg(holder).setVisibility(View.GONE);
            } else if(Integer.parseInt(controllerBoxVo.getDEV_TYPE(),16)==0x64){
                // Type 0x64 shows the same drawable whether it is open or closed.
                ViewHolder.getLampImg(holder).setBackgroundResource(R.mipmap.ic_smart_ir_control_off);
                ViewHolder.getLampCenterImg(holder).setVisibility(View.GONE);
            }
        } else {
            // Closed state: the fixed-drawable types show their closed picture and hide the centre
            // image.
            if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x40 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x41 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x42 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x43) {
                ViewHolder.getLampImg(holder).setBackground(mContext.getDrawable(R.mipmap.relay));
                ViewHolder.getLampCenterImg(holder).setVisibility(View.GONE);
            } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x5E) {
                ViewHolder.getLampImg(holder).setBackground(mContext.getDrawable(R.mipmap.circuit_breaker_box));
                // 隐藏光中心的背景
                ViewHolder.getLampCenterImg(holder).setVisibility(View.GONE);
            } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x76) {
                ViewHolder.getLampImg(holder).setBackgroundResource(R.mipmap.ceiling_rgbcw);
                ViewHolder.getLampCenterImg(holder).setVisibility(View.GONE);
            } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x61 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x62 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x63) {
                ViewHolder.getLampImg(holder).setBackgroundResource(R.mipmap.btn_ic_cuirtain);
                //隐藏光中心的背景
                ViewHolder.getLampCenterImg(holder).setVisibility(View.GONE);
            }else if(Integer.parseInt(controllerBoxVo.getDEV_TYPE(),16) == 0x64){
                ViewHolder.getLampImg(holder).setBackgroundResource(R.mipmap.ic_smart_ir_control_off);
                ViewHolder.getLampCenterImg(holder).setVisibility(View.GONE);
            } else {
                // Every other closed type, including every colour lamp type, gets the shared
                // closed colours, and LAMP_PO is not read.
                ViewHolder.getLampImg(holder).setBackgroundColor(ControllerBoxUtil.getCloseLampImageColor());
                ViewHolder.getLampCenterImg(holder).setBackgroundColor(ControllerBoxUtil.getCloseLampCenterImageColor());
            }
        }

            // Every row gets the unselected background, whatever its state.
            ViewHolder.getItemBg(holder).setBackground(mContext.getDrawable(R.drawable.device_item_unselect));

        //获取名称
        ViewHolder.getDeviceName(holder).setText(controllerBoxVo.getDeviceName());

        //设置状态显示
        ViewHolder.getDeviceStatus(holder).setText(ControllerBoxUtil.getStatusStr(controllerBoxVo, mContext));

        // This list always hides the sensor icon and the checkbox, even though the row layout has
        // them.
        ViewHolder.getSensorImg(holder).setVisibility(View.GONE);

        ViewHolder.getCheckBox(holder).setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. The listener's boolean decides the
                // outcome: true flips the item's open flag, false leaves the data untouched.
                setPosition(MainSceneDetailDeviceAdapter.this, position);
                if (getListener(MainSceneDetailDeviceAdapter.this).onItemClick(getRoomName(MainSceneDetailDeviceAdapter.this), position)) {
                    if (controllerBoxVo.isOpen()) {
                        controllerBoxVo.setOpen(false);
                    } else {
                        controllerBoxVo.setOpen(true);
                    }
                    // Rebinding this row runs onBindViewHolder again, which picks the open or
                    // closed image for the new flag.
                    notifyItemChanged(position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //点击时记录mPosition的值
                setPosition(MainSceneDetailDeviceAdapter.this, position);
                // Returning true consumes the long press, so the tap listener does not also fire
                // for the same gesture.
                getListener(MainSceneDetailDeviceAdapter.this).onItemLongClick(getRoomName(MainSceneDetailDeviceAdapter.this),position);
                return true;
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent, so the root attributes of the layout are not turned into
        // LayoutParams. RecyclerView supplies default params when it adds the row.
        View view = inflater.inflate(R.layout.device_manage_device_list, null);
        return new ViewHolder(view);
    }

    /**
     * Looks up the row's views once per inflated layout, so rebinding a recycled row does no
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RoundCornerImageView lamp_img;
        private RoundCornerImageView lamp_center_img;
        private ImageView itemBg;
        private CustomTextView deviceName;
        private CustomTextView deviceStatus;
        private ImageView sensorImg;
        private CheckBox mCheckBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            //灯光显示设置
            this.lamp_img = itemView.findViewById(R.id.device_manage_im_device_img);
            this.lamp_center_img = itemView.findViewById(R.id.device_manage_im_device_center_img);

            this.sensorImg = itemView.findViewById(R.id.device_manage_im_sensor);

            //背景设置
            this.itemBg = itemView.findViewById(R.id.device_manage_im_bg);
            //名称
            this.deviceName = itemView.findViewById(R.id.device_manage_tv_deviceName);
            //状态
            this.deviceStatus = itemView.findViewById(R.id.device_manage_tv_status);
            //选择框
            this.mCheckBox = itemView.findViewById(R.id.device_manage_devicelist_check);
        }

        /**
         * Static accessors through which onBindViewHolder reaches the holder's views.
         */
        public static ImageView getSensorImg(ViewHolder holder) {
            return holder.sensorImg;
        }

        public static CustomTextView getDeviceStatus(ViewHolder holder) {
            return holder.deviceStatus;
        }

        public static CheckBox getCheckBox(ViewHolder holder) {
            return holder.mCheckBox;
        }

        public static RoundCornerImageView getLampCenterImg(ViewHolder holder) {
            return holder.lamp_center_img;
        }

        public static RoundCornerImageView getLampImg(ViewHolder holder) {
            return holder.lamp_img;
        }

        public static ImageView getItemBg(ViewHolder holder) {
            return holder.itemBg;
        }

        public static CustomTextView getDeviceName(ViewHolder holder) {
            return holder.deviceName;
        }
    }

    /**
     * onItemClick returns whether the tapped item should be toggled. Both callbacks get the
     * adapter's room name and the row position.
     */
    public interface OnItemClickListen {
        boolean onItemClick(String mRoomName,int position);

        void onItemLongClick(String mRoomName,int position);
    }

    /**
     * Static accessors that the anonymous click listeners use to reach adapter state through the
     * enclosing instance.
     */
    public static String getRoomName(MainSceneDetailDeviceAdapter adapter) {
        return adapter.mRoomName;
    }

    public static void setPosition(MainSceneDetailDeviceAdapter adapter, int position) {
        adapter.mPosition = position;
    }

    /**
     * Lets outside code redraw one row after changing its item.
     * MainSceneDetailRoomAdapter.getDeviceAdapterList gives the caller access to each room's
     * adapter.
     */
    public void setItemChange(int position){
        MainSceneDetailDeviceAdapter.this.notifyItemChanged(position);
    }

    public static MainSceneDetailDeviceAdapter.OnItemClickListen getListener(MainSceneDetailDeviceAdapter adapter) {
        return adapter.mListener;
    }
}
