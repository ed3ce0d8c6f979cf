/*
 * Shows a list of device-type labels with one of them underlined as selected. mPosition holds the
 * selected index, and binding colours the label and shows the underline only for that index. A
 * click stores the new index, tells the listener, then rebinds all rows so that the previous
 * selection loses its underline.
 */
package com.dorrivio.jedver.adapter.space;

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


    private Context mContext;

    private List<String> mData ;
    /**
     * Index of the selected label; it starts at 0, so the first label is highlighted before any
     * click.
     */
    private int mPosition = 0;

    /**
     * Callback that receives the index of each clicked label.
     */
    public  interface  OnItemClick{
        public void onItemclick(int position);
    }

    private OnItemClick mListener;

    public RoomDeviceTypeAdapter(Context context, List<String> data , OnItemClick listener)
    {
        this.mContext = context;
        this.mData = data;
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        if(mData.size()>0)
        {
            return mData.size();
        }
        return 0;
    }

    public void update(List<String> data)
    {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ViewHolder.getDeviceType(holder).setText(mData.get(position));
        // Only the row matching mPosition gets the underline and highlight colour. Every other row
        // is reset to white, which also clears a recycled row that was selected before.
        if(position==mPosition)
        {
            ViewHolder.getUnderLine(holder).setVisibility(View.VISIBLE);
            ViewHolder.getDeviceType(holder).setTextColor(mContext.getResources().getColor(R.color.roomNameUnderLine));
        }else
        {
            ViewHolder.getUnderLine(holder).setVisibility(View.GONE);
            ViewHolder.getDeviceType(holder).setTextColor(mContext.getResources().getColor(R.color.whiteColor));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPosition is set before the listener runs, so a listener calling getmPosition
                // already sees the new index. notifyDataSetChanged then redraws both the old and
                // the new selection.
                mPosition = position;
                mListener.onItemclick(position);
                notifyDataSetChanged();

            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent so that the layout's params apply, but not attached.
        View view = LayoutInflater.from(mContext).inflate(R.layout.room_detail_device_type_layout,parent,false);
        return new ViewHolder(view);
    }

    public class  ViewHolder extends RecyclerView.ViewHolder{

        private CustomTextView deviceType;

        private View underLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            deviceType =(CustomTextView) itemView.findViewById(R.id.room_detail_tv_device_type);
            underLine = itemView.findViewById(R.id.room_detail_device_type_underline);

        }

        public static View getUnderLine(ViewHolder holder)
        {
            return holder.underLine;
        }

        public  static CustomTextView getDeviceType(ViewHolder holder)
        {
            return holder.deviceType;
        }
    }


    /**
     * Returns the selected index, which is 0 until a label is clicked.
     */
    public int getmPosition()
    {
        return mPosition;
    }
}
