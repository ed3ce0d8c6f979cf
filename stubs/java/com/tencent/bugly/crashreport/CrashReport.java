// Stand-in for Bugly's com.tencent.bugly.crashreport.CrashReport, a crash-report service (not
// served). It sends nothing anywhere: it only keeps what it is told.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static Context context;
    public static String appId;
    public static boolean isDebug;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.context = context;
        CrashReport.appId = appId;
        CrashReport.isDebug = isDebug;
    }
}
