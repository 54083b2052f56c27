package com.alvevo.korean.splash.view;

import android.util.Log;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.alvevo.korean.App;
import com.alvevo.korean.R;
import com.alvevo.korean.comm.mvp.BaseActivity;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.splash.contract.SplashContract;
import com.alvevo.korean.splash.presenter.SplashPresenter;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.request.RequestConfig;

import okhttp3.Call;

/**
 * Splash screen. It starts the presenter, which fills splash_container, and fetches three feature
 * switches from the config service into SPUtils.
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {
    private final String TAG = "SplashActivity";

    private FrameLayout splash_container;
    private SplashContract.Presenter presenter = new SplashPresenter(this);

    @Override
    public int getContentView() {
        return R.layout.activity_splash;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        splash_container = findViewById(R.id.splash_container);
    }

    @Override
    public void initData() {
        // The app config is initialised before the presenter subscribes and before any config
        // request goes out.
        App.initConfig();
        presenter.bindActivity(this);
        presenter.subscribe();
        // Each call is a separate async request. The three results can arrive in any order, or not
        // at all.
        setConfig("app.qq.group.switch");//是否显示QQ群
        setConfig("app.wx.group.switch");//是否显示公众号
        setConfig("app.frequently.switch");//是否显示常用词汇
    }

    @Override
    public FrameLayout getSplashView() {
        return splash_container;
    }

    @Override
    public void removeAllView() {
        splash_container.removeAllViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes the presenter. Config requests already in flight are not cancelled and may
        // still write to SPUtils after this.
        presenter.unSubscribe();
    }

    //设置配置
    public void setConfig(final String configKey){
        try {
            ReqConfig config = new ReqConfig();
            config.setAppId("korean_2");
            // Falls back to the channel "huawei" when no channel number has been stored.
            config.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            config.setAppCode("1.0.6");
            config.setKeyword(configKey);
            config.setToken(ResponseUtils.getUserToken());

            RequestConfig.getData(config, new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        Log.d(TAG, realResponse);

                        //保存数据
                        Gson gson = new Gson();
                        ConfigBean configBean = gson.fromJson(realResponse, ConfigBean.class);
                        // Only the first entry of data is used. An empty or missing list leaves
                        // the stored value for configKey unchanged.
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            String configValue = configBean.getData().get(0).getConfigValue();
                            SPUtils.getInstance().put(configKey, configValue);

                            // Only the frequently-used-words switch also stores its remark as
                            // "html_url".
                            if (configKey.equals("app.frequently.switch")){
                                SPUtils.getInstance().put("html_url", configBean.getData().get(0).getRemark());
                            }
                            Log.e(TAG, configKey + " === " + configValue);
                        }
                    }
                }
            });
        }catch (Exception e){
            Log.e(TAG, "setConfig: " + e);
        }
    }
}
