/*
 * Stand-in for okhttputils' RequestCall (com.zhy:okhttputils): one built request, sent by execute.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Each call builds a new Call here; okhttputils builds one Call per RequestCall and returns
     * that same one.
     */
    public Call getCall() {
        return OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
    }

    public void execute(Callback callback) {
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
