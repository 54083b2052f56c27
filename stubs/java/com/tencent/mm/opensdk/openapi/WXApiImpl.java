/*
 * Stand-in for the WeChat OpenSDK's IWXAPI implementation (com.tencent.mm.opensdk.openapi): the
 * served SDK's classes fail JVM verification, so it cannot load under Robolectric (README).
 * No WeChat app is installed here: registering and sending fail (false), as the SDK does then.
 * handleIntent reads a message in WeChat's format (wx_token_key, _mmessage_appPackage,
 * _mmessage_sdkVersion, _mmessage_content, _mmessage_checksum, _wxapi_command_type and the
 * answer's extras), checks its checksum as the SDK does, and hands a pay answer to onResp.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.utils.Log;

import java.security.MessageDigest;
import java.util.Arrays;

class WXApiImpl implements IWXAPI {
    private static final String TAG = "MicroMsg.SDK.WXApiImpl";
    private final String appId;

    WXApiImpl(String appId) {
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        Log.e(TAG, "register app failed for wechat app signature check failed (no WeChat app), appId " + appId);
        return false;
    }

    @Override
    public boolean isWXAppInstalled() {
        return false;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        Log.e(TAG, "sendReq failed for wechat app signature check failed (no WeChat app), appId " + appId);
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !"com.tencent.mm.openapi.token".equals(intent.getStringExtra("wx_token_key"))) {
            Log.d(TAG, "handleIntent fail, intent not from weixin msg");
            return false;
        }
        String content = intent.getStringExtra("_mmessage_content");
        int sdkVersion = intent.getIntExtra("_mmessage_sdkVersion", 0);
        String appPackage = intent.getStringExtra("_mmessage_appPackage");
        if (TextUtils.isEmpty(appPackage)) {
            Log.e(TAG, "invalid argument");
            return false;
        }
        if (!Arrays.equals(intent.getByteArrayExtra("_mmessage_checksum"), checksum(content, sdkVersion, appPackage))) {
            Log.e(TAG, "checksum fail");
            return false;
        }
        int type = intent.getIntExtra("_wxapi_command_type", 0);
        Bundle extras = intent.getExtras();
        if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            handler.onResp(new PayResp(extras));
            return true;
        }
        // Only pay answers are handed on here; the SDK also hands on other command types, such as
        // sign-in and share answers, to onReq or onResp.
        Log.e(TAG, "unknown cmd = " + type);
        return false;
    }

    /** WeChat's message checksum: MD5 (lower-case hex) of characters 1..8 of the signed text. */
    private static byte[] checksum(String content, int sdkVersion, String appPackage) {
        StringBuilder text = new StringBuilder();
        if (content != null) {
            text.append(content);
        }
        text.append(sdkVersion).append(appPackage).append("mMcShCsTr");
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.substring(1, 9).getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString().getBytes();
        } catch (Exception e) {
            return null;
        }
    }
}
