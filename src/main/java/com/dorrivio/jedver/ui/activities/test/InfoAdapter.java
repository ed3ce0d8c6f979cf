/*
 * RecyclerView adapter that shows one string per test_info row, taken by position from a
 * caller-supplied list that it holds by reference. setData swaps in a new list and refreshes every
 * row with notifyDataSetChanged, since the old and new lists may differ in length and content.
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
import java.util.List;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.VH> {
    private List<String> mData;

    private List<String> mList = new ArrayList<>();

    private Context mContext;

    /**
     * data must not be null, because getItemCount reads its size directly without a check.
     */
    public InfoAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
    }

    public void setData(List<String> data) {
        mData = data;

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

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the single info text view once per inflated row for reuse when binding.
     */
    public class VH extends RecyclerView.ViewHolder {
        private CustomTextView mInfo;

        public VH(@NonNull View itemView) {
            super(itemView);

            mInfo = itemView.findViewById(R.id.test_tv_item_info);
        }

        public static CustomTextView getInfo(VH holder) {
            return holder.mInfo;
        }
    }
}
