/*
 * Shows a room's scenes as tiles, each with the name of the scene and a background drawable that
 * SceneUtil picks from the scene's image value. update replaces the list and redraws every row.
 */
package com.dorrivio.jedver.activities.space.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.SceneUtil;

import java.util.List;

public class RoomSceneAdapter extends RecyclerView.Adapter<RoomSceneAdapter.ViewHolder> {

    private Context mContext;
    private List<Scene> mData;

    public RoomSceneAdapter(Context context,List<Scene> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 for an empty list; a null list throws here.
        if (mData.size()>0){
            return mData.size();
        }
        return 0;
    }

    /**
     * Keeps the caller's list reference rather than copying it, then rebinds every row.
     */
    public void update(List<Scene> mData){
        this.mData = mData;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Scene scene = mData.get(position);
        // The drawable is set as the layout's background rather than as an image source, so it is
        // drawn across the whole tile.
        ViewHolder.getSceneImg(holder).setBackground(SceneUtil.getSceneImage(scene.getImage()));
        ViewHolder.getSceneName(holder).setText(scene.getSceneName());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.room_detail_scene_img_layout,null,false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the tile background and name views once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ConstraintLayout sceneImg;
        private CustomTextView sceneName;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sceneImg = itemView.findViewById(R.id.room_detail_scene_rl_Img);
            sceneName = itemView.findViewById(R.id.room_detail_scene_tv_name);
        }

        public static CustomTextView getSceneName(ViewHolder viewHolder){
            return viewHolder.sceneName;
        }

        public static ConstraintLayout getSceneImg(ViewHolder viewHolder){
            return viewHolder.sceneImg;
        }
    }
}
