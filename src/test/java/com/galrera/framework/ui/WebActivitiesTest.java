package com.galrera.framework.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.request.RequestGetOrderInfo;
import com.galrera.framework.request.RequestLogin;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class WebActivitiesTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** The answer of one request through the app's request layer. */
    private String ask(java.util.function.Consumer<StringCallback> request) {
        // The one-element array lets the callback hand back a value the polling wait can read.
        String[] answer = new String[1];
        request.accept(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // An error becomes a non-null string so the wait ends instead of running out.
                answer[0] = "error " + e;
            }

            @Override
            public void onResponse(String response, int id) {
                answer[0] = response;
            }
        });
        rule.await(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void payPageLoadsTheOrdersPageAndHandsBackItsNumber() {
        ReqLoginBean login = new ReqLoginBean();
        login.setAppId("korean_2");
        login.setAccountType("1");
        login.setLoginAccount("pay@example.com");
        // The login answer's data field is the token itself.
        String token = new Gson().fromJson(ask(cb -> RequestLogin.login(login, cb)), RespLoginBean.class).getData();
        ReqOrderBean order = new ReqOrderBean();
        order.setAppId("korean_2");
        order.setToken(token);
        order.setPayType(1);
        order.setProductId("vip_year");
        RespOrderBean.DataBean data = new Gson().fromJson(ask(cb -> RequestGetOrderInfo.getData(order, cb)), RespOrderBean.class).getData();

        // The intent MemberActivityPresenter.toPay starts for an H5 order.
        Intent intent = new Intent().putExtra("appId", "korean_2").putExtra("title", "正在支付...")
                .putExtra("url", data.getMwebUrl()).putExtra("outTradeNo", data.getOutTradeNo())
                .putExtra("domain", data.getPayDomain()).putExtra("requestCode", 2184).putExtra("resultKey", "resultKey");
        PayWebBaseActivity pay = Robolectric.buildActivity(PayWebBaseActivity.class, intent).setup().get();
        // No wait: the order's mweb url is loaded during setup.
        String loaded = shadowOf((WebView) pay.findViewById(R.id.fw_web_view)).getLastLoadedUrl();
        assertEquals(data.getMwebUrl(), loaded);

        // Going back still counts as done: RESULT_OK with the trade number, not a cancel.
        pay.onBackPressed();
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals(data.getOutTradeNo(), shadowOf(pay).getResultIntent().getStringExtra("resultKey"));
    }

    @Test
    public void webPageLoadsThePageItsConfigKeyNames() {
        // As SettingActivity opens the personal-information list.
        Intent intent = new Intent().putExtra("appId", "korean_2").putExtra("appVersion", "1.0.6")
                .putExtra("channelNo", "xiaomi").putExtra("title", "个人信息清单").putExtra("configKey", "app.personal.info");
        BaseWebViewActivity web = Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.fw_web_view);
        // The url is known only after the config for configKey has come back, so wait for it.
        rule.await(() -> shadowOf(view).getLastLoadedUrl() != null);

        // The server maps "app.personal.info" to page/personal.html.
        assertEquals(rule.server().baseUrl() + "page/personal.html", shadowOf(view).getLastLoadedUrl());
        assertEquals("个人信息清单", ((TextView) web.findViewById(R.id.fw_web_title)).getText().toString());
    }
}
