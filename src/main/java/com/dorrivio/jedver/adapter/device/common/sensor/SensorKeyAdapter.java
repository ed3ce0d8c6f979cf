/*
 * Lists a device's keys, one row per KeyData. Each row gets a key label and a text for what the
 * key's stored hex value triggers: a scene, a room-wide light, color or saturation action, or an
 * action on one controller box. These are resolved through greenDAO queries scoped to the current
 * user. Types 0x11 and 0x12 show a delete control that refuses to go below four keys, and types
 * 0x40 to 0x43 append relay labels taken from the sensor's fields. A tap or delete stores its
 * index in mPosition, and the caller later writes edited values back through
 * updateKeyList(KeyData) or updateSensorAndKey, which both index by that stored position.
 */
package com.dorrivio.jedver.adapter.device.common.sensor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.SceneDao;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyData;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyName;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.common.CommonUtils;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;

import java.util.ArrayList;
import java.util.List;

public class SensorKeyAdapter extends RecyclerView.Adapter<SensorKeyAdapter.ViewHoler> {

    private Context mContext;
    private List<KeyData> mData;
    private OnItemClickListen mListen;
    private Room room;
    private Device device;
    private Sensor sensor;
    /**
     * Stays -1 until the first accepted tap or delete; the single-key update methods index mData
     * with it, so calling them before then throws.
     */
    private int mPosition = -1;
    /**
     * Time of the last accepted tap, used to debounce taps; starting at 0 means the first tap
     * always passes.
     */
    private long lastClick;
    private List<KeyName> keyNameList;
    private MessageAlertDialog dialog;
    public SensorKeyAdapter(Context context, List<KeyData> list,List<KeyName> keyNameList, Device device, Room room,Sensor sensor, OnItemClickListen listen) {
        this.mContext = context;
        this.mData = list;
        this.mListen = listen;
        this.room = room;
        this.device = device;
        this.sensor = sensor;
        this.keyNameList = keyNameList;
        // The warning dialog is built only for types 0x11 and 0x12, the same types whose delete
        // control is made visible below; both of its buttons just dismiss it.
        if (this.device.getDEV_TYPE() == 0x11 || this.device.getDEV_TYPE() == 0x12) {
            this.dialog = MessageAlertDialog.createDialog(this.mContext, context.getString(R.string.str_device_msg_key_count_cannot_be_less_than_four))
                    .setSure(((alertDialog, view) -> alertDialog.dismiss()))
                    .setCancel(((alertDialog, view) -> alertDialog.dismiss()));
        }
    }

    @NonNull
    @Override
    public SensorKeyAdapter.ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.sensor_key_layout, parent, false);
        ViewHoler holer = new ViewHoler(view);
        return holer;
    }

    @Override
    public void onBindViewHolder(@NonNull SensorKeyAdapter.ViewHoler holder, final int position) {
        // Type 0x0D uses four fixed mode labels chosen by row index; a row past index 3 keeps
        // whatever text its recycled view had.
        if (device.getDEV_TYPE() == 0x0D) {
            if (position == 0) {
                ViewHoler.getKeyName(holder).setText(mContext.getResources().getString(R.string.str_device_human_body_nobody_moudle));
            } else if (position == 1) {
                ViewHoler.getKeyName(holder).setText(mContext.getResources().getString(R.string.str_device_human_body_activity_moudle));
            } else if (position == 2) {
                ViewHoler.getKeyName(holder).setText(mContext.getResources().getString(R.string.str_device_human_body_rest_moudle));
            } else if (position == 3) {
                ViewHoler.getKeyName(holder).setText(mContext.getResources().getString(R.string.str_device_human_body_alive_moudle));
            }
        } else {
            // Other types show the press-key label followed by the key number in parentheses, for
            // example "(3)" when getKeyNum returns 3.
            ViewHoler.getKeyName(holder).setText(mContext.getString(R.string.str_device_press_key)  + "(" + mData.get(holder.getAdapterPosition()).getKeyNum() + ")");
        }
        if(device.getDEV_TYPE() == 0x11 || device.getDEV_TYPE() == 0x12) {

            ViewHoler.getDelete(holder).setVisibility(View.VISIBLE);
        } else {

            ViewHoler.getDelete(holder).setVisibility(View.GONE);
        }

        // A value equal to this fixed string is shown as an undefined key and skips all decoding.
        if (mData.get(holder.getAdapterPosition()).getValues().equals("080000FFFFC300000000")) {
            ViewHoler.getFunction(holder).setText(mContext.getString(R.string.str_device_key_undefine));
        } else {
            // The room-wide result is checked first; the single-device result is used only when
            // the room-wide one is none of 0x3E9 to 0x3EC.
            int functionReturnSingle = SensorUtil.getFunctionSingle(mData.get(holder.getAdapterPosition()).getValues());
            int functionReturn = SensorUtil.getFunction(mData.get(holder.getAdapterPosition()).getValues());
            int[] bytes = DeviceUtil.hexStr2Int(mData.get(holder.getAdapterPosition()).getValues());
            // Bytes 2 and 4 of the value are packed into a two-byte array, whose hex text is later
            // matched, ignoring case, against ControllerBox.ADR_S. This needs at least five parsed
            // bytes, and the scene branch reads byte 5 as well.
            byte[] array = new byte[]{(byte) bytes[2], (byte) bytes[4]};
            String str = DeviceUtil.bytesToHex(array);
            Room temRoom;
            if (functionReturn == 0x3E9) {
                if (device.getDEV_TYPE() == 0x11 || device.getDEV_TYPE() == 0x12) {
                    // For these types the label comes from keyNameList at the same index, so that
                    // list must be at least as long as mData.
                    ViewHoler.getFunction(holder).setText(keyNameList.get(holder.getAdapterPosition()).getValues());
                } else {
                    // Byte 5 is taken as the scene group id within the current room. unique()
                    // gives null when nothing matches, which is shown as "null", and greenDAO
                    // throws if more than one scene matches.
                    int sceneGroupId = bytes[5];
                    Scene scene = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder().where(SceneDao.Properties.RoomId.eq(room.getRoomId())).where(SceneDao.Properties.GroupId.eq(sceneGroupId)).build().unique();
                    ViewHoler.getFunction(holder).setText((scene != null ? scene.getSceneName() : "null") + mContext.getString(R.string.scene));
                }
            } else if (functionReturn == 0x3EA) {
                // Byte 4 is taken as the room group id; getRoom never returns null, so getRoomName
                // is safe to call here.
                temRoom = getRoom(bytes[4]);
                ViewHoler.getFunction(holder).setText(temRoom.getRoomName() + mContext.getString(R.string.str_device_room_to_set_light));
            } else if (functionReturn == 0x3EB) {
                temRoom = getRoom(bytes[4]);
                ViewHoler.getFunction(holder).setText(temRoom.getRoomName() + mContext.getString(R.string.str_device_room_to_set_color));
            } else if (functionReturn == 0x3EC) {
                temRoom = getRoom(bytes[4]);
                ViewHoler.getFunction(holder).setText(temRoom.getRoomName() + mContext.getString(R.string.str_device_room_to_set_saturation));
            } else {
                // Values outside 0x3EA to 0x3EC leave the function text empty.
                if (functionReturnSingle == 0x3EA) {
                    // getDeviceName returns null when no box matches, and string concatenation
                    // then shows "null" before the suffix.
                    ViewHoler.getFunction(holder).setText(getDeviceName(str) + mContext.getString(R.string.str_device_to_set_light));
                } else if (functionReturnSingle == 0x3EB) {
                    ViewHoler.getFunction(holder).setText(getDeviceName(str) + mContext.getString(R.string.str_device_to_set_color));
                } else if (functionReturnSingle == 0x3EC) {
                    ViewHoler.getFunction(holder).setText(getDeviceName(str) + mContext.getString(R.string.str_device_to_set_saturation));
                } else {
                    ViewHoler.getFunction(holder).setText("");
                }
            }
        }



        // todo 点击删除
        // todo 如果小于等于四个了  不可删除 弹出提示框
        ViewHoler.getDelete(holder).setOnClickListener(view -> {
            // With more than four keys, the index is stored, the removal is animated and the index
            // is passed to onItemDelete. With four or fewer, the warning is shown unless it is
            // already open.
            if (mData.size()>4) {
                mPosition = holder.getAdapterPosition();
                notifyItemRemoved(mPosition);
                mListen.onItemDelete(mPosition);
            } else {
                if (!dialog.isShowing()) {
                    this.dialog.show();
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps within 1500 ms of the last accepted one are dropped. For example, if a tap
                // is accepted at 1000 ms, one at 2200 ms is ignored (1200 < 1500) and one at 2600
                // ms is accepted.
                if (System.currentTimeMillis() - lastClick >= 1500) {
                    lastClick = System.currentTimeMillis();
                    // getAdapterPosition is read at click time so the index reflects any removals
                    // since the row was bound.
                    mPosition = holder.getAdapterPosition();
                    mListen.onItemClick(mPosition);
                }
            }
        });
        // For relay types, rows 0, 1 and 2 take the function text just set above and add relay
        // labels. The bits come from PAIR_ST, POWER and ERR_CODE respectively.
        if (device.getDEV_TYPE() == 0x40 || device.getDEV_TYPE() == 0x41 || device.getDEV_TYPE() == 0x42 || device.getDEV_TYPE() == 0x43) {
            if (position == 0) {
                String key = ViewHoler.getFunction(holder).getText().toString();
                String binary = sensor.getPAIR_ST();
                ViewHoler.getFunction(holder).setText(getRelayKeyName(key, binary));
            } else if (position == 1) {
                String key = ViewHoler.getFunction(holder).getText().toString();
                String binary = sensor.getPOWER();
                ViewHoler.getFunction(holder).setText(getRelayKeyName(key, binary));
            } else if (position == 2) {
                String key = ViewHoler.getFunction(holder).getText().toString();
                String binary = sensor.getERR_CODE();
                ViewHoler.getFunction(holder).setText(getRelayKeyName(key, binary));
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }


    /**
     * Falls back to a placeholder Room named "null" so callers can read a name without a null
     * check.
     */
    private Room getRoom(int groupId) {
        Room room;
        long userId = JedverApplication.getUserUtil().getUserId();
        room = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.GroupId.eq(groupId)).where(RoomDao.Properties.UserId.eq(userId)).build().unique();
        if (room == null) {
            room = new Room(null,"null", 0L,0, null, null);
        }
        return room;
    }

    /**
     * Walks every controller box in the current user's rooms and returns the device of the first
     * box whose ADR_S equals the address in lowercase unpadded hex, ignoring case; 42 becomes
     * "2a". Returns null when none match.
     */
    private Device getDevice(int deviceAddress) {
        Device device1;
        long userId = JedverApplication.getUserUtil().getUserId();
        List<Room> list = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(userId)).build().list();
        List<ControllerBox> controllerBoxList = new ArrayList<>();
        for (Room temRoom : list) {
            controllerBoxList.addAll(DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(temRoom.getRoomId())).build().list());
        }
        for (ControllerBox controllerBox : controllerBoxList) {
            device1 = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
            if (controllerBox.getADR_S().equalsIgnoreCase(Integer.toHexString(deviceAddress))) {
                return device1;
            }
        }
        return null;
    }

    /**
     * Uses the same walk over the user's controller boxes, but matches ADR_S against the given hex
     * text ignoring case, and returns that box's name, or null when none match.
     */
    private String getDeviceName(String address) {
        Device device1;
        long userId = JedverApplication.getUserUtil().getUserId();
        List<Room> list = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(userId)).build().list();
        List<ControllerBox> controllerBoxList = new ArrayList<>();
        for (Room temRoom : list) {
            controllerBoxList.addAll(DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(temRoom.getRoomId())).build().list());
        }
        for (ControllerBox controllerBox : controllerBoxList) {
            device1 = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
            if (controllerBox.getADR_S().equalsIgnoreCase(address)) {
                return controllerBox.getName();
            }
        }
        return null;
    }

    private String getRelayKeyName( String key,String binary) {
        // todo 处理对应的key值 通过二进制中的数字变化 去判断
        String []data1 = CommonUtils.HexToBit(binary).split("");
        String ketName = "";
        // For example, a bit string ending "101" appends the key 1 and key 3 labels, each preceded
        // by two spaces.
        if (data1[data1.length - 1].equals("1")) {
            ketName += "  " + mContext.getString(R.string.relay_key_1);
        }
        if (data1[data1.length - 2].equals("1")) {
            ketName += "  " + mContext.getString(R.string.relay_key_2);
        }
        if (data1[data1.length - 3].equals("1")) {
            ketName += "  " + mContext.getString(R.string.relay_key_3);
        }
        String temKeyData = "";
        // If the current text is the undefined-key label and at least one relay bit is set, the
        // relay labels replace that text; otherwise they are appended to it.
        if (key.contains(mContext.getString(R.string.str_device_key_undefine)) && !ketName.replace(" ", "").equals("")) {
            temKeyData += ketName;
        } else {
            temKeyData += key + ketName;
        }
        return temKeyData;
    }

    /**
     * Overwrites the values of the key at mPosition and rebinds only that row.
     */
    public void updateKeyList(KeyData keyData) {
        this.mData.get(mPosition).setValues(keyData.getValues());
        notifyItemChanged(mPosition);
    }

    /**
     * Also swaps the sensor so the relay labels are re-read from its new fields when the row
     * rebinds.
     */
    public void updateSensorAndKey(KeyData keyData,Sensor sensor) {
        this.sensor = sensor;
        this.mData.get(mPosition).setValues(keyData.getValues());
        notifyItemChanged(mPosition);
    }


    // 替换按键数据并刷新列表
    public void updateKeyList(List<KeyData> list) {
        // mPosition is left unchanged, so it still points at an index in the new list.
        this.mData = list;
        notifyDataSetChanged();
    }

    // 获取当前点击的按键位置
    public int getPosition() {
        return this.mPosition;
    }
    /**
     * Does not refresh the list; the new names appear the next time rows bind.
     */
    public void updataKeyName(List<KeyName> keyNameList) {
        this.keyNameList = keyNameList;
    }
    // 更新房间数据
    public void updateRoom(Room room) {
        // The new room is used for scene lookups the next time rows bind; nothing is refreshed
        // here.
        this.room  = room;
    }

    // 初始化引用
    public class ViewHoler extends RecyclerView.ViewHolder {
        private CustomTextView keyName;
        private CustomTextView function;
        private CustomTextView delete;
        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            delete = itemView.findViewById(R.id.sensor_key_tv_key_delete);
            keyName = itemView.findViewById(R.id.sensor_key_tv_key_name);
            function = itemView.findViewById(R.id.sensor_key_tv_key_function);
        }

        public static CustomTextView getFunction(ViewHoler holer) {
            return holer.function;
        }

        public static CustomTextView getKeyName(ViewHoler holer) {
            return holer.keyName;
        }
        public static CustomTextView getDelete(ViewHoler holer) {return  holer.delete;}
    }

    /**
     * onItemClick receives the debounced tap index, and onItemDelete receives the index of a row
     * whose removal has just been animated.
     */
    public static interface OnItemClickListen {
        void onItemClick(int position);

        void onItemDelete(int position);
    }
}
