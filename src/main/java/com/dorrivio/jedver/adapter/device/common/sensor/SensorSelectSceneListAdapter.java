/*
 * Shows a list of scenes as rows with a name and background image, and keeps one single-choice
 * selection marked by an image. Tapping a row stores its index in mPosition and redraws every row,
 * so onBindViewHolder shows the marker only on the row whose index equals mPosition. Callers read
 * the choice back through getPosition.
 */
package com.dorrivio.jedver.adapter.device.common.sensor;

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
import com.dorrivio.jedver.utils.model.SceneUtil;

import java.util.List;

public class SensorSelectSceneListAdapter extends RecyclerView.Adapter<SensorSelectSceneListAdapter.ViewHoler> {
    private Context mContext;
    private List<Scene> mData;
    private OnItemClickListen mListen;
    /**
     * -1 means nothing is chosen, so no row index matches it and every marker starts hidden.
     */
    private int mPosition=-1;    //选中场景的位置

    public SensorSelectSceneListAdapter(Context context, List<Scene> data, OnItemClickListen listen) {
        mContext = context;
        mData = data;
        mListen = listen;
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 for an empty list; the list itself must not be null.
        if(mData.size() > 0){
            return mData.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holer, int position) {
        holer.getSceneName().setText(mData.get(position).getSceneName());//设置场景名字

        // The background drawable comes from SceneUtil, based on the scene's stored image value.
        holer.getSceneBg().setBackground(SceneUtil.getSceneImage(mData.get(position).getImage())); //设置场景背景

        // The row layout has a checkbox, but this list always hides it and uses the scene image as
        // the selection mark instead.
        holer.getCheckBox().setVisibility(View.INVISIBLE);


        if(position==mPosition){
            holer.getSceneImg().setVisibility(View.VISIBLE);
        }else{
            holer.getSceneImg().setVisibility(View.INVISIBLE);
        }

        holer.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the index captured at bind time; the full refresh rebinds all
                // rows, so the old marker is cleared and the new one appears.
                setPosition(position);
                notifyDataSetChanged();

            }
        });



    }

    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so each row is a fresh view built from scene_manage_scene_list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.scene_manage_scene_list, null);
        ViewHoler viewHoler = new ViewHoler(view);

        return viewHoler;
    }

    /**
     * Does not refresh the list; a caller that sets this directly must notify the adapter for the
     * marker to move.
     */
    public void setPosition(int position){
        mPosition=position;
    }

    public int getPosition(){
        return mPosition;
    }


    public class ViewHoler extends RecyclerView.ViewHolder {
        private ConstraintLayout mSceneBg;  //场景的背景区域
        private ImageView sceneImg; // Scene的显示时 需要添加的图片
        private CustomTextView sceneName;  //  Scene的名字
        private CheckBox mCheckBox;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            mSceneBg = itemView.findViewById(R.id.main_rl_scene_list);
            sceneImg = itemView.findViewById(R.id.scene_manage_img_scene);
            sceneName = itemView.findViewById(R.id.scene_manage_tv_sceneName);
            mCheckBox = itemView.findViewById(R.id.scene_manage_cb_check);
        }

        public ConstraintLayout getSceneBg() {
            return mSceneBg;
        }

        public CustomTextView getSceneName() {
            return sceneName;
        }


        public ImageView getSceneImg() {
            return sceneImg;
        }

        public CheckBox getCheckBox() {
            return mCheckBox;
        }
    }


    public interface OnItemClickListen {
        void onItemClick(int position);
    }
}
