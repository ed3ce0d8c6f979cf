/*
 * Shows room names as a strip of tabs and marks the one at mPosition with the accent colour and a
 * visible underline, while the other names are white with no underline. Tapping a tab moves
 * mPosition, tells the listener and redraws. mPosition starts at 0, so the first room is selected
 * before any tap.
 */
package com.dorrivio.jedver.adapter.scene;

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

public class SceneRoomAdapter extends RecyclerView.Adapter<SceneRoomAdapter.ViewHoler> {
    private Context mContext;
    private List<String> mData;
    private OnItemClickListen mListen;
    /**
     * Selected tab index. It is not reset when the list changes, so if the new list is shorter
     * than this index no tab appears selected.
     */
    private int mPosition = 0;

    public SceneRoomAdapter(Context context, List<String> list, OnItemClickListen listen) {
        mContext = context;
        mData = list;
        mListen = listen;
    }

    @Override
    public int getItemCount() {
        if (mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Only stores the index. The caller must trigger a redraw, for example through
     * updateSceneList, before the tabs show the change.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    /**
     * Replaces the names and redraws them, but keeps the current selection index.
     */
    public void updateSceneList(List<String> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holer, final int position) {
        holer.roomName.setText(mData.get(position));
        if (position == mPosition) {
            holer.roomName.setTextColor(mContext.getResources().getColor(R.color.roomNameUnderLine));
            holer.underLine.setVisibility(View.VISIBLE);
            holer.underLine.setBackgroundColor(mContext.getResources().getColor(R.color.roomNameUnderLine));
        } else {
            holer.roomName.setTextColor(mContext.getResources().getColor(R.color.whiteColor));
            // The underline is GONE rather than INVISIBLE, so unselected tabs take up no room for
            // it.
            holer.underLine.setVisibility(View.GONE);
        }
        holer.itemView.setTag(position);
        holer.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before the listener runs, so a getPosition call made
                // inside onItemClick already returns the tapped index.
                setPosition(position);
                mListen.onItemClick(position);
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_manage_room_name_list, null);
        return new ViewHoler(view);
    }

    public interface OnItemClickListen {
        void onItemClick(int position);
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
}
