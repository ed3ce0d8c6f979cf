/*
 * Shows room names as plain strings in a single-choice list. The first room is selected at the
 * start because mPosition begins at 0. The selected row gets the highlight color and a visible
 * check image, and every other row gets white text and the check GONE. A tap calls setPosition,
 * which records the index and redraws every row. getPosition returns the choice, so callers read
 * the picked room by index into their own list.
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

public class MoveDeviceRoomAdapter extends RecyclerView.Adapter<MoveDeviceRoomAdapter.ViewHolder> {

    private Context mContext;

    private List<String> mData;

    /**
     * Starting at 0 selects the first room before any tap; with an empty list no row exists to
     * match.
     */
    private int mPosition = 0;


    public MoveDeviceRoomAdapter(Context mContext, List<String> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list yields 0 rows.
        if(mData.size()>0){
            return mData.size();
        }else{
            return 0;
        }
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.roomName.setText(mData.get(position));
        if(position == mPosition){
            holder.roomName.setTextColor(mContext.getResources().getColor(R.color.roomNameUnderLine));
            holder.checked.setVisibility(View.VISIBLE);
            // The check image is set again on each selected bind, so a recycled holder always
            // shows the right icon.
            holder.checked.setImageDrawable(mContext.getDrawable(R.drawable.ok_right_btn));
        }else{
            holder.roomName.setTextColor(mContext.getResources().getColor(R.color.whiteColor));
            // GONE frees the image's space in the row, where INVISIBLE would keep it.
            holder.checked.setVisibility(View.GONE);
        }
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap goes through setPosition, so a tap and a programmatic change both get
                // the same full refresh.
                setPosition(position);

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.move_device_adapter,null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private CustomTextView roomName;

        private ImageView checked;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Both ids must exist in move_device_adapter, otherwise the first bind fails on a null
            // view.
            this.roomName = itemView.findViewById(R.id.move_device_tv_room_name);
            this.checked = itemView.findViewById(R.id.move_device_tv_checked);
        }
    }

}
