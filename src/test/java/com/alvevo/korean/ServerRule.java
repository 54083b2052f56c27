package com.alvevo.korean;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.galrera.framework.request.ApiHost;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the stand-in server for one test, points the app's server address at it, and stops it
 * afterwards. Each test starts signed out with no stored settings: utilcodex keeps its
 * SharedPreferences in a static across the tests of one JVM. await idles the main looper (where
 * answers are delivered) until a condition holds.
 */
public class ServerRule extends ExternalResource {

    private StubServer server;
    private String previousBaseUrl;

    @Override
    protected void before() {
        // Cleared before anything else, so a sign-in or setting left by an earlier test cannot
        // reach this one.
        SPUtils.getInstance().clear();
        server = StubServer.start();
        // Kept so after() can put it back; this also undoes any test that points ApiHost elsewhere
        // midway.
        previousBaseUrl = ApiHost.getBaseUrl();
        ApiHost.setBaseUrl(server.baseUrl());
    }

    @Override
    protected void after() {
        ApiHost.setBaseUrl(previousBaseUrl);
        server.stop();
    }

    public StubServer server() {
        return server;
    }

    /** Runs the main looper until cond holds; fails after 10 s. */
    public void await(BooleanSupplier cond) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            // Checked only after the condition, so a condition that holds on the last pass still
            // succeeds; fail throws and ends the loop.
            if (System.currentTimeMillis() > deadline) {
                fail("condition not met within 10 s");
            }
            try {
                // A short pause lets network threads answer before the looper is idled again.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
