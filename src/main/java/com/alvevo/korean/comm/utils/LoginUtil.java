/*
 * Handles user login and profile loading: it opens the login activity, reacts to the login
 * dialog's choices, runs third-party authorization through UMShareAPI, posts the credentials to
 * the login service and then fetches the profile. The listeners share static fields, so the
 * activity, fragment, prompt dialog and data listener must be set before their callbacks fire. A
 * successful login stores the token through ResponseUtils, and the private getUserInfo reads it
 * back to request, save and deliver the profile to mdataInfoListener.
 */
package com.alvevo.korean.comm.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.BaseUtils;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.req.ReqUser;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.component.LoginDialogUtil;
import com.galrera.framework.request.RequestGetUserInfo;
import com.galrera.framework.request.RequestLogin;
import com.galrera.framework.ui.LoginBaseActivity;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class LoginUtil {
    private static final String TAG = "LoginUtil";
    /**
     * Context for authorization calls, and the launcher whenever mfragment is null.
     */
    private static Activity mactivity;
    private static Fragment mfragment;
    /**
     * Dereferenced without a null check by the authorization and login callbacks.
     */
    private static PromptDialog promptDialog;
    /**
     * Receives the profile after a dialog-driven login, plus authorization and profile-fetch
     * errors.
     */
    private static DataInfoListener mdataInfoListener;

    public static void toLogin(Activity activity, Fragment fragment) {
        // 2457 is sent both as an extra and as the request code, so the result comes back under
        // that code.
        Intent mLoginIntent = new Intent(activity, LoginBaseActivity.class);
        mLoginIntent.putExtra("myAppId", "korean_2");
        mLoginIntent.putExtra("requestCode", 2457);
        mLoginIntent.putExtra("resultKey", "resultKey");
        //渠道号 友盟渠道号
        mLoginIntent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "huawei"));
        mLoginIntent.putExtra("appVersion", "1.0.6");
        mLoginIntent.putExtra("platform", "android");
        // Launching from the fragment delivers the result to the fragment's onActivityResult
        // rather than the activity's.
        if (fragment != null)
            fragment.startActivityForResult(mLoginIntent, 2457);
        else
            activity.startActivityForResult(mLoginIntent, 2457);
    }

    private static LoginDialogUtil.LoginListener listener = new LoginDialogUtil.LoginListener() {
        @Override
        public void loginFromWX() {
            // Authorization starts only when the client app is installed; otherwise an error
            // prompt is shown.
            if (UMShareAPI.get(mactivity).isInstall(mactivity, SHARE_MEDIA.WEIXIN)) {
                /*******设置微信登录参数*******/
                UMShareConfig config = new UMShareConfig();
                // Makes getPlatformInfo authorize before returning the user data that
                // umAuthListener receives.
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(mactivity).setShareConfig(config);
                UMShareAPI.get(mactivity).getPlatformInfo(mactivity, SHARE_MEDIA.WEIXIN, umAuthListener);
            } else {
                promptDialog.showError("请先安装微信!");
            }
        }

        @Override
        public void loginFromQQ() {
            // When BaseUtils reports the client unavailable, the method returns with no prompt,
            // unlike the install check below.
            if (BaseUtils.isQQClientAvailable(mactivity)) {
                if (UMShareAPI.get(mactivity).isInstall(mactivity, SHARE_MEDIA.QQ)) {
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(mactivity).setShareConfig(config);
                    UMShareAPI.get(mactivity).getPlatformInfo(mactivity, SHARE_MEDIA.QQ, umAuthListener);
                } else {
                    promptDialog.showError("请先安装QQ!");
                }

            }
        }

        @Override
        public void loginFromAccount() {
            // Same launch as toLogin, but without the channel, version and platform extras.
            Intent mLoginIntent = new Intent(mactivity, LoginBaseActivity.class);
            mLoginIntent.putExtra("myAppId", "korean_2");
            mLoginIntent.putExtra("requestCode", 2457);
            mLoginIntent.putExtra("resultKey", "resultKey");
            if (mfragment != null)
                mfragment.startActivityForResult(mLoginIntent, 2457);
            else
                mactivity.startActivityForResult(mLoginIntent, 2457);
        }
    };

    /**
     * 第三方登录
     */
    private static UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Each of onComplete, onError and onCancel dismisses this loading prompt.
            promptDialog.showLoading("正在登录中...");
            Log.d(TAG, "onStart" + share_media);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            promptDialog.dismiss();
            Log.d(TAG, "onComplete map" + map);
            Log.d(TAG, "onComplete" + share_media.toString());
            // Login type sent to the server: 2 by default, 3 when the platform name is "QQ";
            // ResponseUtils.getUserInfo builds the request from the SDK map with it.
            int type = 2;
            if ("QQ".equals(share_media.toString())) {
                type = 3;
            }
            ReqLoginBean reqLoginBean = ResponseUtils.getUserInfo(map, type + "");
            reqLoginBean.setAppId("korean_2");
            // Falls back to "Umeng" here, unlike the "huawei" fallback in toLogin.
            reqLoginBean.setChannelNo(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            sendLogin(reqLoginBean);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            promptDialog.dismiss();
            // Authorization errors reach mdataInfoListener, while a cancel only closes the prompt.
            mdataInfoListener.error("登陆超时,请稍后重试...");
            Log.d(TAG, "onError" + share_media);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            promptDialog.dismiss();
            Log.d(TAG, "onCancel" + share_media);
        }
    };


    private static void sendLogin(ReqLoginBean reqLoginBean) {
        try {

            RequestLogin.login(reqLoginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    // Network failures only show a prompt; mdataInfoListener is not called.
                    promptDialog.showError("登陆超时,请稍后重试...");
                }

                @Override
                public void onResponse(String response, int i) {

                    // The raw body is unwrapped before both the success check and the Gson parse.
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "sendLogin onResponse = " + resp);
                    RespLoginBean respLoginBean = new Gson().fromJson(resp, RespLoginBean.class);
                    if (ResponseUtils.isSuccess(resp)) {
                        promptDialog.showSuccessDelay("登录成功", 300);
                        // The token is stored first because getUserInfo reads it back and sends no
                        // request unless isLogin holds.
                        ResponseUtils.setUserToken(respLoginBean.getData());
                        getUserInfo();
                    } else {
                        // Server error messages are shown through the error prompt.
                        promptDialog.showError(respLoginBean.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are only printed.
            e.printStackTrace();
        }
    }

    /**
     * 获取用户信息
     */
    private static void getUserInfo() {
        try {
            // Without a stored login no request is sent and no listener is called.
            if (ResponseUtils.isLogin()) {
                ReqUser reqLoginBean = new ReqUser();
                reqLoginBean.setToken(ResponseUtils.getUserToken());
                reqLoginBean.setAppId("korean_2");
                RequestGetUserInfo.getUserInfo(reqLoginBean, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        mdataInfoListener.error("登陆超时,请稍后重试...");
                        // The error is reported first, then ResponseUtils.loginOut runs.
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        String resp = ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getUserInfo resp:" + resp);
                        // A response that fails isSuccess is only logged; mdataInfoListener hears
                        // nothing in that case.
                        if (ResponseUtils.isSuccess(resp)) {
                            RespUserInfoBean respUserInfoBean = new Gson().fromJson(resp, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = respUserInfoBean.getData();
                            //保存用户信息到本地
                            ResponseUtils.setUserName(userInfo.getUserName());
                            ResponseUtils.setUserAvatar(userInfo.getAvatar());
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());

                            //更新用户信息
                            mdataInfoListener.success(userInfo);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo(DataInfoListener dataInfoListener) {
        // Sends the same request as the private variant but answers the given listener, and it
        // also reports a non-success response.
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser reqLoginBean = new ReqUser();
                reqLoginBean.setToken(ResponseUtils.getUserToken());
                reqLoginBean.setAppId("korean_2");
                RequestGetUserInfo.getUserInfo(reqLoginBean, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dataInfoListener.error("登陆超时,请稍后重试...");
                        // As in the private variant, the error is reported and then
                        // ResponseUtils.loginOut runs.
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        String resp = ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getUserInfo resp:" + resp);
                        if (ResponseUtils.isSuccess(resp)) {
                            RespUserInfoBean respUserInfoBean = new Gson().fromJson(resp, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = respUserInfoBean.getData();
                            //保存用户信息到本地
                            ResponseUtils.setUserName(userInfo.getUserName());
                            ResponseUtils.setUserAvatar(userInfo.getAvatar());
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                            //更新用户信息等
                            dataInfoListener.success(userInfo);
                        } else {
                            // The body is parsed a second time as RespCommon to read its msg.
                            dataInfoListener.error(new Gson().fromJson(resp, RespCommon.class).getMsg());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Used by both getUserInfo variants; success carries the UserInfo after its fields have been
     * saved through ResponseUtils.
     */
    public interface DataInfoListener {
        void error(String error);

        void success(RespUserInfoBean.UserInfo userInfo);
    }
}
