package com.alvevo.korean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.main.view.DeclareActivity;
import com.alvevo.korean.member.view.MemberActivityTest;
import com.alvevo.korean.mine.view.activity.WebViewActivity;
import com.blankj.utilcode.util.SPUtils;
import com.galrera.framework.ui.LoginBaseActivity;
import com.galrera.framework.ui.PayWebBaseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private RechargeActivity screen;

    private RecyclerView open() {
        screen = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView products = screen.findViewById(R.id.rechage_rec_view);
        rule.await(() -> products.getChildCount() == 3);
        return products;
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Ticks the agreement box and pays; returns what was started for a result, if anything. */
    private ShadowActivity.IntentForResult pay() {
        ((CheckBox) screen.findViewById(R.id.box)).setChecked(true);
        screen.findViewById(R.id.pay_confirm_btn).performClick();
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    private String started() {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutItAsksForSignInAndShowsTheUserAfterwards() {
        // SPUtils keeps its preferences across the tests of one run: start from the state this test needs
        ResponseUtils.loginOut();
        SPUtils.getInstance().remove("app.renewal.agreement");
        open();
        // The first product is selected when the screen opens, so its price is shown.
        assertEquals("¥18.0", text(R.id.pay_price));
        screen.findViewById(R.id.pay_confirm_btn).performClick();
        // Without the agreement ticked, paying only shows a toast and starts nothing.
        assertEquals("请勾选隐私政策和用户协议", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.my_user_head).performClick();
        // Tapping the avatar asks for sign-in with the same request code that paying uses.
        assertEquals(2457, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        ShadowActivity.IntentForResult login = pay();
        assertEquals(LoginBaseActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(2457, login.requestCode);

        // The token is stored before the result is delivered, so the reload it triggers finds a
        // signed-in user.
        ResponseUtils.setUserToken(MemberActivityTest.signIn(rule, "pay@example.com"));
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK,
                new Intent().putExtra("resultKey", ResponseUtils.getUserToken()));
        rule.await(() -> "pay@example.com".equals(text(R.id.rechage_user_name)));

        screen.findViewById(R.id.ll_zc).performClick();
        assertEquals("app.privacy.url", shadowOf(screen).getNextStartedActivity().getStringExtra("keyword"));
        screen.findViewById(R.id.tvService).performClick();
        assertEquals(WebViewActivity.class.getName(), started());
        screen.findViewById(R.id.to_auto).performClick();
        assertEquals(DeclareActivity.class.getName(), started());
    }

    @Test
    public void alipayH5AndWechatPathsEndUnpaid() {
        ResponseUtils.setUserToken(MemberActivityTest.signIn(rule, "pay@example.com"));
        RecyclerView products = open();
        // The first product pays through Alipay, which ends in a failure dialog here.
        pay(); // 连续包月: Alipay
        rule.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("支付失败", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        products.findViewHolderForAdapterPosition(1).itemView.performClick(); // 年度会员: WeChat H5
        pay();
        rule.await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult h5 = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PayWebBaseActivity.class.getName(), h5.intent.getComponent().getClassName());
        // H5 payment is started for a result with its own request code, 2184, apart from sign-in's
        // 2457.
        assertEquals(2184, h5.requestCode);
        assertTrue(h5.intent.getStringExtra("url").contains("pay/h5"));
        products.findViewHolderForAdapterPosition(2).itemView.performClick(); // 终身会员: WeChat app
        // The third product needs the WeChat app, which is not installed under Robolectric, so a
        // toast is expected.
        pay();
        // utilcode's toast shows its text in a view of its own
        rule.await(() -> ShadowToast.getLatestToast() != null && "请先安装微信".contentEquals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText()));
        // back from the H5 page: the user is read again from the server, still not VIP
        SPUtils.getInstance().remove("user_type");
        // A cancelled H5 payment still makes the screen read the user again.
        shadowOf(screen).receiveResult(h5.intent, Activity.RESULT_CANCELED, new Intent());
        rule.await(() -> "0".equals(SPUtils.getInstance().getString("user_type")));
        assertEquals("专享服务 会员特权", text(R.id.rechage_vip_desc));
    }
}
