package com.alvevo.korean.comm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvevo.korean.ServerRule;
import com.blankj.utilcode.util.SPUtils;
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
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class ResponseUtilsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Wraps a consumer as a callback. A transport error fails the test with the exception text.
     */
    private static StringCallback on(Consumer<String> consumer) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                fail(String.valueOf(e));
            }

            @Override
            public void onResponse(String response, int id) {
                consumer.accept(response);
            }
        };
    }

    /** Signs in through the framework as LoginUtil does and stores the token. */
    private void signIn(String avatar) {
        ReqLoginBean bean = new ReqLoginBean();
        bean.setAppId("korean_2");
        bean.setAccountType("wx");
        bean.setLoginAccount("kim-01");
        bean.setNickName("민수");
        bean.setAvatar(avatar);
        // A one-element array lets the lambda hand the token out.
        String[] token = new String[1];
        RequestLogin.login(bean, on(s -> token[0] = new Gson().fromJson(s, RespLoginBean.class).getData()));
        rule.await(() -> token[0] != null);
        ResponseUtils.setUserToken(token[0]);
    }

    /** Refreshes from the server, and waits for the answer (the type is always written back). */
    private void update() {
        // Seeds a marker type. The await ends once updateLogin writes any other type back.
        SPUtils.getInstance().put("user_type", "?");
        ResponseUtils.updateLogin();
        rule.await(() -> !"?".equals(SPUtils.getInstance().getString("user_type")));
    }

    @Test
    public void updateLoginRefreshesTheSignedInUser() {
        String avatar = rule.server().baseUrl() + "img/kim.png";
        signIn(avatar);
        // Stale local values that the refresh must overwrite with the server's.
        ResponseUtils.setUserName("old");
        ResponseUtils.setUserAvatar("");
        ResponseUtils.setExpiresDate("2000-01-01 00:00:00");

        update();

        assertTrue(ResponseUtils.isLogin());
        assertEquals("민수", ResponseUtils.getUserName());
        assertEquals(avatar, ResponseUtils.getUserAvatar());
        assertFalse(ResponseUtils.isVipUser());
        // For a non-VIP user the expiry date reads as empty, whatever date was stored before.
        assertEquals("", ResponseUtils.getExpiresDate("yyyy-MM-dd"));
    }

    @Test
    public void updateLoginLogsOutOnAnUnknownToken() {
        // The server does not know this token, so updateLogin logs out. Logging out also drops the
        // VIP type set below.
        ResponseUtils.setUserToken("no-such-token");
        ResponseUtils.setUserType("1");

        ResponseUtils.updateLogin();
        rule.await(() -> !ResponseUtils.isLogin());

        assertFalse(ResponseUtils.isVipUser());
    }

    @Test
    public void onlyAPaidOrderMakesTheUserVip() {
        signIn("");
        ReqOrderBean order = new ReqOrderBean();
        order.setAppId("korean_2");
        order.setToken(ResponseUtils.getUserToken());
        order.setProductId("vip_month");
        order.setPayType(2);
        String[] orderNo = new String[1];
        // This creates an unpaid order. Only its trade number is kept, so it can be marked paid
        // later.
        RequestGetOrderInfo.getData(order, on(s -> orderNo[0] = new Gson().fromJson(s, RespOrderBean.class).getData().getOutTradeNo()));
        rule.await(() -> orderNo[0] != null);

        update();
        assertFalse(ResponseUtils.isVipUser());
        // While the order is unpaid, zero days are left.
        assertEquals("0", ResponseUtils.getExpiresDateDays());

        // The order is marked paid on the test server, and the next refresh picks this up.
        rule.server().markOrderPaid(orderNo[0]);
        update();
        assertTrue(ResponseUtils.isVipUser());
        // vip_month runs 31 days from the payment
        assertEquals("31", ResponseUtils.getExpiresDateDays());
    }
}
