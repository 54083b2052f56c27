/*
 * Static helpers that ask the Android PackageManager about installed apps and which activities can
 * handle intents. The two client checks cache their answer in SharedPreferences through SPUtils
 * under "key_" plus the package name, storing 1 for installed and 0 for missing. Once a value is
 * stored, later calls return it without asking the PackageManager again. The remaining helpers
 * query the PackageManager on every call.
 */
package com.galrera.framework.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.blankj.utilcode.util.SPUtils;

import java.util.List;

public final class BaseUtils {

    private BaseUtils() {
    }

    /**
     * 判断QQ是否可用
     */
    public static boolean isQQClientAvailable(Context context) {
        final String tencentQQ = "com.tencent.mobileqq";
        String key = "key_" + tencentQQ;
        // A value of -1 means this package has not been checked yet, so only the first call
        // reaches the PackageManager.
        int result = SPUtils.getInstance().getInt(key, -1);
        if (result == -1) {
            try {
                PackageManager pm = context.getPackageManager();
                // getPackageInfo throws NameNotFoundException when the package is absent, so
                // success itself proves the app is installed.
                pm.getPackageInfo(tencentQQ, PackageManager.GET_ACTIVITIES);
                SPUtils.getInstance().put(key, 1);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                SPUtils.getInstance().put(key, 0);
                return false;
            }
        }
        // Here 1 was stored after a successful lookup and 0 after a NameNotFoundException.
        return result == 1;
    }

    /**
     * 判断 用户是否安装微信客户端
     */
    public static boolean isWeixinAvilible(Context context) {
        final String mm = "com.tencent.mm";
        String key = "key_" + mm;
        // This uses the same -1, 1 and 0 cache scheme as the QQ check, under its own key.
        int result = SPUtils.getInstance().getInt(key, -1);
        if (result == -1) {
            try {
                PackageManager pm = context.getPackageManager();
                pm.getPackageInfo(mm, PackageManager.GET_ACTIVITIES);
                SPUtils.getInstance().put(key, 1);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                SPUtils.getInstance().put(key, 0);
                return false;
            }
        }
        return result == 1;
    }

    public static String getPackageName(Context context) {
        try {
            // The app's own package name is looked up and returned, with null if the lookup throws
            // NameNotFoundException.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 是否有安装应用
     */
    public static boolean isPackageExist(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // An intent carrying only a package name matches activities declared in that package.
            Intent intent = new Intent();
            intent.setPackage(packageName);
            List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
            return apps != null && apps.size() >= 1;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception from the query is printed and reported as "not installed".
            return false;
        }
    }

    /**
     * 获取指定包名应用
     */
    public static ResolveInfo getResolveInfo(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            intent.setPackage(packageName);
            List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
            if (apps != null && apps.size() >= 1) {
                // The first entry of the PackageManager's result list is returned, and null is
                // returned when the list is empty or the query throws.
                return apps.get(0);
            }
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 系统是否支持当前 intent 操作
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        // Check if there is an Activity which can handle this intent
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.GET_ACTIVITIES);
        // A non-empty result means at least one activity can handle the intent.
        return list.size() > 0;
    }

}
