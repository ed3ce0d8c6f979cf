/*
 * Shows space names as rows in a RecyclerView and passes each tapped row's index to
 * OnItemClickListen. A tap also stores that index in mPosition, which the owner reads with
 * getPosition or sets with setmPosition. Rows are drawn the same whatever that value is. update
 * swaps in a new list and rebinds every row.
 */
package com.dorrivio.jedver.adapter.main;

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

public class MainSpaceAdapter extends RecyclerView.Adapter<MainSpaceAdapter.ViewHolder> {
    private List<String> mList;
    private Context mContext;
    private OnItemClickListen mListen;
    private View view;
    /**
     * Stays -1 until a row is tapped or setmPosition is called.
     */
    private int mPosition = -1;

    public MainSpaceAdapter(Context mContext, List<String> mList, OnItemClickListen listen) {
        this.mContext = mContext;
        this.mList = mList;
        this.mListen = listen;
    }

    @Override
    public int getItemCount() {
        if (mList.size() > 0) {
            return mList.size();
        }else {
            return 0;
        }
    }

    public int getPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        // Only stores the value; no row is rebound.
        this.mPosition = mPosition;
    }

    public void update(List<String> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.roomName.setText(mList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the listener runs, so getPosition inside the callback returns the
                // tapped index. The index is the one captured when the row was bound.
                mPosition = position;
                mListen.onItemClickListen(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it keeps the item layout's own width and
        // height.
        view = LayoutInflater.from(mContext).inflate(R.layout.main_select_room_dialog_item,parent,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private CustomTextView roomName;

        public ViewHolder(View itemView) {
            super(itemView);
            roomName = itemView.findViewById(R.id.main_tv_selectspaceName);
        }
    }
}
