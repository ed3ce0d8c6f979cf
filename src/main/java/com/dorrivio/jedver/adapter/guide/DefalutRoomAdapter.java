/*
 * Lists plain room name strings, one text view per row, and reports taps on the name text to the
 * listener by row index. The constructor keeps the caller's list, and this adapter offers no way
 * to add or remove names.
 */
package com.dorrivio.jedver.adapter.guide;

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
    private View view;
    private DefalutRoomAdapter.onItemClickListen listen;

    public DefalutRoomAdapter(List<String> mData , Context mContext , onItemClickListen listen){
        this.mData = mData;
        this.mContext = mContext;
        this.listen = listen;

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent with attach set to false, so the row's layout params come
        // from the RecyclerView while RecyclerView does the attaching itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.defalut_room_list_layout,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position.
        return position;
    }

    @Override
    public int getItemCount() {
        if(mData.size()>0){
        return mData.size();
        }else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.roomName.setText(mData.get(position));
        // Only the name view is clickable, not the whole row, and this adapter never calls
        // onItemLongClick.
        holder.roomName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listen.onItemClick(position);
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView roomName;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            roomName = itemView.findViewById(R.id.defalut_room_name);
        }
    }
    public interface onItemClickListen{
        void onItemClick(int pos);
        void onItemLongClick(int pos);
    }
}
