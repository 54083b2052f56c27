/*
 * Fetches the settings for a rewarded video ad from the platform, plays the ad, and tells the
 * caller through VideoListener when the gated feature may be used. getPlatformAdVideo sends the
 * request. Its callback either passes the returned ad parameters to AdCommonUtils.sendAdRequest
 * or, if the fetch fails or comes back empty, lets the feature through without an ad. Once an ad
 * is playing, the listener is called only on a success that carries a valid reward. Failures,
 * timeouts and closes leave it uncalled.
 */
package com.alvevo.korean.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.AdCommonUtils;
import com.galrera.framework.ad.ReqAdParamBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqPlatAdBean;
import com.galrera.framework.bean.resp.RespPlatAdBean;
import com.galrera.framework.request.RequestPlatAd;

import okhttp3.Call;

/**
 * Describe: 平台广告工具类
 */
public class AdUtils {

    /**
     * 视频广告回调
     */
    public interface VideoListener {
        /**
         * Called when the feature may go ahead: after a rewarded view, or when no ad could be
         * fetched at all.
         */
        void onSuccess();
    }


    /**
     * 视频广告
     *
     * @param activity
     * @param context
     * @param TAG
     */
    public static void getPlatformAdVideo(final Activity activity, final Context context, final String TAG, VideoListener videoListener) {
        // videoListener may be null, and each callback checks it first. An exception while
        // building or sending the request is only logged, so the listener is not called in that
        // case.
        try {
            ReqPlatAdBean options = new ReqPlatAdBean();
            options.setAdType("video");
            options.setAppId(Config.MY_APP_ID);
            options.setAdsenseCode("YOUR_ADSENSE_CODE");
            // The channel comes from the value saved under Config.APP_CHANNEL_NO, with a fixed
            // fallback when nothing is stored.
            options.setChannelNumber(SPUtils.getInstance().getString(Config.APP_CHANNEL_NO, "huawei"));
            options.setAppCode("1.0.3");
            RequestPlatAd.getAdsenseData(options, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network error is handled like a missing ad: the user is told, and the
                    // feature is unlocked without watching anything.
                    Log.e(TAG, "ERROR:" + e.getMessage());
                    ToastUtils.showShort("获取广告失败，功能直接使用");
                    if (videoListener != null) {
                        videoListener.onSuccess();
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    // Unwraps the raw response before the success check and the JSON parsing.
                    String ret = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + ret);
                    if (ResponseUtils.isSuccess(ret)) {
                        final RespPlatAdBean bean = new Gson().fromJson(ret, RespPlatAdBean.class);
                        if (bean != null && bean.getData() != null) {

                            final ReqAdParamBean retparams = bean.getData();
                            // Plays the ad with the returned parameters. The listener below
                            // decides whether the feature is unlocked.
                            AdCommonUtils.sendAdRequest(retparams, context, activity, null, new AdCallBackListener() {
                                @Override
                                public void success(String code) {
                                    Log.d(TAG, "----------- success:----------- ");
                                    Log.d(TAG, "----------- isRewardValid:----------- " + retparams.isRewardValid());
                                    if (videoListener != null) {
                                        // A success callback is not enough on its own. The reward
                                        // flag on the ad parameters must also be set, or the
                                        // caller is never told to proceed.
                                        if (retparams.isRewardValid()) {
                                            videoListener.onSuccess();
                                        }
                                    }
                                }

                                @Override
                                public void fail(String code) {
                                    Log.d(TAG, "----------- fail:----------- ");
                                    // Ad failures only show a retry message, and the feature stays
                                    // locked.
                                    ToastUtils.showShort("广告调用失败，请重试");
                                }

                                @Override
                                public void error(String code) {
                                    Log.d(TAG, "----------- error:----------- ");
                                    Log.d(TAG, "----------- isRewardValid:----------- " + retparams.isRewardValid());
                                    ToastUtils.showShort("广告调用失败，请重试");
                                }

                                @Override
                                public void onTimeout(String code) {
                                    Log.d(TAG, "----------- onTimeout:----------- ");
                                    ToastUtils.showShort("广告调用超时，请重试");

                                }

                                @Override
                                public void close(String code) {
                                    // Closing the ad neither unlocks the feature nor shows a
                                    // message.
                                    Log.d(TAG, "----------- close:----------- ");

                                }
                            });

                        } else {
                            // A success status with no ad data falls back to unlocking, the same
                            // as a network error.
                            ToastUtils.showShort("获取广告失败，功能直接使用");
                            if (videoListener != null) {
                                videoListener.onSuccess();
                            }
                        }
                    } else {
                        ToastUtils.showShort("获取广告失败，功能直接使用");
                        if (videoListener != null) {
                            videoListener.onSuccess();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
        }
    }
}
