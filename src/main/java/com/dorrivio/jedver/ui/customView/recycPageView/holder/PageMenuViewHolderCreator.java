/*
 * Pairs a layout resource id with a factory that wraps an inflated view in an AbstractHolder.
 */
package com.dorrivio.jedver.ui.customView.recycPageView.holder;

import android.view.View;

/**
 * @类名描述: Holder 创建和布局
 * <p/>
 */
public interface PageMenuViewHolderCreator {
    AbstractHolder createHolder(View view);

    int getLayoutId();
}
