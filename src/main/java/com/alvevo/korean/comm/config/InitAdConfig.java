package com.alvevo.korean.comm.config;

import com.blankj.utilcode.util.SPUtils;

/**
 * Feature switches stored from the remote config at start-up; only the value "0" turns a switch on.
 */
public class InitAdConfig {

    /** Ads: "app.ad.switch". */
    public static boolean isOpenFlag() {
        // A missing key reads "-1", so the switch stays off until the remote config is stored.
        return "0".equals(SPUtils.getInstance().getString("app.ad.switch", "-1"));
    }

    /** Paid content behind VIP: "app.pay.switch". */
    public static boolean isOpenPayFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.pay.switch", "-1"));
    }

    /** Personalised recommendation, the user's own setting: on until switched off. */
    public static boolean isOpenRecommendFlag() {
        // Default "0": an absent key means on.
        return "0".equals(SPUtils.getInstance().getString("app.recommend.switch", "0"));
    }
}
