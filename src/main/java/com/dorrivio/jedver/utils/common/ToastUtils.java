/*
 * Shows short toast messages through one shared static toast, so each new message replaces the one
 * on screen. The overloads without a context use the application instance from JedverApplication.
 * The string-resource overloads resolve the text first, and all of them end in show(Context,
 * String).
 */
package com.dorrivio.jedver.utils.common;

import android.content.Context;
import android.widget.Toast;

import com.dorrivio.jedver.application.JedverApplication;

public final class ToastUtils {
    private static Toast mToast;

    public static void cancel() {
        if(mToast != null) mToast.cancel();
    }

    public static void show(int resId) {
        show(JedverApplication.getApplication(), resId);
    }

    public static void show(String text) {
        show(JedverApplication.getApplication(), text);
    }

    public static void show(Context context, int stringId) {
        show(context, context.getString(stringId));
    }

    public static void show(Context context, String text) {
        // Cancelling first stops a new message from queuing behind the one still on screen.
        cancel();
        mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        mToast.show();
    }

}
