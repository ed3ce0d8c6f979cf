// Stand-in for FastBle's com.clj.fastble.callback.BleWriteCallback (the library is not served).
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    /** current counts the packets from 1 to total; justWrite is the packet just sent. */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
