package com.alvevo.korean.mine.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.main.view.MainActivity;
import com.alvevo.korean.member.view.MemberActivity;
import com.alvevo.korean.mine.view.activity.RecordsActivity;
import com.alvevo.korean.mine.view.activity.SettingActivity;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.request.RequestGetOrderInfo;
import com.galrera.framework.request.RequestLogin;
import com.galrera.framework.ui.LoginBaseActivity;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Consumer;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The third tab, child 2, is the mine tab.
     */
    private MainActivity openMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottomTabView)).getChildAt(2).performClick();
        return main;
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signedOutItOffersSignInAndShowsTheUserAfterwards() {
        MainActivity main = openMineTab();
        assertEquals("点击登录", text(main, R.id.user_name));

        main.findViewById(R.id.login_container).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginBaseActivity.class.getName(), started.intent.getComponent().getClassName());
        // The request code also travels as an extra and equals the code used for the result.
        assertEquals(2457, started.intent.getIntExtra("requestCode", 0));

        // The sign-in screen is built from the same intent so it runs with what the mine tab sent.
        LoginBaseActivity login = Robolectric.buildActivity(LoginBaseActivity.class, started.intent).setup().get();
        ((EditText) login.findViewById(R.id.fw_login_account)).setText("hana");
        login.findViewById(R.id.fw_login_btn).performClick();
        // The login request is asynchronous, and the screen finishes only on success.
        rule.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The sign-in result is handed back to the main screen as the system would.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());

        rule.await(() -> "hana".equals(text(main, R.id.user_name)));
        // The stored token is the one the sign-in screen returned.
        assertEquals(shadowOf(login).getResultIntent().getStringExtra("resultKey"), ResponseUtils.getUserToken());
        // A freshly signed-in account is shown as not a member.
        assertEquals("未开通会员", text(main, R.id.vip_time));

        // the mine screens nothing else opens
        Class<?>[] screens = {MemberActivity.class, RecordsActivity.class, SettingActivity.class};
        int[] entries = {R.id.member_container, R.id.records_container, R.id.setting_container};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Errors are ignored, so every wait on this callback relies on a successful reply.
     */
    private static StringCallback on(Consumer<String> consumer) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                consumer.accept(response);
            }
        };
    }

    @Test
    public void signedInVipShowsNameAvatarAndVipEnd() {
        ReqLoginBean bean = new ReqLoginBean();
        bean.setAppId("korean_2");
        bean.setAccountType("2");
        bean.setLoginAccount("kim-01");
        bean.setNickName("민수");
        bean.setAvatar(rule.server().baseUrl() + "img/kim.png");
        RequestLogin.login(bean, on(s -> ResponseUtils.setUserToken(new Gson().fromJson(s, RespLoginBean.class).getData())));
        rule.await(ResponseUtils::isLogin);
        ReqOrderBean order = new ReqOrderBean();
        order.setAppId("korean_2");
        order.setToken(ResponseUtils.getUserToken());
        order.setProductId("vip_month");
        order.setPayType(2);
        String[] orderNo = new String[1];
        RequestGetOrderInfo.getData(order, on(s -> orderNo[0] = new Gson().fromJson(s, RespOrderBean.class).getData().getOutTradeNo()));
        rule.await(() -> orderNo[0] != null);
        // The order is paid before the tab opens, so the first load already shows a member.
        rule.server().markOrderPaid(orderNo[0]);

        MainActivity main = openMineTab();
        rule.await(() -> "민수".equals(text(main, R.id.user_name)));
        // The expected end is 31 days ahead, 31 × 86,400,000 ms. The L keeps the product in long:
        // 2,678,400,000 would overflow int.
        String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 31L * 86400000));
        assertEquals("会员到期：" + end, text(main, R.id.vip_time));
        ImageView head = main.findViewById(R.id.user_head);
        // The avatar loads asynchronously, so the test waits until the drawable is no longer the
        // default resource.
        rule.await(() -> head.getDrawable() != null && shadowOf(head.getDrawable()).getCreatedFromResId() != R.mipmap.defaults);
        assertNotEquals(R.mipmap.defaults, shadowOf(head.getDrawable()).getCreatedFromResId());
    }
}
