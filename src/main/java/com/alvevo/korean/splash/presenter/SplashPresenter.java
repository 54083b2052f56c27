/*
 * Drives the splash screen from consent to the main screen. subscribe shows the consent dialog;
 * acceptance calls InitUmConfig.init, starts the ad-switch request and a separate request for
 * app.game.switch, while refusal leaves only buttons that exit the process. The ad-switch reply
 * saves three settings and either shows a start ad in the view's splash container or opens
 * MainActivity after a delay; network errors and failed replies also open MainActivity.
 * bindActivity must run before subscribe, since every step uses the bound activity, and
 * unSubscribe clears it so delayed navigation is dropped.
 */
package com.alvevo.korean.splash.presenter;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.SelectDialog;
import com.orhanobut.logger.Logger;
import com.alvevo.korean.comm.config.InitUmConfig;
import com.alvevo.korean.comm.utils.PlatFormAdUtil;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.view.YsDialog;
import com.alvevo.korean.main.view.MainActivity;
import com.alvevo.korean.splash.contract.SplashContract;
import com.alvevo.korean.splash.view.SplashActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.request.RequestConfig;
import com.galrera.framework.util.EmptyUtils;

import okhttp3.Call;

public class SplashPresenter implements SplashContract.Presenter {
    private final String TAG = "SplashPresenter";
    private SplashActivity activity;
    private SplashContract.View mView;

    public SplashPresenter(SplashContract.View view) {
        this.mView = view;
    }

    @Override
    public void subscribe() {
        showYsDialog();
    }

    @Override
    public void unSubscribe() {
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public void bindActivity(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showYsDialog() {
        YsDialog.showYsDialog(activity, new YsDialog.YsDialogListener() {
            @Override
            public void success() {
                InitUmConfig.init(activity);
                initSplashConfig();
                // setConfig runs alongside initSplashConfig; its result only lands in storage and
                // does not affect navigation.
                setConfig("app.game.switch");
            }

            @Override
            public void error() {
                // Either button exits the process with System.exit(0), and the second button has
                // an empty label; setCanCancel(true) lets the dialog be dismissed without pressing
                // a button.
                SelectDialog.show(activity,
                        "温馨提示",
                        "请同意协议后使用",
                        "确定",
                        (dialog, which) -> {
                            System.exit(0);
                        },
                        "",
                        (dialog, which) -> {
                            System.exit(0);
                        })
                        .setCanCancel(true);
            }
        });
    }

    @Override
    public void initSplashConfig() {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("YOUR_APP_ID");
            // The channel comes from the stored app_channel_no, defaulting to "Umeng" here but to
            // "huawei" in setConfig.
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqConfig.setAppCode("1.0.6");
            reqConfig.setKeyword("app.ad.switch");
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e);
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    String real_response = ResponseBaseUtils.getRealResponse(response);
                    // On a non-success response the ad is skipped and MainActivity follows, as
                    // on a network error.
                    if (ResponseUtils.isSuccess(real_response)) {

                        ConfigBean configBean = new Gson().fromJson(real_response, ConfigBean.class);
                        // Defaults used when the reply has no data entries: ad switch "-1", ad
                        // type "csjad", pay switch "-1". Only the first data entry is read, and an
                        // empty adType also falls back to "csjad".
                        String adswitch = "-1";
                        String adType = "csjad";
                        String payswitch = "-1";
                        if ((configBean != null) &&
                                (configBean.getData() != null) &&
                                (configBean.getData().size() > 0)) {
                            adswitch = configBean.getData().get(0).getConfigValue();
                            adType = configBean.getData().get(0).getAdType();
                            payswitch = configBean.getData().get(0).getPayType();
                            if (EmptyUtils.isEmpty(adType)) {
                                adType = "csjad";
                            }
                        }
                        // These three values are saved even when defaults were used, overwriting
                        // any earlier values.
                        SPUtils.getInstance().put("app.ad.switch", adswitch);
                        SPUtils.getInstance().put("app.ad.type", adType);
                        SPUtils.getInstance().put("app.pay.switch", payswitch);

                        // Only the exact string "0" shows the start ad; "1", null or the default
                        // "-1" go to MainActivity. On the ad path this method does not open
                        // MainActivity itself.
                        if ("0".equals(adswitch)) {
                            // The null check only logs; getStartAd is called with the container
                            // either way.
                            if(mView.getSplashView()==null){
                                Log.e(TAG, "getStartAd: >>>>>>>");
                            }
                            PlatFormAdUtil.getStartAd(activity, mView.getSplashView());
                        } else {
                            Log.e(TAG, "goToMainActivity: >>>>>>>");
                            goToMainActivity();
                        }
                    } else {
                        goToMainActivity();
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request land here and still open
            // MainActivity.
            Log.e(TAG, "initSplashConfig: " + e);
            goToMainActivity();
        }

    }

    @Override
    public void goToMainActivity() {
        // Each call schedules its own post 2500 ms later on the calling thread's Looper, so
        // navigation always waits 2.5 seconds after the decision.
        new Handler().postDelayed(() -> {
            // The splash was left (unSubscribe) before the delay ended: nothing to open from.
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            mView.removeAllView();
            activity.finish();
            // Runs after activity.finish() because unSubscribe clears activity; a second pending
            // call then finds it null and returns.
            unSubscribe();
        }, 2500);
    }

    /**
     * Fetches one config key and, on a successful reply with data, stores the first entry's value
     * under that same key; errors are only logged and nothing navigates. For example key
     * app.game.switch with value "1" saves "1" under app.game.switch.
     */
    public void setConfig(String key) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("YOUR_APP_ID");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));

            reqConfig.setAppCode("1.0.6");
            reqConfig.setKeyword(key);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String real_response = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(real_response)) {
                        Log.d(TAG, real_response);
                        ConfigBean configBean = new Gson().fromJson(real_response, ConfigBean.class);
                        if ((configBean != null) &&
                                (configBean.getData() != null) &&
                                (configBean.getData().size() > 0)) {
                            String value = configBean.getData().get(0).getConfigValue();
                            SPUtils.getInstance().put(key, value);
                            Log.e(TAG, "onResponse: " + value);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "setConfig: " + e);
        }
    }
}
