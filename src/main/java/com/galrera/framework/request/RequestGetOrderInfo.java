package com.galrera.framework.request;

import com.galrera.framework.bean.req.ReqOrderBean;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Creates an order (unpaid) for a product and answers what the chosen way of paying needs.
 */
public class RequestGetOrderInfo {

    /**
     * Each call creates a new order, so repeated taps make repeated unpaid orders.
     */
    public static void getData(ReqOrderBean reqOrderBean, StringCallback callback) {
        ApiHost.post("api/order/create", reqOrderBean, callback);
    }
}
