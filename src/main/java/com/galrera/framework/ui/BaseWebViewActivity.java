package com.galrera.framework.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvevo.korean.R;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.request.RequestConfig;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Shows the page that a config value names. Extras: title, configKey, and appId, appVersion and
 * channelNo for the config request.
 */
public class BaseWebViewActivity extends AppCompatActivity {
    private static final String TAG = "BaseWebViewActivity";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fw_activity_web);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.fw_web_title)).setText(intent.getStringExtra("title"));
        findViewById(R.id.fw_web_back).setOnClickListener(v -> finish());
        webView = findViewById(R.id.fw_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());

        ReqConfig reqConfig = new ReqConfig();
        reqConfig.setAppId(intent.getStringExtra("appId"));
        // The appVersion extra goes out as the request's appCode.
        reqConfig.setAppCode(intent.getStringExtra("appVersion"));
        reqConfig.setChannelNumber(intent.getStringExtra("channelNo"));
        reqConfig.setKeyword(intent.getStringExtra("configKey"));
        // The page loads only once the config answers. Until then, or on any failure, the view
        // stays blank.
        RequestConfig.getData(reqConfig, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "config onError = " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                String resp = ResponseBaseUtils.getRealResponse(response);
                if (!ResponseBaseUtils.isSuccess(resp)) {
                    return;
                }
                ConfigBean bean = new Gson().fromJson(resp, ConfigBean.class);
                // Only the first entry's value is used as the URL; any further entries are
                // ignored.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    webView.loadUrl(bean.getData().get(0).getConfigValue());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history before leaving the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
