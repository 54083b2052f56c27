/*
 * Loads a batch of feed ads from the request parameters and hands them to the caller. The caller
 * builds the object with its own list and listener, then calls init. init clamps the width and ad
 * count, initialises the SDK and, only if that succeeds, requests ads. Results arrive
 * asynchronously: each returned ad is configured, wrapped and appended to the caller's list, and
 * then the listener is told of success or error.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.AdExpressInfo;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

public class KSNativeAdListLoadUtils {
    private String TAG = "KSNativeAdUtils";
    /**
     * This list belongs to the caller and is never cleared here, so ads from repeated loads
     * accumulate in it.
     */
    private List<AdExpressInfo> mAds;
    private ReqAdParamBean params;
    private AdCallBackListener listener;
    private Activity activity;
    /**
     * Defaults to 1. init replaces it only with a positive count, capped at 5: 8 becomes 5, and 0
     * keeps 1.
     */
    private int adCount = 1;
    /**
     * Default width, replaced in init only when the params give a positive width.
     */
    private int width = 600;
    private Context context;

    public KSNativeAdListLoadUtils(Context context, Activity activity, ReqAdParamBean params, List<AdExpressInfo> mAds, AdCallBackListener listener){
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.mAds = mAds;
        this.listener = listener;
    }

    public void init(){
        try {
            // With no listener, the thrown exception is caught by this method's own catch and only
            // logged.
            if (params == null){
                if (listener!=null){
                    listener.error("广告id不合法...");
                }else {
                    throw new Exception("广告id不合法...");
                }
                return;
            }
            if (params.getWidth()>0){
                width = params.getWidth();
            }
            if (params.getAdCount()>0){
                adCount = params.getAdCount();
                if (adCount>5){
                    adCount = 5;
                }
            }

            // The SDK must be initialised before the request; if adInit fails, it reports the
            // error and no request is made.
            if (adInit()) {
                requestAd();
            }
        } catch (Exception e) {
            Log.e(TAG,"error" + e.getMessage());
            e.printStackTrace();
            if (listener!=null){
                listener.error("error" + e.getMessage());
            }
        }
    }

    /**
     * Returns true once the SDK init call returns. An exception is logged, reported to the
     * listener and turned into false.
     */
    private boolean adInit(){
        try {
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(params.getAdAppId())
                    .appName("应用"+ params.getAdAppId())
                    .showNotification(true)
                    .customController(new KsCustomController() {
                        @Override
                        public boolean canReadInstalledPackages() {
                            return false;
                        }
                    })
                    .build());
            return true;
        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG,"error : "+e.getMessage());
            if (listener!=null){
                listener.error("error" + e.getMessage());
            }
            return false;
        }


    }
    private void requestAd() {
        // Long.valueOf throws on a code id that is not numeric. Because requestAd runs inside
        // init's try, that error reaches the listener through init's catch.
        KsScene scene = new KsScene.Builder(Long.valueOf(params.getAdCodeId()))
                .width(width)
                .adNum(adCount)
                .build();

        // The load is asynchronous; exactly one of the callbacks below reports the outcome.
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                showTips("广告数据请求失败" + code + msg);
                if (listener!=null){
                    listener.error("广告数据请求失败" + code + msg);
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> feedAds) {
                // A null or empty result counts as an error, and nothing is added to the list.
                if (feedAds == null || feedAds.isEmpty()) {
                    showTips("广告数据为空");
                    if (listener!=null){
                        listener.error("广告数据为空");
                    }
                    return;
                }

                // Each ad is muted and may autoplay off WiFi; it is wrapped with the platform from
                // params and appended to mAds without clearing it.
                for (KsFeedAd ksNativeAd : feedAds) {
                    ksNativeAd.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                            .videoSoundEnable(false)  // 播放过程中是否需要音频
                            .dataFlowAutoStart(true) // 非 WiFi 环境下是否可以自动播放
                            .build());
                    AdExpressInfo adExpressInfo = new AdExpressInfo();
                    adExpressInfo.setAdInfo(ksNativeAd);
                    adExpressInfo.setAdPlatform(params.getAdPlatform());
                    mAds.add(adExpressInfo);
                }
                // success fires once, after every ad in the batch has been appended.
                if (listener!=null){
                    listener.success("success");
                }
            }
        });
    }

    /**
     * Wires interaction callbacks: an exposure reports success to the listener; a dislike, or the
     * download dialog showing or closing, reports close. A click is only logged.
     */
    private void showAd(KsFeedAd feedAd) {
        feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                showTips("广告点击回调");
            }

            @Override
            public void onAdShow() {
                showTips("广告曝光回调");
                if (listener!=null){
                    listener.success("广告曝光回调");
                }
            }

            @Override
            public void onDislikeClicked() {
                showTips("广告不喜欢回调");
                if (listener!=null){
                    listener.close("广告不喜欢回调");
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                showTips("广告展示下载合规弹窗");
                if (listener!=null){
                    listener.close("广告不喜欢回调");
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                showTips("关闭广告下载合规弹窗");
                if (listener!=null){
                    listener.close("广告不喜欢回调");
                }
            }
        });

        if (feedAd.getFeedView(activity) != null) {
            activity.isFinishing();
        }
    }

    /**
     * Only writes a debug log line; nothing is shown to the user.
     */
    void showTips(String str) {
        Log.d(TAG, "showTips " + str);
    }
}
