/*
 * Stand-in for Umeng common's MobclickAgent (com.umeng.analytics): the served SDK's classes fail
 * JVM verification, so it cannot load under Robolectric, and it reports to Umeng's hosts
 * (README). Marks the start and end of a page's session in the log; nothing is ever sent.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.d(TAG, "session start: " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "session end: " + context.getClass().getName());
    }
}
