/*
 * Lists the controller boxes of one room as icon cells, and RoomViewAdapter uses it as the adapter
 * of each room's nested grid. The constructor keeps the caller's list reference, so addDevice adds
 * to that same list. Binding sets nothing on the cell views; taps and long presses are only
 * forwarded to the listener with the cell index.
 */
package com.dorrivio.jedver.activities.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;

import java.util.List;

public class GuideScanRoomDeviceAdapter extends RecyclerView.Adapter<GuideScanRoomDeviceAdapter.ViewHolder> {
    private List<ControllerBoxVo> mData;
    private Context mContext;
    private View view;
    private OnItemClickListener mListener;

    public GuideScanRoomDeviceAdapter(List<ControllerBoxVo> mData, Context mContext, OnItemClickListener listener) {
        this.mData = mData;
        this.mContext = mContext;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against the
        // grid.
        view = LayoutInflater.from(mContext).inflate(R.layout.guide_add_room_device_list, null);
        return new ViewHolder(view);
    }

    public void addDevice(ControllerBoxVo device) {
        // contains relies on ControllerBoxVo equality; a box that is already present is skipped,
        // but the grid is redrawn anyway.
        if (!mData.contains(device)) {
            mData.add(device);
        }
        notifyDataSetChanged();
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
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        ControllerBoxVo device = mData.get(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the index is passed, so the listener has to look the box up in the same
                // list this adapter was given.
                mListener.onItemClick(position);
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mListener.onItemLongClick(position);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

    }

    @Override
    public long getItemId(int position) {
        // The id equals the position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView device;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            device = itemView.findViewById(R.id.guide_add_room_device);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }
}
