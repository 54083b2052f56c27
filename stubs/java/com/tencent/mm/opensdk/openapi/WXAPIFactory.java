/*
 * Stand-in for the WeChat OpenSDK's WXAPIFactory (com.tencent.mm.opensdk.openapi): the served
 * SDK's classes fail JVM verification, so it cannot load under Robolectric (README). Makes the
 * app's link to WeChat.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // context and checkSignature are ignored here, unlike in the SDK.
        return new WXApiImpl(appId);
    }
}
