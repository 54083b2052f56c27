package com.alvevo.korean.splash.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;
import com.alvevo.korean.main.view.MainActivity;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Runs the splash, its answers and its delays, until it has started the next screen. */
    private Intent runUntilNextScreen(SplashActivity splash) {
        // Each round moves the main looper's clock on by 100 ms so posted delays run; the wait
        // ends once the splash is finishing.
        rule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return splash.isFinishing();
        });
        // Null if the splash finished without starting anything.
        return shadowOf(splash).getNextStartedActivity();
    }

    private static boolean logged(String tag, String text) {
        // Matches by substring, so "splash" also matches "splash fail" and any other message
        // containing it.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void agreeingNeedsTheTickIsRememberedAndLeadsThroughTheSplashAdToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        // Closing without the tick must leave the dialog up and store no consent.
        consent.findViewById(R.id.tv_close).performClick();
        assertTrue(consent.isShowing());
        assertNotEquals("1", SPUtils.getInstance().getString("ysxy"));

        ((CheckBox) consent.findViewById(R.id.btn_check)).setChecked(true);
        consent.findViewById(R.id.tv_close).performClick();
        assertFalse(consent.isShowing());
        assertEquals("1", SPUtils.getInstance().getString("ysxy"));

        // The stand-in's ad switch is "0": the splash placement is asked for, the ad SDK has no
        // fill, and the main screen follows.
        Intent next = runUntilNextScreen(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", SPUtils.getInstance().getString("app.ad.switch"));
        assertTrue(logged("PlatFormAdUtil", "splash fail"));

        // Consent is remembered: the next start shows no dialog.
        ShadowDialog.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Has the stand-in server give the remote ad switch this value. */
    private void serveAdSwitch(String value) throws Exception {
        // Reflection edits the server's JSON in place; the splash reads it on its config request,
        // so this must run before the activity is built.
        Field data = StubServer.class.getDeclaredField("data");
        data.setAccessible(true);
        ((JsonObject) data.get(rule.server())).getAsJsonObject("config").getAsJsonObject("app.ad.switch")
                .addProperty("configValue", value);
    }

    @Test
    public void anAdSwitchOtherThanZeroGoesStraightToMain() throws Exception {
        serveAdSwitch("1");
        // Consent is stored up front so no dialog stops the flow.
        SPUtils.getInstance().put("ysxy", "1");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = runUntilNextScreen(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", SPUtils.getInstance().getString("app.ad.switch"));
        // Because the match is by substring, this proves no splash ad was requested at all, failed
        // or not.
        assertFalse(logged("PlatFormAdUtil", "splash"));
    }

    @Test
    public void decliningOffersOnlyExit() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();

        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        assertEquals("请同意协议后使用", shadowOf(exit).getMessage().toString());
        assertEquals("确定", exit.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The exit dialog offers only the confirm button; the negative one is hidden.
        assertEquals(View.GONE, exit.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertNotEquals("1", SPUtils.getInstance().getString("ysxy"));
    }

    @Test
    public void aRefusedConfigStillLeadsToMain() {
        SPUtils.getInstance().put("ysxy", "1");
        // A non-zero code with an error message: the splash must still move on rather than stay on
        // screen.
        rule.server().answer("api/config", "{\"code\":\"1\",\"msg\":\"配置不存在\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = runUntilNextScreen(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSplashLeftBeforeItsDelayEndsOpensNothing() throws Exception {
        serveAdSwitch("1");
        SPUtils.getInstance().put("ysxy", "1");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.pause().stop().destroy();

        // Waits until the presenter has reached goToMainActivity, then runs 3 s of delays; a
        // destroyed splash must start nothing.
        rule.await(() -> logged("SplashPresenter", "goToMainActivity"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
