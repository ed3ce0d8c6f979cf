/*
 * Lists plain strings and marks one chosen entry. The chosen index, mPosition, starts at -1. A tap
 * on a row, or an outside call to setPosition, stores the index and redraws all rows. The chosen
 * row then shows roomNameUnderLine text and a check image, and every other row shows white text
 * with the check GONE. getPosition reads the choice back, returning -1 if nothing is chosen.
 */
package com.dorrivio.jedver.activities.device.adapter;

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

/**
 * 设置传感器按键弹出布局
 * 加载屋内场景
 */
public class SetSensorKeySceneAdapter extends RecyclerView.Adapter<SetSensorKeySceneAdapter.ViewHolder> {
    private List<String> mData;
    private Context mContext;
    /**
     * Index of the chosen entry; -1 means none.
     */
    private int mPosition=-1;
    public SetSensorKeySceneAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        this.mData = data;
    }

    @Override
    public int getItemCount() {
        if (mData.size()>0){
            return mData.size();
        }else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the root's layout_ attributes are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.move_device_adapter, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.roomName.setText(mData.get(position));

        // Both branches reset the color and check visibility, so a recycled row does not keep a
        // stale check.
        if (position==mPosition){
            holder.roomName.setTextColor(mContext.getResources().getColor(R.color.roomNameUnderLine));
            holder.checked.setVisibility(View.VISIBLE);
            holder.checked.setImageDrawable(mContext.getDrawable(R.drawable.ok_right_btn));
        }else {
            holder.roomName.setTextColor(mContext.getResources().getColor(R.color.whiteColor));
            holder.checked.setVisibility(View.GONE);
        }
        /**
         * 点击cardview监听
         */
        holder.itemView.setTag(position);
        // A tap goes through setPosition, the same path outside callers use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPosition(position);
            }
        });
    }
    /**
     * 提供对外接口，设置当前选中的item的位置，刷新recyclerview
     * @param position
     */
    public void setPosition(int position) {
        // Any int is accepted. An index outside 0..size-1 marks no row, so setPosition(-1) clears
        // the choice.
        mPosition = position;
        notifyDataSetChanged();
    }
    /**
     * Returns -1 until an entry is chosen.
     */
    public int getPosition() {
        return mPosition;
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private CustomTextView roomName;
        private ImageView checked;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            roomName=(CustomTextView)itemView.findViewById(R.id.move_device_tv_room_name);
            checked=(ImageView)itemView.findViewById(R.id.move_device_tv_checked);
        }
    }
}
