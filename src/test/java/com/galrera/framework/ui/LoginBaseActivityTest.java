package com.galrera.framework.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;
import com.alvevo.korean.comm.utils.LoginUtil;
import com.alvevo.korean.comm.utils.ResponseUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginBaseActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** LoginUtil.toLogin's intent, opened as the system would. */
    private LoginBaseActivity openFromLoginUtil() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LoginUtil.toLogin(caller, null);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // Changing LoginUtil's request code must change this expected value.
        assertEquals(2457, started.requestCode);
        assertEquals(LoginBaseActivity.class.getName(), started.intent.getComponent().getClassName());
        // Robolectric only records the start, so the login screen is built from the recorded
        // intent.
        return Robolectric.buildActivity(LoginBaseActivity.class, started.intent).setup().get();
    }

    @Test
    public void signsInAndHandsBackATokenTheCallerStores() {
        LoginBaseActivity login = openFromLoginUtil();
        ((EditText) login.findViewById(R.id.fw_login_account)).setText("kim@example.com");
        // Only the account is entered; this sign-in needs no password.
        login.findViewById(R.id.fw_login_btn).performClick();
        rule.await(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The token comes back under the "resultKey" extra.
        String token = shadowOf(login).getResultIntent().getStringExtra("resultKey");
        // What the callers' onActivityResult do with it: store it, then read the user back.
        ResponseUtils.setUserToken(token);
        String[] name = new String[1];
        LoginUtil.getUserInfo(new LoginUtil.DataInfoListener() {
            @Override
            public void error(String error) {
            }

            @Override
            public void success(com.galrera.framework.bean.resp.RespUserInfoBean.UserInfo userInfo) {
                name[0] = userInfo.getUserName();
            }
        });
        rule.await(() -> name[0] != null);
        // The signed-in account is returned as the user name.
        assertEquals("kim@example.com", name[0]);
        // getUserInfo also stores the name in ResponseUtils.
        assertEquals("kim@example.com", ResponseUtils.getUserName());
    }

    @Test
    public void anEmptyAccountIsRefused() {
        LoginBaseActivity login = openFromLoginUtil();
        ((EditText) login.findViewById(R.id.fw_login_account)).setText("  ");
        login.findViewById(R.id.fw_login_btn).performClick();

        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // A refused sign-in sets no result at all.
        assertNull(shadowOf(login).getResultIntent());
    }
}
