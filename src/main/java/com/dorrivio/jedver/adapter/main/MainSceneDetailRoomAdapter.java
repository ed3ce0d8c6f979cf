/*
 * Lists a scene's rooms. Each row shows the room name and a two-column grid of that room's
 * devices, backed by its own MainSceneDetailDeviceAdapter. Rows come from mdata.roomList. Every
 * bind builds a new device adapter that shares the single OnItemClickListen, so callbacks from any
 * grid carry their room name. The device adapters are kept by room position in a list that
 * getDeviceAdapterList exposes.
 */
package com.dorrivio.jedver.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.vo.Data;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

// 存放房间的容器，添加房间名，并在其内部存放设备列表，继承于RecyclerView
// 该容器内的控制器容器继承于RecyclerView
public class MainSceneDetailRoomAdapter extends RecyclerView.Adapter<MainSceneDetailRoomAdapter.ViewHolder> {
    private View view;
    private Context mContext;
    private MainSceneDetailDeviceAdapter.OnItemClickListen mListener;
    private Data mdata;
    /**
     * The index is the room position. Rooms that have not been bound yet hold null.
     */
    private List<MainSceneDetailDeviceAdapter> mDeviceAdapterList;

    public MainSceneDetailRoomAdapter(Context context, MainSceneDetailDeviceAdapter.OnItemClickListen listener, Data data) {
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
        if (mdata.roomList.size() > 0) {
            return mdata.roomList.size();
        }
        return 0;
    }

    @Override()
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final String roomName = mdata.roomList.get(position).getRoomName();
        holder.mRoomName.setText(roomName);
        // Every bind creates a fresh device adapter and puts it at the room's position, so indexes
        // follow room position.
        MainSceneDetailDeviceAdapter deviceAdapter = new MainSceneDetailDeviceAdapter(mdata.roomList.get(position).getControllerBoxVoList(),mContext,mListener,roomName);
        // Pads with null so that set(position) works when rows bind out of order. For example,
        // binding position 3 first into an empty list adds four nulls, then sets index 3.
        while (mDeviceAdapterList.size() <= position) {
            mDeviceAdapterList.add(null);
        }
        mDeviceAdapterList.set(position, deviceAdapter);

        //防止重复添加间距装饰和布局管理器
        boolean firstBind = holder.mDeviceList.getItemDecorationCount() < 1;
        // A holder with no item decoration has never been set up. A recycled holder already has
        // one, so the decoration, layout manager and touch listener are each added once per
        // holder.
        if (firstBind) {
            holder.mDeviceList.addItemDecoration(new GridSpacingItemDecoration(2, (int) mContext.getResources().getDimension(R.dimen.dimX_12px), false));
            holder.mDeviceList.setLayoutManager(new GridLayoutManager(mContext, 2));

        }
        // The new adapter replaces the one from the holder's previous bind, so the grid shows this
        // room's devices.
        holder.mDeviceList.setAdapter(deviceAdapter);

        if (firstBind) holder.mDeviceList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Asks the enclosing views not to take over this gesture, so the inner grid keeps
                // getting touches. Returning false leaves the grid's own touch handling in place.
                rv.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Inflating with the parent and false gives the row correct LayoutParams without attaching
        // it; RecyclerView attaches it later.
        view = layoutInflater.inflate(R.layout.main_scene_detail_room_list, parent,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView mRoomName;
        public RecyclerView mDeviceList;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mDeviceList = itemView.findViewById(R.id.main_scene_detail_rv_deviceList);
            mRoomName = itemView.findViewById(R.id.main_scene_detail_tv_room_name);
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so entries change as rooms are bound again.
     */
    public List<MainSceneDetailDeviceAdapter> getDeviceAdapterList(){
        return mDeviceAdapterList;
    }
}
