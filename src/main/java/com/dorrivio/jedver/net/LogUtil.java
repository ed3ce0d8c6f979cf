/*
 * Static wrappers around the Orhanobut Logger. The one-argument forms log under the "LogUtil" tag
 * and http_i logs under "HttpWorker". The two-argument forms apply the given tag through Logger.t
 * before logging at debug, error or info level.
 */
package com.dorrivio.jedver.net;

import com.orhanobut.logger.Logger;

/**
 * 日志输出控制类
 */
public class LogUtil {

    private static final String TAG_HTTP = "HttpWorker";
    private static final String TAG = "LogUtil";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void http_i(String msg) {
        i(TAG_HTTP, msg);
    }

    public static void i(String msg) {
        i(TAG, msg);
    }


    public static void d(String tag, String msg) {
        Logger.t(tag).d(msg);
    }

    public static void e(String tag, String msg) {
        Logger.t(tag).e(msg);
    }

    public static void i(String tag, String msg) {
        Logger.t(tag).i(msg);
    }
}
