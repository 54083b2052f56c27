package com.alvevo.korean.member.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.main.view.DeclareActivity;
import com.alvevo.korean.member.view.adapter.RechageProductDataAdapter;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.request.RequestLogin;
import com.galrera.framework.ui.LoginBaseActivity;
import com.galrera.framework.ui.PayWebBaseActivity;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class MemberActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** A token of a new account, as the sign-in screen hands it back. */
    public static String signIn(ServerRule rule, String account) {
        ReqLoginBean login = new ReqLoginBean();
        login.setAppId("korean_2");
        login.setAccountType("1");
        login.setLoginAccount(account);
        // A one-element array lets the anonymous callback hand back a value, since it can only
        // capture effectively final locals.
        String[] answer = new String[1];
        RequestLogin.login(login, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // An error still sets a value, so the wait below ends on either outcome instead of
                // hanging.
                answer[0] = "{}";
            }

            @Override
            public void onResponse(String response, int id) {
                answer[0] = response;
            }
        });
        rule.await(() -> answer[0] != null);
        // The data field of the sign-in reply is the token the caller passes on.
        return new Gson().fromJson(answer[0], RespLoginBean.class).getData();
    }

    private MemberActivity open() {
        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class).setup().get();
        RecyclerView products = activity.findViewById(R.id.rechage_rec_view);
        // The default product list from the test server has three entries; rows can only be
        // clicked once the adapter holds them.
        rule.await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3);
        // Without a measure and layout pass no view holders exist. The 5000 px width keeps all
        // three rows laid out, so each position returns a holder.
        products.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 5000, 800);
        return activity;
    }

    /** Picks a product, ticks the agreement and pays. */
    private void pay(MemberActivity activity, int product) {
        ((RecyclerView) activity.findViewById(R.id.rechage_rec_view)).findViewHolderForAdapterPosition(product).itemView.performClick();
        ((CheckBox) activity.findViewById(R.id.ys_check)).setChecked(true);
        // The product and the agreement box are set before the pay click. Clicking pay with the
        // box unticked stops at a toast.
        activity.findViewById(R.id.btn_pay).performClick();
    }

    /** The latest toast's text; utilcodex's toasts show it in their own view. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // This returns null when no toast has been shown.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void payingNeedsTheAgreementThenASignedInUser() {
        MemberActivity activity = open();
        rule.await(() -> activity.findViewById(R.id.flipper).getVisibility() == View.VISIBLE);
        assertEquals("未登陆", text(activity, R.id.user_name));

        // With the agreement unticked, paying shows a toast and starts no screen.
        activity.findViewById(R.id.btn_pay).performClick();
        assertEquals("请阅读并同意协议后操作！", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A signed-out user who pays is sent to sign-in for a result first.
        pay(activity, 2);
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginBaseActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(2457, login.requestCode);
        // The token comes back under "resultKey", the same key the sign-in screen uses.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK,
                new Intent().putExtra("resultKey", signIn(rule, "lee@example.com")));
        rule.await(() -> text(activity, R.id.user_name).equals("lee@example.com"));
        // A newly created account is not a member.
        assertEquals("您还不是会员，无法使用高级功能", text(activity, R.id.user_tip));
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void h5OrderEndsUnpaidAndMakesAVipOnceTheServerHasItPaid() {
        ResponseUtils.setUserToken(signIn(rule, "park@example.com"));
        MemberActivity activity = open();
        pay(activity, 1);
        // The H5 page starts only after the order is created on the server, so the test waits for
        // it.
        rule.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult h5 = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PayWebBaseActivity.class.getName(), h5.intent.getComponent().getClassName());
        assertEquals(2184, h5.requestCode);
        // The order number the page carries is also the value its result returns.
        String orderNo = h5.intent.getStringExtra("outTradeNo");
        Intent back = new Intent().putExtra("resultKey", orderNo);

        // On the first return the server still has the order unpaid, so the tip stays the
        // non-member one.
        shadowOf(activity).receiveResult(h5.intent, Activity.RESULT_OK, back);
        rule.await(() -> text(activity, R.id.user_tip).equals("您还不是会员，无法使用高级功能"));
        rule.server().markOrderPaid(orderNo);
        // The same result is returned again. Only the server now marking the order paid makes the
        // user a member, so the screen asks the server on each return rather than relying on
        // RESULT_OK.
        shadowOf(activity).receiveResult(h5.intent, Activity.RESULT_OK, back);
        rule.await(() -> text(activity, R.id.user_tip).equals("您已是尊贵会员"));
    }

    @Test
    public void weChatAndAlipayOrdersAreCreatedAndEndUnpaid() {
        ResponseUtils.setUserToken(signIn(rule, "choi@example.com"));
        MemberActivity activity = open();
        pay(activity, 2);
        // WeChat is not installed under the test runner, so the WeChat path ends at the install
        // prompt.
        rule.await(() -> "请先安装微信".equals(toast()));

        // The monthly product renews by contract: Alipay only.
        pay(activity, 0);
        // The WeChat option is hidden for this product.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_weixin).getVisibility());
        rule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付失败", shadowOf(dialog).getMessage().toString());
        // A failed Alipay order shows a dialog and starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRenewingProductOffersTheSubscriptionStatement() {
        MemberActivity activity = open();
        activity.findViewById(R.id.btn_dy).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeclareActivity.class.getName(), next.getComponent().getClassName());

        DeclareActivity declare = Robolectric.buildActivity(DeclareActivity.class, next).setup().get();
        assertTrue(shadowOf(declare.getWindow().getDecorView()).innerText().contains("自动续费"));
        declare.findViewById(R.id.iv_back).performClick();
        assertTrue(declare.isFinishing());
    }

    @Test
    public void anOrderAnsweredWithANullBodyShowsThePaymentNotice() {
        ResponseUtils.setUserToken(signIn(rule, "yoon@example.com"));
        // The create call answers with the literal body "null" rather than an error.
        rule.server().answer("api/order/create", "null");
        MemberActivity activity = open();
        pay(activity, 2);
        rule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("支付异常", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void productRowsShowTheDiscountToTheCentAndKeepTheirRowsOnUpdate() {
        // The discount is price minus salePrice. 30.0 − 25.9 must read 4.1, where a plain double
        // subtraction prints 4.100000000000001. 298.0 − 98.0 keeps one decimal as 200.0.
        rule.server().answer("api/product/list", "{\"code\":\"0\",\"data\":[{\"productId\":\"vip_month\","
                + "\"name\":\"连续包月\",\"price\":30.0,\"salePrice\":25.9,\"signType\":0},{\"productId\":\"vip_year\","
                + "\"name\":\"年度会员\",\"price\":298.0,\"salePrice\":98.0,\"signType\":0}]}");
        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class).setup().get();
        RecyclerView products = activity.findViewById(R.id.rechage_rec_view);
        // Two products come back, not the default three.
        rule.await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        products.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 5000, 800);
        View month = products.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("立减4.1", ((TextView) month.findViewById(R.id.reduce_price)).getText().toString());
        View year = products.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("立减200.0", ((TextView) year.findViewById(R.id.reduce_price)).getText().toString());

        // A caller that adds to the list it gave the adapter and hands that list back.
        List<RechageBean> list = new ArrayList<>();
        RechageProductDataAdapter adapter = new RechageProductDataAdapter(activity, list);
        list.add(new Gson().fromJson("{productId:'vip_life',name:'终身会员',price:598.0,salePrice:198.0}", RechageBean.class));
        // Handing back the adapter's own list must neither double the rows nor empty them, so the
        // count stays at 1.
        adapter.updateData(list);
        assertEquals(1, adapter.getItemCount());
    }
}
