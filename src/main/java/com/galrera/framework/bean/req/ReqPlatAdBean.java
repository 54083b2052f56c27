package com.galrera.framework.bean.req;

/**
 * Asks for the ad placement of an adsense code.
 */
public class ReqPlatAdBean {

    private String appId;
    private String appCode;
    private String channelNumber;
    private String adType;
    /**
     * The adsenseCode names the slot whose placement is asked for.
     */
    private String adsenseCode;
    private String adPosition;
    /**
     * This class has setters only; unset fields stay null.
     */
    private String deviceNo;
    private String token;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdsenseCode(String adsenseCode) {
        this.adsenseCode = adsenseCode;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
