package com.galrera.framework.pay.wxpay;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.pay.InitPayConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat app pay through the WeChat OpenSDK. The result comes back to wxapi.WXPayEntryActivity;
 * whether an order is paid is only ever the server's word.
 */
public class WXPayUtil {
    private static final String TAG = "WXPayUtil";
    private static IWXAPI api;

    /**
     * Registers the app with WeChat; WeChat app pay is offered only when that worked.
     */
    public static void registerApp(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), InitPayConfig.WECHAT_APP_ID, true);
        // registerApp is tried only when WeChat is installed, because && stops at the first false.
        InitPayConfig.WX_INIT_FLAG = api.isWXAppInstalled() && api.registerApp(InitPayConfig.WECHAT_APP_ID);
    }

    /**
     * Sends the server's prepaid order to the WeChat app.
     */
    public static void startPay(RespOrderBean order, RechageBean product) {
        // api must be set by registerApp first. WeChat is checked again because it may have been
        // removed since registration.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信");
            return;
        }
        RespOrderBean.DataBean data = order.getData();
        PayReq req = new PayReq();
        req.appId = InitPayConfig.WECHAT_APP_ID;
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.packageValue = data.getPackageValue();
        req.sign = data.getSign();
        // extData comes back in WeChat's pay response, carrying the product id to
        // WXPayEntryActivity.
        req.extData = product.getProductId();
        // sendReq only reports whether the request reached WeChat; the pay result arrives later in
        // WXPayEntryActivity.
        boolean sent = api.sendReq(req);
        Log.d(TAG, "startPay sent=" + sent);
        if (!sent) {
            ToastUtils.showShort("微信支付调起失败");
        }
    }
}
