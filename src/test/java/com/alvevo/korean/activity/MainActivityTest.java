package com.alvevo.korean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;
import com.alvevo.korean.fragment.ClassFragment;
import com.alvevo.korean.fragment.IndexFragment;
import com.alvevo.korean.mine.view.fragment.MineFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void threeTabsSwitchPagesAndBackAsksBeforeLeaving() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        ViewGroup tabs = main.findViewById(R.id.bottomTabView);
        assertEquals(3, tabs.getChildCount());
        Class<?>[] pages = {IndexFragment.class, ClassFragment.class, MineFragment.class};
        // Runs from the last tab to the first, so every click switches page; starting at 0 would
        // click the tab already shown.
        for (int i = 2; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            assertEquals(i, pager.getCurrentItem());
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(pages[i], shown.getClass());
            assertTrue(shown.isResumed());
        }

        main.onBackPressed();
        AlertDialog ask = null;
        // Looks through every shown dialog by its message, as the latest one need not be this
        // prompt.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView msg = d.findViewById(android.R.id.message);
            if (msg != null && "您确定退出应用吗？".contentEquals(msg.getText())) {
                ask = (AlertDialog) d;
            }
        }
        // If no dialog matched, ask is null and this throws, failing the test.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal be processed before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        // The negative button keeps the app open.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // This time the prompt is the latest dialog, since nothing else was opened in between.
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
