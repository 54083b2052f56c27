package com.galrera.framework.request;

import com.galrera.framework.bean.req.ReqPlatAdBean;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * The ad placement configured for an adsense code.
 */
public class RequestPlatAd {

    /**
     * The answer's data is the placement, parsed as RespPlatAdBean.
     */
    public static void getAdsenseData(ReqPlatAdBean reqPlatAdBean, StringCallback callback) {
        ApiHost.post("api/ad/adsense", reqPlatAdBean, callback);
    }
}
