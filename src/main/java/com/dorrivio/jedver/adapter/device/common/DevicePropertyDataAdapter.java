/*
 * Shows one of four kinds of device property rows: scene data, key control data, key names or key
 * timing. Only the first non-null list is used, checked in the order scene, key data, key name,
 * key time, both for the row count and for binding. A caller that wants a later kind shown must
 * therefore leave the earlier lists null. Each row's layout holds a data group (number and value,
 * used by the first three kinds) and a time group (key number and three labelled timings, used by
 * key time), and binding shows one group and hides the other.
 */
package com.dorrivio.jedver.adapter.device.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyData;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyName;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.SceneData;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.model.DeviceUtil;

import java.io.UnsupportedEncodingException;
import java.util.List;

// 设备属性界面数据显示
public class DevicePropertyDataAdapter extends RecyclerView.Adapter<DevicePropertyDataAdapter.ViewHolder> {

    /**
     * Used to inflate rows and to read the label strings for key time rows.
     */
    private Context mContext;
    // 场景控制器数据集合
    private List<SceneData> sceneDataList;
    // 逻辑键设置的控制数据List
    private List<KeyData> keyDataList;
    // 逻辑键名称
    private List<KeyName> keyNameList;
    // 逻辑键设置
    private List<KeyTime> keyTimeList;

    /**
     * Any of the lists may be null; the order of the checks in getItemCount decides which non-null
     * list is displayed.
     */
    public DevicePropertyDataAdapter(Context mContext, List<SceneData> sceneDataList, List<KeyData> keyDataList, List<KeyName> keyNameList, List<KeyTime> keyTimeList) {
        this.mContext = mContext;
        this.sceneDataList = sceneDataList;
        this.keyDataList = keyDataList;
        this.keyNameList = keyNameList;
        this.keyTimeList = keyTimeList;
    }

    @Override
    public int getItemCount() {
        // Precedence example: with sceneDataList and keyTimeList both set, the count is the size
        // of the scene list and key time rows never show.
        if (sceneDataList != null) {
            return sceneDataList.size();
        } else if (keyDataList != null) {
            return keyDataList.size();
        } else if (keyNameList != null) {
            return keyNameList.size();
        } else if (keyTimeList != null) {
            return keyTimeList.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_property_data_layout, parent, false);

        return new ViewHolder(view);
    }

    // 设置场景数据更新
    public void setSceneDataList(List<SceneData> sceneDataList) {
        // Refreshes at once because scene data has first priority: a non-null list here replaces
        // whatever is shown, and null lets the next non-null list show.
        this.sceneDataList = sceneDataList;
        notifyDataSetChanged();
    }

    /**
     * Only stores the list; the rows change on the next notify call, and only if sceneDataList is
     * null.
     */
    public void setKeyDataList(List<KeyData> keyDataList) {
        this.keyDataList = keyDataList;
    }

    /**
     * Only stores the list; it is shown only when the scene and key data lists are both null.
     */
    public void setKeyNameList(List<KeyName> keyNameList) {
        this.keyNameList = keyNameList;
    }

    /**
     * Only stores the list; it is shown only when all three other lists are null.
     */
    public void setKeyTimeList(List<KeyTime> keyTimeList) {
        this.keyTimeList = keyTimeList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both groups share one layout, and a recycled holder keeps the visibility from its last
        // bind, so every branch sets both groups explicitly.
        if (sceneDataList != null) {
            ViewHolder.getTimeLayout(holder).setVisibility(View.GONE);
            ViewHolder.getDataLayout(holder).setVisibility(View.VISIBLE);

            SceneData sceneData = sceneDataList.get(position);
            ViewHolder.getDataNum(holder).setText(sceneData.getScene());
            ViewHolder.getDataValue(holder).setText(sceneData.getValue());
        } else if (keyDataList != null) {
            ViewHolder.getTimeLayout(holder).setVisibility(View.GONE);
            ViewHolder.getDataLayout(holder).setVisibility(View.VISIBLE);

            KeyData keyData = keyDataList.get(position);
            ViewHolder.getDataNum(holder).setText(keyData.getKey());
            ViewHolder.getDataValue(holder).setText(keyData.getValues());
        } else if (keyNameList != null) {
            ViewHolder.getTimeLayout(holder).setVisibility(View.GONE);
            ViewHolder.getDataLayout(holder).setVisibility(View.VISIBLE);

            KeyName keyName = keyNameList.get(position);
            ViewHolder.getDataNum(holder).setText(keyName.getKey());
            // DeviceUtil.hexStr2Int turns the value string into ints. Each int is cast to a byte
            // that keeps its low eight bits, so 196 becomes -60 with the same bit pattern. The
            // bytes are then decoded as GBK text.
            int[] dataIntList = DeviceUtil.hexStr2Int(keyName.getValues());
            byte[] bytes = new byte[dataIntList.length];
            for (int i = 0; i < dataIntList.length; i++) {
                bytes[i] = (byte) dataIntList[i];
            }
            String keyNameStr = null;
            try {
                keyNameStr = new String(bytes, "gbk");
                ViewHolder.getDataValue(holder).setText(keyNameStr);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        } else if (keyTimeList != null) {
            // Key time uses only the time group; the labels come from string resources and the
            // values from the KeyTime getters.
            ViewHolder.getDataLayout(holder).setVisibility(View.GONE);
            ViewHolder.getTimeLayout(holder).setVisibility(View.VISIBLE);

            KeyTime keyTime = keyTimeList.get(position);

            // The label is the resource string with the key number appended directly after it,
            // with no separator added.
            ViewHolder.getKeyNum(holder).setText(mContext.getResources().getString(R.string.str_device_key) + keyTime.getKeyNum());
            ViewHolder.getAdjTime(holder).setText(mContext.getResources().getString(R.string.str_device_key_adj_time));
            ViewHolder.getAdjTimeValue(holder).setText(keyTime.getAdjTim());
            ViewHolder.getOnTime(holder).setText(mContext.getResources().getString(R.string.str_device_key_on_time));
            ViewHolder.getOnTimeValue(holder).setText(keyTime.getOnDly());
            ViewHolder.getOffTime(holder).setText(mContext.getResources().getString(R.string.str_device_key_off_time));
            ViewHolder.getOffTimeValue(holder).setText(keyTime.getOffDly());

        }

    }

    /**
     * Inner, non-static holder; the static getters let the outer adapter read its private views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        // 场景器控制/逻辑键数据显示 布局
        private ConstraintLayout dataLayout;
        // 场景号
        private CustomTextView dataNum;
        // 场景状态/逻辑键控制值
        private CustomTextView dataValue;

        // 逻辑键名称/ 逻辑键设置布局
        private ConstraintLayout timeLayout;
        // 按键号
        private CustomTextView key_num;
        // 调整时间
        private CustomTextView adj_time;
        // 调整时间值
        private CustomTextView adj_time_value;
        // 接通延时
        private CustomTextView on_time;
        // 接通延时值
        private CustomTextView on_time_value;
        // 断开延时
        private CustomTextView off_time;
        // 断开延时值
        private CustomTextView off_time_value;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dataLayout = itemView.findViewById(R.id.device_property_cl_data);
            dataNum = itemView.findViewById(R.id.device_property_tv_data_num);
            dataValue = itemView.findViewById(R.id.device_property_tv_data_value);

            timeLayout = itemView.findViewById(R.id.device_property_cl_time);
            key_num = itemView.findViewById(R.id.device_property_tv_key_num);
            adj_time = itemView.findViewById(R.id.device_property_tv_adj_time);
            adj_time_value = itemView.findViewById(R.id.device_property_tv_adj_time_value);
            on_time = itemView.findViewById(R.id.device_property_tv_on_time);
            on_time_value = itemView.findViewById(R.id.device_property_tv_on_time_value);
            off_time = itemView.findViewById(R.id.device_property_tv_off_time);
            off_time_value = itemView.findViewById(R.id.device_property_tv_off_time_value);
        }

        public static CustomTextView getDataNum(ViewHolder viewHolder) {
            return viewHolder.dataNum;
        }

        public static CustomTextView getDataValue(ViewHolder viewHolder) {
            return viewHolder.dataValue;
        }

        public static ConstraintLayout getDataLayout(ViewHolder viewHolder) {
            return viewHolder.dataLayout;
        }

        public static ConstraintLayout getTimeLayout(ViewHolder viewHolder) {
            return viewHolder.timeLayout;
        }

        public static CustomTextView getKeyNum(ViewHolder holder) {
            return holder.key_num;
        }

        public static CustomTextView getAdjTime(ViewHolder holder) {
            return holder.adj_time;
        }

        public static CustomTextView getAdjTimeValue(ViewHolder holder) {
            return holder.adj_time_value;
        }

        public static CustomTextView getOnTime(ViewHolder holder) {
            return holder.on_time;
        }

        public static CustomTextView getOnTimeValue(ViewHolder holder) {
            return holder.on_time_value;
        }

        public static CustomTextView getOffTime(ViewHolder holder) {
            return holder.off_time;
        }

        public static CustomTextView getOffTimeValue(ViewHolder holder) {
            return holder.off_time_value;
        }
    }
}
