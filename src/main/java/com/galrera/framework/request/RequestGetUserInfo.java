package com.galrera.framework.request;

import com.galrera.framework.bean.req.ReqUser;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * The signed-in user by token, and removal of that account.
 */
public class RequestGetUserInfo {

    /**
     * Both calls name the user through the token in the request.
     */
    public static void getUserInfo(ReqUser reqUser, StringCallback callback) {
        ApiHost.post("api/user/info", reqUser, callback);
    }

    public static void userLogOff(ReqUser reqUser, StringCallback callback) {
        ApiHost.post("api/user/logoff", reqUser, callback);
    }
}
