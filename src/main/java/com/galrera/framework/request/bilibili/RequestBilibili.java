package com.galrera.framework.request.bilibili;

import com.galrera.framework.request.ApiHost;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Collections;

import okhttp3.Call;

/**
 * Asks the server to resolve a Bilibili page URL to a playable URL; the listener hears on the
 * main thread.
 */
public class RequestBilibili {

    public static void getPlayUrl(String url, final BilibiliCallBackListener listener) {
        ApiHost.post("api/bilibili/playurl", Collections.singletonMap("url", url), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // String.valueOf turns a null message into the text "null", so fail never gets
                // null.
                listener.fail(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response, int id) {
                // The raw body is passed on unparsed, so an error code from the server still
                // arrives through success.
                listener.success(response);
            }
        });
    }
}
