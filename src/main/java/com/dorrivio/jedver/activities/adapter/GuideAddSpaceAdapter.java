/*
 * Shows a list of strings as rows in a RecyclerView and passes a tapped row's index to the
 * OnItemClickListen given to the constructor. The list is kept by reference, and getItem lets
 * callers turn a reported index back into its string.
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

public class GuideAddSpaceAdapter extends RecyclerView.Adapter<GuideAddSpaceAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClickListen mListen;
    private List<String> mData;

    public GuideAddSpaceAdapter(Context mContext,List<String> mData, OnItemClickListen mListen) {
        this.mContext = mContext;
        this.mListen = mListen;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses RecyclerView's default, which returns NO_ID unless stable ids are enabled.
        return super.getItemId(position);
    }

    /**
     * This is not a RecyclerView.Adapter override; it returns the string at an index, for example
     * to map a clicked position back to its name.
     */
    public Object getItem(int i){
        return mData.get(i);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is copied into a final local so the click listener can capture it; the
        // listener reports the index from bind time.
        final int pos = position;
        holder.roomName.setText(mData.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListen.onItemClick(pos);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout's root width and height are not applied from
        // a parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.guide_add_room_list,null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public CustomTextView roomName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            roomName = itemView.findViewById(R.id.tv_guide_addRoomList);
        }
    }

    /**
     * Callback for row gestures; each call receives the adapter position of the row.
     */
    public interface OnItemClickListen {
        public void onItemClick(int pos);
        public void onItemLongClick(int pos);
    }
}
