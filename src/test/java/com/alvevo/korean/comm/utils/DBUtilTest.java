package com.alvevo.korean.comm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvevo.korean.comm.db.entity.Records;
import com.galrera.framework.bean.VideoInfoBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Each test runs on a new App: both start empty only if DBUtil follows that app's database. */
@RunWith(RobolectricTestRunner.class)
public class DBUtilTest {

    /**
     * Builds the bean through Gson, so only the fields named in this JSON are set. upVote and
     * categoryId are strings.
     */
    private static VideoInfoBean video(String id, String author) {
        return new Gson().fromJson("{\"videoId\":\"" + id + "\",\"categoryId\":\"7\",\"title\":\"T" + id
                + "\",\"author\":\"" + author + "\",\"upVote\":\"12\",\"link\":\"http://v/" + id
                + ".mp4\",\"sourceLink\":\"http://page/" + id + "\"}", VideoInfoBean.class);
    }

    @Test
    public void savesOrReplacesAndListsNewestFirst() throws Exception {
        assertTrue(DBUtil.findAll().isEmpty());
        DBUtil.saveOrUpdate(video("a", "bilibili"), 1);
        // The pauses keep save times apart, so the newest-first order does not depend on a tie.
        Thread.sleep(5);
        DBUtil.saveOrUpdate(video("b", "x"), 2);
        Thread.sleep(5);
        DBUtil.saveOrUpdate(video("a", "bilibili"), 3);
        // A null video is ignored: the list stays at two records.
        DBUtil.saveOrUpdate(null, 4);

        List<Records> all = DBUtil.findAll();
        assertEquals(2, all.size());
        assertEquals("a", all.get(0).getVideoId());
        assertEquals(3, all.get(0).getPos());
        // For a bilibili author the record keeps the page sourceLink. Other authors, such as b,
        // keep the direct link.
        assertEquals("http://page/a", all.get(0).getLink());
        // views is filled from upVote.
        assertEquals("12", all.get(0).getViews());
        assertEquals("b", all.get(1).getVideoId());
        assertEquals("http://v/b.mp4", all.get(1).getLink());
    }

    @Test
    public void tellsExistenceAndDeletesById() {
        assertTrue(DBUtil.findAll().isEmpty());
        DBUtil.saveOrUpdate(video("a", "x"), 0);
        DBUtil.saveOrUpdate(video("b", "x"), 0);
        assertTrue(DBUtil.isExist("a"));
        assertFalse(DBUtil.isExist("c"));
        // An empty id neither exists nor deletes anything.
        assertFalse(DBUtil.isExist(""));

        DBUtil.del("");
        assertEquals(2, DBUtil.findAll().size());

        DBUtil.del("a");
        assertFalse(DBUtil.isExist("a"));
        assertTrue(DBUtil.isExist("b"));
    }
}
