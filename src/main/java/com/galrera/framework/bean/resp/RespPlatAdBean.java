package com.galrera.framework.bean.resp;

import com.galrera.framework.ad.ReqAdParamBean;

/**
 * Ad placement of an adsense code.
 */
public class RespPlatAdBean {

    /**
     * Null when the answer carries no data field.
     */
    private ReqAdParamBean data;

    public ReqAdParamBean getData() {
        return data;
    }
}
