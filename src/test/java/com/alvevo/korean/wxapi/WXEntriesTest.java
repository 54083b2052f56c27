package com.alvevo.korean.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.alvevo.korean.ServerRule;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.member.view.MemberActivityTest;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.request.RequestGetOrderInfo;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class WXEntriesTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** The pay answer the WeChat app sends, signed as the OpenSDK checks it. */
    private static Intent payAnswer(int errCode) throws Exception {
        // The checksum is MD5 of characters 1 to 8 of this string.
        String signed = 620823808 + "com.tencent.mm" + "mMcShCsTr";
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.substring(1, 9).getBytes());
        // "%032x" pads the hex to 32 digits so leading zeros are kept; the errcode is 0 for paid
        // and -2 for cancelled below.
        return new Intent().putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", "com.tencent.mm").putExtra("_mmessage_sdkVersion", 620823808)
                .putExtra("_mmessage_checksum", String.format("%032x", new BigInteger(1, md5)).getBytes())
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX).putExtra("_wxapi_baseresp_errcode", errCode);
    }

    private static String shownMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void aPaidAnswerRefreshesTheUserFromTheServer() throws Exception {
        // A signed-in token is needed both to place the order and to refresh the user afterwards.
        ResponseUtils.setUserToken(MemberActivityTest.signIn(rule, "yoon@example.com"));
        ReqOrderBean order = new ReqOrderBean();
        order.setAppId("korean_2");
        order.setToken(ResponseUtils.getUserToken());
        order.setPayType(1);
        order.setProductId("vip_life");
        String[] orderNo = new String[1];
        RequestGetOrderInfo.getData(order, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                orderNo[0] = new Gson().fromJson(response, RespOrderBean.class).getData().getOutTradeNo();
            }
        });
        rule.await(() -> orderNo[0] != null);
        // The order is paid on the server before the answer arrives, so the refresh sees a VIP
        // user.
        rule.server().markOrderPaid(orderNo[0]);

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(0)).setup().get();
        assertEquals("支付成功", shownMessage());
        // VIP status arrives after the message is already shown, so it needs its own wait.
        rule.await(ResponseUtils::isVipUser);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, which finishes the entry.
        ShadowLooper.idleMainLooper();
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aCancelledPaymentSaysSoAndLeavesTheUserAlone() throws Exception {
        // A plain user first, so the assert proves the cancel did not upgrade anyone.
        ResponseUtils.setUserType("0");
        Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(-2)).setup();
        assertEquals("支付取消", shownMessage());
        assertFalse(ResponseUtils.isVipUser());
    }

    @Test
    public void theSignInEntryClosesWithNothingPending() {
        // Without a pending request in its intent, the sign-in entry finishes at once.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
