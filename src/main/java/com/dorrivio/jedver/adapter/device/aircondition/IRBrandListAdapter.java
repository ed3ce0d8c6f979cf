/*
 * Shows air-conditioner brand names in a RecyclerView and narrows them with a text search.
 * initData copies the brands into the inherited mDataList and makes the passed list the displayed
 * one. The Filter from getFilter scans mDataList for matching names, and publishResults swaps the
 * displayed list. Row count, binding and clicks all read itemsListFiltered rather than mDataList,
 * so positions always refer to the filtered rows. Call initData before filtering, because
 * filtering starts from mDataList.
 */
package com.dorrivio.jedver.adapter.device.aircondition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.base.BaseAdapter;
import com.dorrivio.jedver.greendao.jedver.db.vo.AirConditionBrand;
import com.dorrivio.jedver.ui.customView.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class IRBrandListAdapter extends BaseAdapter<IRBrandListAdapter.VH, AirConditionBrand> implements Filterable {

    /**
     * Rows currently displayed. It starts empty, so the count is 0 until initData runs.
     */
    private List<AirConditionBrand> itemsListFiltered= new ArrayList();
    public IRBrandListAdapter(Context context) {
        super(context);
    }
    public void initData(List<AirConditionBrand> brands) {
        this.mDataList.clear();
        if (brands!=null){
            this.mDataList.addAll(brands);
        }
         // The displayed list is the caller's own list, not the copy in mDataList. A null argument
         // shows nothing, because getItemCount treats null as zero.
         itemsListFiltered = brands;
        notifyDataSetChanged();

    }
    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        // Binds from the filtered list, so after a search row 0 is the first match, not the first
        // brand.
        holder.brandName.setText(itemsListFiltered.get(position).getCname());
        holder.itemView.setOnClickListener(v->{
            if (onRvItemClickListener!=null)
                onRvItemClickListener.onItemClick(itemsListFiltered.get(position),v,position);
        });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.common_text_item_layout,parent,false));
    }
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<AirConditionBrand> result;
                // An empty query yields the full data list, so clearing the search box restores
                // every row.
                if (charString.isEmpty()) {
                    result = mDataList;
                } else {
                    List<AirConditionBrand> filteredList = new ArrayList<>();
                    for (AirConditionBrand row : mDataList) {
                        // A case-sensitive substring match: the query "ab" matches the name "xaby"
                        // but not "XABY".
                        if (row.getCname().indexOf(charString) != -1) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result is swapped in on the main thread before the refresh.
                itemsListFiltered = (List<AirConditionBrand>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
    public class VH extends RecyclerView.ViewHolder{
        private CustomTextView brandName;
        public VH(@NonNull View itemView) {
            super(itemView);
            brandName=itemView.findViewById(R.id.common_text_item_tv_text);
        }
    }
    @Override
    public int getItemCount() {
        // A null displayed list, from initData(null), counts as zero rows.
        return itemsListFiltered==null?0:itemsListFiltered.size();
    }
}
