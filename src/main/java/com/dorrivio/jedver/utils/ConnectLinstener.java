/*
 * Callback contract for BLE connections, using the FastBle library's device and exception types:
 * start, success, failure with cause, disconnect by name, and MTU set.
 */
package com.dorrivio.jedver.utils;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public interface ConnectLinstener {

    /**
     * 开始连接
     */
    void onStartConnect();

    /**
     * 绑定成功
     */
    void onConnectSuccess();

    /**
     * 绑定失败
     */
    void onConnectFail(BleDevice bleDevice, BleException exception);

    void onDisConnect(String name);

    void onSetMtuSuccess();

}
