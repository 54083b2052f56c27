package com.alvevo.korean.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.activity.ClassActivity;
import com.alvevo.korean.activity.MainActivity;
import com.alvevo.korean.activity.RechargeActivity;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void firstLessonIsFreeTheOthersNeedVipWhilePayIsOn() {
        // Logging out removes VIP, so the pay gate applies to this user.
        ResponseUtils.loginOut(); // not VIP
        SPUtils.getInstance().put("app.pay.switch", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottomTabView)).getChildAt(1).performClick();
        RecyclerView grid = main.findViewById(R.id.list);
        rule.await(() -> grid.getChildCount() == 4);

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("325401", open.getStringExtra("videoId"));
        assertEquals("问候用语", open.getStringExtra("title"));

        // A tap makes the adapter redraw. Waiting for layout to finish keeps the holder lookup
        // from landing on a stale view.
        rule.await(() -> !grid.isLayoutRequested()); // the adapter redraws after a tap
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The switch is read at tap time, so flipping it needs no rebuilt screen.
        SPUtils.getInstance().put("app.pay.switch", "1");
        rule.await(() -> !grid.isLayoutRequested());
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        // With the gate lifted, the locked lesson opens like the free one.
        assertEquals("325403", shadowOf(main).getNextStartedActivity().getStringExtra("videoId"));
    }
}
