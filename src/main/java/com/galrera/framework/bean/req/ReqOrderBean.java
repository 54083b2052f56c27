package com.galrera.framework.bean.req;

/**
 * Creates an order, or asks for recent paid orders.
 */
public class ReqOrderBean {

    /**
     * Fields that are not set stay null.
     */
    private String appId;
    private String channelNumber;
    private String token;
    private String productId;
    private String pageIndex;
    private String pageSize;
    /**
     * An int, so it is 0 when not set, unlike the String fields.
     */
    private int payType;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
