package com.galrera.framework.bean.req;

/**
 * Asks for a page of videos of a category.
 */
public class ReqVideoBean {

    private String appId;
    private String categoryId;
    private String orderBy;
    /**
     * Paging values are strings.
     */
    private String pageSize;
    private String pageIndex;
    /**
     * These are ints, so they are 0 when not set, unlike the String fields.
     */
    private int videoMax;
    private int videoMin;
    private String token;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setVideoMax(int videoMax) {
        this.videoMax = videoMax;
    }

    public void setVideoMin(int videoMin) {
        this.videoMin = videoMin;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
