package com.galrera.framework.request;

import com.galrera.framework.bean.req.ReqRechageBean;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * The membership products on sale.
 */
public class RequestGetProductInfo {

    /**
     * This only posts; parsing the answer is left to the callback.
     */
    public static void getData(ReqRechageBean reqRechageBean, StringCallback callback) {
        ApiHost.post("api/product/list", reqRechageBean, callback);
    }
}
