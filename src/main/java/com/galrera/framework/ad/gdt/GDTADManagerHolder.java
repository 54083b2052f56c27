/*
 * Initialises the ad SDK once, after passing a fixed option map to its global settings. A static
 * flag skips later calls after success; any exception resets the flag, so the next call tries
 * again.
 */
package com.galrera.framework.ad.gdt;

import android.content.Context;
import android.util.Log;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.Map;

public class GDTADManagerHolder {
    private static boolean sInit;
    private static String TAG = "GDTADManagerHolder";
    /**
     * 初始化广点通SDK，只执行一次，失败后可再次调用。
     */
    public static void init(Context context, String appId) {
        try {

            if (!sInit) {
                // The same map of three keys, each set to false, goes to both global settings
                // before the SDK init call.
                Map<String, Boolean> map = new HashMap<>();
                map.put("hieib",false);
                map.put("ssid",false);
                map.put("bssid",false);
                GlobalSetting.setConvOptimizeInfo(map);
                GlobalSetting.setAgreeReadPrivacyInfo(map);

                GDTAdSdk.init(context, appId);
                sInit = true;
            }
        } catch (Exception e) {
            sInit = false;
            Log.e(TAG, " 广点通广告初始化错误 +" + e.getMessage());
            e.printStackTrace();
        }
    }
}
