/*
 * Lists the keys of one sensor device and shows, for each, a label and the function assigned to
 * it, resolved from the key's stored value through the local database. Each value is classified by
 * SensorUtil.getFunction and split into integers by DeviceUtil.hexStr2Int. Depending on the
 * function code, the text is a scene name looked up by room and group, a room name looked up by
 * group for the current user, or an entry from keyNameList. mPosition remembers the last tapped or
 * deleted row, and updateKeyList(KeyData) writes new values into that row, so a click has to come
 * first. For two device types rows show a delete button, and deletion is only requested while more
 * than four keys remain.
 */
package com.dorrivio.jedver.activities.device.adapter;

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
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyData;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyName;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.DeviceUtil;
import com.dorrivio.jedver.utils.SensorUtil;

import java.util.ArrayList;
import java.util.List;

public class SensorKeyAdapter extends RecyclerView.Adapter<SensorKeyAdapter.ViewHoler> {

    private Context mContext;
    private List<KeyData> mData;
    private List<KeyName> keyNameList ;
    private Room room;
    private Device device;
    private OnItemClickListen mListen;
    /**
     * Index of the last tapped or deleted row; it stays -1 until the first click, when
     * updateKeyList(KeyData) could not index mData with it.
     */
    private int mPosition = -1;
    /**
     * Time in milliseconds of the last accepted row click, compared against the current time to
     * drop rapid repeats.
     */
    private long lastClick;
    /**
     * Created only for the two device types that show the delete button; for other types the
     * button is GONE, so its listener never reaches this dialog.
     */
    private MessageAlertDialog dialog;

    public SensorKeyAdapter(Context context, List<KeyData> data, List<KeyName> keyNameList,
                            Device sensor, Room room, OnItemClickListen listen) {
        this.mContext = context;
        this.mData = data;
        this.mListen = listen;
        this.room = room;
        this.device = sensor;
        this.keyNameList = keyNameList;
        // The sure and cancel buttons both just dismiss the dialog.
        if (sensor.getDEV_TYPE() == 17 || sensor.getDEV_TYPE() == 18) {
            dialog = MessageAlertDialog.createDialog(mContext, context.getString(R.string.str_device_msg_key_count_cannot_be_less_than_four))
                    .setSure((dialog, which) -> {
                        dialog.dismiss();
                    }).setCancel((dialog, which) -> {
                        dialog.dismiss();
                    });
        }
    }

    @Override
    public int getItemCount() {
        if (mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Stores the names without a rebind; rows pick them up on their next bind.
     */
    public void updataKeyName(List<KeyName> list) {
        keyNameList = list;
    }

    public void updateKeyList(List<KeyData> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Copies only the values of the given key into the row at mPosition and rebinds that row
     * alone.
     */
    public void updateKeyList(KeyData data) {
        mData.get(mPosition).setValues(data.getValues());
        notifyItemChanged(mPosition);
    }

    /**
     * Replaces the room used for scene lookups, without rebinding.
     */
    public void updateRoom(Room room) {
        this.room = room;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, final int position) {

        // This device type uses fixed mode names for rows 0 to 3; any other position leaves the
        // label as it was.
        if (device.getDEV_TYPE() == 13) {
            switch (position) {
                case 3:
                    holder.keyName.setText(mContext.getResources().getString(R.string.str_device_human_body_alive_moudle));
                    break;

                case 2:
                    holder.keyName.setText(mContext.getResources().getString(R.string.str_device_human_body_rest_moudle));
                    break;

                case 1:
                    holder.keyName.setText(mContext.getResources().getString(R.string.str_device_human_body_activity_moudle));
                    break;

                case 0:
                    holder.keyName.setText(mContext.getResources().getString(R.string.str_device_human_body_nobody_moudle));
                    break;
            }
        } else {
            // Other types show the key number from the data, e.g. a key numbered 2 shows the
            // press-key string followed by "(2)".
            holder.keyName.setText(mContext.getString(R.string.str_device_press_key) + "(" + mData.get(holder.getAdapterPosition()).getKeyNum() + ")");
        }

        if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            holder.delete.setVisibility(View.GONE);
        }
        // a key without an assigned function holds this value
        if (mData.get(holder.getAdapterPosition()).getValues().equals("080000FFFFC300000000")) {
            holder.function.setText(mContext.getString(R.string.str_device_key_undefine));
        } else {
            // getFunction classifies the stored value, and hexStr2Int splits it into integers;
            // elements 4 and 5 are read below as group ids.
            int function = SensorUtil.getFunction(mData.get(holder.getAdapterPosition()).getValues());
            int functionParam[] = DeviceUtil.hexStr2Int(mData.get(holder.getAdapterPosition()).getValues());
            // A code other than the four handled here leaves the function text as it was.
            if (function == 1001) {
                if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
                    // The text comes from keyNameList at the same index, so that list has to stay
                    // aligned with mData.
                    holder.function.setText(keyNameList.get(holder.getAdapterPosition()).getValues());
                } else {
                    // Element 5 is the scene group. The scene must match both it and the current
                    // room, and a missing scene falls back to the undefined label.
                    int groupId = functionParam[5];
                    Scene scene = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder()
                            .where(SceneDao.Properties.RoomId.eq(room.getRoomId()))
                            .where(SceneDao.Properties.GroupId.eq(groupId))
                            .build().unique();
                    holder.function.setText(scene == null ? mContext.getString(R.string.str_device_key_undefine)
                            : scene.getSceneName() + mContext.getString(R.string.scene));
                }
            } else if (function == 1002) {
                // Element 4 is a room group id, resolved against the current user's rooms; this
                // local room hides the field of the same name.
                Room room = getRoom(functionParam[4]);
                holder.function.setText(room == null ? mContext.getString(R.string.str_device_key_undefine)
                        : room.getRoomName() + mContext.getString(R.string.str_device_room_to_set_light));
            } else if (function == 1003) {
                Room room = getRoom(functionParam[4]);
                holder.function.setText(room == null ? mContext.getString(R.string.str_device_key_undefine)
                        : room.getRoomName() + mContext.getString(R.string.str_device_room_to_set_color));
            } else if (function == 1004) {
                Room room = getRoom(functionParam[4]);
                holder.function.setText(room == null ? mContext.getString(R.string.str_device_key_undefine)
                        : room.getRoomName() + mContext.getString(R.string.str_device_room_to_set_saturation));
            }
        }

        holder.delete.setOnClickListener(v -> {
            // With more than four keys, removal is announced before the listener is told, and the
            // adapter itself does not remove the entry from mData. With four or fewer the alert is
            // shown instead, and the isShowing check keeps it from being opened twice.
            if (mData.size() > 4) {
                notifyItemRemoved(mPosition = holder.getAdapterPosition());
                mListen.onItemDelete(mPosition);
            } else {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore clicks within 1.5 s of the previous one
                if ((System.currentTimeMillis() - lastClick) >= 1500) {
                    lastClick = System.currentTimeMillis();
                    // The holder's current adapter position is read at click time, so the reported
                    // index stays correct after earlier rows have been removed.
                    mPosition = holder.getAdapterPosition();
                    mListen.onItemClick(mPosition);
                }
            }
        });
    }

    private Device getDevice(int ADR_S) {
        long userId = JedverApplication.getUserUtil().getUserId();
        List<Room> roomList = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                .where(RoomDao.Properties.UserId.eq(userId))
                .build().list();
        List<ControllerBox> boxList = new ArrayList<>();
        for (Room room : roomList) {
            List<ControllerBox> boxes = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                    .where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId()))
                    .build().list();
            boxList.addAll(boxes);
        }
        for (ControllerBox box : boxList) {
            Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(box.getDeviceId());
            if (box.getADR_S().equalsIgnoreCase(Integer.toHexString(ADR_S))) {
                return device;
            }
        }
        return null;
    }

    /**
     * Returns the logged-in user's room with the given group id, or null when none matches, which
     * the callers show as the undefined label.
     */
    private Room getRoom(int groupId) {
        long userId = JedverApplication.getUserUtil().getUserId();
        return DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                .where(RoomDao.Properties.GroupId.eq(groupId))
                .where(RoomDao.Properties.UserId.eq(userId))
                .build().unique();
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching applies the row's layout params and
        // leaves adding the view to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.sensor_key_layout, parent, false);
        ViewHoler viewHoler = new ViewHoler(view);
        return viewHoler;
    }

    public class ViewHoler extends RecyclerView.ViewHolder {
        private CustomTextView keyName;
        private CustomTextView function;
        private CustomTextView delete;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            keyName = itemView.findViewById(R.id.sensor_key_tv_key_name);
            function = itemView.findViewById(R.id.sensor_key_tv_key_function);
            delete = itemView.findViewById(R.id.sensor_key_tv_key_delete);
        }
    }

    /**
     * onItemDelete receives the index that has already been announced as removed.
     */
    public interface OnItemClickListen {
        void onItemClick(int position);

        void onItemDelete(int position);
    }
}
