/*
 * Callback reporting short and long clicks on a list item by position.
 */
package com.dorrivio.jedver.utils.common;

public interface OnItemClickListen {
    void onItemClickListen(int position);
    void onItemLongClickListen(int position);
}
