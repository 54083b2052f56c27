package com.alvevo.korean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;
import com.alvevo.korean.adapter.ClassDetailAdapter;
import com.alvevo.korean.adapter.CourseAdapter;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.galrera.framework.bean.VideoExtBean;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.request.ApiHost;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** ClassActivity (a video's parts) and the older CourseActivity (a category's lessons). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // room for every row under the player
public class LessonPlayersTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The row must already be laid out, or findViewHolderForAdapterPosition returns null; hence
     * the tall screen qualifier.
     */
    private void tap(Activity screen, int row) {
        ((RecyclerView) screen.findViewById(R.id.water_list)).findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.course_container).performClick();
    }

    /** Waits for the rows, taps one, and returns what the player was given to play. */
    private String play(Activity screen, int rows, int row) {
        RecyclerView list = screen.findViewById(R.id.water_list);
        // The cover over the player shows only while the user is not VIP.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_play).getVisibility()); // not VIP
        rule.await(() -> list.getChildCount() == rows);
        tap(screen, row);
        View cover = screen.findViewById(R.id.rl_play);
        // The cover hides once a url has been handed to the player.
        rule.await(() -> cover.getVisibility() == View.GONE);
        // Read by reflection from the player view, since the url is not otherwise exposed.
        return ReflectionHelpers.getField(screen.findViewById(R.id.dk), "mUrl");
    }

    @Test
    public void classActivityPlaysAPartThroughItsResolvedBilibiliLink() {
        // Signed out, so the cover is showing when play() checks it.
        ResponseUtils.loginOut();
        Intent intent = new Intent().putExtra("videoId", "320901").putExtra("title", "韩语发音基础：元音");
        ClassActivity screen = Robolectric.buildActivity(ClassActivity.class, intent).setup().get();
        assertEquals(rule.server().baseUrl() + "media/BV1Kr4y1A001-2.mp4", play(screen, 2, 1));
        assertEquals("双元音", ((TextView) screen.findViewById(R.id.execlTitles)).getText().toString());
        // a link that cannot be resolved (server out of reach) is told, not played
        ApiHost.setBaseUrl("http://127.0.0.1:1/");
        tap(screen, 0);
        rule.await(() -> "播放地址出错啦".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until every request sent has been answered on the main thread. */
    private void settle() {
        // Counts calls on the shared OkHttp client; once they finish, idle() delivers the
        // callbacks they posted to the main thread.
        rule.await(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void loadMore(Activity screen) {
        ((SmartRefreshLayout) screen.findViewById(R.id.refresh)).autoLoadMore();
        // Moves the clock on so the load-more started by autoLoadMore actually runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
    }

    @Test
    public void classActivityPagesThroughItsParts() {
        Intent intent = new Intent().putExtra("videoId", "320901").putExtra("title", "韩语发音基础：元音");
        ActivityController<ClassActivity> controller = Robolectric.buildActivity(ClassActivity.class, intent);
        // Set before setup(), so the very first request already asks for one part per page.
        ReflectionHelpers.setField(controller.get(), "pageSize", 1); // one part a page
        ClassActivity screen = controller.setup().get();
        RecyclerView list = screen.findViewById(R.id.water_list);
        rule.await(() -> list.getChildCount() == 1);
        loadMore(screen);
        rule.await(() -> list.getChildCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("双元音", ((TextView) list.getChildAt(1).findViewById(R.id.course)).getText().toString());
        // An empty page turns showMore off, so no further pages are asked for.
        loadMore(screen); // page 3 is empty
        assertEquals(false, ReflectionHelpers.getField(screen, "showMore"));

        // a video without parts: an empty first page
        screen = Robolectric.buildActivity(ClassActivity.class, new Intent().putExtra("videoId", "1")).setup().get();
        settle();
        assertEquals(false, ReflectionHelpers.getField(screen, "showMore"));
    }

    @Test
    public void courseActivityPlaysLessonsDirectlyOrThroughBilibili() {
        ResponseUtils.loginOut();
        Intent intent = new Intent().putExtra("categoryId", "3248").putExtra("title", "初级词汇");
        CourseActivity screen = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
        assertEquals(rule.server().baseUrl() + "media/BV1Kr4y1A008.mp4", play(screen, 5, 2));
        assertEquals("初级词汇：食物", ((TextView) screen.findViewById(R.id.execlTitles)).getText().toString());
    }

    /** A play URL resolved after another lesson was picked, or after the screen closed, is dropped. */
    @Test
    public void courseActivityDropsALatePlayUrl() {
        ResponseUtils.loginOut();
        Intent intent = new Intent().putExtra("categoryId", "3248").putExtra("title", "初级词汇");
        ActivityController<CourseActivity> controller = Robolectric.buildActivity(CourseActivity.class, intent).setup();
        CourseActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.water_list);
        rule.await(() -> list.getChildCount() == 5);
        tap(screen, 2); // through bilibili
        // Picks row 0 while row 2's link is still resolving; the late answer must not replace row
        // 0's url.
        screen.updateVideoInfo(0, true); // what a tap on row 0 does, before the list is laid out again
        settle();
        View player = screen.findViewById(R.id.dk);
        assertEquals(rule.server().baseUrl() + "media/324801.mp4", ReflectionHelpers.getField(player, "mUrl"));
        // The screen is closed before this second resolve finishes, so its answer arrives after
        // destroy.
        tap(screen, 2);
        controller.pause().stop().destroy();
        settle();
        assertEquals(0, (int) ReflectionHelpers.getField(player, "mCurrentPlayState")); // released
    }

    /** A row whose cover is empty keeps the selection icon on its play view. */
    @Test
    public void rowsWithoutACoverKeepTheirIcon() {
        // A bare Activity is enough to host the adapters.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        String row = "{\"title\":\"元音\",\"duration\":\"5\",\"coverImage\":\"\"}";
        for (RecyclerView.Adapter<?> adapter : Arrays.asList(
                new ClassDetailAdapter(screen, new ArrayList<>(Collections.singletonList(new Gson().fromJson(row, VideoExtBean.class)))),
                new CourseAdapter(screen, new ArrayList<>(Collections.singletonList(new Gson().fromJson(row, VideoInfoBean.class)))))) {
            RecyclerView list = new RecyclerView(screen);
            list.setLayoutManager(new LinearLayoutManager(screen));
            list.setAdapter(adapter);
            screen.setContentView(list);
            // Waiting lets the layout pass bind the row.
            rule.await(() -> list.getChildCount() == 1);
            assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.course_play)).getDrawable());
        }
    }
}
