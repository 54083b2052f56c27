/*
 * Wraps an ad SDK to load and show splash, interstitial, banner and rewarded video ads for one
 * activity, reporting outcomes through the nested listener interfaces. Each show method builds or
 * reuses an SDK ad object and attaches callbacks. It then either shows a ready ad at once or
 * starts a load whose loaded callback does the showing. Fields carry state across calls: the
 * splash ad, the interstitial created on the first call, and the reward flag. showVideoAd resets
 * that flag, onReward sets it, and the close callback reads it. Splash and interstitial ads are
 * shown in the activity given to the constructor.
 */
package com.alvevo.korean.comm.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AdToponUtils {
    /**
     * Reset by each showVideoAd call and set only by its onReward callback; because it is a single
     * field, overlapping rewarded-video calls on the same instance share it.
     */
    private boolean isReward = false;

    /**
     * Kept in a field so the anonymous listener and the delayed Runnable can reach the ad made in
     * showSplashAd; a later call replaces it.
     */
    private ATSplashAd splashAd;//闪屏
    private Activity activity;
    private Context context;

    private String TAG;
    /**
     * Created on the first showATInterstitialAd call and reused on every later one.
     */
    private ATInterstitial mInterstitialAd;

    //构造函数
    public AdToponUtils(Activity activity, Context context, String TAG) {
        this.activity = activity;
        this.context = context;
        this.TAG = TAG;
    }

    //闪屏
    public void showSplashAd(String adPlacementId, String scenarioId, FrameLayout mSplashContainer, String defaultAdSourceConfig, StartListener startListener) {
        // These are the container's declared layout values, not measured sizes: a container set to
        // match_parent yields -1 and one set to wrap_content yields -2, and these raw values are
        // what reach the key_width and key_height extras below.
        ViewGroup.LayoutParams layoutParams = mSplashContainer.getLayoutParams();
        // The callbacks in this listener read the splashAd field at run time, so if a later
        // showSplashAd call replaces the field they act on the newer ad.
        splashAd = new ATSplashAd(activity, adPlacementId, new ATSplashExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
                // When the SDK reports a finished load but no ad is ready, the caller gets
                // onAdLoaded and nothing is shown, so that callback means a load produced nothing
                // to display.
                if (!splashAd.isAdReady()) {
                    startListener.onAdLoaded(splashAd);
                    return;
                }

                // A ready ad that arrives with isTimeout true is not shown, and this callback
                // tells the caller nothing about it.
                if (!isTimeout) splashAd.show(activity, mSplashContainer);

            }

            //广告开屏超时
            @Override
            public void onAdLoadTimeout() {
                startListener.onAdLoadTimeout(splashAd);
            }

            //没有广告
            @Override
            public void onNoAdError(AdError adError) {
                Log.i(TAG, "onNoAdError---------:" + adError.getFullErrorInfo());
                startListener.onNoAdError(splashAd);
            }

            //显示
            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdShow:\n" + atAdInfo.toString());
            }

            //点击
            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdClick:\n" + atAdInfo.toString());
            }

            //关闭
            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                Log.i(TAG, "onAdDismiss type:" + atSplashAdExtraInfo.getDismissType() + "\n" + atAdInfo.toString());
                // The dismiss type is only logged; the caller regains control here after a shown
                // splash.
                startListener.onAdDismiss(splashAd);
            }
        }, 5000, defaultAdSourceConfig);

        // 自定义视图宽、高
        Map<String, Object> tagMap = new HashMap<>();
        tagMap.put("key_width", layoutParams.width);
        tagMap.put("key_height", layoutParams.height);
        splashAd.setLocalExtra(tagMap);

        // 设置场景id
        ATSplashAd.entryAdScenario(adPlacementId, scenarioId);
        // Logs each ad source's bidding and loading steps and changes no flow.
        splashAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceBiddingAttempt: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceBiddingFilled: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
                Log.i(TAG, "onAdSourceBiddingFail Info: " + atAdInfo.toString());
                Log.i(TAG, "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceAttempt: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceLoadFilled: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
                Log.i(TAG, "onAdSourceLoadFail Info: " + atAdInfo.toString());
                Log.i(TAG, "onAdSourceLoadFail error: " + adError.getFullErrorInfo());
            }
        });

        // A cached ready ad is posted to the main looper and shown 10 ms later on the UI thread,
        // after this method returns; otherwise loadAd starts a request and the onAdLoaded callback
        // does the showing.
        if (splashAd.isAdReady()) {
            Log.i(TAG, "SplashAd is ready to show.");
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashAd.show(activity, mSplashContainer);
                }
            }, 10);
        } else {
            Log.i(TAG, "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
        }
    }



    /**
     * The SDK object and its ad listener are made only on the first call, so later calls keep the
     * first call's placementId, scenarioId and interstitialListener even when passed others; the
     * download and source-status listeners are set again on every call.
     */
    public void showATInterstitialAd(String placementId, String scenarioId, InterstitialListener interstitialListener){

        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(context, placementId);
            mInterstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    // The scenario is entered only after a load succeeds, just before the ready
                    // check and the show.
                    ATInterstitial.entryAdScenario(placementId, scenarioId);
                    if (mInterstitialAd.isAdReady()){
                        // The caller is told of the load before show is called, so it can react
                        // before the ad appears.
                        interstitialListener.onAdLoaded(mInterstitialAd);
                        mInterstitialAd.show(activity);
                    }
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    // A load failure reaches the interstitialListener as no ad, as a video error does.
                    Log.e(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                    interstitialListener.onNoAdError(mInterstitialAd);
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    Log.e(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                    interstitialListener.onNoAdError(mInterstitialAd);
                }
            });
        }
        // load runs on every call, and the download and status listeners below are attached only
        // after the request is made.
        mInterstitialAd.load();
        // 绑定App下载状态的监听
        mInterstitialAd.setAdDownloadListener(new ATAppDownloadListener() {
            @Override
            public void onDownloadStart(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadStart: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
            }

            @Override
            public void onDownloadUpdate(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadUpdate: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
            }

            @Override
            public void onDownloadPause(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadPause: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
            }

            @Override
            public void onDownloadFinish(ATAdInfo entity, long totalBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadFinish: totalBytes: " + totalBytes + "\nfileName:" + fileName + "\nappName:" + appName);
            }

            @Override
            public void onDownloadFail(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadFail: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
            }

            @Override
            public void onInstalled(ATAdInfo entity, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + entity.toString() + "\nonInstalled:" + "\nfileName:" + fileName + "\nappName:" + appName);
            }
        });
        // Mirrors the splash status listener: it only logs each source's bidding and loading
        // steps.
        mInterstitialAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceBiddingAttempt: " + atAdInfo.toString());

            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceBiddingFilled: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
                Log.i(TAG, "onAdSourceBiddingFail Info: " + atAdInfo.toString());

                Log.i(TAG, "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceAttempt: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceLoadFilled: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
                Log.i(TAG, "onAdSourceLoadFail Info: " + atAdInfo.toString());

                Log.i(TAG, "onAdSourceLoadFail error: " + adError.getFullErrorInfo());
            }
        });

    }

    //banner广告
    public void showBanner(String adPlacementId, FrameLayout layout) {
        // A new banner view is made on each call and not kept in a field, so each call adds
        // another banner to the layout.
        ATBannerView mBannerView = new ATBannerView(context);
        mBannerView.setPlacementId(adPlacementId);
        // The width is the full display width in pixels, for example 1080 on a 1080x2340 screen,
        // and the height is left to the banner's content.
        int widthInPixels = activity.getResources().getDisplayMetrics().widthPixels;
        mBannerView.setLayoutParams(new FrameLayout.LayoutParams(widthInPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The view is added to the container before loading, so it is already in place when the ad
        // arrives.
        layout.addView(mBannerView);
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {

            }

            @Override
            public void onBannerFailed(AdError adError) {
                // Banner callbacks log under a fixed tag rather than the instance TAG.
                Log.d("PlayActivity", "onBannerFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // Closing removes the banner from whichever parent holds it; the parent check lets
                // a second close pass once the view is detached.
                if (mBannerView != null && mBannerView.getParent() != null) {
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e("PlayActivity", "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }
        });
        // Loading starts only after the listener is attached.
        mBannerView.loadAd();
    }

    //开屏广告监听接口
    public interface StartListener {
        /**
         * Called when the splash load finishes with no ad ready to show, not when an ad is shown.
         */
        void onAdLoaded(ATSplashAd ad);

        /**
         * Forwarded straight from the SDK's load-timeout callback.
         */
        void onAdLoadTimeout(ATSplashAd ad);

        void onNoAdError(ATSplashAd ad);

        /**
         * Called after a shown splash is dismissed; the caller continues its flow from here.
         */
        void onAdDismiss(ATSplashAd ad);
    }

    //激励视频回调接口
    public interface VideoListener {
        /**
         * Called on close, and only when a reward was granted before the ad closed.
         */
        void onSuccess();
    }

    //插屏广告监听接口
    public interface InterstitialListener {
        /**
         * Called just before the ad is shown, and only if it is ready after loading.
         */
        void onAdLoaded(ATInterstitial ad);
        /**
         * Called for load failures and for video playback errors alike.
         */
        void onNoAdError(ATInterstitial ad);
    }

    //激励视频
    public void showVideoAd(Activity activity, Context context, String adPlacementId, String TAG, VideoListener videoListener) {
        // Cleared first so that a reward from an earlier ad on this instance cannot trigger
        // onSuccess for this one.
        isReward = false;
        // A fresh ad object is made on each call, and the activity, context and TAG parameters
        // shadow the fields, so this method shows and logs with the values passed here.
        ATRewardVideoAd mRewardVideoAd = new ATRewardVideoAd(context, adPlacementId);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e(TAG, "onRewardedVideoAdLoaded:");
                // The ad is shown straight from the loaded callback; if it is not ready, nothing
                // is shown and no toast appears.
                if(mRewardVideoAd.isAdReady()){
                    mRewardVideoAd.show(activity);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                // Failures only show a toast and the videoListener hears nothing, so a caller
                // cannot tell a failure from a close without reward.
                ToastUtils.showShort("广告加载失败");
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayStart:");

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayEnd:");

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                ToastUtils.showShort("广告加载播放失败");
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdClosed:" + "\nisReward============" + isReward);

                // onSuccess fires only when videoListener is non-null and onReward ran earlier;
                // for example, closing before the reward leaves isReward false and onSuccess is
                // skipped.
                if(videoListener!=null){
                   if(isReward){
                       videoListener.onSuccess();
                   }
                }

            }

            @Override
            public void onReward(ATAdInfo entity) {
                Log.e(TAG, "onReward:");
                // This is the only place the flag is set true, and it is read when the ad is
                // closed.
                isReward = true;
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayClicked:");

            }
        });
        mRewardVideoAd.load();
    }
}
