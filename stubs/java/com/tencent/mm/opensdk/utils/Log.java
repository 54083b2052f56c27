/*
 * Stand-in for the WeChat OpenSDK's Log (com.tencent.mm.opensdk.utils): the served SDK's classes
 * fail JVM verification, so it cannot load under Robolectric (README). Writes to Android's log.
 */
package com.tencent.mm.opensdk.utils;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
