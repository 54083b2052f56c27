package com.alvevo.korean.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;
import com.alvevo.korean.member.view.MemberActivity;
import com.alvevo.korean.news.model.HYList;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HYActivityTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void serverListSharesAndCopiesBehindThePayGateAndDailyPhrasesTab() {
        // Switch "0" turns the pay gate on for this user.
        SPUtils.getInstance().put("app.pay.switch", "0");
        HYActivity hy = Robolectric.buildActivity(HYActivity.class).setup().get();
        RecyclerView list = hy.findViewById(R.id.hj_list);
        rule.await(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        // The first row shows the server's phrase.
        assertEquals("안녕하세요", ((android.widget.TextView) row.findViewById(R.id.title_ry)).getText().toString());

        // pay switch on, not VIP: both actions lead to membership instead
        row.findViewById(R.id.shared).performClick();
        assertEquals(MemberActivity.class.getName(), shadowOf(hy).getNextStartedActivity().getComponent().getClassName());
        row.findViewById(R.id.copy).performClick();
        assertEquals(MemberActivity.class.getName(), shadowOf(hy).getNextStartedActivity().getComponent().getClassName());

        // "-1" also lifts the gate, so both actions run.
        SPUtils.getInstance().put("app.pay.switch", "-1");
        row.findViewById(R.id.shared).performClick();
        Intent chooser = shadowOf(hy).getNextStartedActivity();
        // Sharing goes through a chooser, and the real share intent sits in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Shared and copied text is the Chinese line, "==", then the Korean line.
        assertEquals("见面问候==만났을 때 하는 인사", share.getStringExtra(Intent.EXTRA_TEXT));
        row.findViewById(R.id.copy).performClick();
        ClipboardManager cm = (ClipboardManager) hy.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("见面问候==만났을 때 하는 인사", cm.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        hy.findViewById(R.id.rc_container).performClick();
        // The condition is always true; only the waiting step of await is wanted, so the tab
        // switch can settle.
        rule.await(() -> true);
        RecyclerView rc = hy.findViewById(R.id.rc_list);
        assertTrue(rc.isShown());
        assertEquals(View.GONE, hy.findViewById(R.id.hj_tip).getVisibility());
        // The second tab lists the local HYList.getRC() entries rather than server data.
        assertEquals(HYList.getRC().size(), rc.getAdapter().getItemCount());
    }

    @Test
    public void recreatedItKeepsOnePairOfListsAndItsTabsSwitchThem() {
        ActivityController<HYActivity> controller = Robolectric.buildActivity(HYActivity.class).setup();
        // After recreation the container must still hold exactly two lists, not a second pair on
        // top of the restored views.
        controller.recreate();
        HYActivity hy = controller.get();
        rule.await(() -> true);
        assertEquals(2, ((ViewGroup) hy.findViewById(R.id.layout_container)).getChildCount());

        hy.findViewById(R.id.rc_container).performClick();
        rule.await(() -> true);
        assertTrue(hy.findViewById(R.id.rc_list).isShown());
        // The tabs swap the lists: the second tab shows rc_list and hides hj_list.
        assertFalse(hy.findViewById(R.id.hj_list).isShown());
    }
}
