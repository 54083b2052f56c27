package com.alvevo.korean.comm.config;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.umeng.commonsdk.UMConfigure;

/**
 * Umeng analytics, set up only once the user has agreed to the privacy terms.
 */
public class InitUmConfig {

    public static void init(Context context) {
        // A null app key makes Umeng read the UMENG_APPKEY meta-data of the manifest.
        UMConfigure.init(context, null, SPUtils.getInstance().getString("app_channel_no", "huawei"),
                UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
