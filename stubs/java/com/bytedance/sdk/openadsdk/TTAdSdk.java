/*
 * Stand-in for Pangle's TTAdSdk (com.bytedance.sdk.openadsdk), an ad SDK no registry serves:
 * set-up of the SDK. init() takes the config; start() reports success on the main looper when
 * init() had an app id (the SDK is then ready), else fail(4000, ...). It holds no ads.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdSdk {
    private static TTAdConfig config;
    private static TTAdManager adManager;
    private static boolean ready;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null || TextUtils.isEmpty(config.getAppId())) {
                callback.fail(4000, "init first with an app id");
                return;
            }
            ready = true;
            callback.success();
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    /** The SDK's handle, once it has been started. */
    public static TTAdManager getAdManager() {
        if (ready && adManager == null) {
            adManager = new TTAdManager();
        }
        return adManager;
    }
}
