/*
 * Shows scenes as a grid of tiles with a normal mode and a check mode, and reports taps and long
 * presses to an OnItemClickListen owned by the caller. The fields mData, mList, mPosition and
 * showCheckBox are shared state: the public methods and the click handlers change them, then call
 * notifyDataSetChanged so that onBindViewHolder redraws every tile from them. A long press does
 * not switch modes itself. It asks the listener, which is expected to call setShowCheck. Scenes
 * that SceneUtil reports as default can never be ticked.
 */
package com.dorrivio.jedver.adapter.scene;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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

import java.util.ArrayList;
import java.util.List;

public class SceneListAdapter extends RecyclerView.Adapter<SceneListAdapter.ViewHoler> {
    private Context mContext;
    private List<Scene> mData;
    private OnItemClickListen mListen;
    /**
     * Index of the highlighted tile, or -1 for none. The highlighted tile is drawn without the
     * dark overlay and with sceneImg shown.
     */
    private int mPosition = -1;
    private boolean showCheckBox = false;
    /**
     * Tick flags kept in step with mData by index. Each place that replaces mData or leaves check
     * mode rebuilds this list to mData.size() falses.
     */
    private List<Boolean> mList = new ArrayList<>();

    public SceneListAdapter(Context context, List<Scene> list, OnItemClickListen listen) {
        mContext = context;
        mData = list;
        mListen = listen;
        initList();
    }

    /**
     * Appends rather than sets, so callers must clear mList first when they reuse it. The
     * constructor can skip that because the list starts empty.
     */
    private void initList() {
        for (int i = 0; i < mData.size(); i++) {
            mList.add(false);
        }
    }

    @Override
    public int getItemCount() {
        if (mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    /**
     * Returns the live list, not a copy, so the caller reads the current ticks, for example to
     * collect the selected scenes.
     */
    public List<Boolean> getList() {
        return mList;
    }

    /**
     * Ticks every non-default scene but keeps mPosition, so at most one tile stays highlighted.
     */
    public void setAllSelect() {
        for (int i = 0; i < mData.size(); i++) {
            if (!SceneUtil.isDefaultScene(mData.get(i).getGroupId())) {
                mList.set(i, true);
            }
        }
        notifyDataSetChanged();
    }

    public void setPosition(int position){
        mPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Turning check mode off clears every tick. Either way the highlight is dropped.
     */
    public void setShowCheck(boolean b) {
        showCheckBox = b;
        if (!b) {
            mList.clear();
            for (int i = 0; i < mData.size(); i++) {
                mList.add(false);
            }
        }
        mPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Same toggle as a long press on a tile, but without notifyDataSetChanged, so the caller must
     * refresh the view.
     */
    public void setShowCheckBox(int position) {
        if (showCheckBox) {
            showCheckBox = false;
            mList.clear();
            for (int i = 0; i < mData.size(); i++) {
                mList.add(false);
            }
            mListen.onItemLongChecked(position);
        } else {
            mListen.onItemLongCheck(position);
        }
    }

    /**
     * The flags are rebuilt to the new size. In check mode the highlight, the last ticked scene,
     * is cleared with them.
     */
    public void updateSceneList(List<Scene> list) {
        mData = list;
        if (showCheckBox) {
            mPosition = -1;
        }
        mList.clear();
        initList();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holer, final int position) {
        holer.sceneName.setText(mData.get(position).getSceneName());
        holer.mSceneBg.setBackground(SceneUtil.getSceneImage(mData.get(position).getImage()));
        // mList.get(position) requires mList to be at least as long as mData. This is why every
        // change of mData rebuilds it.
        holer.mCheckBox.setChecked(mList.get(position));

        // In check mode only non-default scenes get a visible checkbox. Outside check mode no tile
        // shows one.
        if (showCheckBox) {
            if (SceneUtil.isDefaultScene(mData.get(position).getGroupId())){
                holer.mCheckBox.setVisibility(View.GONE);
            }else {
                holer.mCheckBox.setVisibility(View.VISIBLE);
                if (position == mPosition) {
                    holer.sceneImg.setVisibility(View.VISIBLE);
                } else {
                    holer.sceneImg.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            holer.mCheckBox.setVisibility(View.GONE);
        }

        Drawable drawable = holer.mSceneBg.getBackground();
        // This block runs after the check-mode block and sets sceneImg again, so its result is the
        // one that stays.
        if (position == mPosition) {
            drawable.clearColorFilter();
            holer.sceneImg.setVisibility(View.VISIBLE);
        } else {
            drawable.setColorFilter(Color.DKGRAY, PorterDuff.Mode.OVERLAY);
            holer.sceneImg.setVisibility(View.INVISIBLE);
        }
        holer.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showCheckBox) {
                    //default scene cannot be checked
                    if (!SceneUtil.isDefaultScene(mData.get(position).getGroupId())) {
                        // Keeps a single tick in check mode. With mPosition 2, tapping tile 5 sets
                        // flag 2 to false, flag 5 to true and mPosition to 5.
                        if (mPosition >= 0) {
                            mList.set(mPosition, false);
                        }
                        mPosition = position;
                        mList.set(mPosition, true);
                        mListen.onItemChecked(position);

                        notifyDataSetChanged();
                    }
                } else {
                    // lastClick is shared by all tiles, so a tap at 1000 ms followed by a tap at
                    // 1400 ms on any tile is ignored because 400 is less than 600.
                    if (System.currentTimeMillis() - lastClick >= 600) {
                        lastClick = System.currentTimeMillis();
                        mPosition = position;
                        mListen.onItemClick(position);
                        notifyDataSetChanged();
                    }
                }

            }
        });
        holer.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press in check mode leaves it and clears all ticks. In normal mode it
                // only notifies the listener.
                if (showCheckBox) {
                    showCheckBox = false;
                    mList.clear();
                    for (int i = 0; i < mData.size(); i++) {
                        mList.add(false);
                    }
                    mListen.onItemLongChecked(position);
                    notifyDataSetChanged();
                } else {
                    mListen.onItemLongCheck(position);
                }
                return true;
            }
        });

    }

    public interface OnItemClickListen {
        void onItemClick(int position);

        void onItemChecked(int position);

        void onItemLongCheck(int position);

        void onItemLongChecked(int position);
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.scene_manage_scene_list, null);
        return new ViewHoler(view);
    }

    /**
     * Looks up the child views once for each inflated tile, so rebinding does not search the
     * layout again.
     */
    public class ViewHoler extends RecyclerView.ViewHolder {
        private ConstraintLayout mSceneBg;
        private ImageView sceneImg;
        private CustomTextView sceneName;
        private CheckBox mCheckBox;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            mSceneBg = itemView.findViewById(R.id.main_rl_scene_list);
            sceneImg = itemView.findViewById(R.id.scene_manage_img_scene);
            sceneName = itemView.findViewById(R.id.scene_manage_tv_sceneName);
            mCheckBox = itemView.findViewById(R.id.scene_manage_cb_check);
        }
    }

    //防止快速点击
    private long lastClick = 0;
}
