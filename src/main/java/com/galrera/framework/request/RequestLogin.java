package com.galrera.framework.request;

import com.galrera.framework.bean.req.ReqLoginBean;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Sign-in; the answer carries the token in data.
 */
public class RequestLogin {

    /**
     * The token comes back as RespLoginBean's data string.
     */
    public static void login(ReqLoginBean reqLoginBean, StringCallback callback) {
        ApiHost.post("api/user/login", reqLoginBean, callback);
    }
}
