/*
 * Shows one page of scanned devices as rows with a name and a type-based image. addDevice appends
 * and redraws, and reSet clears the list and the selection. A tap or a long press moves the
 * selection (mPosition, with the prior one kept in lastPosition) and notifies only the affected
 * rows. The event then goes to the OnClickListener, which must be set before any row is touched. A
 * long press also starts a drag that uses the device image as its shadow; the page RecyclerView
 * built in DeviceListPagerAdapter listens for these drags.
 */
package com.dorrivio.jedver.activities.device.adapter;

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
import com.dorrivio.jedver.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHodler> {

    /**
     * Owned by this adapter and filled only through addDevice; reSet empties it.
     */
    private List<ScanDevice> mList = new ArrayList<>();

    /**
     * Index of the lit row, or -1 when none is selected.
     */
    private int mPosition = -1;
    /**
     * Previous selection, kept so that only the old and the new row need a redraw.
     */
    private int lastPosition = -1;

    private Context mContext;

    private OnClickListener listener;

    public DeviceListAdapter(Context mContext){
        this.mContext = mContext;
    }


    public void addDevice(ScanDevice device){
        mList.add(device);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void reSet(){
        // Both indices go back to -1; without this, a stale index could light a row once new
        // devices fill the list.
        mPosition = -1;
        lastPosition = -1;
        mList.clear();
        notifyDataSetChanged();
    }

    public OnClickListener getListener() {
        return listener;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy, so changes made through it are not followed by any
     * notify.
     */
    public List<ScanDevice> getmList() {
        return mList;
    }

    public interface OnClickListener{
        void onClick(View view,ViewHodler viewHodler,int pos);
        void onLongClick(View view,ViewHodler viewHodler,int pos);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHodler holder, int position) {
        ScanDevice device = mList.get(position);
        holder.deviceName.setText(device.getName());

        if(mPosition==position){
            // DeviceTypeUtil picks the lit or the plain drawable from the device type; rebinding
            // is what turns the old row's image back to plain.
            holder.deviceImage.setImageDrawable(DeviceTypeUtil.createDeviceLightImg(device.getDEV_TYPE(),mContext));
        }else{
            holder.deviceImage.setImageDrawable(DeviceTypeUtil.createDeviceImg(device.getDEV_TYPE(),mContext));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastPosition = mPosition;
                mPosition = position;
                // With no prior selection lastPosition is -1, which is not a valid index to
                // notify, so it is skipped.
                if(lastPosition>=0){
                    notifyItemChanged(lastPosition);
                }

                // Example: row 2 is selected and row 5 is tapped, so lastPosition=2 and
                // mPosition=5; rows 2 and 5 rebind, 2 goes plain and 5 lit.
                notifyItemChanged(mPosition);


                listener.onClick(v,holder,position);

            }
        });
        // Marks the row selected and lights its image directly; only the previously selected row is
        // notified. Returning true consumes the long press, so the click listener does not also fire.
        holder.itemView.setOnLongClickListener((View v)->{
            ViewHodler viewHolder = (ViewHodler)holder;
            lastPosition = mPosition;
            mPosition = position;
            if(lastPosition>=0 && lastPosition!=position){
                notifyItemChanged(lastPosition);
            }
            viewHolder.deviceImage.setImageDrawable(DeviceTypeUtil.createDeviceLightImg(device.getDEV_TYPE(),mContext));
            listener.onLongClick(v,viewHolder,position);
            // The shadow is drawn from the device image view; the drag carries no ClipData and no
            // local state, and flags are 0.
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(viewHolder.deviceImage);
            viewHolder.itemView.startDragAndDrop(null,shadowBuilder,null,0);
            return true;
        });
    }

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.device_list_layout,parent,false);
        return new ViewHodler(inflate);
    }

    public class ViewHodler extends RecyclerView.ViewHolder{

        private CustomTextView deviceName;

        private ImageView deviceImage;

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            this.deviceName = itemView.findViewById(R.id.device_add_tv_device_name);
            this.deviceImage = itemView.findViewById(R.id.device_add_im_device_image);
        }
    }
}
