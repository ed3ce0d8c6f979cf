/*
 * Shows a list of text labels as single-choice rows with a check image. setPosition stores the
 * chosen index and refreshes the whole list, so a tap on a row moves the highlight colour and
 * check mark to that row. getPosition returns the choice, or -1 when nothing has been picked.
 */
package com.dorrivio.jedver.adapter.device.common.sensor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

import java.util.List;

public class SetSensorKeySceneAdapter extends RecyclerView.Adapter<SetSensorKeySceneAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mData ;

    /**
     * -1 matches no row, so every label starts white with its check hidden.
     */
    private int mPosition = -1;  // 记录 选中的位置

    public SetSensorKeySceneAdapter(Context context,List<String> data) {
        mContext = context;
        mData = data ;
    }

    @Override
    public int getItemCount() {
        // Returns the label count, 0 for an empty list; the list must not be null.
        if(mData.size() > 0){
            return mData.size();
        }
        return 0;
    }

    public void setPosition(int position){
        mPosition = position ;
        // Refreshing is part of setPosition here, so calling it from outside also updates the
        // rows.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SetSensorKeySceneAdapter.ViewHolder holder, int position) {
        holder.getRoomName().setText(mData.get(position));
        if(position == mPosition){
            holder.getRoomName().setTextColor(mContext.getResources().getColor(R.color.roomNameUnderLine));
            holder.getChecked().setVisibility(View.VISIBLE);
            // The check image is set again on every bind of the chosen row.
            holder.getChecked().setImageDrawable(mContext.getDrawable(R.mipmap.ok_right_btn));
        }else{
            holder.getRoomName().setTextColor(mContext.getResources().getColor(R.color.whiteColor));
            // GONE rather than INVISIBLE, so rows that are not chosen give up the check mark's
            // space.
            holder.getChecked().setVisibility(View.GONE);
        }

        // The tag keeps the bound index on the row view.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPosition(position);
            }
        });
    }

    @Override
    public SetSensorKeySceneAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent from move_device_adapter.
        View view = LayoutInflater.from(mContext).inflate(R.layout.move_device_adapter,null);
        return new ViewHolder(view);
    }

    public int getPosition(){ return mPosition;}

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView roomName;
        private ImageView checked;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            roomName = itemView.findViewById(R.id.move_device_tv_room_name);
            checked = itemView.findViewById(R.id.move_device_tv_checked);
        }

        public CustomTextView getRoomName() {
            return roomName;
        }

        public ImageView getChecked() {
            return checked;
        }
    }
}
