/*
 * Fetches ad placement settings from the platform ad service and uses them to show splash,
 * interstitial, banner, native or rewarded video ads. Each public get*Ad method builds a
 * ReqPlatAdBean and sends it through RequestPlatAd.getAdsenseData. The reply is unwrapped with
 * ResponseBaseUtils.getRealResponse, checked with ResponseUtils.isSuccess and parsed into a
 * RespPlatAdBean. When the reply names the "toponad" platform, the AnyThink SDK is initialized and
 * AdToponUtils handles the ad; otherwise the ReqAdParamBean goes to AdCommonUtils.sendAdRequest.
 * The static splashAd and mInterstitialAd fields keep the last AnyThink ads so that
 * goToMainActivity and destroy can detach their listeners.
 */
package com.alvevo.korean.comm.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.alvevo.korean.App;
import com.alvevo.korean.comm.config.InitAdConfig;
import com.alvevo.korean.comm.system.DeviceUuidFactory;
import com.alvevo.korean.main.view.MainActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.AdCommonUtils;
import com.galrera.framework.ad.ReqAdParamBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqPlatAdBean;
import com.galrera.framework.bean.resp.RespPlatAdBean;
import com.galrera.framework.request.RequestPlatAd;

import okhttp3.Call;

public class PlatFormAdUtil {

  private static final String TAG = "PlatFormAdUtil";
  /**
   * Set by each AnyThink splash callback in getStartAd and read by goToMainActivity, which clears
   * its listeners before leaving the splash screen. Stays null when the splash goes through
   * AdCommonUtils.
   */
  private static ATSplashAd splashAd;
  /**
   * Set by both interstitial callbacks in getScreenAd so that destroy can later detach its
   * listeners. It holds only the most recent interstitial.
   */
  private static ATInterstitial mInterstitialAd;

  /**
   * Loads and then shows a TopOn rewarded video. The listener gets exactly one callback, success()
   * or error(), when the video closes or fails to load.
   */
  private static void showTopOnVideoAd(final Activity context, String toponid, final AdListener listener) {
    // A one-element array lets the anonymous listener change the flag. onReward sets it, and
    // onRewardedVideoAdClosed reads it to choose between success() and error().
    final boolean[] rewarded = {false};
    final ATRewardVideoAd mRewardVideoAd = new ATRewardVideoAd(context, toponid);
    mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
      @Override
      public void onRewardedVideoAdLoaded() {
        Log.e(TAG, "onRewardedVideoAdLoaded:");
        // The ad is shown as soon as it loads. A failed load reports error() to the listener.
        if (mRewardVideoAd.isAdReady()) {
          mRewardVideoAd.show(context);
        }
      }

      @Override
      public void onRewardedVideoAdFailed(AdError adError) {
        Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
        listener.error();
      }

      @Override
      public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        Log.e(TAG, "onRewardedVideoAdPlayStart:");
      }

      @Override
      public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        Log.e(TAG, "onRewardedVideoAdPlayEnd:");
      }

      @Override
      public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
      }


      @Override
      public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        Log.e(TAG, "onRewardedVideoAdClosed:");
        // Closing before onReward has fired is reported as error(), so the caller gives no reward
        // for an unfinished video.
        if (rewarded[0]) {
          listener.success();
        } else {
          listener.error();
        }
      }

      @Override
      public void onReward(ATAdInfo atAdInfo) {
        Log.e(TAG, "onReward:");
        rewarded[0] = true;
      }

      @Override
      public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        Log.e(TAG, "onRewardedVideoAdPlayClicked:");
      }
    });
    // Loading starts the chain: onRewardedVideoAdLoaded shows the ad, so nothing is displayed
    // until this call.
    mRewardVideoAd.load();
  }

  /**
   * Requests the splash placement, shows it in container, then replaces the splash activity with
   * MainActivity. Network errors, unsuccessful replies, a missing data block and exceptions thrown
   * while building the request all lead to goToMainActivity, so a failed fetch still moves the
   * user on.
   */
  public static void getStartAd(Activity activity, FrameLayout container) {
    try {
      ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
      reqPlatAdBean.setAdType("splash");
      reqPlatAdBean.setAppId("korean_2");
      // Reads the channel number stored under app_channel_no, with a fixed default when none is
      // stored. The default here matches getNativeAd and getVideoAd but differs from the one used
      // in getScreenAd and getBannerAd.
      String channelNo = SPUtils.getInstance().getString("app_channel_no", "huawei");
      reqPlatAdBean.setChannelNumber(channelNo);
      reqPlatAdBean.setAppCode("1.0.6");
      reqPlatAdBean.setAdsenseCode("1120739432211677184");
      reqPlatAdBean.setToken(ResponseUtils.getUserToken());
      // The stored app.aoid is sent as the device number; the generated device UUID is used only
      // when that value is empty.
      String deviceId = String.valueOf(DeviceUuidFactory.getInstance(activity).getDeviceUuid());
      String aoid = SPUtils.getInstance().getString("app.aoid");
      reqPlatAdBean.setDeviceNo(StringUtils.isEmpty(aoid) ? deviceId : aoid);
      RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {
          Log.e(TAG, "ERROR:" + e.getMessage());
          goToMainActivity(activity, container);

        }

        @Override
        public void onResponse(String s, int i) {
          // The raw body is unwrapped first, and isSuccess then accepts it only when its code is
          // "0".
          s = ResponseBaseUtils.getRealResponse(s);
          if (ResponseUtils.isSuccess(s)) {
            RespPlatAdBean bean = new Gson().fromJson(s, RespPlatAdBean.class);
            if (bean != null && bean.getData() != null) {
              ReqAdParamBean params = bean.getData();
              // 启动页不启用此功能，所以为false
              params.setDownloadPopup(false);
              // 启动页不启用此功能，所以为false
              params.setReqPermission(false);
              // The platform match is case-insensitive here, while getVideoAd uses equals.
              // "TOPONAD", for example, selects the AnyThink path for splash but not for video.
              if (StringUtils.equalsIgnoreCase(bean.getData().getAdPlatform(), "toponad")) {
                //聚合sdk初始化
                ATSDK.setPersonalizedAdStatus(1);
                // The key passed to ATSDK.init is remark when remark is non-empty, and adKey
                // otherwise. getScreenAd, getBannerAd and getVideoAd always pass remark.
                ATSDK.init(activity, bean.getData().getAdAppId(), StringUtils.isEmpty(bean.getData().getRemark()) ? bean.getData().getAdKey() : bean.getData().getRemark());
                new AdToponUtils(activity, activity, TAG).showSplashAd(bean.getData().getAdCodeId(),
                  bean.getData().getAdPosition(),
                  container,
                  bean.getData().getAdSetting(),
                  new AdToponUtils.StartListener() {
                    // All four outcomes store the splash ad and then continue to MainActivity, so
                    // goToMainActivity can detach the ad's listeners.
                    @Override
                    public void onAdLoaded(ATSplashAd atSplashAd) {
                      splashAd = atSplashAd;
                      goToMainActivity(activity, container);
                    }

                    @Override
                    public void onNoAdError(ATSplashAd atSplashAd) {
                      splashAd = atSplashAd;
                      goToMainActivity(activity, container);
                    }

                    @Override
                    public void onAdLoadTimeout(ATSplashAd atSplashAd) {
                      splashAd = atSplashAd;
                      goToMainActivity(activity, container);
                    }

                    @Override
                    public void onAdDismiss(ATSplashAd atSplashAd) {
                      splashAd = atSplashAd;
                      goToMainActivity(activity, container);
                    }
                  });
              } else {
                //启动页按照原有的流程进行,所以第二个参数为启动页的activity
                AdCommonUtils.sendAdRequest(params, activity, activity, container, new AdCallBackListener() {
                  @Override
                  public void success(String msg) {
                    // Clearing the container here hides the ad at once; goToMainActivity clears it
                    // again after its one-second delay.
                    if (container != null) {
                      container.removeAllViews();
                    }
                    goToMainActivity(activity, container);
                    show("splash success");
                  }

                  @Override
                  public void fail(String msg) {
                    container.removeAllViews();
                    goToMainActivity(activity, container);
                    show("splash fail is= " + msg);
                  }

                  @Override
                  public void error(String msg) {
                    container.removeAllViews();
                    goToMainActivity(activity, container);
                    show("splash error");
                  }

                  @Override
                  public void onTimeout(String msg) {
                    container.removeAllViews();
                    goToMainActivity(activity, container);
                    show("splash timeout");
                  }

                  @Override
                  public void close(String msg) {
                    //splash 不需要处理, 这一块是给激励视频使用的.
                  }
                }, false);
              }
            } else {
              // A successful reply with no data block means there is nothing to show, so the flow
              // moves on to MainActivity.
              goToMainActivity(activity, container);

            }
          } else {
            goToMainActivity(activity, container);
          }
        }
      });
    } catch (Exception e) {

      e.printStackTrace();
      Log.d(TAG, "getPlatformAd" + e.getMessage());
      goToMainActivity(activity, container);

    }

  }

  /**
   * Requests an interstitial ("inscreen") placement for adPosition and shows it over activity.
   * Nothing happens when InitAdConfig.isOpenFlag() is false or the user is VIP, and network errors
   * are ignored. The reply's reqPermission field is forced to false, while the caller's
   * reqPermission is passed as the last argument of AdCommonUtils.sendAdRequest.
   */
  public static void getScreenAd(Activity activity,
                                 String adPosition, boolean reqPermission) {
    try {
      if (!InitAdConfig.isOpenFlag() || ResponseUtils.isVipUser()) return;
      ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
      reqPlatAdBean.setAppCode("1.0.6");
      reqPlatAdBean.setAppId("korean_2");
      reqPlatAdBean.setAdType("inscreen");
      String channelNo = SPUtils.getInstance().getString("app_channel_no", "xiaomi");
      reqPlatAdBean.setChannelNumber(channelNo);
      reqPlatAdBean.setAdsenseCode("1120739432211677185");
      reqPlatAdBean.setToken(ResponseUtils.getUserToken());
      // An empty or null adPosition leaves the field unset instead of sending an empty value.
      if (!StringUtils.isEmpty(adPosition)) {
        reqPlatAdBean.setAdPosition(adPosition);
      }
      String deviceId = String.valueOf(DeviceUuidFactory.getInstance(activity).getDeviceUuid());
      String aoid = SPUtils.getInstance().getString("app.aoid");
      reqPlatAdBean.setDeviceNo(StringUtils.isEmpty(aoid) ? deviceId : aoid);
      RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
        @Override
        public void onResponse(String s, int i) {

          s = ResponseBaseUtils.getRealResponse(s);
          if (ResponseUtils.isSuccess(s)) {
            RespPlatAdBean bean = new Gson().fromJson(s, RespPlatAdBean.class);
            if (bean != null && bean.getData() != null) {
              ReqAdParamBean params = bean.getData();
              // 屏显广告不开启，所以为false
              params.setReqPermission(false);
              // 屏显广告 进行
              params.setDownloadPopup(true);
              // On the AnyThink path the reply's adPosition is passed along, and the two callbacks
              // only store the interstitial.
              if (StringUtils.equalsIgnoreCase(bean.getData().getAdPlatform(), "toponad")) {
                //聚合sdk初始化
                ATSDK.setPersonalizedAdStatus(1);
                ATSDK.init(activity, bean.getData().getAdAppId(), bean.getData().getRemark());
                new AdToponUtils(activity, activity, TAG).showATInterstitialAd(bean.getData().getAdCodeId(),
                  bean.getData().getAdPosition(),
                  new AdToponUtils.InterstitialListener() {
                    @Override
                    public void onAdLoaded(ATInterstitial interstitial) {
                      mInterstitialAd = interstitial;
                    }

                    @Override
                    public void onNoAdError(ATInterstitial interstitial) {
                      mInterstitialAd = interstitial;
                    }
                  });
              } else {
                // App.context is passed as the second argument here, where getStartAd passes the
                // activity itself. The container is null because interstitials are not placed in a
                // layout.
                AdCommonUtils.sendAdRequest(params, App.context, activity, null, new AdCallBackListener() {
                  @Override
                  public void success(String msg) {
                    show(msg);

                  }

                  @Override
                  public void fail(String msg) {
                    show(msg);
                  }

                  @Override
                  public void error(String msg) {
                    show(msg);
                  }

                  @Override
                  public void onTimeout(String msg) {
                    show(msg);
                  }

                  @Override
                  public void close(String msg) {
                    //这一块是给激励视频使用的.
                  }
                }, reqPermission);
              }

            }
          }
        }

        // Network failures are dropped silently, and no ad is shown.
        @Override
        public void onError(Call call, Exception e, int i) {
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 加载banner广告
   */
  public static void getBannerAd(Activity activity,
                                 String adPosition, FrameLayout container, boolean reqPermission) {
    try {
      // The request is skipped when ads are switched off or the user is VIP. Unlike getStartAd and
      // getScreenAd, it sets no token or device number.
      if (!InitAdConfig.isOpenFlag() || ResponseUtils.isVipUser()) return;
      ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
      reqPlatAdBean.setAppCode("1.0.6");
      reqPlatAdBean.setAppId("korean_2");
      reqPlatAdBean.setAdType("banner");
      String channelNo = SPUtils.getInstance().getString("app_channel_no", "xiaomi");
      reqPlatAdBean.setChannelNumber(channelNo);
      reqPlatAdBean.setAdsenseCode("1120739432211677185");
      if (!StringUtils.isEmpty(adPosition)) {
        reqPlatAdBean.setAdPosition(adPosition);
      }
      RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {
        }

        @Override
        public void onResponse(String s, int i) {
          s = ResponseBaseUtils.getRealResponse(s);
          // The full unwrapped reply is logged before the success check, so failed replies also
          // appear in the log.
          Log.e("聚合SDK banner", s);
          if (ResponseUtils.isSuccess(s)) {
            RespPlatAdBean bean = new Gson().fromJson(s, RespPlatAdBean.class);
            if (bean != null && bean.getData() != null) {
              ReqAdParamBean params = bean.getData();
              // 横幅广不开启，所以为false
              params.setReqPermission(false);
              // 横幅广 进行
              params.setDownloadPopup(true);

              if (StringUtils.equalsIgnoreCase(bean.getData().getAdPlatform(), "toponad")) {
                //聚合sdk初始化
                ATSDK.setPersonalizedAdStatus(1);
                ATSDK.init(activity, bean.getData().getAdAppId(), bean.getData().getRemark());
                // On the AnyThink path the banner goes straight into container, and no result
                // callbacks are observed.
                new AdToponUtils(activity, activity, TAG).showBanner(bean.getData().getAdCodeId(), container);
              } else {
                // Only "csjad" placements get a fixed 340 by 90 size before the request; other
                // platforms keep the size from the reply.
                if ("csjad".equals(params.getAdPlatform())) {
                  params.setWidth(340);
                  params.setHeight(90);
                }
                AdCommonUtils.sendAdRequest(params, App.context, activity, container, new AdCallBackListener() {
                  @Override
                  public void success(String msg) {
                    show(msg);
                  }

                  @Override
                  public void fail(String msg) {
                    show(msg);
                  }

                  @Override
                  public void error(String msg) {
                    show(msg);
                  }

                  @Override
                  public void onTimeout(String msg) {
                    show(msg);
                  }

                  @Override
                  public void close(String msg) {
                    //这一块是给激励视频使用的.
                  }
                }, reqPermission);
              }
            }
          }
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Requests a native placement and renders it into container through AdCommonUtils with a null
   * callback, so the caller receives no result. There is no ads-off or VIP check and no AnyThink
   * branch, so every successful reply with data goes to AdCommonUtils.
   */
  public static void getNativeAd(Activity activity,
                                 FrameLayout container
  ) {
    try {
      ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
      reqPlatAdBean.setAdType("native");
      reqPlatAdBean.setAppId("korean_2");
      String channelNo = SPUtils.getInstance().getString("app_channel_no", "huawei");
      reqPlatAdBean.setChannelNumber(channelNo);
      reqPlatAdBean.setAppCode("1.0.6");
      reqPlatAdBean.setAdsenseCode("1120739432211677185");
      RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {
          Log.e(TAG, "ERROR:" + e.getMessage());

        }

        @Override
        public void onResponse(String s, int i) {
          s = ResponseBaseUtils.getRealResponse(s);
          Log.d(TAG, "返回" + s);
          if (ResponseUtils.isSuccess(s)) {
            RespPlatAdBean bean = new Gson().fromJson(s, RespPlatAdBean.class);
            if (bean != null && bean.getData() != null) {
              ReqAdParamBean params = bean.getData();
              // The "csjad" size is 320 by 120 here, compared with 340 by 90 for banners.
              if ("csjad".equals(params.getAdPlatform())) {
                params.setWidth(320);
                params.setHeight(120);
              }

              AdCommonUtils.sendAdRequest(params, activity, activity, container, null);
            }
          }
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
      Log.d(TAG, "getPlatformAd" + e.getMessage());
    }
  }


  /**
   * Shows a rewarded video and reports to listener. It calls error() on a network failure, an
   * unsuccessful reply, missing data or an ad failure, and close() when the AdCommonUtils ad
   * closes. When ads are off or the user is VIP it calls success() at once, without a request, so
   * the caller's reward step runs with no video.
   */
  public static void getVideoAd(Activity activity, final AdListener listener
  ) {
    try {

      if (!InitAdConfig.isOpenFlag() || ResponseUtils.isVipUser()) {
        listener.success();
        return;
      }
      ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
      reqPlatAdBean.setAdType("video");
      reqPlatAdBean.setAppId("korean_2");
      String channelNo = SPUtils.getInstance().getString("app_channel_no", "huawei");
      reqPlatAdBean.setChannelNumber(channelNo);
      reqPlatAdBean.setAppCode("1.0.6");
      reqPlatAdBean.setAdsenseCode("1120739432211677185");

      RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {
          Log.e(TAG, "ERROR:" + e.getMessage());
          listener.error();
        }

        @Override
        public void onResponse(String s, int i) {
          s = ResponseBaseUtils.getRealResponse(s);
          Log.d(TAG, "返回" + s);
          if (ResponseUtils.isSuccess(s)) {

            RespPlatAdBean bean = new Gson().fromJson(s, RespPlatAdBean.class);
            if (bean != null && bean.getData() != null) {
              ReqAdParamBean params = bean.getData();
              // This is an exact, case-sensitive match, so only a lowercase "toponad" takes the
              // AnyThink path here.
              if ("toponad".equals(params.getAdPlatform())) {
                //聚合sdk初始化
                ATSDK.setPersonalizedAdStatus(1);
                ATSDK.init(activity, bean.getData().getAdAppId(), bean.getData().getRemark());
                showTopOnVideoAd(activity, bean.getData().getAdCodeId(), listener);
              } else {
                AdCommonUtils.sendAdRequest(params, activity, activity, null, new AdCallBackListener() {
                  @Override
                  public void success(String msg) {
                    //给激励
                    if (params.isRewardValid()) {
                      // success() is sent only when the reply marks the reward as valid; otherwise
                      // this callback sends nothing to listener.
                      listener.success();
                    }
                  }

                  @Override
                  public void fail(String msg) {
                    listener.error();
                  }

                  @Override
                  public void error(String msg) {
                    listener.error();
                  }

                  @Override
                  public void onTimeout(String msg) {
                    listener.error();
                  }

                  @Override
                  public void close(String msg) {
                    // Close is forwarded as a separate event. On the AnyThink path, closing is
                    // turned into success() or error() by showTopOnVideoAd.
                    listener.close();
                  }
                }, false);
              }
            } else {
              listener.error();
            }
          } else {
            listener.error();
          }
        }
      });
    } catch (Exception e) {
      // Exceptions thrown while building or sending the request are only logged, and listener gets
      // no call for them.
      e.printStackTrace();
      Log.d(TAG, "getPlatformAd" + e.getMessage());
    }
  }

  /**
   * Waits 1000 ms on a Handler tied to the calling thread's Looper. It then detaches the stored
   * splash ad's listeners, starts MainActivity, clears container and finishes activity. Each call
   * posts its own delayed task, and container must be non-null when the task runs.
   */
  public static void goToMainActivity(Activity activity, FrameLayout container) {
    new Handler().postDelayed(() -> {
      if (splashAd != null) {
        splashAd.setAdListener(null);
        splashAd.setAdDownloadListener(null);
        splashAd.setAdSourceStatusListener(null);
      }
      activity.startActivity(new Intent(activity, MainActivity.class));
      container.removeAllViews();
      activity.finish();
    }, 1000);
  }

  /**
   * Detaches the listeners of the last interstitial stored by getScreenAd. It does nothing when
   * none is stored, and the field stays set afterwards.
   */
  public static void destroy() {
    if (mInterstitialAd != null) {
      mInterstitialAd.setAdSourceStatusListener(null);
      mInterstitialAd.setAdDownloadListener(null);
      mInterstitialAd.setAdListener(null);
    }
  }

  /**
   * Results from the splash, interstitial and banner AdCommonUtils callbacks are only logged
   * through this method, at error level.
   */
  private static void show(String msg) {
    Log.e(TAG, "show: " + msg);
  }

  /**
   * Callback used by getVideoAd. success() means the reward may be given; it is also sent
   * immediately when ads are off or the user is VIP. error() means no reward, and close() comes
   * only from the AdCommonUtils path.
   */
  public interface AdListener {

    void success();

    void error();

    void close();
  }
}
