/*
 * Shows a row of device-type labels in which one selected entry has an underline and a highlight
 * text colour. mPosition holds that selection and starts at the first entry. A tap stores the
 * tapped index, reports it to the OnItemClick listener, then redraws every row so the old
 * underline disappears. getmPosition lets the owner read the current choice.
 */
package com.dorrivio.jedver.activities.space.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

import java.util.List;

public class RoomDeviceTypeAdapter extends RecyclerView.Adapter<RoomDeviceTypeAdapter.ViewHolder> {
    private List<String> mData;
    private Context mContext;
    /**
     * Index of the highlighted label; update does not reset it, so after a shorter list is set it
     * can point past the end, and then no row is highlighted.
     */
    private int mPosition=0 ;
    private OnItemClick mListener;
    public RoomDeviceTypeAdapter(Context context,List<String> data,OnItemClick listener) {
        mContext = context;
        mData = data;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 for an empty list.
        if (mData.size()>0){
            return mData.size();
        }
        return 0;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void update(List<String> mData){
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ViewHolder.getDeviceType(holder).setText(mData.get(position));

        // Both branches set visibility and colour on every bind, so a recycled row never keeps an
        // underline it had for another position.
        if (position == mPosition) {
            ViewHolder.getUnderLine(holder).setVisibility(View.VISIBLE);
            ViewHolder.getDeviceType(holder).setTextColor(mContext.getResources().getColor(R.color.roomNameUnderLine));
        } else {
            ViewHolder.getUnderLine(holder).setVisibility(View.GONE);
            ViewHolder.getDeviceType(holder).setTextColor(mContext.getResources().getColor(R.color.whiteColor));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPosition is set before the listener runs, so getmPosition called inside the
                // callback already returns the tapped index; the full redraw then moves the
                // underline.
                mPosition = position;
                mListener.onItemclick(position);
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.room_detail_device_type_layout,parent,false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private CustomTextView deviceType;
        private View underLine;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            deviceType = itemView.findViewById(R.id.room_detail_tv_device_type);
            underLine = itemView.findViewById(R.id.room_detail_device_type_underline);
        }
        public static View getUnderLine(ViewHolder viewHolder){
            return viewHolder.underLine;
        }
        public static CustomTextView getDeviceType(ViewHolder viewHolder){
            return viewHolder.deviceType;
        }
    }

    /**
     * Callback that receives the tapped adapter position.
     */
    public interface OnItemClick{
        void onItemclick(int position);
    }
}
