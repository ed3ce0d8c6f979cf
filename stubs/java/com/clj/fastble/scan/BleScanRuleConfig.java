// Stand-in for FastBle's com.clj.fastble.scan.BleScanRuleConfig (the library is not served):
// only the scan timeout and the autoConnect flag that the app sets.
package com.clj.fastble.scan;

public class BleScanRuleConfig {

    private boolean mAutoConnect = false;
    private long mScanTimeOut = 10000;

    public boolean isAutoConnect() {
        return mAutoConnect;
    }

    /** A timeout of 0 or less means the scan runs until cancelScan. */
    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    public static class Builder {

        private boolean autoConnect = false;
        private long timeOut = 10000;

        public Builder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.mAutoConnect = autoConnect;
            config.mScanTimeOut = timeOut;
            return config;
        }
    }
}
