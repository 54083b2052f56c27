package com.alvevo.korean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.request.RequestLogin;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** Signs in on the server and stores the token, as the sign-in screen's caller does. */
    static void signIn(ServerRule rule, String account) {
        ReqLoginBean login = new ReqLoginBean();
        login.setAppId("korean_2");
        login.setAccountType("1");
        login.setLoginAccount(account);
        RequestLogin.login(login, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                ResponseUtils.setUserToken(new Gson().fromJson(response, RespLoginBean.class).getData());
            }
        });
        rule.await(ResponseUtils::isLogin);
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchesFilingLogOutAndRemoveAccount() {
        // SPUtils keeps its preferences across the tests of one run: start from the state this test needs
        SPUtils.getInstance().put("app.ad.switch", "1");
        SPUtils.getInstance().put("app.recommend.switch", "0");
        SPUtils.getInstance().put("app.filing.switch", "ICP备案号：示例0000000号");
        signIn(rule, "set@example.com");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("ICP备案号：示例0000000号", ((TextView) set.findViewById(R.id.Unregistered)).getText().toString());
        set.findViewById(R.id.switcher).performClick();
        assertEquals("1", SPUtils.getInstance().getString("app.recommend.switch"));

        set.findViewById(R.id.login_out_container).performClick();
        confirm();
        assertFalse(ResponseUtils.isLogin());
        assertTrue(set.isFinishing());

        signIn(rule, "set@example.com");
        set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.remove_container).performClick();
        confirm();
        assertFalse(ResponseUtils.isLogin());
        assertEquals(View.GONE, set.findViewById(R.id.remove_container).getVisibility());

        // ads off: straight to feedback; ads on: rate or feedback
        set.findViewById(R.id.comment_container).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        SPUtils.getInstance().put("app.ad.switch", "0");
        set.findViewById(R.id.comment_container).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }
}
