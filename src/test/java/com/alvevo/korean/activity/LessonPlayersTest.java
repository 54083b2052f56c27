package com.alvevo.korean.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.galrera.framework.request.ApiHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** ClassActivity (a video's parts) and the older CourseActivity (a category's lessons). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // room for every row under the player
public class LessonPlayersTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** Waits for the rows, taps one, and returns what the player was given to play. */
    private String play(Activity screen, int rows, int row) {
        RecyclerView list = screen.findViewById(R.id.water_list);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_play).getVisibility()); // not VIP
        rule.await(() -> list.getChildCount() == rows);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.course_container).performClick();
        View cover = screen.findViewById(R.id.rl_play);
        rule.await(() -> cover.getVisibility() == View.GONE);
        return ReflectionHelpers.getField(screen.findViewById(R.id.dk), "mUrl");
    }

    @Test
    public void classActivityPlaysAPartThroughItsResolvedBilibiliLink() {
        ResponseUtils.loginOut();
        Intent intent = new Intent().putExtra("videoId", "320901").putExtra("title", "韩语发音基础：元音");
        ClassActivity screen = Robolectric.buildActivity(ClassActivity.class, intent).setup().get();
        assertEquals(rule.server().baseUrl() + "media/BV1Kr4y1A001-2.mp4", play(screen, 2, 1));
        assertEquals("双元音", ((TextView) screen.findViewById(R.id.execlTitles)).getText().toString());
        // a link that cannot be resolved (server out of reach) is told, not played
        ApiHost.setBaseUrl("http://127.0.0.1:1/");
        ((RecyclerView) screen.findViewById(R.id.water_list)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.course_container).performClick();
        rule.await(() -> "播放地址出错啦".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void courseActivityPlaysLessonsDirectlyOrThroughBilibili() {
        ResponseUtils.loginOut();
        Intent intent = new Intent().putExtra("categoryId", "3248").putExtra("title", "初级词汇");
        CourseActivity screen = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
        assertEquals(rule.server().baseUrl() + "media/BV1Kr4y1A008.mp4", play(screen, 5, 2));
        assertEquals("初级词汇：食物", ((TextView) screen.findViewById(R.id.execlTitles)).getText().toString());
    }
}
