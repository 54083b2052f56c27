/*
 * Stand-in for Umeng share's UMShareConfig (com.umeng.socialize), an SDK no registry serves:
 * the options of sign-in requests.
 */
package com.umeng.socialize;

public class UMShareConfig {
    boolean needAuthOnGetUserInfo;

    /** Whether a profile request authorises first. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        needAuthOnGetUserInfo = needAuth;
        return this;
    }
}
