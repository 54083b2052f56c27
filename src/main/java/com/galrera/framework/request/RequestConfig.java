package com.galrera.framework.request;

import com.galrera.framework.bean.req.ReqConfig;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Remote config: the entries stored under the request's keyword.
 */
public class RequestConfig {

    /**
     * BaseWebViewActivity uses only the first entry of the answer's data.
     */
    public static void getData(ReqConfig reqConfig, StringCallback callback) {
        ApiHost.post("api/config", reqConfig, callback);
    }
}
