/*
 * Initialises the ad SDK and gives access to its ad manager. doInit calls init and then start,
 * with a config whose custom controller denies each queried capability. sInit is set as soon as
 * those calls return, while realInit waits for start's success callback. get fails before init has
 * run, and getRealInit lets callers check whether start has actually finished.
 */
package com.galrera.framework.ad.pangle;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

public class TTAdManagerHolder {

    /**
     * Set right after init and start are issued, before start reports back. It stops doInit from
     * running twice.
     */
    private static boolean sInit;
    /**
     * Becomes true only in start's success callback. After a fail callback it stays false, and
     * because sInit is already true, later init calls do not retry.
     */
    private static boolean realInit;

    /**
     * Checks only sInit, so this can return while start is still pending; check getRealInit for
     * completion.
     */
    public static TTAdManager get() {
        if (!sInit) {
            Log.e("TTAdManagerHolder","--TTAdManager实例未初始化--");
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static boolean getRealInit(){
        return realInit;
    }


    public static void init(Context context,String appId) {
        doInit(context,appId);
    }

    //穿山甲SDK初始化，start成功回调后realInit才为true
    private static void doInit(Context context,String appId) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig( context, appId));
            Log.e("TTAdManagerHolder","开始初始化");
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i("TTAdManagerHolder", "success: " + TTAdSdk.isSdkReady());
                    realInit = true;
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i("TTAdManagerHolder", "fail:  code = " + code + " msg = " + msg);
                }
            });
            sInit = true;
        }
    }



    /**
     * Plays video through a TextureView, disables notifications, debug mode and multi-process
     * support, and attaches the custom controller.
     */
    private static TTAdConfig buildConfig(Context context, String appId) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频
                .allowShowNotify(false) //是否允许sdk展示通知栏提示
                .titleBarTheme(1)
                .debug(false)
                .directDownloadNetworkType(4, 5, 6) //允许直接下载的网络类型
                .supportMultiProcess(false)  //是否支持多进程，true支持
                .customController(getTTCustomController()) //自定义合规开关的设置
                .build();
    }

    /**
     * Each override here returns false, covering the alist query, Android ID, phone state, WiFi
     * state, location and external storage writes.
     */
    private static TTCustomController getTTCustomController(){
        return new TTCustomController() {
            @Override
            public boolean alist() {
                return false;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            /**
             * @return false 禁止使用手机状态信息
             */
            @Override
            public boolean isCanUsePhoneState() {
                return  false;
            }

            /**
             * @return false 禁止使用WiFi状态信息
             */
            @Override
            public boolean isCanUseWifiState() {
                return false;
            }


            /**
             * @return false 禁止获取地理位置
             */
            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            /**
             * @return false 禁止写外部存储
             */
            @Override
            public boolean isCanUseWriteExternal() {
                return false;
            }
        };
    }
}
