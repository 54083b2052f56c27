package com.galrera.framework.ad;

/**
 * An ad request as the server gives it (platform, app and code ids) plus the size and options of the slot.
 */
public class ReqAdParamBean {

    /**
     * Only "csjad", "gdtad" and "ksad" are handled by AdCommonUtils; any other value ends in
     * error.
     */
    private String adPlatform;
    private String adAppId;
    private String adCodeId;
    private String adKey;
    private String adPosition;
    private String adSetting;
    private String remark;
    /**
     * Numbers and flags are 0 or false until set or filled in.
     */
    private int adCount;
    private int width;
    private int height;
    private boolean downloadPopup;
    /**
     * Set by the 6-argument sendAdRequest for this request and any later one using the same
     * object.
     */
    private boolean reqPermission;
    private boolean rewardValid;

    public String getAdPlatform() {
        return adPlatform;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public String getAdCodeId() {
        return adCodeId;
    }

    public String getAdKey() {
        return adKey;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public String getAdSetting() {
        return adSetting;
    }

    public String getRemark() {
        return remark;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * height, downloadPopup and reqPermission can be set here but not read back.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setDownloadPopup(boolean downloadPopup) {
        this.downloadPopup = downloadPopup;
    }

    public void setReqPermission(boolean reqPermission) {
        this.reqPermission = reqPermission;
    }

    public boolean isRewardValid() {
        return rewardValid;
    }
}
