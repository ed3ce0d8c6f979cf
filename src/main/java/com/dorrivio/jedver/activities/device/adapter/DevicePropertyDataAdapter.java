/*
 * Shows one of four kinds of device property data in one RecyclerView. The first non-null list,
 * checked in the order scene data, key data, key name, key time, sets both the row count and the
 * way each row is bound. Each row layout has a data section (number and value) and a time section.
 * The first three kinds show the data section, and key time shows the time section. Only
 * setSceneDataList redraws. The other setters just store the list, and showing a later kind needs
 * every list ahead of it to be null.
 */
package com.dorrivio.jedver.activities.device.adapter;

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
import com.dorrivio.jedver.utils.DeviceUtil;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class DevicePropertyDataAdapter extends RecyclerView.Adapter<DevicePropertyDataAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Kind 1 of 4; the lists below follow the priority that getItemCount and onBindViewHolder use.
     */
    private List<SceneData> sceneDataList;

    private List<KeyData> keyDataList;

    private List<KeyName> keyNameList;

    private List<KeyTime> keyTimeList;


    public DevicePropertyDataAdapter(Context context,List<SceneData> sceneDataList, List<KeyData> keyDataList, List<KeyName> keyNameList, List<KeyTime> keyTimeList) {
        mContext = context;
        this.sceneDataList = sceneDataList;
        this.keyDataList = keyDataList;
        this.keyNameList = keyNameList;
        this.keyTimeList = keyTimeList;
    }

    @Override
    public int getItemCount() {
        // Same order as onBindViewHolder, so the count always comes from the list being bound; an
        // empty list early in the order still wins and gives 0 rows.
        if(sceneDataList!=null) return sceneDataList.size();
        if(keyDataList!=null) return keyDataList.size();
        if(keyNameList!=null) return keyNameList.size();
        if(keyTimeList!=null) return keyTimeList.size();
        // With all four lists null the view is empty.
        return 0;
    }

    public void setSceneDataList(List<SceneData> sceneDataList) {
        this.sceneDataList = sceneDataList;
        // Only this setter redraws; setting a list later in the order has no effect while an
        // earlier one is non-null.
        notifyDataSetChanged();
    }

    public void setKeyDataList(List<KeyData> keyDataList) {
        this.keyDataList = keyDataList;
    }

    public void setKeyNameList(List<KeyName> keyNameList) {
        this.keyNameList = keyNameList;
    }

    public void setKeyTimeList(List<KeyTime> keyTimeList) {
        this.keyTimeList = keyTimeList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(this.sceneDataList!=null){
            // Each branch sets both sections' visibility because a recycled holder may have shown
            // the other kind.
            holder.timeLayout.setVisibility(View.GONE);
            holder.dataLayout.setVisibility(View.VISIBLE);
            SceneData sceneData = this.sceneDataList.get(position);
            holder.dataNum.setText(sceneData.getScene());
            holder.dataValue.setText(sceneData.getValue());
        }else if(this.keyDataList!=null){
            holder.timeLayout.setVisibility(View.GONE);
            holder.dataLayout.setVisibility(View.VISIBLE);
            KeyData keyData = keyDataList.get(position);
            holder.dataNum.setText(keyData.getKey());
            holder.dataValue.setText(keyData.getValues());
        }else if(this.keyNameList!=null){
            holder.timeLayout.setVisibility(View.GONE);
            holder.dataLayout.setVisibility(View.VISIBLE);
            KeyName keyName = this.keyNameList.get(position);
            holder.dataNum.setText(keyName.getKey());
            // The key name's values string goes through DeviceUtil.hexStr2Int, and each int is
            // narrowed to a byte, keeping its low 8 bits (for example 0x1C4 becomes 0xC4).
            int[] ints = DeviceUtil.hexStr2Int(keyName.getValues());
            byte[] bytes = new byte[ints.length];
            for (int i = 0; i < ints.length; i++) {
                bytes[i] = (byte)ints[i];
            }
            String s = null;
            try {
                // The bytes are decoded as GBK, a multibyte Chinese charset; bytes that do not
                // form valid GBK decode to replacement characters, not an error.
                s = new String(bytes,"gbk");
            } catch (UnsupportedEncodingException e) {
                // The exception only arises if the runtime lacks the GBK charset, and it is
                // rethrown unchecked, which fails the bind.
                throw new RuntimeException(e);
            }
            holder.dataValue.setText(s);
        }else if(this.keyTimeList!=null){
            holder.dataLayout.setVisibility(View.GONE);
            holder.timeLayout.setVisibility(View.VISIBLE);
            KeyTime keyTime = keyTimeList.get(position);
            // The key label resource is joined with the key number by string concatenation, so key
            // 3 reads as the label followed by 3.
            holder.key_num.setText(mContext.getResources().getString(R.string.str_device_key)+keyTime.getKeyNum());

            // The time labels come from resources on each bind, and the values beside them come
            // straight from the KeyTime record.
            holder.adj_time.setText(mContext.getResources().getString(R.string.str_device_key_adj_time));
            holder.adj_time_value.setText(keyTime.getAdjTim());

            holder.on_time.setText(mContext.getResources().getString(R.string.str_device_key_on_time));
            holder.on_time_value.setText(keyTime.getOnDly());

            holder.off_time.setText(mContext.getResources().getString(R.string.str_device_key_off_time));
            holder.off_time_value.setText(keyTime.getOffDly());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_property_data_layout,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Holds the views of both sections, so one holder type can display any of the four kinds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private ConstraintLayout dataLayout;

        private CustomTextView dataNum;

        private CustomTextView dataValue;

        private ConstraintLayout timeLayout;

        private CustomTextView key_num;

        private CustomTextView adj_time;

        private CustomTextView adj_time_value;

        private CustomTextView on_time;

        private CustomTextView on_time_value;

        private CustomTextView off_time;

        private CustomTextView off_time_value;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in device_property_data_layout, otherwise findViewById gives null
            // and the first bind using it fails.
            this.dataLayout = itemView.findViewById(R.id.device_property_cl_data);
            this.dataNum = itemView.findViewById(R.id.device_property_tv_data_num);
            this.dataValue = itemView.findViewById(R.id.device_property_tv_data_value);
            this.timeLayout = itemView.findViewById(R.id.device_property_cl_time);
            this.key_num = itemView.findViewById(R.id.device_property_tv_key_num);
            this.adj_time = itemView.findViewById(R.id.device_property_tv_adj_time);
            this.adj_time_value = itemView.findViewById(R.id.device_property_tv_adj_time_value);
            this.on_time = itemView.findViewById(R.id.device_property_tv_on_time);
            this.on_time_value = itemView.findViewById(R.id.device_property_tv_on_time_value);
            this.off_time = itemView.findViewById(R.id.device_property_tv_off_time);
            this.off_time_value = itemView.findViewById(R.id.device_property_tv_off_time_value);
        }
    }
}
