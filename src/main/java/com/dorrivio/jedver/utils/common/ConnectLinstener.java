/*
 * Callback contract for reporting the progress of a FastBle device connection, from its start and
 * MTU setup to failure or disconnection by MAC.
 */
package com.dorrivio.jedver.utils.common;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public interface ConnectLinstener {
    void onStartConnect();
    void onConnectSuccess();
    void onSetMtuSuccess();
    void onConnectFail(BleDevice bleDevice, BleException exception);
    void onDisConnect(String mac);
}
