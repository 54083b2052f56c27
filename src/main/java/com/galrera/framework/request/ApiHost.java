package com.galrera.framework.request;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.MediaType;

/**
 * The address of the app's server, a setting of the app: this machine unless set otherwise.
 * Every request of the framework goes to a path under it.
 */
public class ApiHost {

    /**
     * Points at this device until setBaseUrl changes it.
     */
    private static String baseUrl = "http://127.0.0.1:8080/";

    public static String getBaseUrl() {
        return baseUrl;
    }

    /** The server's root, ending in "/". */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * POSTs the bean as JSON to path under the base URL; the answer reaches the callback on the
     * main thread.
     */
    public static void post(String path, Object bean, StringCallback callback) {
        OkHttpUtils.postString()
                .url(baseUrl + path)
                .content(new Gson().toJson(bean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(callback);
    }
}
