/*
 * Installs one process-wide default handler for uncaught exceptions. It logs each throwable with
 * the thread name and package, then passes it on to the handler that was in place at init.
 */
package com.dorrivio.jedver.utils;

import android.content.Context;
import android.util.Log;

/**
 * 全局异常捕获：记录未捕获的异常，再交给原来的处理器（系统的默认处理会结束进程）。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();
    /**
     * Captured at init. When it is null, the exception is only logged.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Holds the application context, since the static singleton keeps it for the whole
        // process.
        mContext = context.getApplicationContext();
        // A second init must not make this handler its own delegate.
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "Uncaught exception in thread " + thread.getName() + " of "
                + (mContext != null ? mContext.getPackageName() : "?"), ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
