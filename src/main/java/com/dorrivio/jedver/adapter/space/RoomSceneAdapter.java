/*
 * Shows a room's scenes as tiles, each with a background picture and a name. onBindViewHolder maps
 * the scene's stored image value to a drawable through SceneUtil and sets it as the tile's
 * background. update swaps in the whole list and redraws every row.
 */
package com.dorrivio.jedver.adapter.space;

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
import com.dorrivio.jedver.utils.model.SceneUtil;

import java.util.List;

public class RoomSceneAdapter extends RecyclerView.Adapter<RoomSceneAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Scenes read on each bind; the list passed in is held, not copied.
     */
    private List<Scene> mData;

    public RoomSceneAdapter(Context context,List<Scene> data )
    {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Returns the list size, so an empty list gives zero rows.
     */
    @Override
    public int getItemCount() {
        if(mData.size()>0)
        {
            return mData.size();
        }
        return 0;
    }

    public void update(List<Scene> data )
    {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Scene scene = mData.get(position);
        // The picture is applied as the background of a ConstraintLayout rather than an image
        // view, so it is stretched to that layout's bounds.
        ViewHolder.getSceneImg(holder).setBackground(SceneUtil.getSceneImage(scene.getImage()));
        ViewHolder.getSceneName(holder).setText(scene.getSceneName());

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent; the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.room_detail_scene_img_layout,null,false);
        return new ViewHolder(view);
    }

    /**
     * Static nested holder that caches the picture container and the name label, found once per
     * inflated row.
     */
    public static class  ViewHolder extends RecyclerView.ViewHolder{

        private ConstraintLayout sceneImg;

        private CustomTextView sceneName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            sceneImg =(ConstraintLayout) itemView.findViewById(R.id.room_detail_scene_rl_Img);
            sceneName =(CustomTextView) itemView.findViewById(R.id.room_detail_scene_tv_name);
        }

        public static CustomTextView getSceneName(ViewHolder holder)
        {
            return holder.sceneName;
        }

        public static ConstraintLayout getSceneImg(ViewHolder holder)
        {
            return holder.sceneImg;
        }
    }


}
