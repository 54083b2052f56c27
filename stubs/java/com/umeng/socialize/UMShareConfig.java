/*
 * Stand-in for Umeng share's UMShareConfig (com.umeng.socialize), an SDK no registry serves:
 * the options of sign-in requests.
 */
package com.umeng.socialize;

public class UMShareConfig {

    /** Whether a profile request authorises first; with no app installed none gets that far. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
