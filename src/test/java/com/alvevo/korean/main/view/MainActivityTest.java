package com.alvevo.korean.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alvevo.korean.R;
import com.alvevo.korean.course.view.CourseDetailActivity;
import com.alvevo.korean.home.view.HYActivity;
import com.alvevo.korean.home.view.HomeFragment;
import com.alvevo.korean.mine.view.fragment.MineFragment;
import com.alvevo.korean.news.view.fragment.NewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void threeTabsSwitchPagesAndBackAsksBeforeLeaving() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        ViewGroup tabs = main.findViewById(R.id.bottomTabView);
        // The loop below indexes tabs and pages by the same child position, so exactly three tabs
        // are expected.
        assertEquals(3, tabs.getChildCount());

        Class<?>[] pages = {HomeFragment.class, NewsFragment.class, MineFragment.class};
        // The order 1, 2, 0 makes each click move away from the current tab, including the move
        // back to the first tab shown at start.
        for (int i : new int[]{1, 2, 0}) {
            tabs.getChildAt(i).performClick();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(tabs.getChildAt(i).isSelected());
            // the pager shows that tab's page to the user
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                // Only fragments whose view sits directly in the pager are checked; any fragment
                // hosted elsewhere is skipped.
                if (page.getView() != null && page.getView().getParent() == pager) {
                    // Exactly the clicked tab's page has the user-visible hint set; every other
                    // page in the pager has it cleared.
                    assertEquals(pages[i].isInstance(page), page.getUserVisibleHint());
                }
            }
        }

        main.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定退出应用吗？", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dismissal runs on the main looper, so the looper is idled before checking that the
        // dialog has closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.hjfx).performClick();
        assertEquals(HYActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        int[] buttons = {R.id.hygq, R.id.hyssy, R.id.base_course, R.id.jj_course};
        String[] categories = {"3212", "3211", "3210", "3209"};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent course = shadowOf(main).getNextStartedActivity();
            assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
            assertEquals(categories[i], course.getStringExtra("categoryId"));
            // A default of -1 makes a missing extra fail instead of passing as 0.
            assertEquals(0, course.getIntExtra("pos", -1));
            // only the entry course is free
            boolean free = buttons[i] == R.id.base_course;
            // The default is the opposite of the expected value, so a missing extra fails the
            // check for every button.
            assertEquals(free, course.getBooleanExtra("free", !free));
        }
    }
}
