/*
 * Lists scanned devices as they are added one by one and lets the user pick one by tap or long
 * press. The picked row shows the lit image from DeviceTypeUtil while the others show the normal
 * one. addDevice appends rows, and reSet clears all rows and the selection. mPosition and
 * lastPosition are shared by both click handlers. Each handler moves the selection, redraws the
 * affected rows and then calls the OnClickListener, which must be set through setListener before
 * the user touches a row.
 */
package com.dorrivio.jedver.adapter.device.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.ScanDevice;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.model.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHodler> {
    private Context mContext;
    private List<ScanDevice> mList = new ArrayList<>();
    private String mType;
    /**
     * Selected row, -1 for none. lastPosition keeps the previous selection only long enough to
     * redraw that row.
     */
    private int mPosition = -1;
    private int lastPosition = -1;
    private OnClickListener listener;
    public DeviceListAdapter(Context mContext, String mType){
        this.mContext = mContext;
        this.mType = mType;
    }
    /**
     * Appends at the end and rebinds every row. Adding the same device object twice makes two
     * rows.
     */
    public void addDevice(ScanDevice scanDevice){
        mList.add(scanDevice);
        notifyDataSetChanged();
    }

    /**
     * Clears the selection along with the list, so no stored index points past the now empty list.
     */
    public void reSet(){
        mPosition = -1;
        lastPosition = -1;
        mList.clear();
        notifyDataSetChanged();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull DeviceListAdapter.ViewHodler holder, @SuppressLint("RecyclerView") int position) {
        ScanDevice scanDevice = mList.get(position);
        ViewHodler.getDeviceName(holder).setText(scanDevice.getName());
        // The image is rebuilt on each bind from mType and the row's DEV_TYPE. Only the selected
        // row gets the lit version.
        if(mPosition==position){
            ViewHodler.getDeviceImage(holder).setImageDrawable(DeviceTypeUtil.createDeviceLightImg(mType, scanDevice.getDEV_TYPE(), mContext));
        }else{
            ViewHodler.getDeviceImage(holder).setImageDrawable(DeviceTypeUtil.createDeviceImg(mType, scanDevice.getDEV_TYPE(), mContext));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // position was captured when the row was bound, so after reSet or other list
                // changes it can be out of range; the click is then ignored.
                if(position<0|| position >= mList.size()){
                    return;
                }
                // Only the old and new rows are redrawn: moving from row 2 to row 5 rebinds rows 2
                // and 5. On the first tap lastPosition is -1, so only the tapped row is redrawn.
                lastPosition = mPosition;
                mPosition = position;
                if(lastPosition>=0){
                    notifyItemChanged(lastPosition);
                }
                notifyItemChanged(mPosition);
                listener.onClick(v, holder, position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press selects this row and lights its image directly. The previously
                // selected row is redrawn so it loses its highlight.
                lastPosition = mPosition;
                mPosition = position;
                if(lastPosition>=0 && lastPosition!=position){
                    notifyItemChanged(lastPosition);
                }
                ViewHodler.getDeviceImage(holder).setImageDrawable(DeviceTypeUtil.createDeviceLightImg(mType, scanDevice.getDEV_TYPE(), mContext));
                listener.onLongClick(v, holder, position);
                // The device image becomes the drag shadow. The drag carries no ClipData and no
                // local state, so a drop target gets no device data from the drag itself.
                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(ViewHodler.getDeviceImage(holder));
                holder.itemView.startDragAndDrop(null, dragShadowBuilder, null, 0);
                // Returning true consumes the long press, so Android does not also deliver a click
                // for it.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public DeviceListAdapter.ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_list_layout, parent, false);
        return new ViewHodler(view);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public OnClickListener getListener() {
        return listener;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches each row's name text and device image, reached through the static getters.
     */
    public  class ViewHodler extends RecyclerView.ViewHolder{
        private CustomTextView deviceName;
        private ImageView deviceImage;

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            deviceName = (CustomTextView) itemView.findViewById(R.id.device_add_tv_device_name);
            deviceImage = (ImageView) itemView.findViewById(R.id.device_add_im_device_image);
        }
        public static CustomTextView getDeviceName(final ViewHodler hodler){
            return hodler.deviceName;
        }
        public static ImageView getDeviceImage(final ViewHodler hodler){
            return hodler.deviceImage;
        }
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it are not shown until the
     * adapter is notified.
     */
    public List<ScanDevice> getmList() {
        return mList;
    }

    /**
     * Both methods receive the clicked view, its holder and the bound position. onLongClick runs
     * before the drag starts.
     */
    public interface OnClickListener{
        void onClick(View v, ViewHodler holder, int position);
        void onLongClick(View v, ViewHodler holder, int position);
    }
}
