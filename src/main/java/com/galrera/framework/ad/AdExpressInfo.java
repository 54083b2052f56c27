package com.galrera.framework.ad;

/**
 * One loaded ad of any platform: the SDK's own ad object and the platform it came from.
 */
public class AdExpressInfo {

    /**
     * This is the platform SDK's own type, e.g. KsFeedAd for "ksad", and readers cast it.
     */
    private Object adInfo;
    /**
     * This class only stores it, with no getter.
     */
    private String adPlatform;

    public Object getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(Object adInfo) {
        this.adInfo = adInfo;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }
}
