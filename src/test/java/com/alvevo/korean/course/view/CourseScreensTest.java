package com.alvevo.korean.course.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;
import com.alvevo.korean.comm.utils.BiliUtil;
import com.alvevo.korean.comm.utils.DBUtil;
import com.alvevo.korean.course.adapter.CourseDataAdapter;
import com.alvevo.korean.member.view.MemberActivity;
import com.blankj.utilcode.util.SPUtils;
import com.dueeeke.videoplayer.player.VideoView;
import com.galrera.framework.bean.VideoInfoBean;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** The URL a player was given if it plays (the player draws nothing). */
    static String playing(VideoView player) {
        try {
            java.lang.reflect.Field url = VideoView.class.getDeclaredField("mUrl");
            java.lang.reflect.Field state = VideoView.class.getDeclaredField("mCurrentPlayState");
            url.setAccessible(true);
            state.setAccessible(true);
            return (int) state.get(player) == 3 ? (String) url.get(player) : null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Measures and lays out at 1080 px wide with an exact height, so the RecyclerView binds its
     * rows.
     */
    private static void layOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    private static View row(RecyclerView list, int pos) {
        // 20000 px tall keeps every row bound, so the holder lookup does not return null.
        layOut(list, 20000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private CourseDetailActivity detail(String categoryId, boolean free) {
        Intent intent = new Intent().putExtra("categoryId", categoryId).putExtra("pos", 0).putExtra("free", free);
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        // The skeleton stands in for the list until the lessons came.
        rule.await(() -> {
            RecyclerView list = activity.findViewById(R.id.course_detail_view);
            // Three items means the lessons have replaced the skeleton.
            return list != null && list.getAdapter().getItemCount() == 3;
        });
        return activity;
    }

    private RecyclerView courseList(CourseActivity activity) {
        // The skeleton stands in for the list until 400 ms after the lessons came.
        rule.await(() -> {
            // Idles the main looper in 100 ms steps so the 400 ms delay passes.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return activity.findViewById(R.id.course_view) != null;
        });
        return activity.findViewById(R.id.course_view);
    }

    @Test
    public void detailPlaysTheTappedLessonABilibiliOneThroughItsResolvedLink() {
        CourseDetailActivity activity = detail("3209", true);
        VideoView player = activity.findViewById(R.id.dk_player);
        RecyclerView list = activity.findViewById(R.id.course_detail_view);

        row(list, 2).performClick();
        // Row 2 has a direct link and plays at once.
        assertEquals(rule.server().baseUrl() + "media/320903.mp4", playing(player));
        assertEquals("收音与连音规则", ((TextView) activity.findViewById(R.id.course_detail_title)).getText().toString());
        // The counter reads position plus one over the lesson count: row 2 of 3 gives (3/3).
        assertEquals("（3/3）", ((TextView) activity.findViewById(R.id.look_num)).getText().toString());

        row(list, 0).performClick();
        // Row 0 is a bilibili lesson whose link is resolved asynchronously, so it is awaited.
        rule.await(() -> (rule.server().baseUrl() + "media/BV1Kr4y1A001.mp4").equals(playing(player)));
    }

    @Test
    public void playButtonOfAPaidCategorySendsANonVipUserToMembership() {
        // With switch "0" the pay gate applies, and free=false marks the category as paid.
        SPUtils.getInstance().put("app.pay.switch", "0");
        CourseDetailActivity activity = detail("3210", false);
        activity.findViewById(R.id.ic_play_btn).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), next.getComponent().getClassName());
        // The gate stops playback as well as opening membership.
        assertNull(playing(activity.findViewById(R.id.dk_player)));
    }

    @Test
    public void courseScrollsToPosPlaysItInlineAndTogglesTheFavourite() {
        Intent intent = new Intent().putExtra("categoryId", "3210").putExtra("pos", 2);
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
        RecyclerView list = courseList(activity);

        View item = row(list, 2);
        assertEquals(View.GONE, item.findViewById(R.id.play_btn).getVisibility());
        // The row at pos plays inline with its play button hidden, while the other rows keep their
        // button.
        assertEquals(rule.server().baseUrl() + "media/321003.mp4", playing(item.findViewById(R.id.dk_player)));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.play_btn).getVisibility());

        TextView label = item.findViewById(R.id.coll_txt);
        item.findViewById(R.id.coll_container).performClick();
        // Each tap toggles both the stored record and the label.
        assertTrue(DBUtil.isExist("321003"));
        assertEquals("已收藏", label.getText().toString());
        item.findViewById(R.id.coll_container).performClick();
        assertFalse(DBUtil.isExist("321003"));
        assertEquals("收藏", label.getText().toString());
    }

    @Test
    public void aBilibiliLinkThatComesAfterItsRowWasReboundIsNotPlayedInTheNewRow() throws Exception {
        CourseActivity host = Robolectric.buildActivity(CourseActivity.class, new Intent().putExtra("categoryId", "3213")).setup().get();
        String base = rule.server().baseUrl();
        List<VideoInfoBean> lessons = new ArrayList<>(Arrays.asList(new Gson().fromJson("[{videoId:'321001',author:'bilibili',"
                + "title:'零基础入门：40音图',sourceLink:'https://www.bilibili.com/video/BV1Kr4y1A003'},{videoId:'321002',"
                + "author:'韩语学习',title:'入门：自我介绍',link:'" + base + "media/321002.mp4',sourceLink:''}]", VideoInfoBean[].class)));
        CourseDataAdapter adapter = new CourseDataAdapter(host, lessons);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // An empty link map makes row 0 ask the server for its link.
        BiliUtil.clearMap();
        // One row high: row 0 is bound and asks for its link; then its holder is bound to row 1.
        layOut(list, 10);
        adapter.update(1);
        list.scrollToPosition(1);
        layOut(list, 10);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // Row 1 has a direct link, which plays as soon as it is bound.
        assertEquals(base + "media/321002.mp4", playing(row.findViewById(R.id.dk_player)));

        // Reads BiliUtil's static map to tell when row 0's late link has arrived.
        Field links = BiliUtil.class.getDeclaredField("map");
        links.setAccessible(true);
        Map<?, ?> resolved = (Map<?, ?>) links.get(null);
        rule.await(() -> resolved.containsKey("321001"));
        // The late link for 321001 must not replace the URL of the row now in the holder, nor show
        // its play button.
        assertEquals(base + "media/321002.mp4", playing(row.findViewById(R.id.dk_player)));
        assertEquals(View.GONE, row.findViewById(R.id.play_btn).getVisibility());
    }

    @Test
    public void aLessonTappedAfterThePauseReleasedThePlayersPlays() {
        Intent intent = new Intent().putExtra("categoryId", "3210").putExtra("pos", 2);
        ActivityController<CourseActivity> controller = Robolectric.buildActivity(CourseActivity.class, intent).setup();
        RecyclerView list = courseList(controller.get());
        row(list, 2);
        // The pause releases the players. After resume, a tapped lesson must still be able to
        // play.
        controller.pause().resume();

        row(list, 1).findViewById(R.id.play_btn).performClick();
        // row lays the list out again before the lookup, so the player is read after the click has
        // been handled.
        assertEquals(rule.server().baseUrl() + "media/321002.mp4", playing(row(list, 1).findViewById(R.id.dk_player)));
    }
}
