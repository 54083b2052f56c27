/*
 * Stand-in for TopOn's ATSDK (com.anythink.core.api), an ad SDK no registry serves: set-up of
 * the SDK. It holds no ads, so set-up has nothing to prepare: every TopOn load here ends in its
 * no-fill callback.
 */
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {

    public static void init(Context context, String appId, String appKey) {
    }

    /** 1 personalised ads, 2 none. */
    public static void setPersonalizedAdStatus(int status) {
    }
}
