package com.galrera.framework.ad;

/**
 * The outcome of one ad request made through AdCommonUtils.
 */
public interface AdCallBackListener {

    /**
     * AdCommonUtils calls this after a Kuaishou load ends well.
     */
    void success(String msg);

    /**
     * Pangle and GDT requests always end here.
     */
    void fail(String msg);

    /**
     * Also used for a platform AdCommonUtils does not know.
     */
    void error(String msg);

    void onTimeout(String msg);

    /**
     * The shown ad was closed (rewarded video, dislike).
     */
    void close(String msg);
}
