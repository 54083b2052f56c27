package com.galrera.framework.bean.req;

/**
 * Asks for the products on sale.
 */
public class ReqRechageBean {

    private String appId;
    /**
     * useType stays null when not set.
     */
    private String useType;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }
}
