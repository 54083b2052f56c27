package com.alvevo.korean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.member.view.MemberActivityTest;
import com.blankj.utilcode.util.SPUtils;
import com.galrera.framework.request.ApiHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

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
        ResponseUtils.setUserToken(MemberActivityTest.signIn(rule, "set@example.com"));
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("ICP备案号：示例0000000号", ((TextView) set.findViewById(R.id.Unregistered)).getText().toString());
        // The switcher flips the recommend setting from "0" to "1".
        set.findViewById(R.id.switcher).performClick();
        assertEquals("1", SPUtils.getInstance().getString("app.recommend.switch"));

        set.findViewById(R.id.login_out_container).performClick();
        confirm();
        assertFalse(ResponseUtils.isLogin());
        // Signing out also closes the screen.
        assertTrue(set.isFinishing());

        ResponseUtils.setUserToken(MemberActivityTest.signIn(rule, "set@example.com"));
        // A fresh screen, since the first one is finishing.
        set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // a cancellation the server never got leaves the account signed in
        ApiHost.setBaseUrl("http://127.0.0.1:1/");
        set.findViewById(R.id.remove_container).performClick();
        confirm();
        ViewGroup content = set.findViewById(android.R.id.content);
        // Waits until a prompt has been added as the last child of the content frame.
        rule.await(() -> content.getChildAt(content.getChildCount() - 1) instanceof TextView);
        assertEquals("注销失败", ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString());
        // A failed cancellation keeps the local sign-in.
        assertTrue(ResponseUtils.isLogin());
        ApiHost.setBaseUrl(rule.server().baseUrl());
        set.findViewById(R.id.remove_container).performClick();
        confirm();
        rule.await(() -> !ResponseUtils.isLogin());
        // Once the account is removed, its entry is hidden.
        assertEquals(View.GONE, set.findViewById(R.id.remove_container).getVisibility());

        // ads off: straight to feedback; ads on: rate or feedback
        set.findViewById(R.id.comment_container).performClick();
        // With app.ad.switch at "1", the tap opens feedback directly.
        assertEquals(FeedBackActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        // The switch is read on each tap, so changing it needs no new screen; at "0" a dialog asks
        // first, and its negative button leads to feedback.
        SPUtils.getInstance().put("app.ad.switch", "0");
        set.findViewById(R.id.comment_container).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }
}
