/*
 * Callback for a write: success, failure, and the raw bytes of any response.
 */
package com.dorrivio.jedver.utils.common;

public interface WriteListen {
    void onWriteSuccess();
    void onWriteFail();
    void onResponse(byte[] data);
}
