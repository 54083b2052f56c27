/*
 * Stand-in for Umeng common's UMConfigure (com.umeng.commonsdk): the served SDK's classes fail
 * JVM verification, so it cannot load under Robolectric, and it reports to Umeng's hosts
 * (README). Set-up of analytics: the app key comes from the arguments or, when empty, from the
 * manifest's UMENG_APPKEY meta-data; without a key analytics stay off, as in the SDK. Nothing is
 * ever sent.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public class UMConfigure {
    private static final String TAG = "UMConfigure";
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Bundle metaData = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "no application info: " + e.getMessage());
        }
        if (TextUtils.isEmpty(appkey) && metaData != null) {
            appkey = metaData.getString("UMENG_APPKEY");
        }
        if (TextUtils.isEmpty(appkey)) {
            Log.e(TAG, "appkey is null, analytics stay off");
            return;
        }
        Log.i(TAG, "analytics on for appkey " + appkey + ", channel " + channel + " (nothing is sent from here)");
    }
}
