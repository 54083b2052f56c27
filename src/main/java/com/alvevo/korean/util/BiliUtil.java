/*
 * Resolves a course's playable video address. It reuses an address fetched within the last two
 * hours and otherwise requests a new one from the remote player API. Two static maps keyed by
 * course id hold the address and the time it was stored. getUrl reads them through getLocationUrl
 * and refills both after a successful fetch. Results and errors are reported through BiliListener.
 */
package com.alvevo.korean.util;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.request.bilibili.BilibiliCallBackListener;
import com.galrera.framework.request.bilibili.RequestBilibili;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe:b站播放地址获取工具类
 */
public class BiliUtil {

    //存播放地址
    private static Map<String, String> map = new HashMap<String, String>();
    //存上次获取的时间
    private static Map<String, Long> mapTime = new HashMap<String, Long>();

    //超时间 (2小时)
    private static final long pastTime = 2 * 60 * 60 * 1000;
    private static final String TAG = "BiliUtil";

    /**
     * b站超找播放地址，根据id判断是否已经获取播放地址，如果获取过，取缓存地址，否则网络获取地址
     *
     * @param url
     * @return
     */
    private static String getLocationUrl(String url) {
        // Returns null both for an unknown id and for an entry at least pastTime old (7,200,000
        // ms). An entry stored at t is served until t+7,199,999 and refetched from t+7,200,000.
        // Expired entries stay in the maps until a new fetch overwrites them.
        long uptime = System.currentTimeMillis();
        if (map.containsKey(url)) {
            if ((uptime - mapTime.get(url)) >= pastTime) {
                return null;
            } else {
                return map.get(url);
            }
        } else {
            return null;
        }
    }

    /**
     * 获取播放地址
     * @param courseId  课程id
     * @param url
     * @param biliListener
     */
    public static void getUrl(String courseId, String url, BiliUtil.BiliListener biliListener) {
        try {
            // The cache is looked up by courseId, not by url, so a course keeps its cached address
            // even if a different url is passed. An empty cached address counts as a miss and
            // triggers a fetch.
            String locationUrl = BiliUtil.getLocationUrl(courseId);
            if (!StringUtils.isEmpty(locationUrl)) {
                biliListener.success(locationUrl);
            } else {
                //网络请求播放地址
                RequestBilibili.getPlayUrl(url, new BilibiliCallBackListener() {
                    @Override
                    public void success(String response) {
                        RespLoginBean bean = new Gson().fromJson(response, RespLoginBean.class);
                        // Only code "0" is cached and reported as success; any other code is
                        // reported as an error with the server's message.
                        if ("0".equals(bean.getCode())) {
                            map.put(courseId, bean.getData());
                            mapTime.put(courseId, System.currentTimeMillis());
                            biliListener.success(bean.getData());
                        } else {
                            biliListener.error(bean.getMsg());
                        }
                    }

                    @Override
                    public void fail(String msg) {
                        biliListener.error(msg);
                    }
                });

            }
        } catch (Exception e) {
            // Any exception thrown while reading the cache or starting the request is reported as
            // a generic data error.
            biliListener.error("数据异常、请联系客服");
        }
    }

    /**
     * Receives either the play address or an error message from getUrl.
     */
    public interface BiliListener {
        void success(String location);

        void error(String error);
    }
}
