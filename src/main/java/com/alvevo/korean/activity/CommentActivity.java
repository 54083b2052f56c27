/*
 * Shows a web page in a WebView, with an optional title from the intent. A "url" extra is loaded
 * directly. Otherwise the "keyword" extra is sent in a config request, and the first returned
 * entry's config value is loaded as the URL. A loading dialog covers both the config request and
 * each page load. The toolbar back icon and the system back key both close the screen with its
 * exit transition.
 */
package com.alvevo.korean.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.alvevo.korean.R;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.request.RequestConfig;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.galrera.framework.util.EmptyUtils;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class CommentActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = CommentActivity.class.getSimpleName();
    private ImageView ivBack;
    private TextView titleView;
    private WebView webCommonView;
    private String appId = "";
    private String channelNo = "";
    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.touming)
                .autoDarkModeEnable(true)
                .init();
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_web_view);
        initView();
    }


    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        channelNo = getIntent().getStringExtra("channelNo");
        titleView = findViewById(R.id.web_view_title);
        webCommonView = findViewById(R.id.web_common_view);
        promptDialog = new PromptDialog(this);
        try {
            String titTxt = getIntent().getStringExtra("title");
            String url = getIntent().getStringExtra("url");
            if (!TextUtils.isEmpty(titTxt)) {
                titleView.setText(titTxt);
            }
            // An empty "url" extra falls back to the keyword lookup. If that extra is also
            // missing, a null keyword is sent.
            if (EmptyUtils.isNotEmpty(url)) {
                setData(url);
            } else {
                getWebViewUrl(getIntent().getStringExtra("keyword"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Installs a client whose page-start and page-finish callbacks show and hide the loading
     * dialog, enables JavaScript, DOM storage and zoom, and then loads the URL. Calling it again
     * replaces the client.
     */
    private void setData(String url) {
        webCommonView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links are loaded inside this WebView rather than handed to another app.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                promptDialog.showLoading("加载中...");

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                promptDialog.dismiss();
            }
        });
        WebSettings settings = webCommonView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 网页可能会用到window.open函数
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持html中的viewport meta标签
        settings.setUseWideViewPort(true);
        // 设置web页面是否应该加载到概览模式中
        settings.setLoadWithOverviewMode(true);
        // 设置WebView是否支持自动调整缩放
        settings.setSupportZoom(true);
        // 设置是否使用内置的缩放机制
        settings.setBuiltInZoomControls(true);
        // 设置是否显示缩放工具,如果为false,用户将无法使用缩放工具
        settings.setDisplayZoomControls(false);
        // 设置是否启用web内容的文件访问
        settings.setAllowFileAccess(true);
        // 设置是否启用或关闭DOM存储API(如HTML5/LocalStorage)
        settings.setDomStorageEnabled(true);
        // 设置是否启用或关闭数据库存储API
        settings.setDatabaseEnabled(true);
        // 设置WebView是否应该加载网络资源,false为加载,true为不加载
        settings.setBlockNetworkLoads(false);
        settings.setJavaScriptEnabled(true);
        // A cached copy is used whenever one exists, even if it is stale, and the network is used
        // only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        webCommonView.loadUrl(url);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            supportFinishAfterTransition();
        }
    }

    /**
     * 返回按钮
     */
    @Override
    public void onBackPressed() {
        // Closes the activity directly, so back never steps through the WebView's page history.
        supportFinishAfterTransition();

    }

    private void getWebViewUrl(String keyword) {
        try {
            promptDialog.showLoading("加载中...");
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("korean_2");
            // The channel comes from the "app_channel_no" preference, or a fixed default when it
            // is unset. The app code is a fixed string.
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqConfig.setAppCode("1.0.3");
            reqConfig.setKeyword(keyword);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request only hides the dialog and logs the error, which leaves the
                    // WebView blank.
                    promptDialog.dismiss();
                    Log.e(TAG, "error:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    promptDialog.dismiss();
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseBaseUtils.isSuccess(realResponse)) {
                        ConfigBean configBean = new Gson().fromJson(realResponse, ConfigBean.class);
                        // Only the first config entry is used. Null or empty data leaves the
                        // WebView unloaded.
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            ConfigBean.DataBean dataBean = configBean.getData().get(0);
                            setData(dataBean.getConfigValue());
                        }
                    }
                }
            });
        } catch (Exception e) {
            // An exception while building or sending the request hides the dialog, so it does not
            // stay up.
            promptDialog.dismiss();

        }

    }

}
