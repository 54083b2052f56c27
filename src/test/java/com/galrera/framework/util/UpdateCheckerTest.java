package com.galrera.framework.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.alvevo.korean.ServerRule;
import com.galrera.framework.bean.req.ReqVersion;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void anOlderVersionIsOfferedTheDownload() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As the older MainActivity asks (version 1.0.3).
        ReqVersion reqVersion = new ReqVersion();
        reqVersion.setAppId("korean_2");
        // An older version than the server offers, so the update dialog must appear.
        reqVersion.setAppCode("1.0.3");
        reqVersion.setPackageName("com.alvevo.korean");
        UpdateChecker.getInstance(activity, reqVersion).checkForUpdates();
        rule.await(() -> ShadowDialog.getLatestDialog() != null);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button chooses the download, which opens the apk url in an intent.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the start the click posted, so it can be read back below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rule.server().baseUrl() + "download/korean.apk",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
