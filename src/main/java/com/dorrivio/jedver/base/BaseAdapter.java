/*
 * Generic RecyclerView adapter base that keeps its rows in mDataList and fires the matching
 * RecyclerView notify call after each change. The list can be replaced, appended to one item or
 * many at a time, or shrunk by position. A click listener is stored for row clicks. Subclasses
 * supply view holder creation and binding.
 */
package com.dorrivio.jedver.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, DATA> extends RecyclerView.Adapter<VH> {
    public List<DATA> mDataList = new ArrayList<>();
    public Context mContext;
    /**
     * Only stored by this class; nothing shown here invokes it.
     */
    public OnRvItemClickListener<DATA> onRvItemClickListener;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public BaseAdapter(Context context, List<DATA> datas) {
        this.mContext = context;
        // Uses the given list directly, so the adapter and the caller share the same list.
        this.mDataList = datas;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public List<DATA> getDataList() {
        return mDataList;
    }

    /**
     * 设置或刷新数据
     */
    public void setDataList(List<? extends DATA> data) {
        // Copies the input first, so that passing the adapter's own list (from getDataList) is not
        // emptied by clear before addAll reads it.
        List<DATA> source = data == null ? null : new ArrayList<DATA>(data);
        mDataList.clear();
        if (source != null) {
            mDataList.addAll(source);
        }
        notifyDataSetChanged();
    }


    public void addData(DATA data) {
        int position = getItemCount();
        mDataList.add(data);
        notifyItemInserted(position);
    }

    public void addDataList(List<DATA> dataList) {
        // Count taken before appending, so with 3 rows and 2 added the range inserted is start 3,
        // count 2. A null list notifies a range of count 0.
        int start = getItemCount();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyItemRangeInserted(start, dataList == null ? 0 : dataList.size());
    }


    public void addDataListNotifyAll(List<DATA> dataList) {
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }


    public void deleteData(int position) {
        // An index at or past the end is ignored. After a removal, all rows are redrawn instead of
        // only the one removed.
        if (mDataList == null || position >= mDataList.size()) {
            return;
        }
        mDataList.remove(position);
        notifyDataSetChanged();
    }

    public synchronized DATA getItemData(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position < 0 || mDataList == null || position >= mDataList.size()) {
            return null;
        }
        return mDataList.get(position);
    }

    /**
     * set on item click listener
     *
     * @param listener OnRvItemClickListener
     */
    public void setOnRvItemClickListener(OnRvItemClickListener<DATA> listener) {
        this.onRvItemClickListener = listener;
    }

    public interface OnRvItemClickListener<DATA> {
        void onItemClick(DATA data, View itemView, int position);
    }
}
