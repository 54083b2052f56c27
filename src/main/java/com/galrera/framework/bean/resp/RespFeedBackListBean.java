package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.FeedBackBean;
import java.util.List;

/**
 * Feedback list of this device.
 */
public class RespFeedBackListBean {

    private String code;
    /**
     * Stays null, not empty, when the answer has no rows field.
     */
    private List<FeedBackBean> rows;

    public String getCode() {
        return code;
    }

    public List<FeedBackBean> getRows() {
        return rows;
    }
}
