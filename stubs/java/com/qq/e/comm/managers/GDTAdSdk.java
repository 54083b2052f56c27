/*
 * Stand-in for GDT's (Tencent Youlianghui) GDTAdSdk (com.qq.e.comm.managers), an ad SDK no
 * registry serves: set-up of the SDK with the app id. It holds no ads, so set-up has nothing to
 * prepare.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    public static void init(Context context, String appId) {
    }
}
