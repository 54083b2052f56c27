package com.galrera.framework.bean.req;

/**
 * Asks for a page of episodes of a video.
 */
public class ReqVideoExtBean {

    private String appId;
    private String videoId;
    /**
     * An unset orderBy goes out as 0. Unset strings are left out, since Gson skips null fields by
     * default.
     */
    private int orderBy;
    /**
     * pageSize and pageIndex go out as JSON strings and orderBy as a JSON number, as the field
     * types say.
     */
    private String pageSize;
    private String pageIndex;
    private String token;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
