package com.galrera.framework.request;

import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.req.ReqVideoExtBean;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Videos of a category, and the episodes of one video, a page at a time.
 */
public class RequestGetVideo {

    public static void getData(ReqVideoBean reqVideoBean, StringCallback callback) {
        ApiHost.post("api/video/list", reqVideoBean, callback);
    }

    /**
     * Episodes of one video by videoId; the answer carries total and rows as in RespVideoExtBean.
     */
    public static void geVideoExt(ReqVideoExtBean reqVideoExtBean, StringCallback callback) {
        ApiHost.post("api/video/ext", reqVideoExtBean, callback);
    }
}
