package com.galrera.framework.bean;

import com.google.gson.Gson;

/**
 * Reads the server's answers: plain JSON whose "code" is "0" on success.
 */
public class ResponseBaseUtils {

    /** The answer as the callers parse it; the server sends plain JSON, so nothing is undone. */
    public static String getRealResponse(String response) {
        return response;
    }

    public static boolean isSuccess(String response) {
        try {
            // Malformed JSON throws and is caught below. A null response gives a null bean, and
            // both count as failure.
            RespCommon bean = new Gson().fromJson(response, RespCommon.class);
            return bean != null && "0".equals(bean.getCode());
        } catch (Exception e) {
            return false;
        }
    }
}
