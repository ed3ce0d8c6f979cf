/*
 * RecyclerView adapter that lists the command strings appended through add(), one
 * sensor_info_layout row each. Each row shows the command text and the current epoch milliseconds
 * read at bind time, so the timestamp changes whenever a row is rebound rather than recording when
 * the command arrived.
 */
package com.dorrivio.jedver.ui.activities.test;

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
    private List<String> mList = new ArrayList<>();

    private Context mContext;

    public CmdAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        String r = mList.get(position);
        VH.getTime(holder).setText("" + new Date().getTime());
        VH.getCmd(holder).setText(r);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.sensor_info_layout, parent, false));
    }

    /**
     * Appends without notifying the RecyclerView, so the new row shows up only after the adapter
     * is notified or refreshed elsewhere.
     */
    public void add(String cmd) {
        mList.add(cmd);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the time and command text views once per inflated row so binding does not search
     * the view tree again.
     */
    public class VH extends RecyclerView.ViewHolder {
        private CustomTextView mTime;

        private CustomTextView mCmd;

        public VH(@NonNull View itemView) {
            super(itemView);

            mTime = itemView.findViewById(R.id.time);
            mCmd = itemView.findViewById(R.id.box_info);
        }

        public static CustomTextView getTime(VH holder) {
            return holder.mTime;
        }

        public static CustomTextView getCmd(VH holder) {
            return holder.mCmd;
        }
    }
}
