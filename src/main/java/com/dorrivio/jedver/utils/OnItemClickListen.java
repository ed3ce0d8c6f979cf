/*
 * Callback for taps and long presses on a list item, each given the item's position.
 */
package com.dorrivio.jedver.utils;

public interface OnItemClickListen {

    void onItemClickListen(int position);

    void onItemLongClickListen(int position);
}
