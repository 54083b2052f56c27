package com.galrera.framework.bean.resp;

/**
 * Answer carrying one string as data (a token, a play URL).
 */
public class RespLoginBean {

    private String code;
    private String msg;
    /**
     * Which string this holds depends on the request that answered.
     */
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
