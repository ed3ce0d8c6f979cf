/*
 * Renders a list of room-name strings and highlights one selected row with an accent text color
 * and a visible underline. The selected index lives in mPosition and starts at 0. Clicking a row
 * stores its index, reports it to the OnItemClickListen callback, and rebinds every row so the old
 * highlight clears and the new one appears. updateList swaps in a new list and rebinds all rows,
 * while setPosition changes the selection without any redraw.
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

public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.ViewHoler> {
    private Context mContext;
    private List<String> mData;
    private OnItemClickListen mListen;

    /**
     * Index of the highlighted row; 0 means the first room is highlighted before any click.
     * Callers that change it through setPosition must trigger a refresh themselves.
     */
    private int mPosition = 0;

    public RoomAdapter(Context context, List<String> data, OnItemClickListen listen) {
        this.mContext = context;
        this.mData = data;
        this.mListen = listen;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 on either path.
        if (mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void updateList(List<String > data){
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holer, final int position) {
        holer.roomName.setText(mData.get(position));
        // Only the row whose index equals mPosition gets the accent; the else branch resets color
        // and underline explicitly because a recycled holder may still carry the highlight from an
        // earlier bind.
        if (position == mPosition) {
            holer.roomName.setTextColor(mContext.getResources().getColor(R.color.roomNameUnderLine));
            holer.underLine.setVisibility(View.VISIBLE);
            holer.underLine.setBackgroundColor(mContext.getResources().getColor(R.color.roomNameUnderLine));
        } else {
            holer.roomName.setTextColor(mContext.getResources().getColor(R.color.whiteColor));
            holer.underLine.setVisibility(View.GONE);
        }

        holer.itemView.setTag(position);
        holer.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before the callback fires so the listener can read
                // getPosition(); the full rebind then moves the highlight, e.g. clicking index 2
                // while 0 is selected repaints both rows.
                setPosition(position);
                mListen.onItemClick(position);
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the layout params declared on the row's root element are not applied
        // during inflation.
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_manage_room_name_list,
                null);
        ViewHoler viewHoler = new ViewHoler(view);
        return viewHoler;
    }

    public class ViewHoler extends RecyclerView.ViewHolder {

        private ImageView underLine;
        private CustomTextView roomName;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            underLine = itemView.findViewById(R.id.device_manage_room_underLine);
            roomName = itemView.findViewById(R.id.device_manage_roomName);
        }
    }

    /**
     * Receives the index of the clicked row after the adapter has already updated its selection.
     */
    public interface OnItemClickListen {
        void onItemClick(int position);
    }
}
