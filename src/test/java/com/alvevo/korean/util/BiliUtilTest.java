package com.alvevo.korean.util;

import static org.junit.Assert.assertEquals;

import com.alvevo.korean.ServerRule;
import com.galrera.framework.request.ApiHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BiliUtilTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void getUrlCachesThePlayUrlPerCourseIdAndReportsARefusal() {
        List<String> urls = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        BiliUtil.BiliListener listener = new BiliUtil.BiliListener() {
            @Override
            public void success(String location) {
                urls.add(location);
            }

            @Override
            public void error(String error) {
                errors.add(error);
            }
        };
        String page = "https://www.bilibili.com/video/BV1Kr4y1A011?p=2";

        BiliUtil.getUrl("325402_2", page, listener);
        rule.await(() -> !urls.isEmpty());
        assertEquals(rule.server().baseUrl() + "media/BV1Kr4y1A011-2.mp4", urls.get(0));

        // With the server out of reach: the same course id answers from the cache, even for
        // another page; another course id must ask and fails.
        ApiHost.setBaseUrl("http://127.0.0.1:1/");
        BiliUtil.getUrl("325402_2", "https://www.bilibili.com/video/BV1Kr4y1A012", listener);
        assertEquals(urls.get(0), urls.get(1));
        BiliUtil.getUrl("325402_1", page, listener);
        rule.await(() -> !errors.isEmpty());
        assertEquals(2, urls.size());

        // A page the server cannot resolve answers with a non-success code.
        ApiHost.setBaseUrl(rule.server().baseUrl());
        BiliUtil.getUrl("325499_1", "https://www.bilibili.com/video/BV1Kr4y1A999", listener);
        rule.await(() -> errors.size() == 2);
        assertEquals("视频不存在", errors.get(1));
        assertEquals(2, urls.size());
    }
}
