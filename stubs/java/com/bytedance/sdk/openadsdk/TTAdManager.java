/*
 * Stand-in for Pangle's TTAdManager (com.bytedance.sdk.openadsdk), an ad SDK no registry
 * serves: the handle of the set-up SDK. It holds no ads.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdManager {

    TTAdManager() {
    }
}
