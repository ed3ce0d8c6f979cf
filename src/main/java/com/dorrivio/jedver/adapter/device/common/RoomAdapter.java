/*
 * Shows room names as a selectable list. The row at mPosition is drawn in the underline colour
 * with a visible underline bar, and all other rows are white with the bar hidden. A tap stores the
 * row index, reports it to the OnItemClickListen given at construction, then redraws every row.
 * updateList swaps in a new list but keeps the selected index, and setPosition only stores the
 * index, so a caller that changes the selection in code must also trigger a redraw.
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

public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.ViewHoler> {

    private Context mContext;
    private List<String> mData;
    private OnItemClickListen mListen;
    /**
     * Selected row index, starting at 0; after updateList with a shorter list it may point past
     * the end, and then no row is highlighted.
     */
    private int mPosition = 0;

    /**
     * The listener must be non-null because every tap calls it.
     */
    public RoomAdapter(Context context, List<String> data, OnItemClickListen listen) {
        this.mContext = context;
        this.mData = data;
        this.mListen = listen;
    }

    @Override
    public int getItemCount() {
        return mData.size() > 0 ? mData.size() : 0;
    }

    public void updateList(List<String> data) {
        // Keeps the list reference without copying it, so later changes to the caller's list show
        // after the next notify.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_manage_room_name_list, null);
        return new ViewHoler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holer, int position) {
        ViewHoler.getRoomName(holer).setText(mData.get(position));
        if (position == mPosition) {
            ViewHoler.getRoomName(holer).setTextColor(mContext.getResources().getColor(R.color.roomNameUnderLine));
            // Visibility is set in both branches because a recycled holder keeps its last state.
            ViewHoler.getUnderLine(holer).setVisibility(View.VISIBLE);
            ViewHoler.getUnderLine(holer).setBackgroundColor(mContext.getResources().getColor(R.color.roomNameUnderLine));
        } else {
            ViewHoler.getRoomName(holer).setTextColor(mContext.getResources().getColor(R.color.whiteColor));
            ViewHoler.getUnderLine(holer).setVisibility(View.GONE);
        }

        holer.itemView.setTag(position);
        holer.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPosition(position);
                // The listener runs after the new index is stored, so getPosition inside it
                // already returns the tapped row; the redraw comes after the listener returns.
                getListen(RoomAdapter.this).onItemClick(position);
                notifyDataSetChanged();
            }
        });
    }

    public static OnItemClickListen getListen(RoomAdapter adapter) {
        return adapter.mListen;
    }

    public interface OnItemClickListen {
        void onItemClick(int position);
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Does not redraw; the highlight moves only on the next notify or updateList.
     */
    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public class ViewHoler extends RecyclerView.ViewHolder {

        // 下划线
        private ImageView underLine;
        // 房间名
        private CustomTextView roomName;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);

            underLine = itemView.findViewById(R.id.device_manage_room_underLine);
            roomName = itemView.findViewById(R.id.device_manage_roomName);

        }

        public static ImageView getUnderLine(ViewHoler holer) {
            return holer.underLine;
        }

        public static CustomTextView getRoomName(ViewHoler holder) {
            return holder.roomName;
        }
    }
}
