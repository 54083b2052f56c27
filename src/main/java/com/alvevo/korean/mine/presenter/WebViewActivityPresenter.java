/*
 * Looks up one remote configuration entry by key and passes the value of its first entry to the
 * view's setData; the web view screen then loads that value as a page address. The request is
 * asynchronous, and failures are only logged, so the view stays as it is when nothing usable comes
 * back. subscribe and unSubscribe do nothing here.
 */
package com.alvevo.korean.mine.presenter;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.alvevo.korean.mine.contract.WebViewActivityContract;
import com.alvevo.korean.mine.view.activity.WebViewActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.request.RequestConfig;

import okhttp3.Call;

public class WebViewActivityPresenter implements WebViewActivityContract.Presenter {
    private WebViewActivityContract.View view;
    private WebViewActivity activity;

    final private String TAG = "WebViewActivityPresenter";

    public WebViewActivityPresenter(WebViewActivityContract.View view) {
        this.view = view;
    }

    @Override
    public void bindActivity(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initWebView(String configKey) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("korean_2");
            // The channel comes from shared preferences and falls back to "huawei" when none was
            // stored.
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode("1.0.6");
            reqConfig.setKeyword(configKey);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "error:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "resp:" + realResponse);

                    ConfigBean configBean = new Gson().fromJson(realResponse, ConfigBean.class);
                    // Only the first entry is used; a null bean, null data or an empty list leaves
                    // the view untouched.
                    if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0)
                        view.setData(configBean.getData().get(0).getConfigValue());
                }
            });
        } catch (Exception e) {
            // Failures while building or sending the request are logged only and never reach the
            // view.
            Log.e(TAG, "initWebView: " + e);
        }
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
    }
}
