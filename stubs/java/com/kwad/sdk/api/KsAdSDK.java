/*
 * Stand-in for Kuaishou's KsAdSDK (com.kwad.sdk.api), an ad SDK no registry serves: set-up of
 * the SDK. init() succeeds when the config has an app id; until then getLoadManager() is null,
 * as in the SDK. It holds no ads: every load ends in its listener's onError.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class KsAdSDK {
    private static KsLoadManager loadManager;

    public static boolean init(Context context, SdkConfig config) {
        if (config == null || TextUtils.isEmpty(config.appId)) {
            return false;
        }
        if (loadManager == null) {
            loadManager = new KsLoadManager();
        }
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
