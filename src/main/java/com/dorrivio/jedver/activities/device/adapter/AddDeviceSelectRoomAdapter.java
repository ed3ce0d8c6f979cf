/*
 * Lists room names with single selection. Tapping a row stores its position and rebinds every row,
 * so that row takes the roomNameUnderLine colour and the rest are white. getmPosition returns the
 * chosen index, or -1 when nothing is chosen. initPosition clears the choice.
 */
package com.dorrivio.jedver.activities.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

import java.util.List;

public class AddDeviceSelectRoomAdapter extends RecyclerView.Adapter<AddDeviceSelectRoomAdapter.ViewHolder> {
    private Context mContext;
    /**
     * -1 matches no row, so every name is drawn white.
     */
    private int mPosition = -1;
    private List<String> mData;

    public AddDeviceSelectRoomAdapter(Context mContext, List<String> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    /**
     * Clears the choice and redraws, so every row goes back to white.
     */
    public void initPosition() {
        mPosition = -1;
        notifyDataSetChanged();
    }

    public int getmPosition() {
        return mPosition;
    }

    @Override
    public int getItemCount() {
        if (mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final String RoomName = mData.get(position);
        holder.roomName.setText(RoomName);
        // Both branches set a colour because a recycled holder keeps the colour from its previous
        // row.
        if (position == mPosition) {
            holder.roomName.setTextColor(mContext.getResources().getColor(R.color.roomNameUnderLine));
        } else {
            holder.roomName.setTextColor(mContext.getResources().getColor(R.color.whiteColor));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the selected row again keeps it selected; there is no toggle.
                mPosition = position;
                // A full refresh is needed so the previously selected row is rebound in white.
                notifyDataSetChanged();
            }


        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_add_device_select_room_list_layout, viewGroup, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public CustomTextView roomName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            roomName = itemView.findViewById(R.id.add_device_tv_select_room_name);
        }

    }
}
