/*
 * Lists room names as a single-choice list. The row at mPosition is drawn in the underline colour
 * and shows a check image, and every other row is white with the image hidden. Tapping a row calls
 * setPosition, which stores the index and redraws every row, so the old highlight clears and the
 * new one appears. getPosition gives the chosen index back to the caller.
 */
package com.dorrivio.jedver.adapter.device.common;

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
     * Index of the chosen room; it starts at the first row, and a value at or past the list size
     * highlights no row.
     */
    private int mPosition = 0;

    public MoveDeviceRoomAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        this.mData = data;
    }

    @Override
    public int getItemCount() {
        // Gives the same result as mData.size(); the list must be non-null.
        return mData.size() > 0 ? mData.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.move_device_adapter, null);
        return new ViewHolder(view);
    }

    public void setPosition(int position) {
        // A full refresh is needed because both the old and the new selected rows change their
        // appearance.
        mPosition = position;
        notifyDataSetChanged();
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewHolder.getRoomName(holder).setText(mData.get(position));
        if (position == mPosition) {
            ViewHolder.getRoomName(holder).setTextColor(mContext.getResources().getColor(R.color.roomNameUnderLine));
            // Visibility is set in both branches because a recycled holder keeps its last state.
            ViewHolder.getChecked(holder).setVisibility(View.VISIBLE);
            ViewHolder.getChecked(holder).setImageDrawable(mContext.getDrawable(R.mipmap.ok_right_btn));
        } else {
            ViewHolder.getRoomName(holder).setTextColor(mContext.getResources().getColor(R.color.whiteColor));
            ViewHolder.getChecked(holder).setVisibility(View.GONE);
        }

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position is the one from this bind; rows rebind after every
                // selection change, so it stays current.
                setPosition(position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView roomName;
        private ImageView checked;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            roomName = itemView.findViewById(R.id.move_device_tv_room_name);
            checked = itemView.findViewById(R.id.move_device_tv_checked);
        }

        public static CustomTextView getRoomName(ViewHolder viewHolder) {
            return viewHolder.roomName;
        }

        public static ImageView getChecked(ViewHolder viewHolder) {
            return viewHolder.checked;
        }
    }
}
