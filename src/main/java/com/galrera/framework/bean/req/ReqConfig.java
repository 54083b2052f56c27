package com.galrera.framework.bean.req;

/**
 * Asks for the config values of a keyword.
 */
public class ReqConfig {

    /**
     * This class has setters only; unset fields stay null.
     */
    private String appId;
    private String channelNumber;
    private String appCode;
    /**
     * The keyword selects which config values come back in ConfigBean.
     */
    private String keyword;
    private String token;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
