package com.galrera.framework.bean;

/**
 * Plain response: code ("0" is success) and message.
 */
public class RespCommon {

    /**
     * A string, so only the exact text "0" counts as success in isSuccess.
     */
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
