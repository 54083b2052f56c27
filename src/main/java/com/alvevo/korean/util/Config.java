/*
 * Holds app-wide constants: the app id sent with platform ad requests, the preference key under
 * which the channel number is stored, and keys into the app configuration table.
 */
package com.alvevo.korean.util;

/**
 * Describe: 系统相关配置
 */

public class Config {
    /**
     * App id
     */
    public static final String MY_APP_ID = "korean_2";

    /**
     * 渠道号
     */
    public static final String APP_CHANNEL_NO = "app_channel_no";

    /**
     * 课程中其它来源的字符串
     */
    public static final String COURSE_OTHRTS = "course_others";

    /**
     * app配置表相关
     */
    public static final String APP_QQ_GROUP_SWITCH = "app.qq.group.switch";
    /**
     * These keys name entries in the app configuration table, in the same dotted form as
     * APP_QQ_GROUP_SWITCH.
     */
    public static final String App_Filing_Switch = "app.filing.switch";
    public static final String App_Vip_Service_Protocol = "app.vip.service.protocol";
    public static final String App_Renewal_Agreement = "app.renewal.agreement";
    public static final String App_Pay_Preferential = "app.pay.preferential";

    // 辅助学习
    public static final String APP_FREQUENTLY_SWITCH = "app.frequently.switch";
    // vip微信群
    public static final String App_Wx_Group_Switch = "app.wx.group.switch";

}
