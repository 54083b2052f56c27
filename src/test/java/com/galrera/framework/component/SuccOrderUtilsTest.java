package com.galrera.framework.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alvevo.korean.ServerRule;
import com.galrera.framework.bean.req.ReqOrderBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuccOrderUtilsTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** A gone flipper handed to SuccOrderUtils as MemberActivityPresenter.initViewFlipper does. */
    private ViewFlipper flipperOf(String pageIndex) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewFlipper flipper = new ViewFlipper(activity);
        // Starts gone; only a non-empty order list may make it visible.
        flipper.setVisibility(View.GONE);
        ReqOrderBean req = new ReqOrderBean();
        req.setAppId("korean_2");
        req.setPageIndex(pageIndex);
        req.setPageSize("20");
        SuccOrderUtils.getSuccOrderList(req, activity, flipper);
        return flipper;
    }

    @Test
    public void fillsTheFlipperFromPaidOrders() {
        ViewFlipper flipper = flipperOf("1");
        // The flipper turning visible is the only sign the list has arrived.
        rule.await(() -> flipper.getVisibility() == View.VISIBLE);

        // The server's two recent paid orders, newest first.
        assertEquals(2, flipper.getChildCount());
        String first = ((TextView) flipper.getChildAt(0)).getText().toString();
        // The text is passed as the message so a failure shows what was actually written.
        assertTrue(first, first.contains("李**") && first.contains("年度会员"));
        assertTrue(flipper.isFlipping());
    }

    @Test
    public void staysGoneWithNone() {
        // Page 2 of 20 holds none of the two.
        ViewFlipper flipper = flipperOf("2");
        // Nothing signals an empty answer, so a fixed 1.5 s wait gives it time to change nothing.
        long until = System.currentTimeMillis() + 1500;
        rule.await(() -> System.currentTimeMillis() > until);

        assertEquals(View.GONE, flipper.getVisibility());
        assertEquals(0, flipper.getChildCount());
    }
}
