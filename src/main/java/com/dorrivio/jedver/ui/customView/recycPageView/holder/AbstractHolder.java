/*
 * Base view holder that calls initView from its constructor, so a subclass looks up its child
 * views before bindView fills them with an item of type T.
 */
package com.dorrivio.jedver.ui.customView.recycPageView.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @类名描述：创建Holder的抽象类
 * <p/>
 */

public abstract class AbstractHolder<T> extends RecyclerView.ViewHolder {

    public AbstractHolder(@NonNull View itemView) {
        super(itemView);
        initView(itemView);
    }

    public abstract void initView(View itemView);

    public abstract void bindView(RecyclerView.ViewHolder holder, T data, int position);
}
