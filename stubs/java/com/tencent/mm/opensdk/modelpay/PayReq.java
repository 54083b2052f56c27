/*
 * Stand-in for the WeChat OpenSDK's PayReq (com.tencent.mm.opensdk.modelpay): the served SDK's
 * classes fail JVM verification, so it cannot load under Robolectric (README). A prepaid order
 * for the WeChat app to pay.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
