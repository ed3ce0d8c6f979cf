/*
 * Shows command strings in a RecyclerView, one row per string in the order they were added. Each
 * row is built from sensor_info_layout, which has a time field and a command field. Strings enter
 * through add, and each bind fills a row from the list at that position.
 */
package com.dorrivio.jedver.activities.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CmdAdapter extends RecyclerView.Adapter<CmdAdapter.VH> {
    private Context mContext;
    private List<String> mList = new ArrayList<>();

    public CmdAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Appends without calling any notify method, so the caller must notify the adapter, for
     * example with notifyItemInserted(getItemCount() - 1), before the new row is drawn.
     */
    public void add(String cmd) {
        mList.add(cmd);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CmdAdapter.VH holder, int position) {
        String data = mList.get(position);
        // The time shown is the current epoch milliseconds at bind time, not the time the command
        // was added. A row rebound after scrolling therefore shows a newer number.
        CmdAdapter.VH.getTime(holder).setText(new Date().getTime() + "");
        CmdAdapter.VH.getCmd(holder).setText(data);
    }

    @NonNull
    @Override
    public CmdAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CmdAdapter.VH(LayoutInflater.from(mContext).inflate(
                R.layout.sensor_info_layout,parent,false));
    }

    /**
     * Looks up the two text views once per inflated row, so binding does not search the view tree
     * again. The static getters hand those views to the adapter.
     */
    public class VH extends RecyclerView.ViewHolder{
        private CustomTextView mTime;
        private CustomTextView mCmd;

        public VH(@NonNull View itemView) {
            super(itemView);
            mTime = itemView.findViewById(R.id.time);
            mCmd = itemView.findViewById(R.id.box_info);
        }

        public static CustomTextView getTime(CmdAdapter.VH cmdAdapter) {
            return cmdAdapter.mTime;
        }

        public static CustomTextView getCmd(CmdAdapter.VH cmdAdapter) {
            return cmdAdapter.mCmd;
        }
    }
}
