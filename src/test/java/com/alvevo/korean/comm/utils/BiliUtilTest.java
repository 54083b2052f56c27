package com.alvevo.korean.comm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvevo.korean.ServerRule;
import com.galrera.framework.request.ApiHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BiliUtilTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private final List<String> links = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private final BiliUtil.BiliListener listener = new BiliUtil.BiliListener() {
        @Override
        public void success(String url) {
            links.add(url);
        }

        @Override
        public void error(String msg) {
            errors.add(msg);
        }
    };

    /**
     * Backdates BiliUtil's static fetch time by millis, so the two-hour cache window can be tested
     * without waiting. The field is static, so setLong takes null as its target.
     */
    private static void fetchedAgo(long millis) throws Exception {
        Field clickTime = BiliUtil.class.getDeclaredField("clickTime");
        clickTime.setAccessible(true);
        clickTime.setLong(null, System.currentTimeMillis() - millis);
    }

    @Test
    public void getLinkResolvesTheCurrentVideoAndAnswersFromCacheForTwoHours() throws Exception {
        // The link map is static and outlives each test. Clearing it keeps a link cached by
        // another test from answering here.
        BiliUtil.clearMap();
        Map<String, String> pages = new LinkedHashMap<>();
        pages.put("320901", "https://www.bilibili.com/video/BV1Kr4y1A001");
        pages.put("320902", "https://www.bilibili.com/video/BV1Kr4y1A002");

        BiliUtil.getLink("320902", pages, listener);
        rule.await(() -> !links.isEmpty());
        assertEquals(rule.server().baseUrl() + "media/BV1Kr4y1A002.mp4", links.get(0));

        // With the server out of reach, answers can only come from the cache.
        ApiHost.setBaseUrl("http://127.0.0.1:1/");
        // One minute short of two hours is still inside the cache window. The answer must come
        // from the cache, because the server is unreachable.
        fetchedAgo(2 * 60 * 60 * 1000L - 60_000);
        BiliUtil.getLink("320902", pages, listener);
        // There is no await here: a cached answer reaches the listener before getLink returns.
        assertEquals(links.get(0), links.get(1));

        // Exactly two hours counts as expired. The request goes to port 1 and fails.
        fetchedAgo(2 * 60 * 60 * 1000L);
        BiliUtil.getLink("320902", pages, listener);
        rule.await(() -> !errors.isEmpty());
        // The failed refresh only adds an error, never a third link.
        assertEquals(2, links.size());
    }

    @Test
    public void getLinkFetchesAVideoNotYetCachedAndReportsTheServersRefusal() {
        BiliUtil.clearMap();
        Map<String, String> pages = new LinkedHashMap<>();
        pages.put("320901", "https://www.bilibili.com/video/BV1Kr4y1A001");
        BiliUtil.getLink("320901", pages, listener);
        rule.await(() -> !links.isEmpty());

        // The list grew (a next page): the cache holds 320901 only.
        pages.put("320902", "https://www.bilibili.com/video/BV1Kr4y1A002");
        // 320902 is not cached yet, so this goes to the server even though 320901 is cached.
        BiliUtil.getLink("320902", pages, listener);
        rule.await(() -> links.size() == 2);
        assertEquals(rule.server().baseUrl() + "media/BV1Kr4y1A002.mp4", links.get(1));

        // A page the server cannot resolve answers with a non-success code.
        pages.put("320999", "https://www.bilibili.com/video/BV1Kr4y1A999");
        BiliUtil.getLink("320999", pages, listener);
        rule.await(() -> !errors.isEmpty());
        assertEquals("视频不存在", errors.get(0));
        assertEquals(2, links.size());
    }

    @Test
    public void getLinkWithoutPagesReportsAnError() {
        // An empty page map reports one error before getLink returns, so nothing is awaited.
        BiliUtil.getLink("320902", new LinkedHashMap<>(), listener);
        assertTrue(links.isEmpty());
        assertEquals(1, errors.size());
    }
}
