/*
 * RecyclerView adapter that shows three device lists as one flat sequence: controller boxes first,
 * then sensors, then body sensors. getItemViewType and onBindViewHolder map a flat position back
 * to its list by subtracting the sizes of the lists before it. Three maps record, per flat
 * position, when that row last changed. The constructor seeds them with 0, and the
 * insert-or-update methods stamp the current time. Binding paints a row red while its stamp is
 * under five minutes old and blue otherwise, then fills it with the current time and the item's
 * toString text.
 */
package com.dorrivio.jedver.ui.activities.test;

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
    /**
     * The constructor replaces these empty lists with the caller's list objects, so the adapter
     * and the caller share the same lists.
     */
    private List<ControllerBoxVo> mBoxData = new ArrayList<>();

    private List<SensorVo> mSensorData = new ArrayList<>();

    private List<BodySensorVo> mBodySensorData = new ArrayList<>();

    /**
     * Keys are flat adapter positions, not indexes into mBoxData. A value of 0 marks a row that
     * has never been updated, which always reads as older than five minutes.
     */
    private Map<Integer, Long> mBoxChangeTime = new HashMap<>();

    /**
     * Keyed by flat position, so sensor keys start at mBoxData.size().
     */
    private Map<Integer, Long> mSensorChangeTime = new HashMap<>();

    /**
     * Keyed by flat position, offset by both the box count and the sensor count.
     */
    private Map<Integer, Long> mBodySensorChangeTime = new HashMap<>();

    private Context mContext;

    /**
     * initStatus must run after the three lists are assigned, because it derives every key from
     * their sizes.
     */
    public DeviceAdapter(Context context, List<ControllerBoxVo> boxVos, List<SensorVo> sensorVos, List<BodySensorVo> bodySensorVos) {
        mContext = context;

        mBoxData = boxVos;
        mSensorData = sensorVos;
        mBodySensorData = bodySensorVos;

        initStatus();
    }

    /**
     * Matches on MAC only. On a match it stamps flat position boxes + sensors + i. With no match
     * it appends the device and reports an insert at the last flat position. Example: with 2 boxes
     * and 3 sensors, plus 1 body sensor already in the list, a new body sensor lands at list index
     * 1 and is inserted at 2 + 3 + 2 - 1 = 6.
     */
    private void bodyInsertOrUpdate(BodySensorVo vo) {
        boolean add = true;

        for (int i = 0; i < mBodySensorData.size(); i++) {
            if (mBodySensorData.get(i).getMAC().equals(vo.getMAC())) {
                mBodySensorChangeTime.put(mBoxData.size() + mSensorData.size() + i, System.currentTimeMillis());
                notifyItemChanged(i);
                add = false;
                break;
            }
        }

        if (add) {
            mBodySensorData.add(vo);

            notifyItemInserted(mBoxData.size() + mSensorData.size() + mBodySensorData.size() - 1);
        }
    }

    /**
     * Finds the box with the same MAC and channel, drops its change stamp, and reports removal at
     * index i, which for boxes equals the flat position.
     */
    private void boxDelete(ControllerBoxVo vo) {
        for (int i = 0; i < mBoxData.size(); i++) {
            if (mBoxData.get(i).getMAC().equals(vo.getMAC()) && mBoxData.get(i).getChannel() == vo.getChannel()) {
                mBoxChangeTime.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * A box is identified by MAC plus channel, so one MAC on two channels gives two rows. An
     * update stamps position i directly because boxes start at flat position 0. A new box is
     * appended and inserted at mBoxData.size() - 1.
     */
    private void boxInsertOrUpdate(ControllerBoxVo vo) {
        boolean add = true;

        for (int i = 0; i < mBoxData.size(); i++) {
            if (mBoxData.get(i).getMAC().equals(vo.getMAC()) && mBoxData.get(i).getChannel() == vo.getChannel()) {
                mBoxChangeTime.put(i, System.currentTimeMillis());
                notifyItemChanged(i);
                add = false;
                break;
            }
        }

        if (add) {
            mBoxData.add(vo);
            notifyItemInserted(mBoxData.size() - 1);
        }
    }

    /**
     * Converts list index i to a flat position by adding the box and sensor counts, for both the
     * stamp key and the removal notice.
     */
    private void deleteBodySensor(BodySensorVo vo) {
        for (int i = 0; i < mBodySensorData.size(); i++) {
            if (mBodySensorData.get(i).getMAC().equals(vo.getMAC())) {
                mBodySensorChangeTime.remove(mBoxData.size() + mSensorData.size() + i);
                notifyItemRemoved(mBoxData.size() + mSensorData.size() + i);
                break;
            }
        }
    }

    /**
     * Sensor rows sit after the boxes, so both the stamp key and the removal position are
     * mBoxData.size() + i.
     */
    private void deleteSensor(SensorVo vo) {
        for (int i = 0; i < mSensorData.size(); i++) {
            if (mSensorData.get(i).getMAC().equals(vo.getMAC())) {
                mSensorChangeTime.remove(mBoxData.size() + i);
                notifyItemRemoved(mBoxData.size() + i);
                break;
            }
        }
    }

    /**
     * Gives every starting row a stamp of 0 so that binding finds a value for each position. For
     * example, with 2 boxes and 1 sensor, the sensor's key is 2 and a body sensor's first key is
     * 3.
     */
    private void initStatus() {
        for (int i = 0; i < mBoxData.size(); i++) {
            mBoxChangeTime.put(i, 0L);
        }

        for (int i = 0; i < mSensorData.size(); i++) {
            mSensorChangeTime.put(mBoxData.size() + i, 0L);
        }

        for (int i = 0; i < mBodySensorData.size(); i++) {
            mBodySensorChangeTime.put(mBoxData.size() + i + mSensorData.size(), 0L);
        }
    }

    /**
     * Uses the same MAC-only match as body sensors, stamping key mBoxData.size() + i. A new sensor
     * is inserted at the end of the sensor block: with 2 boxes and the list holding 3 sensors
     * after the add, that is position 2 + 3 - 1 = 4.
     */
    private void sensorInsertOrUpdate(SensorVo vo) {
        boolean add = true;

        for (int i = 0; i < mSensorData.size(); i++) {
            if (mSensorData.get(i).getMAC().equals(vo.getMAC())) {
                mSensorChangeTime.put(mBoxData.size() + i, System.currentTimeMillis());
                notifyItemChanged(i);
                add = false;
                break;
            }
        }

        if (add) {
            mSensorData.add(vo);
            notifyItemInserted(mBoxData.size() + mSensorData.size() - 1);
        }
    }

    /**
     * Type 1 covers positions below the box count, type 2 the next mSensorData.size() positions,
     * and type 3 everything after. With 2 boxes and 3 sensors, position 4 is type 2 and position 5
     * is type 3.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < mBoxData.size()) {
            return 1;
        } else if (position < mBoxData.size() + mSensorData.size()) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class was chosen from the view type in onCreateViewHolder, so checking it
        // here selects the matching list and stamp map.
        if (holder instanceof DeviceAdapter.Box_VH) {
            // Rows changed within the last 300000 ms (five minutes) turn red. Older stamps,
            // including the initial 0, use circle_blue.
            if (System.currentTimeMillis() - mBoxChangeTime.get(position) < 300000) {
                ((Box_VH) holder).getInfo(((Box_VH) holder)).setTextColor(mContext.getColor(R.color.red));
                ((Box_VH) holder).getTime(((Box_VH) holder)).setTextColor(mContext.getColor(R.color.red));
            } else {
                ((Box_VH) holder).getInfo(((Box_VH) holder)).setTextColor(mContext.getColor(R.color.circle_blue));
                ((Box_VH) holder).getTime(((Box_VH) holder)).setTextColor(mContext.getColor(R.color.circle_blue));
            }

            // The box index equals the flat position because boxes come first.
            ControllerBoxVo vo = mBoxData.get(position);

            ((Box_VH) holder).getTime(((Box_VH) holder)).setText("" + new Date().getTime());
            ((Box_VH) holder).getInfo(((Box_VH) holder)).setText(vo.toString());
        } else if (holder instanceof DeviceAdapter.Sensor_VH) {
            if (System.currentTimeMillis() - mSensorChangeTime.get(position) < 300000) {
                ((Sensor_VH) holder).getInfo(((Sensor_VH) holder)).setTextColor(mContext.getColor(R.color.red));
                ((Sensor_VH) holder).getTime(((Sensor_VH) holder)).setTextColor(mContext.getColor(R.color.red));
            } else {
                ((Sensor_VH) holder).getInfo(((Sensor_VH) holder)).setTextColor(mContext.getColor(R.color.circle_blue));
                ((Sensor_VH) holder).getTime(((Sensor_VH) holder)).setTextColor(mContext.getColor(R.color.circle_blue));
            }

            // Subtracting the box count turns the flat position into a sensor index: with 2 boxes,
            // position 3 is sensor 1.
            SensorVo vo = mSensorData.get(position - mBoxData.size());

            ((Sensor_VH) holder).getTime(((Sensor_VH) holder)).setText("" + new Date().getTime());
            ((Sensor_VH) holder).getInfo(((Sensor_VH) holder)).setText(vo.toString());
        } else {
            // Body-sensor stamps use the same five-minute window, keyed by the unadjusted flat
            // position.
            if (System.currentTimeMillis() - mBodySensorChangeTime.get(position) < 300000) {
                ((BodySensor_VH) holder).getInfo(((BodySensor_VH) holder)).setTextColor(mContext.getColor(R.color.red));
                ((BodySensor_VH) holder).getTime(((BodySensor_VH) holder)).setTextColor(mContext.getColor(R.color.red));
            } else {
                ((BodySensor_VH) holder).getInfo(((BodySensor_VH) holder)).setTextColor(mContext.getColor(R.color.circle_blue));
                ((BodySensor_VH) holder).getTime(((BodySensor_VH) holder)).setTextColor(mContext.getColor(R.color.circle_blue));
            }

            // Subtracts both earlier groups: with 2 boxes and 3 sensors, flat position 6 is body
            // sensor 1.
            BodySensorVo vo = mBodySensorData.get(position - mBoxData.size() - mSensorData.size());

            ((BodySensor_VH) holder).getTime(((BodySensor_VH) holder)).setText("" + new Date().getTime());
            ((BodySensor_VH) holder).getInfo(((BodySensor_VH) holder)).setText(vo.toString());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 2 and 3 build sensor and body-sensor holders, and any other value, including 1,
        // builds a box holder. All three inflate box_info_layout, so only the holder class
        // differs.
        switch (viewType) {
            case 2:
                return new Sensor_VH(LayoutInflater.from(mContext).inflate(R.layout.box_info_layout, parent, false));
            case 3:
                return new BodySensor_VH(LayoutInflater.from(mContext).inflate(R.layout.box_info_layout, parent, false));
            default:
                return new Box_VH(LayoutInflater.from(mContext).inflate(R.layout.box_info_layout, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        // The sum of the three lists, matching the flat position range used by every index
        // calculation above.
        return mBoxData.size() + mSensorData.size() + mBodySensorData.size();
    }

    /**
     * Each holder keeps the time and info views found once per inflated row. The three holder
     * classes differ only in type, which onBindViewHolder uses to pick the list.
     */
    public class BodySensor_VH extends RecyclerView.ViewHolder {
        private CustomTextView mTime;

        private CustomTextView mInfo;

        public BodySensor_VH(@NonNull View itemView) {
            super(itemView);

            mTime = itemView.findViewById(R.id.time);
            mInfo = itemView.findViewById(R.id.box_info);
        }

        public static CustomTextView getTime(BodySensor_VH holder) {
            return holder.mTime;
        }

        public static CustomTextView getInfo(BodySensor_VH holder) {
            return holder.mInfo;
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

        public static CustomTextView getTime(Sensor_VH holder) {
            return holder.mTime;
        }

        public static CustomTextView getInfo(Sensor_VH holder) {
            return holder.mInfo;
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

        public static CustomTextView getTime(Box_VH holder) {
            return holder.mTime;
        }

        public static CustomTextView getInfo(Box_VH holder) {
            return holder.mInfo;
        }
    }
}
