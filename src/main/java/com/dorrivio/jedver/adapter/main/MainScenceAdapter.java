/*
 * Shows scenes in a RecyclerView where row 0 is a fixed date cell and each later row i shows
 * mList.get(i), so the list's element 0 is never displayed. Tapping a scene row selects it through
 * setPosition, which rebinds the old and new rows. The selected row is drawn without the gray tint
 * and, while flag is true, plays the image_to_small animation loaded in the constructor. Taps are
 * throttled to one every 600 ms, taps and long presses on row 0 are ignored, and the rest go to
 * OnItemClickListen.
 */
package com.dorrivio.jedver.adapter.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.common.OnItemClickListen;
import com.dorrivio.jedver.utils.model.SceneUtil;

import java.util.Calendar;
import java.util.List;

public class MainScenceAdapter extends RecyclerView.Adapter<MainScenceAdapter.ViewHolder> {
    private Context mContext;
    private List<Scene> mList;
    private OnItemClickListen mListen;
    private Animation mAnimation;
    private View view;
    /**
     * Index of the selected row; -1 means nothing is selected.
     */
    private int mPosition = -1;
    /**
     * Row that the next setPosition call rebinds as the previous selection.
     */
    private int mLastPosition = -1;
    /**
     * Time in ms of the last accepted tap; it starts at 0, so the first tap always passes the
     * throttle.
     */
    private long lastClick;
    /**
     * When true, binding the selected row plays the animation. setFlag(false) lets the owner
     * rebind rows without replaying it, and every accepted tap sets it back to true.
     */
    private boolean flag= true;

    public int getPosition() {
        return mPosition;
    }

    public void setFlag(boolean flag){
        this.flag = flag;
    }

    public void setPosition(int position) {
        mPosition = position;
        // Example: going from row 2 to row 3 sets mPosition to 3, rebinds row 2 so it is tinted
        // again, then rebinds row 3. The check skips the initial -1 and the date cell at 0.
        if (mLastPosition > 0) {
            notifyItemChanged(mLastPosition);
        }
        mLastPosition = mPosition;
        notifyItemChanged(mLastPosition);
    }

    public MainScenceAdapter(Context mContext, List<Scene> mList, OnItemClickListen listen) {
        this.mContext = mContext;
        this.mList = mList;
        this.mListen = listen;
        mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.image_to_small);
    }

    /**
     * Replaces the list reference and rebinds all rows; mPosition is left unchanged.
     */
    public void updateList(List<Scene> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Row 0 always takes the date branch, whatever the list holds at index 0.
        if (position != 0) {
            Scene scene = mList.get(position);
            holder.mDateMonth.setVisibility(View.GONE);
            holder.mDateDay.setVisibility(View.GONE);
            holder.mSceneName.setVisibility(View.VISIBLE);
            holder.mSceneImg.setBackground(SceneUtil.getSceneImage(scene.getImage()));
            holder.mSceneName.setText(scene.getSceneName());

            // Unselected scenes get a dark gray OVERLAY color filter on their background; the
            // selected one has its filter cleared.
            if (position == mPosition) {
                holder.mSceneImg.getBackground().clearColorFilter();
            } else {
                holder.mSceneImg.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.OVERLAY);
            }
            // setPosition rebinds the selected row, so the animation plays on selection, unless
            // setFlag(false) has turned it off.
            if (position == mPosition && flag) {
                holder.mSceneImg.startAnimation(mAnimation);
            }

        } else {
            Calendar calendar = Calendar.getInstance();
            holder.mSceneName.setVisibility(View.GONE);
            holder.mDateMonth.setVisibility(View.VISIBLE);
            holder.mDateDay.setVisibility(View.VISIBLE);
            holder.mSceneImg.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_scene_weather));
            // Calendar.MONTH counts from zero, so 1 is added: March gives 2 + 1 = 3, followed by
            // the month string.
            holder.mDateMonth.setText((calendar.get(Calendar.MONTH) + 1) + mContext.getResources().getString(R.string.month));
            holder.mDateDay.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps under 600 ms after the last accepted one are dropped: of taps at 1000 ms
                // and 1400 ms, only the first counts.
                if (System.currentTimeMillis() - lastClick >= 600) {
                    lastClick = System.currentTimeMillis();
                    if (position != 0) {
                        flag = true;
                        // Selection is updated before the listener runs, so getPosition already
                        // returns the new row inside the callback.
                        setPosition(position);
                        mListen.onItemClickListen(position);
                    }
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returns true even for row 0, so the long press is consumed and no click follows
                // it; long presses are not throttled.
                if (position != 0) mListen.onItemLongClickListen(position);
                return true;
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it keeps the layout's own width and
        // height parameters.
        view = LayoutInflater.from(mContext).inflate(R.layout.main_scene_list_layout, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout mSceneImg;
        private CustomTextView mSceneName;
        private CustomTextView mDateMonth;
        private CustomTextView mDateDay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mSceneImg = itemView.findViewById(R.id.main_scene_list_fb_bg);
            mSceneName = itemView.findViewById(R.id.main_tv_sceneName);
            mDateDay = itemView.findViewById(R.id.main_date_day);
            mDateMonth = itemView.findViewById(R.id.main_date_month);
        }
    }
}
