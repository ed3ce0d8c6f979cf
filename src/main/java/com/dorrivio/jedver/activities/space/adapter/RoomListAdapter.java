/*
 * Lists rooms with their name and device count, and has a selection mode for picking several
 * rooms. mList holds one Boolean per room in the same order as mData, and it is rebuilt as all
 * false whenever the data is replaced or selection mode ends. A long press enters or leaves
 * selection mode and marks the pressed room. While the mode is on, a tap toggles a room's flag;
 * otherwise the tap is passed on as a plain click. Callers read the flags through getCheckedList.
 */
package com.dorrivio.jedver.activities.space.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.vo.RoomList;
import com.dorrivio.jedver.ui.customView.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class RoomListAdapter extends RecyclerView.Adapter<RoomListAdapter.ViewHoler> {
    private Context mContext;
    private List<RoomList> mData;
    private OnItemClickListen mListen;
    private boolean showCheckBox = false;
    /**
     * Parallel checked flags: index i refers to the room at mData index i, so every change to
     * mData must be matched here.
     */
    private List<Boolean> mList = new ArrayList<>();
    public RoomListAdapter(Context context,List<RoomList> data,OnItemClickListen listen) {
        mContext = context;
        mData = data;
        mListen = listen;
        initList();
    }

    /**
     * Returns the adapter's own list, not a copy, so callers see later changes and their edits
     * affect the adapter.
     */
    public List<Boolean> getCheckedList() {
        return mList;
    }

    @Override
    public int getItemCount() {
        if(mData.size()>0){
            return mData.size();
        }
        return 0;
    }


    /**
     * Rebuilds the flags as one false per room; the constructor and updateData call it so the two
     * lists start with the same length.
     */
    public void initList(){
        mList.clear();
        for (int j=0;j<mData.size();j++){
            mList.add(false);
        }
    }

    /**
     * The flag is removed at the room's first index before the room itself, which keeps the two
     * lists aligned; a room that is not in the list leaves both unchanged.
     */
    public void remove(RoomList roomList){
        int index = mData.indexOf(roomList);
        if (index >= 0){
            mList.remove(index);
        }
        mData.remove(roomList);
        notifyDataSetChanged();
    }

    /**
     * Sets every existing flag to true; it relies on mList already having one entry per room.
     */
    public void setAllSelect(){
        for (int j=0;j<mData.size();j++){
            mList.set(j,true);
        }
        notifyDataSetChanged();
    }

    /**
     * Leaving selection mode clears every flag, while entering it keeps the current ones.
     */
    public void setShowCheck(boolean checkShow){
        showCheckBox = checkShow;
        if (!showCheckBox){
            mList.clear();
            for (int j=0;j<mData.size();j++){
                mList.add(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Toggles selection mode on a long press: leaving the mode clears the flags and calls
     * onItemLongChecked, and entering it calls onItemLongCheck. It does not redraw; the long-press
     * handler does that afterwards.
     */
    public void setShowCheckBox(int position){
        if (showCheckBox){
            showCheckBox = false;
            mList.clear();
            for (int j=0;j<mData.size();j++){
                mList.add(false);
            }
            mListen.onItemLongChecked(position);
        }else {
            mListen.onItemLongCheck(position);
            showCheckBox = true;
        }
    }

    public void updateData(List<RoomList> data){
        mData = data;
        initList();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHoler holder, final int position) {
        RoomList room = mData.get(position);
        ViewHoler.getRoomName(holder).setText(room.getRoomName());
        // The count is controller boxes plus sensors, followed by a localized suffix, so 3 boxes
        // and 2 sensors show "5" and the suffix.
        ViewHoler.getDeviceNum(holder).setText((room.getControllerBoxVoList().size()+room.getSensorVoList().size())
                +mContext.getString(R.string.str_room_device_count));
        ViewHoler.getCheckBox(holder).setChecked(mList.get(position));

        if (showCheckBox){
            ViewHoler.getCheckBox(holder).setVisibility(View.VISIBLE);
        }else {
            ViewHoler.getCheckBox(holder).setVisibility(View.GONE);
        }
        // A checked room dims its background to 0.4 alpha, and an unchecked one uses 0.8.
        if (mList.get(position)){
            ViewHoler.getBg(holder).setAlpha(0.4f);
        }else {
            ViewHoler.getBg(holder).setAlpha(0.8f);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showCheckBox){
                    // In selection mode a tap flips the flag, updates the checkbox at once, tells
                    // the listener, then rebinds just this row so the background alpha follows.
                    if (mList.get(position)){
                        mList.set(position,false);
                        ViewHoler.getCheckBox(holder).setChecked(mList.get(position));
                    }else {
                        mList.set(position,true);
                        ViewHoler.getCheckBox(holder).setChecked(mList.get(position));
                    }
                    mListen.onItemChecked(position);
                    notifyItemChanged(position);
                }else {
                    mListen.onItemClick(position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Marks the pressed room before toggling the mode. When this press ends selection
                // mode, setShowCheckBox clears all flags, so the mark only survives when entering
                // it: in normal mode a long press on row 2 sets flag 2, calls onItemLongCheck(2)
                // and redraws with checkboxes shown and row 2 checked.
                mList.set(position,true);
                setShowCheckBox(position);
                notifyDataSetChanged();
                return true;
            }
        });

    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.room_manage_room_list,null);
        return new ViewHoler(view);
    }

    /**
     * Looks up the background, checkbox and two text views once per inflated row.
     */
    public static class ViewHoler extends RecyclerView.ViewHolder{
        private CustomTextView roomName,deviceNum;
        private CheckBox mCheckBox;
        private ImageView mBg;
        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            mBg = itemView.findViewById(R.id.room_manage_im_roomList_bg);
            mCheckBox = itemView.findViewById(R.id.room_manage_tv_roomList_checkBox);
            roomName = itemView.findViewById(R.id.room_manage_tv_roomList_roomName);
            deviceNum = itemView.findViewById(R.id.room_manage_tv_roomList_DeviceNum);
        }

        public static ImageView getBg(ViewHoler viewHoler){
            return viewHoler.mBg;
        }
        public static CustomTextView getRoomName(ViewHoler viewHoler){
            return viewHoler.roomName;
        }
        public static CheckBox getCheckBox(ViewHoler viewHoler){
            return viewHoler.mCheckBox;
        }
        public static CustomTextView getDeviceNum(ViewHoler viewHoler){
            return viewHoler.deviceNum;
        }
    }

    public interface OnItemClickListen{
        void onItemClick(int position);
        void onItemChecked(int position);
        void onItemLongCheck(int position);
        void onItemLongChecked(int position);
    }
}
