package com.galrera.framework.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alvevo.korean.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The H5 payment page of an order (extras appId, title, url, outTradeNo, domain, requestCode,
 * resultKey), started for result 2184. It always hands back the order number under resultKey;
 * the caller then asks the server whether the order was paid.
 */
public class PayWebBaseActivity extends AppCompatActivity {

    private WebView webView;
    /**
     * Sent with every http(s) load in this view, so followed links keep the Referer too.
     */
    private Map<String, String> headers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fw_activity_web);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.fw_web_title)).setText(intent.getStringExtra("title"));
        findViewById(R.id.fw_web_back).setOnClickListener(v -> finishPay());
        // H5 pay checks that the page is opened from the merchant's own domain.
        String domain = intent.getStringExtra("domain");
        if (domain != null) {
            headers.put("Referer", domain);
        }
        webView = findViewById(R.id.fw_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http(s) links are reloaded here with the headers. Returning true stops the
                // default load, which would lack them.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url, headers);
                    return true;
                }
                // weixin:// and alipays:// hand the payment to the wallet app.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(PayWebBaseActivity.this, "未安装支付应用", Toast.LENGTH_SHORT).show();
                }
                // Returns true for every scheme, so the WebView never tries to load a wallet link
                // itself.
                return true;
            }
        });
        webView.loadUrl(intent.getStringExtra("url"), headers);
    }

    @Override
    public void onBackPressed() {
        // Back always ends the payment screen and never steps back in the page history.
        finishPay();
    }

    private void finishPay() {
        Intent data = new Intent().putExtra(getIntent().getStringExtra("resultKey"), getIntent().getStringExtra("outTradeNo"));
        // RESULT_OK is set whether or not the user paid; the order number lets the caller ask the
        // server.
        setResult(RESULT_OK, data);
        finish();
    }
}
