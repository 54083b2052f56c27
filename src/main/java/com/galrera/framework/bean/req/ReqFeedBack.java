package com.galrera.framework.bean.req;

/**
 * A feedback to submit.
 */
public class ReqFeedBack {

    /**
     * app_id and appId are separate fields; setting one leaves the other null.
     */
    private String app_id;
    private String phone_num;
    private String feed_back;
    /**
     * The device is given by imei beside the token.
     */
    private String imei;
    private String appId;
    private String appCode;
    private String channelNumber;
    private String token;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setFeed_back(String feed_back) {
        this.feed_back = feed_back;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
