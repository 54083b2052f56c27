/*
 * Runs the start screen: once the user accepts the dialog opened from onCreate, initData sets up
 * app-wide services, starts the splash-ad decision and sends several remote config lookups whose
 * results go into SPUtils. The ad decision comes from one config request; only the value "0" leads
 * to a second request for placement data. The returned platform picks the display path: the
 * ATSDK-based AdToponUtils helper or the generic AdCommonUtils request. Each failure path and each
 * ad callback ends in goToMainActivity, which shows the logo and opens MainActivity after a 1.5
 * second delay.
 */
package com.alvevo.korean.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATSDK;
import com.anythink.splashad.api.ATSplashAd;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.alvevo.korean.App;
import com.alvevo.korean.R;
import com.alvevo.korean.comm.system.DeviceUuidFactory;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.comm.config.InitUmConfig;
import com.alvevo.korean.comm.utils.AdToponUtils;
import com.galrera.framework.util.EmptyUtils;
import com.alvevo.korean.view.YsDialog;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.AdCommonUtils;
import com.galrera.framework.ad.ReqAdParamBean;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.bean.req.ReqPlatAdBean;
import com.galrera.framework.bean.resp.RespPlatAdBean;
import com.galrera.framework.request.RequestConfig;
import com.galrera.framework.request.RequestPlatAd;

import okhttp3.Call;

public class StartActivity extends AppCompatActivity {
    /**
     * Made visible when the ad request starts and again in goToMainActivity.
     */
    private LinearLayout start_app_logo;
    /**
     * Both this field and activity refer to this screen; the ad helpers take a Context and an
     * Activity as separate arguments.
     */
    private Context context;
    private Activity activity;
    /**
     * Assigned only by the ATSDK callbacks, so onDestroy can detach its listeners; it stays null
     * on the AdCommonUtils path or when no ad was requested.
     */
    private ATSplashAd splashAd;
    /**
     * Both ad paths render the splash here, and every ad callback empties it before moving on.
     */
    private FrameLayout splash_container;
    private static final String TAG = "StartActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        StatusBarUtil.transparencyBar(this);
        splash_container = findViewById(R.id.start_splash_container);
        start_app_logo = findViewById(R.id.start_app_logo);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        context = StartActivity.this;
        activity = StartActivity.this;
        // No further startup work runs until the dialog reports back: success continues with
        // initData, and error quits through App.exitAPP.
        YsDialog.showYsDialog(StartActivity.this, new YsDialog.YsDialogListener() {
            @Override
            public void success() {
                initData();
            }

            @Override
            public void error() {
                App.exitAPP();
            }
        });
    }

    private void initData() {
        // App-wide setup runs first, before the ad decision and the config requests below.
        App.initConfig();
        InitUmConfig.init(StartActivity.this);
        // The config lookups after this line do not wait for the ad decision, so their responses
        // can arrive in any order relative to it.
        checkSplashAd();
        // Each lookup stores its result in SPUtils using the keyword itself as the key, so other
        // screens can read it later.
        getConfig("app.qq.group.switch");
        getConfig("app.frequently.switch");
        getConfig("app.wx.group.switch");
        getConfig("app.pay.preferential");
        getConfig("app.filing.switch");
        getConfig("app.vip.service.protocol");
        getConfig("app.renewal.agreement");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the ATSDK path sets splashAd, so this step is skipped on the other paths. Clearing
        // the three listeners stops the ad object from calling back into this finished activity
        // and its views.
        if (null != splashAd) {
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
        }
    }

    /**
     * 判断是否需要展示开屏广告
     */
    private void checkSplashAd() {
        // 获取远程开关
        getConfigData("app.ad.switch");
    }

    /**
     * 跳转主页
     */
    private void goToMainActivity(){
        // The logo is shown here as well, so it covers the screen during the delay whether or not
        // an ad was displayed.
        start_app_logo.setVisibility(View.VISIBLE);
        // Keeps the logo up for 1500 ms before MainActivity opens.
        new Handler().postDelayed(() -> toMainActivity(), 1500);
    }

    private void toMainActivity() {
        Intent intent = new Intent(StartActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so pressing back in MainActivity does
        // not return here.
        finish();
    }

    /**
     * 屏蔽返回键和主页键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back and home presses delivered to this activity while the
        // dialog, ad or delay is pending; all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取配置
     *
     * @param keyword
     */
    private void getConfigData(String keyword) {
        // Every failure route here goes on to MainActivity: a network error, a response that
        // ResponseUtils rejects, or an exception while building the request.
        try {
            ReqConfig config = new ReqConfig();
            config.setAppId("korean_2");
            // The channel uses the default shown here when nothing is stored under app_channel_no.
            config.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            config.setAppCode("1.0.3");
            config.setKeyword(keyword);
            RequestConfig.getData(config, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped first; both the success check and the JSON parsing
                    // use the unwrapped text.
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, resp);
                    if (ResponseUtils.isSuccess(resp)) {
                        ConfigBean bean = new Gson().fromJson(resp, ConfigBean.class);
                        // These defaults apply when the response has no data rows. When rows
                        // exist, only the first row is read.
                        String configValue = "-1";
                        String switchAdType = "csjad";
                        String switchPay = "-1";
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            configValue = bean.getData().get(0).getConfigValue();
                            switchAdType = bean.getData().get(0).getAdType();
                            switchPay = bean.getData().get(0).getPayType();
                            // A row whose ad type is blank is stored as "csjad" instead.
                            if (EmptyUtils.isEmpty(switchAdType)) {
                                switchAdType = "csjad";
                            }
                        }
                        // All three values are written before the branch, so the stored switches
                        // match this response even when the ad is skipped.
                        SPUtils.getInstance().put("app.ad.switch", configValue);
                        SPUtils.getInstance().put("app.ad.type", switchAdType);
                        SPUtils.getInstance().put("app.pay.switch", switchPay);
                        // Only the exact string "0" enables the splash ad. For example, a stored
                        // "1", or the "-1" default when no row came back, goes straight to
                        // goToMainActivity.
                        if("0".equals(configValue)) {
                            start_app_logo.setVisibility(View.VISIBLE);
                            getPlatformAd();
                        }else {
                            goToMainActivity();
                        }
                    }else {
                        goToMainActivity();
                    }
                }
            });
        }catch (Exception e) {
            goToMainActivity();
        }
    }

    /**
     * 请求广告方法
     */
    private void getPlatformAd() {
        // Requests the splash placement for this device; the caller has already made the logo
        // visible.
        try {
            // 封装请求数据类
            ReqPlatAdBean adBean = new ReqPlatAdBean();
            // 广告类型
            adBean.setAdType("splash");
            adBean.setAppId("korean_2");
            adBean.setAdsenseCode("1120739432211677184");
            adBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            adBean.setAppCode("1.0.3");
            String randomDeviceNo = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String aoId = SPUtils.getInstance().getString("app.aoid", "");
            // The stored app.aoid is sent when it has text. When it is empty the DeviceUuidFactory
            // UUID is sent instead, so aoId "" results in the UUID string.
            adBean.setDeviceNo(StringUtils.isEmpty(aoId) ? randomDeviceNo : aoId);
            RequestPlatAd.getAdsenseData(adBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG,"ERROR:"+e.getMessage());
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回"+resp);
                    if (ResponseUtils.isSuccess(resp)) {
                        RespPlatAdBean bean = new Gson().fromJson(resp, RespPlatAdBean.class);
                        if (bean != null && bean.getData() != null) {
                            // 全局广告封装bean
                            ReqAdParamBean paramBean = bean.getData();
                            // Both flags are turned off on the server-provided bean before it is
                            // used for display.
                            paramBean.setDownloadPopup(false);
                            paramBean.setReqPermission(false);
                            // The platform name is compared without regard to case; any other
                            // value, including a missing one, takes the AdCommonUtils branch.
                            if(StringUtils.equalsIgnoreCase(bean.getData().getAdPlatform(),"toponad")) {
                                ATSDK.setPersonalizedAdStatus(1);
                                // Personalised ad status is set before init. The SDK key falls
                                // back to the remark field when getAdKey is empty.
                                ATSDK.init(StartActivity.this.context, bean.getData().getAdAppId(), StringUtils.isEmpty(bean.getData().getAdKey()) ? bean.getData().getRemark() : bean.getData().getAdKey());
                                // The helper renders into splash_container and reports through
                                // StartListener; all four outcomes are handled the same way.
                                new AdToponUtils(activity, context, "StartActivity").showSplashAd(bean.getData().getAdCodeId(), bean.getData().getAdPosition(), splash_container, bean.getData().getAdSetting(), new AdToponUtils.StartListener() {
                                    @Override
                                    public void onAdLoaded(ATSplashAd atSplashAd) {
                                        // Each callback keeps the ad for onDestroy, clears the
                                        // container and continues to the delayed navigation.
                                        splashAd = atSplashAd;
                                        splash_container.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onNoAdError(ATSplashAd atSplashAd) {
                                        splashAd = atSplashAd;
                                        splash_container.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onAdLoadTimeout(ATSplashAd atSplashAd) {
                                        splashAd = atSplashAd;
                                        splash_container.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onAdDismiss(ATSplashAd atSplashAd) {
                                        splashAd = atSplashAd;
                                        splash_container.removeAllViews();
                                        goToMainActivity();
                                    }
                                });
                            }else {
                                // 调用请求的方法，并处理监听
                                AdCommonUtils.sendAdRequest(paramBean, context, activity, splash_container, new AdCallBackListener() {
                                    @Override
                                    public void success(String msg) {
                                        // All five AdCallBackListener outcomes are handled
                                        // identically: clear the rendered ad and continue to
                                        // MainActivity.
                                        splash_container.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void fail(String msg) {
                                        splash_container.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void error(String msg) {
                                        splash_container.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onTimeout(String msg) {
                                        splash_container.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void close(String msg) {
                                        splash_container.removeAllViews();
                                        goToMainActivity();
                                    }
                                });
                            }
                        } else {
                            // A successful status with no data object still goes on to
                            // MainActivity.
                            goToMainActivity();
                        }
                    }else {
                        goToMainActivity();
                    }
                }
            });
        }catch (Exception e){
            // An exception while building or sending the request is logged and handled like a
            // missing ad.
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd"+e.getMessage());
            goToMainActivity();
        }
    }
    /**
     * 获取配置
     * @param keyword
     */
    private void getConfig(String keyword) {
        // Unlike getConfigData, this lookup never navigates. Network errors and exceptions are
        // ignored, and any value stored earlier is kept.
        try {
            ReqConfig config = new ReqConfig();
            config.setAppId("korean_2");
            config.setKeyword(keyword);
            config.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            config.setAppCode("1.0.3");
            RequestConfig.getData(config, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(resp)) {
                        ConfigBean bean = new Gson().fromJson(resp, ConfigBean.class);
                        // With no data rows the keyword is stored as an empty string, which
                        // overwrites any previous value.
                        String configValue = "";
                        boolean hasData = bean != null && bean.getData() != null && bean.getData().size() > 0;
                        if (hasData) {
                            configValue = bean.getData().get(0).getConfigValue();
                        }
                        SPUtils.getInstance().put(keyword, configValue);
                        // For app.frequently.switch, the row's remark is also saved under the
                        // separate key "frequently".
                        if (StringUtils.equals(keyword, "app.frequently.switch") && hasData) {
                            SPUtils.getInstance().put("frequently", bean.getData().get(0).getRemark());
                        }
                        // For app.pay.preferential, the remark replaces the config value just
                        // stored under the same key, so that key ends up holding the remark.
                        if (StringUtils.equals(keyword, "app.pay.preferential") && hasData) {
                            SPUtils.getInstance().put(keyword, bean.getData().get(0).getRemark());
                        }
                    }
                }
            });
        }catch (Exception e) {
        }
    }

}
