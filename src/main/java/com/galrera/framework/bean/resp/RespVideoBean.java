package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.VideoInfoBean;
import java.util.List;

/**
 * A page of videos and the total count.
 */
public class RespVideoBean {

    private String code;
    /**
     * total is text; parse it before comparing it with rows.size() to tell whether more pages
     * follow.
     */
    private String total;
    private List<VideoInfoBean> rows;

    public String getCode() {
        return code;
    }

    public String getTotal() {
        return total;
    }

    public List<VideoInfoBean> getRows() {
        return rows;
    }
}
