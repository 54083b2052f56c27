package com.galrera.framework.bean.req;

/**
 * Asks for the feedback list of this device.
 */
public class ReqFeedBackList {

    /**
     * The device is identified by imei, not by a token.
     */
    private String appId;
    /**
     * Paging values are strings.
     */
    private String pageSize;
    private String pageIndex;
    private String imei;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
