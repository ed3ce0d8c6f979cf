// Stand-in for FastBle's com.clj.fastble.callback.BleScanCallback (the library is not served).
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /** Called once for each device found, on the main thread. */
    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);

    /** Called for every advertisement received, before onScanning. */
    public void onLeScan(BleDevice bleDevice) {
    }
}
