/*
 * Keeps an editable list of room names, with each row showing a name and a remove icon. addRoom
 * appends a name that is not already present, the remove icon deletes its row through removeRoom,
 * and updateRoom swaps in a whole new list. Every change redraws the full list through
 * notifyDataSetChanged.
 */
package com.dorrivio.jedver.adapter.guide;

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

public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.ViewHolder> {
    private List<String> mData;
    private Context mContext;
    private View view;

    public RoomAdapter(List<String> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(mContext).inflate(R.layout.guide_selece_room_list, viewGroup, false);
        return new ViewHolder(view);
    }

    public void addRoom(String name) {
        // Duplicates are compared with String equals, so adding "Kitchen" twice leaves one entry.
        if (!mData.contains(name)) {
            mData.add(name);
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

    public void removeRoom(int pos){
        // pos must be between 0 and size minus 1, or List.remove throws IndexOutOfBoundsException.
        mData.remove(pos);
        notifyDataSetChanged();
    }

    public void updateRoom(List<String> rooms){
        // Only the reference is replaced, so later addRoom and removeRoom calls change the
        // caller's list.
        this.mData = rooms;
        notifyDataSetChanged();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.roomName.setText(mData.get(position));
        holder.removeRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the row at the index this holder was bound with.
                removeRoom(position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These initializers read the adapter's view field, not itemView. onCreateViewHolder
         * assigns the newly inflated row to view just before it constructs the holder, and that
         * order must be kept.
         */
        public CustomTextView roomName = (CustomTextView) view.findViewById(R.id.guide_select_room_name);
        public ImageView removeRoom = view.findViewById(R.id.guide_select_remove_room);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
