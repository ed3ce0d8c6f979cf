/*
 * Shows scenes as cards, each with the scene name and a background chosen by SceneUtil, and lets
 * the user mark one of them. The choice is a single index, mPosition, which starts at -1 so no
 * card is marked. A tap stores the card's index and redraws every row, so the marker image shows
 * only on the tapped card. Callers read the choice back through getPosition.
 */
package com.dorrivio.jedver.activities.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.SceneUtil;

import java.util.List;

/**
 * 设置传感器
 * 选择场景列表
 */
public class SensorSelectSceneListAdapter extends RecyclerView.Adapter<SensorSelectSceneListAdapter.ViewHoler> {
    private Context mContext;
    private OnItemClickListen mListen;
    private List<Scene> mData;
    /**
     * Index of the selected scene; -1 means none, and since bound positions are never negative, no
     * card is marked until a tap.
     */
    private int mPosition=-1;
    public SensorSelectSceneListAdapter(Context mContext, List<Scene> data, OnItemClickListen listen) {
        this.mContext = mContext;
        mData = data;
        mListen = listen;
    }

    public interface OnItemClickListen{
        void onItemClick(int position);
    }
    @Override
    public int getItemCount() {
        if (mData.size()>0){
            return mData.size();
        }else
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, int position) {
        holder.sceneName.setText(mData.get(position).getSceneName());
        // The card background comes from SceneUtil, based on the scene's image field.
        holder.mSceneBg.setBackground(SceneUtil.getSceneImage(mData.get(position).getImage()));
        // The layout's checkbox is hidden in this list; selection is shown by sceneImg instead.
        holder.mCheckBox.setVisibility(View.INVISIBLE);

        // Both branches set the marker's visibility explicitly, because a recycled holder may
        // still be VISIBLE from an earlier bind.
        if (position==mPosition){
            //选中传感器关联项
            holder.sceneImg.setVisibility(View.VISIBLE);
        }else {
            holder.sceneImg.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the position captured at bind time, then rebinds all rows. Example: if
                // row 0 was chosen and row 2 is tapped, mPosition becomes 2, row 0 rebinds
                // INVISIBLE and row 2 rebinds VISIBLE.
                mPosition=position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout_ attributes on the layout's root are not
        // resolved against the RecyclerView.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.scene_manage_scene_list, null);
        ViewHoler viewHoler=new ViewHoler(inflate);
        return viewHoler;
    }



    /**
     * Returns the selected index, or -1 if nothing has been tapped yet.
     */
    public int getPosition() {
        return mPosition;
    }

    public class ViewHoler extends RecyclerView.ViewHolder{
        private ConstraintLayout mSceneBg;
        private ImageView sceneImg;
        private CustomTextView sceneName;
        private CheckBox mCheckBox;
        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            mSceneBg = (ConstraintLayout)itemView.findViewById(R.id.main_rl_scene_list);
            sceneImg=(ImageView)itemView.findViewById(R.id.scene_manage_img_scene);
            sceneName=(CustomTextView)itemView.findViewById(R.id.scene_manage_tv_sceneName);
            mCheckBox=(CheckBox)itemView.findViewById(R.id.scene_manage_cb_check);
        }
    }
}
