/*
 * Lists rooms, each row showing a room name above a two-column grid of that room's devices driven
 * by a new SceneDetailDeviceAdapter. The single listener given to the constructor is shared by
 * every device adapter, and each of those carries its room name so callbacks identify the room.
 * Each bind stores the new device adapter in mDeviceAdapterList at the row's position, so callers
 * can fetch a room's adapter through getmDeviceAdapterList and refresh tiles, for example with
 * setItemChange.
 */
package com.dorrivio.jedver.activities.scence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.vo.RoomList;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SceneDetailRoomAdapter extends RecyclerView.Adapter<SceneDetailRoomAdapter.ViewHolder> {
    private List<RoomList> mdata;
    private Context mContext;
    private View view;
    /**
     * Indexed by room position; entries stay null for rooms that have not been bound yet.
     */
    private List<SceneDetailDeviceAdapter> mDeviceAdapterList;
    private SceneDetailDeviceAdapter.OnItemClickListen mListener;

    public SceneDetailRoomAdapter(Context context, SceneDetailDeviceAdapter.OnItemClickListen listener, List<RoomList> data) {
        this.mContext = context;
        this.mListener = listener;
        this.mdata = data;

        this.mDeviceAdapterList = new ArrayList<>();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0; a null list throws NullPointerException.
        if (mdata.size() > 0) {
            return mdata.size();
        }
        return 0;
    }

    /**
     * Holds the device adapter of each room at the room's position; each bind replaces it.
     */
    public List<SceneDetailDeviceAdapter> getmDeviceAdapterList() {
        return mDeviceAdapterList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 设置房间名称
        String roomName = mdata.get(position).getRoomName();
        holder.mRoomName.setText(roomName);

        final SceneDetailDeviceAdapter sceneDetailDeviceAdapter = new SceneDetailDeviceAdapter(mdata.get(position).getControllerBoxVoList(), mContext, mListener, roomName);
        // Pads with nulls so set(position) cannot go out of bounds; for example, a first bind at
        // position 3 on an empty list adds four nulls, then sets index 3.
        while (mDeviceAdapterList.size() <= position) {
            mDeviceAdapterList.add(null);
        }
        mDeviceAdapterList.set(position, sceneDetailDeviceAdapter);

        // Recycled holders keep their decoration and layout manager, so this check adds them only
        // once per holder; without it the spacing would stack up on each rebind.
        if (holder.mDeviceList.getItemDecorationCount() < 1) {
            // The span count of 2 here must match the GridLayoutManager span set on the next line.
            holder.mDeviceList.addItemDecoration(new GridSpacingItemDecoration(2, (int) mContext.getResources().getDimension(R.dimen.dimX_12px), false));
            holder.mDeviceList.setLayoutManager(new GridLayoutManager(mContext, 2));
        }
        // Uses the adapter just created for this row.
        holder.mDeviceList.setAdapter(sceneDetailDeviceAdapter);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false keeps the layout params, and
        // RecyclerView attaches the view itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.main_scene_detail_room_list, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView mRoomName;
        public RecyclerView mDeviceList;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            this.mDeviceList = (RecyclerView) itemView.findViewById(R.id.main_scene_detail_rv_deviceList);
            this.mRoomName = (CustomTextView) itemView.findViewById(R.id.main_scene_detail_tv_room_name);
            this.mDeviceList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    // Stops ancestor views from intercepting the rest of this gesture, so touches
                    // inside a room's grid reach the grid; returning false leaves normal touch
                    // handling to the inner RecyclerView.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }

                // Left empty because onInterceptTouchEvent never returns true, so this listener
                // never takes over the events.
                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
        }
    }

}
