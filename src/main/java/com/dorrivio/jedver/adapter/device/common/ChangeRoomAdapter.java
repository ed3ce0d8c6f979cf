/*
 * Shows room names as rows inflated from main_select_room_dialog_item, and reports a tapped row's
 * position to the OnItemClickListen given at construction. The list and listener are set once in
 * the constructor, and the adapter has no method to replace them, so the caller must keep the
 * position meaningful against its own list.
 */
package com.dorrivio.jedver.adapter.device.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.common.OnItemClickListen;

import java.util.List;

public class ChangeRoomAdapter extends RecyclerView.Adapter<ChangeRoomAdapter.ViewHolder> {
    /**
     * Holds the most recently inflated row, and each call to onCreateViewHolder overwrites it.
     */
    private View view;
    private Context mContext;
    private List<String> mList;
    private OnItemClickListen mListen;

    public ChangeRoomAdapter(Context mContext, List<String> mList, OnItemClickListen listen) {
        this.mContext = mContext;
        this.mList = mList;
        this.mListen = listen;
    }

    @Override
    public int getItemCount() {


        // Returns the list size, or 0 for an empty list. A null list is not handled here, so mList
        // must be non-null.
        if (mList.size() > 0) {
            return mList.size();
        } else {

            return 0;
        }


    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.roomName.setText(mList.get(position));

        // The listener gets only the position, so the caller resolves the room name from its own
        // list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListen.onItemClickListen(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(mContext).
                inflate(R.layout.main_select_room_dialog_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView roomName;


        public ViewHolder(View view) {

            super(view);
            // The row layout must contain main_tv_selectspaceName for binding to set the text.
            roomName = view.findViewById(R.id.main_tv_selectspaceName);


        }
    }
}
