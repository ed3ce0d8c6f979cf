/*
 * Lists rooms with their device counts and supports a selection mode. mList keeps one checked flag
 * per room at the same index as in mData. showCheckBox switches between plain clicks, which go to
 * the listener, and check mode, where clicks toggle flags. A long press enters or leaves check
 * mode through setShowCheckBox. Paths that replace the data or leave check mode rebuild mList with
 * one false per room.
 */
package com.dorrivio.jedver.adapter.space;

import android.annotation.SuppressLint;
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

    /**
     * Receives plain clicks, check toggles, and the enter and leave events of check mode.
     */
    private OnItemClickListen mListen;

    /**
     * True while check boxes are shown and clicks toggle the selection.
     */
    private boolean showCheckBox = false;

    /**
     * Checked flags parallel to mData; binding reads mList.get(position), so this list must be at
     * least as long as mData.
     */
    private List<Boolean> mList = new ArrayList<>();

    /**
     * onItemLongCheck is called when a long press enters check mode, and onItemLongChecked when a
     * long press leaves it.
     */
    public interface  OnItemClickListen{
        public void onItemClick(int position);
        public void onItemChecked(int position);
        public void onItemLongCheck(int position);
        public void onItemLongChecked(int position);
    }

    public RoomListAdapter(Context context, List<RoomList> data,OnItemClickListen listen)
    {
        this.mContext = context;
        this.mData = data;
        this.mListen = listen;
        initList();
    }

    @Override
    public int getItemCount() {
        if(mData.size()>0)
        {
            return mData.size();
        }
        return 0;
    }

    /**
     * Rebuilds the flags as one false per room.
     */
    public void initList() {
        mList.clear();
        for(int i=0;i<mData.size();i++)
        {
            mList.add(false);
        }
    }

    /**
     * Removes the room and its flag at the same index so that later flags stay aligned. A room not
     * in the list leaves both lists untouched but still triggers a refresh.
     */
    public void remove(RoomList roomList)
    {
        int index = mData.indexOf(roomList);
        if(index >= 0)
        {
            mData.remove(index);
            mList.remove(index);
        }
        notifyDataSetChanged();
    }

    /**
     * Marks every room as checked; this relies on mList already holding one entry per room.
     */
    public void setAllSelect()
    {
        for(int i=0;i<mData.size();i++)
        {
            mList.set(i,true);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the flag list itself rather than a copy, so later changes by the adapter show
     * through it and edits by the caller change the selection.
     */
    public List<Boolean> getCheckedList() {
        return mList;
    }

    /**
     * Leaving check mode discards all selections, while entering it keeps the current flags.
     */
    public void setShowCheck(boolean show)
    {
        this.showCheckBox = show;
        if(!show)
        {
            mList.clear();
            for(int i=0;i<mData.size();i++)
            {
                mList.add(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Toggles check mode for a long press. When the mode is on, it turns off, clears all flags and
     * reports onItemLongChecked. When the mode is off, it reports onItemLongCheck first and then
     * turns on. Rows are not refreshed here.
     */
    public void setShowCheckBox(int position)
    {
        if(showCheckBox) {
            showCheckBox = false;
            mList.clear();
            for (int i = 0; i < mData.size(); i++)
                mList.add(false);
            mListen.onItemLongChecked(position);
        }else{
            mListen.onItemLongCheck(position);
            showCheckBox = true;
        }
    }

    /**
     * New data always starts with nothing selected.
     */
    public void updateData(List<RoomList> data)
    {
        this.mData = data;
        initList();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, @SuppressLint("RecyclerView") final int position) {
        RoomList roomList = mData.get(position);
        ViewHoler.getRoomName(holder).setText(roomList.getRoomName());
        // The two sizes are added as integers before the string is joined. For example, 3 boxes
        // and 2 sensors give 5, and then the localised suffix is appended.
        ViewHoler.getDeviceNum(holder).setText(roomList.getControllerBoxVoList().size()+roomList.getSensorVoList().size()+mContext.getString(R.string.str_room_device_count));
        ViewHoler.getCheckBox(holder).setChecked(mList.get(position));
        if(showCheckBox)
        {
            ViewHoler.getCheckBox(holder).setVisibility(View.VISIBLE);
        }else
        {
            ViewHoler.getCheckBox(holder).setVisibility(View.GONE);
        }
        // A checked room dims its background to 0.4 alpha, and an unchecked room uses 0.8.
        if(mList.get(position))
        {
            ViewHoler.getBg(holder).setAlpha(0.4f);
        }else
        {
            ViewHoler.getBg(holder).setAlpha(0.8f);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(showCheckBox)
                {

                    // Flips the flag and sets the box at once. notifyItemChanged then rebinds this
                    // row so that the alpha follows the new state.
                    if(mList.get(position))
                    {
                        mList.set(position,false);
                        ViewHoler.getCheckBox(holder).setChecked(mList.get(position));
                    }else
                    {
                        mList.set(position,true);
                        ViewHoler.getCheckBox(holder).setChecked(mList.get(position));
                    }
                    mListen.onItemChecked(position);
                    notifyItemChanged(position);
                }else
                {
                    mListen.onItemClick(position);
                }

            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The pressed row is marked before the toggle. A long press on row 2 outside check
                // mode leaves row 2 checked when the rows redraw, while a long press inside check
                // mode clears that flag again together with the others.
                mList.set(position,true);
                setShowCheckBox(position);
                notifyDataSetChanged();
                return true;
            }
        });
    }

    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.room_manage_room_list,null);
        return new ViewHoler(view);
    }

    /**
     * Caches the background, the check box and the two labels of a room row.
     */
    public class  ViewHoler extends RecyclerView.ViewHolder{

        private ImageView mBg;

        private CheckBox mCheckBox;

        private CustomTextView roomName;

        private CustomTextView deviceNum;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);

            mBg = (ImageView) itemView.findViewById(R.id.room_manage_im_roomList_bg);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.room_manage_tv_roomList_checkBox);
            roomName = (CustomTextView) itemView.findViewById(R.id.room_manage_tv_roomList_roomName);
            deviceNum = (CustomTextView) itemView.findViewById(R.id.room_manage_tv_roomList_DeviceNum);
        }

        public static ImageView getBg(ViewHoler holer)
        {
            return holer.mBg;
        }

        public static CustomTextView getRoomName(ViewHoler holer)
        {
            return holer.roomName;
        }

        public static CheckBox getCheckBox(ViewHoler holer)
        {
            return holer.mCheckBox;
        }

        public static CustomTextView getDeviceNum(ViewHoler holer)
        {
            return holer.deviceNum;
        }
    }
}
