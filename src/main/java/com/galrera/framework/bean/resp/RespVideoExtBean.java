package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.VideoExtBean;
import java.util.List;

/**
 * A page of episodes and the total count.
 */
public class RespVideoExtBean {

    /**
     * total counts all episodes, not only this page's rows, and it is text.
     */
    private String total;
    private List<VideoExtBean> rows;

    public String getTotal() {
        return total;
    }

    public List<VideoExtBean> getRows() {
        return rows;
    }
}
