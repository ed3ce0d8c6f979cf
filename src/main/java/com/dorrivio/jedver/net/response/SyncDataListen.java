/*
 * Two no-argument callbacks, one for success, one for failure.
 */
package com.dorrivio.jedver.net.response;

public interface SyncDataListen {
    void syncDataSuccess();
    void syncDataFail();
}
