/*
 * A single-choice list of hold-time labels, where mPosition is the selected row. initPosition maps
 * a stored clock value to a row index, and setData supplies the labels. A tap moves the selection,
 * reports the index to OnItemListen and redraws every row, so only one row is highlighted. The
 * label order must match the index mapping in initPosition for the preselected row to be the right
 * one.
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

import java.util.ArrayList;
import java.util.List;

public class BodySensorHoldTimeAdapter extends RecyclerView.Adapter<BodySensorHoldTimeAdapter.VH> {
    private List<String> mData = new ArrayList<>();
    private Context mContext;
    /**
     * Index of the highlighted row. It defaults to 0, the first row.
     */
    private int mPosition;
    private OnItemListen listen;

    public BodySensorHoldTimeAdapter(Context mContext, OnItemListen listen) {
        this.mContext = mContext;
        this.listen = listen;
    }


    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    /**
     * Maps 30, 60, 120, 180, 300 and 600 to rows 0 to 5. For example, 120 selects row 2, and any
     * other value, including 0, selects row 0.
     */
    public void initPosition(int clock) {

        switch (clock) {
            case 30:
                mPosition = 0;
                break;
            case 60:
                mPosition = 1;
                break;
            case 120:
                mPosition = 2;
                break;
            case 180:
                mPosition = 3;
                break;
            case 300:
                mPosition = 4;
                break;
            case 600:
                mPosition = 5;
                break;
            default:
                mPosition = 0;
                break;
        }
    }

    public void setData(List<String> data) {
        // Keeps the caller's list reference. Passing null gives a count of 0 through getItemCount.
        this.mData = data;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        String s = mData.get(position);
        holder.mHoldTime.setText(s);

        // The selected row gets blue text and a visible underline. Other rows get white text with
        // the underline kept INVISIBLE, so the row height stays the same.
        if (mPosition == position) {
            holder.mHoldTime.setTextColor(mContext.getResources().getColor(R.color.circle_blue));
            holder.mFlag.setVisibility(View.VISIBLE);
        } else {
            holder.mHoldTime.setTextColor(mContext.getResources().getColor(R.color.whiteColor));
            holder.mFlag.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(v -> {
            // The selection is updated before the listener runs, so getmPosition already returns
            // the new index inside the callback.
            mPosition = position;
            listen.onItemClick(position);
            // A full refresh is needed so the previously highlighted row is redrawn unselected.
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).
                inflate(R.layout.body_sensor_hold_time_layout,
                        parent, false));
    }

    public class VH extends RecyclerView.ViewHolder {
        private CustomTextView mHoldTime;
        private ImageView mFlag;

        public VH(@NonNull View itemView) {
            super(itemView);
            mHoldTime = itemView.findViewById(R.id.sensor_body_tv_hold_time);
            mFlag = itemView.findViewById(R.id.sensor_body_im_hold_time_underline);
        }
    }

    /**
     * Receives only the tapped index. Map it back through getData.
     */
    public interface OnItemListen {
        void onItemClick(int position);
    }

    public List<String> getData() {
        return mData;
    }

    public int getmPosition() {
        return mPosition;
    }
}
