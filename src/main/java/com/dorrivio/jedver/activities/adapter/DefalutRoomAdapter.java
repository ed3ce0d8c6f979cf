/*
 * Shows a list of strings as rows in a RecyclerView, one CustomTextView per row, and passes a
 * tapped row's index to the OnItemClickListener given to the constructor. The adapter keeps the
 * caller's list by reference and has no update method, so the owner changes that list and notifies
 * the adapter itself.
 */
package com.dorrivio.jedver.activities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

import java.util.List;

public class DefalutRoomAdapter extends RecyclerView.Adapter<DefalutRoomAdapter.ViewHolder> {
    private List<String> mData;
    private Context mContext;
    private OnItemClickListener mListener;
    private View view;

    public DefalutRoomAdapter(List<String> mData, Context mContext,OnItemClickListener mListener) {
        this.mData = mData;
        this.mContext = mContext;
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        // Returns the list size, so an empty list shows no rows.
        if (mData.size()>0){
            return mData.size();
        }else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so an item's id shifts when rows before it are added or
        // removed.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String name = mData.get(position);
        holder.roomName.setText(name);
        // The listener captures this bind's position and is replaced each time the holder is bound
        // again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root the XML root's layout parameters are not applied; the field holds only
        // the most recently inflated view.
        view = LayoutInflater.from(mContext).inflate(R.layout.defalut_room_list_layout,null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView roomName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            roomName = itemView.findViewById(R.id.defalut_room_name);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int pos);
    }
}
