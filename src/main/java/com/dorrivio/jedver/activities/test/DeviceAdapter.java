/*
 * Presents three device lists in one RecyclerView as a single flat sequence: controller boxes
 * first, then sensors, then body sensors. Each list's items sit at an offset equal to the combined
 * sizes of the lists before it. Three maps keyed by that flat position hold each row's last change
 * time. They are set to 0 at construction and to the current time by the update paths. Binding
 * colours a row red when its change time is under five minutes old and blue otherwise, and writes
 * the item's toString text. The helpers find items by MAC, or by MAC and channel for boxes, and
 * send the matching RecyclerView notifications.
 */
package com.dorrivio.jedver.activities.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.vo.BodySensorVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.ui.customView.CustomTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces these lists with its arguments, so the adapter shares them with the
     * caller, and their order fixes the row order.
     */
    private List<ControllerBoxVo> mBoxData = new ArrayList<>();
    private List<SensorVo> mSensorData = new ArrayList<>();
    private List<BodySensorVo> mBodySensorData = new ArrayList<>();
    /**
     * Change times are keyed by flat adapter position, not by index within each list. A value of 0
     * means no change has been seen, and it always renders as older than five minutes.
     */
    private Map<Integer, Long> mBoxChangeTime = new HashMap<>();
    private Map<Integer, Long> mSensorChangeTime = new HashMap<>();
    private Map<Integer, Long> mBodySensorChangeTime = new HashMap<>();

    public DeviceAdapter(Context mContext, List<ControllerBoxVo> mBoxData, List<SensorVo> mSensorData,
                         List<BodySensorVo> mBodySensorData) {
        this.mContext = mContext;
        this.mBoxData = mBoxData;
        this.mSensorData = mSensorData;
        this.mBodySensorData = mBodySensorData;

        // initStatus must run after the lists are assigned, because it builds the map keys from
        // their sizes.
        initStatus();
    }

    /**
     * Finds a body sensor by MAC. A match stores the current time at its flat position and
     * triggers a rebind, which turns the row red. The flat position is the box count plus the
     * sensor count plus the index; for example, 2 boxes, 3 sensors and a match at index 1 give
     * position 6. With no match, the item is appended at the very end of the whole sequence, since
     * body sensors come last.
     */
    private void bodyInsertOrUpdate(BodySensorVo bodySensorVo) {
        boolean isInsert = true;
        //更新
        for (int i = 0; i < mBodySensorData.size(); i++) {
            if (mBodySensorData.get(i).getMAC().equals(bodySensorVo.getMAC())) {
                isInsert = false;
                mBodySensorChangeTime.put(mBoxData.size()+mSensorData.size()+i,System.currentTimeMillis());
                notifyItemChanged(mBoxData.size()+mSensorData.size()+i);
                break;
            }
        }

        //插入
        if (isInsert) {
            mBodySensorData.add(bodySensorVo);
            notifyItemInserted(mBoxData.size()+mSensorData.size()+mBodySensorData.size() - 1);
        }
    }

    /**
     * Matches a box by both MAC and channel, so the same MAC with different channels counts as
     * different rows. On the first match it drops that position's change time and sends
     * notifyItemRemoved for it.
     */
    private void boxDelete(ControllerBoxVo boxVo) {
        for(int i = 0;i < mBoxData.size();i++) {
            if (mBoxData.get(i).getMAC().equals(boxVo.getMAC()) && mBoxData.get(i).getChannel() == boxVo.getChannel()) {
                mBoxChangeTime.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }

    }

    /**
     * Box positions need no offset because boxes come first. A new box is appended at position
     * mBoxData.size() - 1, just before the first sensor, so every sensor and body-sensor row moves
     * down one. For example, with 2 boxes and 3 sensors, a new box lands at 2 and the sensors move
     * to 3 through 5.
     */
    private void boxInsertOrUpdate(ControllerBoxVo boxVo) {
        boolean isInsert = true;
        //更新
        for (int i = 0; i < mBoxData.size(); i++) {
            if (mBoxData.get(i).getMAC().equals(boxVo.getMAC()) && mBoxData.get(i).getChannel() == boxVo.getChannel()) {
                isInsert = false;
                mBoxChangeTime.put(i,System.currentTimeMillis());
                notifyItemChanged(i);
                break;
            }
        }

        //插入
        if (isInsert) {
            mBoxData.add(boxVo);
            notifyItemInserted(mBoxData.size() - 1);
        }
    }

    /**
     * Uses the same position rule as bodyInsertOrUpdate: box count plus sensor count plus index.
     */
    private void deleteBodySensor(BodySensorVo bodySensorVo) {
        for(int i = 0;i < mBodySensorData.size();i++) {
            if (mBodySensorData.get(i).getMAC().equals(bodySensorVo.getMAC())) {
                mBodySensorChangeTime.remove(mBoxData.size()+mSensorData.size()+i);
                notifyItemRemoved(mBoxData.size()+mSensorData.size()+i);
                break;
            }
        }
    }

    /**
     * Sensor rows start after the boxes, so index i maps to position mBoxData.size() + i.
     */
    private void deleteSensor(SensorVo sensorVo) {
        for(int i = 0;i < mSensorData.size();i++) {
            if (mSensorData.get(i).getMAC().equals(sensorVo.getMAC())) {
                mSensorChangeTime.remove(mBoxData.size()+i);
                notifyItemRemoved(mBoxData.size()+i);
                break;
            }
        }
    }

    /**
     * Seeds every current row with time 0 at its flat position, so the first bind of each row
     * finds an entry and shows it blue.
     */
    private void initStatus() {
        for (int i = 0; i < mBoxData.size(); i++) {
            mBoxChangeTime.put(i, 0l);
        }
        for (int i = 0; i < mSensorData.size(); i++) {
            mSensorChangeTime.put(i+mBoxData.size(), 0l);
        }
        for (int i = 0; i < mBodySensorData.size(); i++) {
            mBodySensorChangeTime.put(i+mBoxData.size()+mSensorData.size(), 0l);
        }
    }

    /**
     * Sensors match by MAC only. A new sensor is announced at mBoxData.size() + mSensorData.size()
     * - 1, the last sensor position, which pushes every body-sensor row down one.
     */
    private void sensorInsertOrUpdate(SensorVo sensorVo) {
        boolean isInsert = true;
        //更新
        for (int i = 0; i < mSensorData.size(); i++) {
            if (mSensorData.get(i).getMAC().equals(sensorVo.getMAC())) {
                isInsert = false;
                mSensorChangeTime.put(i+mBoxData.size(),System.currentTimeMillis());
                notifyItemChanged(i+mBoxData.size());
                break;
            }
        }

        //插入
        if (isInsert) {
            mSensorData.add(sensorVo);
            notifyItemInserted(mBoxData.size()+mSensorData.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return mBoxData.size() + mSensorData.size() + mBodySensorData.size();
    }

    /**
     * Compares the position with the running totals of the list sizes. For example, with 2 boxes
     * and 3 sensors, positions 0 and 1 give type 1, 2 to 4 give type 2, and 5 onward give type 3.
     */
    @Override
    public int getItemViewType(int position) {
        //先box,再sensor, 最后是bodySensor
        if (position < mBoxData.size()) return 1;
        else if(position < mBoxData.size()+mSensorData.size()) {
            return 2;
        }else {
            return 3;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each holder type reads its own change-time map and list. 5*60*1000 is 300000 ms, so a
        // row changed 120000 ms ago shows red and one changed 400000 ms ago shows blue.
        if (holder instanceof Box_VH) {
            if (System.currentTimeMillis() - mBoxChangeTime.get(position) < 5*60*1000) {
                Box_VH.getInfo((Box_VH) holder).setTextColor(mContext.getColor(R.color.red));
                Box_VH.getTime((Box_VH) holder).setTextColor(mContext.getColor(R.color.red));
            } else {
                Box_VH.getInfo((Box_VH) holder).setTextColor(mContext.getColor(R.color.circle_blue));
                Box_VH.getTime((Box_VH) holder).setTextColor(mContext.getColor(R.color.circle_blue));
            }
            ControllerBoxVo data = mBoxData.get(position);

            // The time text is the current epoch milliseconds at bind time, not the stored change
            // time.
            Box_VH.getTime((Box_VH) holder).setText(new Date().getTime() + "");
            Box_VH.getInfo((Box_VH) holder).setText(data.toString());
        } else if (holder instanceof Sensor_VH) {
            if (System.currentTimeMillis() - mSensorChangeTime.get(position) < 5*60*1000) {
                Sensor_VH.getInfo((Sensor_VH) holder).setTextColor(mContext.getColor(R.color.red));
                Sensor_VH.getTime((Sensor_VH) holder).setTextColor(mContext.getColor(R.color.red));
            } else {
                Sensor_VH.getInfo((Sensor_VH) holder).setTextColor(mContext.getColor(R.color.circle_blue));
                Sensor_VH.getTime((Sensor_VH) holder).setTextColor(mContext.getColor(R.color.circle_blue));
            }
            // Subtracting the box count turns the flat position back into a sensor index.
            SensorVo data = mSensorData.get(position-mBoxData.size());

            Sensor_VH.getTime((Sensor_VH) holder).setText(new Date().getTime() + "");
            Sensor_VH.getInfo((Sensor_VH) holder).setText(data.toString());
        } else {
            if (System.currentTimeMillis() - mBodySensorChangeTime.get(position) < 5*60*1000) {
                BodySensor_VH.getInfo((BodySensor_VH) holder).setTextColor(mContext.getColor(R.color.red));
                BodySensor_VH.getTime((BodySensor_VH) holder).setTextColor(mContext.getColor(R.color.red));
            } else {
                BodySensor_VH.getInfo((BodySensor_VH) holder).setTextColor(mContext.getColor(R.color.circle_blue));
                BodySensor_VH.getTime((BodySensor_VH) holder).setTextColor(mContext.getColor(R.color.circle_blue));
            }
            // Subtracting both earlier list sizes gives the body-sensor index; for example,
            // position 6 with 2 boxes and 3 sensors gives index 1.
            BodySensorVo data = mBodySensorData.get(position-mBoxData.size()-mSensorData.size());

            BodySensor_VH.getTime((BodySensor_VH) holder).setText(new Date().getTime() + "");
            BodySensor_VH.getInfo((BodySensor_VH) holder).setText(data.toString());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All three view types inflate the same box_info_layout and differ only in holder class.
        // An unrecognised type falls through default to the box holder.
        switch (viewType) {
            case 1:
            default:
                return new Box_VH(LayoutInflater.from(mContext).inflate(
                        R.layout.box_info_layout, parent, false));
            case 2:
                return new Sensor_VH(LayoutInflater.from(mContext).inflate(
                        R.layout.box_info_layout, parent, false));
            case 3:
                return new BodySensor_VH(LayoutInflater.from(mContext).inflate(
                        R.layout.box_info_layout, parent, false));
        }
    }

    /**
     * The three holder classes hold the same time and info text views; only the holder class tells
     * onBindViewHolder which list a row belongs to.
     */
    public class BodySensor_VH extends RecyclerView.ViewHolder {
        private CustomTextView mTime;
        private CustomTextView mInfo;

        public BodySensor_VH(@NonNull View itemView) {
            super(itemView);
            mTime = itemView.findViewById(R.id.time);
            mInfo = itemView.findViewById(R.id.box_info);
        }

        public static CustomTextView getTime(BodySensor_VH bodySensor_VH) {
            return bodySensor_VH.mTime;
        }

        public static CustomTextView getInfo(BodySensor_VH bodySensor_VH) {
            return bodySensor_VH.mInfo;
        }
    }

    public class Sensor_VH extends RecyclerView.ViewHolder {
        private CustomTextView mTime;
        private CustomTextView mInfo;

        public Sensor_VH(@NonNull View itemView) {
            super(itemView);
            mTime = itemView.findViewById(R.id.time);
            mInfo = itemView.findViewById(R.id.box_info);
        }

        public static CustomTextView getTime(Sensor_VH sensor_VH) {
            return sensor_VH.mTime;
        }

        public static CustomTextView getInfo(Sensor_VH sensor_VH) {
            return sensor_VH.mInfo;
        }
    }

    public class Box_VH extends RecyclerView.ViewHolder {
        private CustomTextView mTime;
        private CustomTextView mInfo;

        public Box_VH(@NonNull View itemView) {
            super(itemView);
            mTime = itemView.findViewById(R.id.time);
            mInfo = itemView.findViewById(R.id.box_info);
        }

        public static CustomTextView getTime(Box_VH box_VH) {
            return box_VH.mTime;
        }

        public static CustomTextView getInfo(Box_VH box_VH) {
            return box_VH.mInfo;
        }
    }
}
