/*
 * Displays a list of strings, one row per string in list order, each shown in the text view of a
 * test_info row. The adapter keeps the list reference passed to the constructor or to setData, so
 * the caller's later edits appear on the next bind.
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
import java.util.List;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.VH> {
    private Context mContext;
    private List<String> mData = new ArrayList<>();


    public InfoAdapter(Context mContext, List<String> dataList) {
        this.mContext = mContext;
        // The list is stored by reference, so callers must notify the adapter themselves after
        // changing its size.
        this.mData = dataList;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Swapping in a new list calls notifyDataSetChanged, which rebinds every row because no
     * item-level change is reported.
     */
    public void setData(List<String> dataList) {
        this.mData = dataList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        VH.getInfo(holder).setText(mData.get(position));
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.test_info, parent, false));
    }

    /**
     * Looks up the row's single text view once per inflation; the static getter lets
     * onBindViewHolder set its text.
     */
    public class VH extends RecyclerView.ViewHolder {
        private CustomTextView mInfo;

        public VH(@NonNull View itemView) {
            super(itemView);
            mInfo = itemView.findViewById(R.id.test_tv_item_info);
        }

        public static CustomTextView getInfo(VH vh) {
            return vh.mInfo;
        }
    }
}
