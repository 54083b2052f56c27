/*
 * Stand-in for the WeChat OpenSDK's PayResp (com.tencent.mm.opensdk.modelpay): the served SDK's
 * classes fail JVM verification, so it cannot load under Robolectric (README). The WeChat app's
 * answer to a payment; whether the order is paid stays the server's word.
 */
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    public PayResp(Bundle bundle) {
        fromBundle(bundle);
    }

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
