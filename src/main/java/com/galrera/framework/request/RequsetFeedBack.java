package com.galrera.framework.request;

import com.galrera.framework.bean.req.ReqFeedBack;
import com.galrera.framework.bean.req.ReqFeedBackList;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Feedback: stores one message of this device, and lists this device's messages back.
 */
public class RequsetFeedBack {

    /**
     * Both calls are tied to the device named in the request, not to a signed-in user.
     */
    public static void addData(ReqFeedBack reqFeedBack, StringCallback callback) {
        ApiHost.post("api/feedback/add", reqFeedBack, callback);
    }

    /**
     * Rows come back as RespFeedBackListBean.
     */
    public static void getData(ReqFeedBackList reqFeedBackList, StringCallback callback) {
        ApiHost.post("api/feedback/list", reqFeedBackList, callback);
    }
}
