package com.alvevo.korean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;
import com.blankj.utilcode.util.SPUtils;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void consentThenSwitchesAndSplashAdLeadToTheOlderMainScreen() {
        // Clearing the stored consent makes setup show the consent dialog that this test drives.
        SPUtils.getInstance().remove("ysxy"); // consent not given yet
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_close).performClick();
        // getNextStartedActivity also removes the intent it returns, so the later read can only
        // see a launch that followed the ticked box.
        assertNull(shadowOf(start).getNextStartedActivity()); // box not ticked: nothing happens
        ((CheckBox) consent.findViewById(R.id.btn_check)).setChecked(true);
        consent.findViewById(R.id.tv_close).performClick();

        // Ad switch "0": the splash placement is asked for; the ad network has no fill.
        // ... then the logo shows for 1.5 s.
        rule.await(() -> {
            // Advances the main looper in 100 ms steps until the logo delay has passed. peek
            // leaves the intent in place for the read below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(start).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        assertEquals("0", SPUtils.getInstance().getString("app.pay.switch"));
        // The filing text may be stored after the main screen is launched, so it is awaited rather
        // than read at once.
        rule.await(() -> "ICP备案号：示例0000000号".equals(SPUtils.getInstance().getString("app.filing.switch")));
    }
}
