/*
 * Stand-in for the WeChat OpenSDK's BaseResp (com.tencent.mm.opensdk.modelbase): the served SDK's
 * classes fail JVM verification, so it cannot load under Robolectric (README). WeChat's answer to
 * a request, read from the extras WeChat sends (errCode 0 done, -1 failed, -2 cancelled).
 */
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
    public int errCode;

    /** The command type, one of ConstantsAPI's. */
    public abstract int getType();

    public void fromBundle(Bundle bundle) {
        // Only errCode is read here; the SDK's BaseResp also reads errStr, transaction and openId.
        errCode = bundle.getInt("_wxapi_baseresp_errcode");
    }
}
