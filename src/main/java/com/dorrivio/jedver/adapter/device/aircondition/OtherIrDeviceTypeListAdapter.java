/*
 * Lists other infrared controller device types, with one row per item showing its name and an
 * image. The image is looked up through AirConditionControllerUtil from the item's device type.
 * Storage of items, the context and the click listener come from BaseAdapter, and rows read their
 * item through getItemData.
 */
package com.dorrivio.jedver.adapter.device.aircondition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.base.BaseAdapter;
import com.dorrivio.jedver.greendao.jedver.db.vo.OtherIrControllerDevice;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.model.AirConditionControllerUtil;

import java.util.List;

public class OtherIrDeviceTypeListAdapter extends BaseAdapter<OtherIrDeviceTypeListAdapter.VH, OtherIrControllerDevice> {
    public OtherIrDeviceTypeListAdapter(Context context) {
        super(context);
    }

    public OtherIrDeviceTypeListAdapter(Context context, List<OtherIrControllerDevice> dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        holder.deviceTypeName.setText(getItemData(position).getCname());
        // The image depends only on the device type code, so items with the same type show the
        // same picture.
        holder.deviceTypeImage.setImageDrawable(AirConditionControllerUtil.getOtherIrDeviceImage(mContext,getItemData(position).getDeviceType()));
        // A click passes the item, the view and the position, and does so only when a listener has
        // been set.
        holder.itemView.setOnClickListener(v->{
            if (onRvItemClickListener!=null)
                onRvItemClickListener.onItemClick(getItemData(position),v,position);
        });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.other_ir_controller_type_item,parent,false));
    }

    public class VH extends RecyclerView.ViewHolder{
        private CustomTextView deviceTypeName;
        private ImageView deviceTypeImage;
        public VH(@NonNull View itemView) {
            super(itemView);
            // These ids must exist in other_ir_controller_type_item, or the views stay null and
            // binding fails.
            deviceTypeImage=itemView.findViewById(R.id.other_ir_controller_type_item_img_device_image);
            deviceTypeName=itemView.findViewById(R.id.other_ir_controller_type_item_tv_device_name);
        }
    }

}
