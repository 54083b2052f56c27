/*
 * Shows a web page whose address comes either straight from the starting intent or from a remote
 * config lookup. initData sets the optional title, then loads the url extra if present; otherwise
 * it passes the configKey extra to the presenter, which calls setData back with the address once
 * the reply arrives. setData installs a client that keeps link navigation inside this view and
 * cancels pages with certificate errors, turns on JavaScript and storage, and loads the address.
 */
package com.alvevo.korean.mine.view.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.StringUtils;
import com.alvevo.korean.R;
import com.alvevo.korean.comm.base.activity.BaseActivity;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.alvevo.korean.databinding.ActivityWebviewBinding;
import com.alvevo.korean.mine.contract.WebViewActivityContract;
import com.alvevo.korean.mine.presenter.WebViewActivityPresenter;

public class WebViewActivity extends BaseActivity implements WebViewActivityContract.View {
    private ActivityWebviewBinding binding;
    private WebViewActivityContract.Presenter presenter = new WebViewActivityPresenter(this);

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    protected void getBinding() {
        binding = (ActivityWebviewBinding) dataBinding;
    }

    @Override
    public void initView() {
        presenter.bindActivity(this);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> supportFinishAfterTransition());
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        // Without a title extra the title from the layout stays.
        if (!StringUtils.isEmpty(title)) binding.webViewTitle.setText(title);

        String url = getIntent().getStringExtra("url");
        // A non-empty url wins; the return skips the config lookup entirely.
        if (!StringUtils.isEmpty(url)) {
            setData(url);
            return;
        }

        String configKey = getIntent().getStringExtra("configKey");
        // configKey is null when the extra is absent; it is sent as is.
        presenter.initWebView(configKey);
    }

    @Override
    public void setData(String url) {
        WebViewClient webViewClient = new WebViewClient() {
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // cancel stops the load, so a page with a certificate error does not load.
                sslErrorHandler.cancel();
            }

            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loads the link in this same WebView instead of an external browser, and answers
                // true so the WebView does not load it a second time.
                webView.loadUrl(url);
                return true;
            }

            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }
        };
        binding.webCommonView.setWebViewClient(webViewClient);
        WebSettings settings = binding.webCommonView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport with overview mode lays the page out at its own width and zooms out to fit
        // the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setBlockNetworkLoads(false);
        // Cached resources are used whenever present, even if expired; the network is used only
        // when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        binding.webCommonView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }
}
