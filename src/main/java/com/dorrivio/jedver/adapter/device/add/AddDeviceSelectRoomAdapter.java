/*
 * Lists room names and lets the user pick one by tapping it. The picked row is drawn in the
 * roomNameUnderLine color and all other rows in white. The choice is stored in mPosition, read
 * back through getmPosition and cleared by initPosition.
 */
package com.dorrivio.jedver.adapter.device.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

import java.util.List;

public class AddDeviceSelectRoomAdapter extends RecyclerView.Adapter<AddDeviceSelectRoomAdapter.ViewHolder>
{
    private Context mContext;
    private List<String> mData;
    /**
     * Index of the selected room in mData, or -1 when no room is selected.
     */
    private int mPosition = -1;

    public AddDeviceSelectRoomAdapter(Context context, List<String> data)
    {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_add_device_select_room_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddDeviceSelectRoomAdapter.ViewHolder holder, int position)
    {
        String s = mData.get(position);
        holder.roomName.setText(s);
        // Highlight the selected room
        if (position == mPosition)
        {
            holder.roomName.setTextColor(mContext.getResources().getColor(R.color.roomNameUnderLine));
        }
        else
        {
            holder.roomName.setTextColor(mContext.getResources().getColor(R.color.whiteColor));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Stores the position captured at bind time as the new selection.
                mPosition = position;
                // Rebinding every row repaints the previously selected row white.
                notifyDataSetChanged();
            }
        });
    }

    public void initPosition()
    {
        // -1 matches no position, so every row goes back to white.
        mPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        if (mData.size() > 0)
        {
            return mData.size();
        }
        return 0;
    }

    public int getmPosition()
    {
        // Returns -1 until a room is tapped and again after initPosition.
        return mPosition;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public CustomTextView roomName;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            roomName = itemView.findViewById(R.id.add_device_tv_select_room_name);
        }
    }
}
