package com.galrera.framework.pay;

/**
 * Which ways of payment this build offers.
 */
public class InitPayConfig {

    /** The app's WeChat Open Platform id, used for WeChat pay and its result callback. */
    public static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /** WeChat app pay: set by WXPayUtil.registerApp once the WeChat app took the registration. */
    public static boolean WX_INIT_FLAG = false;

    /** WeChat H5 pay (the order's payment page in PayWebBaseActivity) needs no app. */
    public static boolean WX_H5_INIT_FLAG = true;

    /** Alipay pays through its SDK, in the Alipay app or the SDK's own page. */
    public static boolean ALI_INIT_FLAG = true;
}
