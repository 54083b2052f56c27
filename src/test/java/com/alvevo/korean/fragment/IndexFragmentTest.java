package com.alvevo.korean.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.activity.CourseActivity;
import com.alvevo.korean.activity.DialogueActivity;
import com.alvevo.korean.activity.GrammarActivity;
import com.alvevo.korean.activity.MainActivity;
import com.alvevo.korean.activity.RechargeActivity;
import com.alvevo.korean.activity.StatementActivity;
import com.alvevo.korean.home.view.HYActivity;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private MainActivity main;

    /** Taps a view of the index tab; returns the screen it opened, checking one extra. */
    private Intent tap(View v, Class<?> opened, String key, String value) {
        v.performClick();
        // getNextStartedActivity removes the intent it returns, so each tap sees only its own
        // launch.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(opened.getName(), next.getComponent().getClassName());
        // A null key must come with a null value, which skips the extra check.
        assertEquals(value, key == null ? null : next.getStringExtra(key));
        return next;
    }

    @Test
    public void tilesOpenTheirListsAndTheFreeListToggles() {
        // SPUtils keeps its preferences across the tests of one run: start from the state this test needs
        ResponseUtils.loginOut();
        SPUtils.getInstance().put("app.pay.switch", "0");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a non-VIP user while the pay switch is on: the recharge screen instead
        tap(main.findViewById(R.id.preparation), RechargeActivity.class, null, null);
        tap(main.findViewById(R.id.senior), RechargeActivity.class, null, null);
        // Switch "1" lifts the gate, and the same screen honours it at the next tap, so the switch
        // is read when tapping.
        SPUtils.getInstance().put("app.pay.switch", "1");
        tap(main.findViewById(R.id.lorean), CourseActivity.class, "categoryId", "3247");
        assertEquals("初级词汇", tap(main.findViewById(R.id.primary), CourseActivity.class, "categoryId", "3248")
                .getStringExtra("title"));
        // The extra key differs per screen: "id", "Id" and "categoryId". A renamed key in a target
        // screen breaks these lines.
        tap(main.findViewById(R.id.statement), StatementActivity.class, "id", "3290");
        tap(main.findViewById(R.id.dialogue), DialogueActivity.class, "Id", "3291");
        tap(main.findViewById(R.id.grammar), GrammarActivity.class, "categoryId", "3292");
        tap(main.findViewById(R.id.home_banner), HYActivity.class, null, null);

        RecyclerView free = main.findViewById(R.id.rvFree);
        // The free list holds three rows from the server.
        rule.await(() -> free.getChildCount() == 3);
        View row = free.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("免费试听：常用问候", ((TextView) row.findViewById(R.id.video_title)).getText().toString());
        // The row passes its own title and category on to the course screen.
        assertEquals("免费试听：常用问候", tap(row.findViewById(R.id.linearLayout), CourseActivity.class,
                "categoryId", "3451").getStringExtra("title"));

        main.findViewById(R.id.freeText).performClick();
        // Tapping freeText hides the video list and shows the text list; freeVideo swaps them
        // back.
        assertEquals(View.GONE, main.findViewById(R.id.llVideo).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llText).getVisibility());
        main.findViewById(R.id.freeVideo).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.llVideo).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.viewText).getVisibility());
    }
}
