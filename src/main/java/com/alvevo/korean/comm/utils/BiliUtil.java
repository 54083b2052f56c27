/*
 * Resolves playable links for videos and caches them in a static map keyed by video id, answering
 * through a BiliListener. getLink serves a cached link while the two-hour window since the last
 * fetch is open; otherwise it restarts the window and sends one request per entry of the given map
 * through getUrl. Responses fill the cache for every id, and currVideoId decides at callback time
 * which result reaches the listener. clearMap empties the cache but leaves clickTime unchanged.
 */
package com.alvevo.korean.comm.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.request.bilibili.BilibiliCallBackListener;
import com.galrera.framework.request.bilibili.RequestBilibili;

import java.util.HashMap;
import java.util.Map;

public class BiliUtil {
    private static final String TAG = "BiliUtil";
    private static Map<String,String> map = new HashMap<>(); //视频集合
    private static String currVideoId = ""; //当前视频id
    /**
     * Zero means no fetch has happened yet, which getLink treats as not expired.
     */
    private static long clickTime = 0l; //获取按钮点击时间
    /**
     * 1000 × 60 × 60 × 2 = 7,200,000 ms.
     */
    private static final long pastTime = 1000 * 60 * 60 * 2; //失效时间(2小时)

    /**
     * 清除
     */
    public static void clearMap() {
        if (map != null && map.size() > 0) {
            map.clear();
            Log.d(TAG, "已清除");
        }
    }

    /**
     * 获取播放链接
     *
     * @param videoId
     * @param webUrlMap
     * @param biliListener
     */
    public static void getLink(String videoId, Map<String, String> webUrlMap, BiliListener biliListener) {
        boolean isOverdue = false;
        //是否失效

        if (webUrlMap == null || webUrlMap.size() == 0) {
            biliListener.error("视频列表不存在");
        } else {
            //判断时间是否失效
            if ((System.currentTimeMillis() - clickTime) >= pastTime && clickTime != 0)
                isOverdue = true;
            // Set before any request, so callbacks still pending from an earlier batch are
            // compared against this newer id.
            currVideoId = videoId;
            // A cached link for this videoId answers directly; any other video is fetched.
            if (map.containsKey(videoId) && !isOverdue) {
                biliListener.success(map.get(videoId));
                Log.d(TAG, "已存在---集合取");
            } else {
                clickTime = System.currentTimeMillis();
                // One request per entry; the listener hears only the current video's link or
                // refusal, but any request that fails to reach the server reports an error.
                for (String s : webUrlMap.keySet()) {
                    getUrl(s, webUrlMap.get(s), biliListener);
                }
                Log.d(TAG, "第一次加载---");
            }
        }
    }

    /**
     * 数据请求
     *
     * @param videoId
     * @param webUrl
     * @param biliListener
     */
    private static void getUrl(final String videoId, String webUrl, BiliListener biliListener) {
        try {
            RequestBilibili.getPlayUrl(webUrl, new BilibiliCallBackListener() {
                @Override
                public void success(String response) {
                    RespLoginBean respLoginBean = new Gson().fromJson(response, RespLoginBean.class);
                    // Only code "0" caches the data field as the link; any other code caches
                    // nothing and reaches the listener as a message only for the current video.
                    if ("0".equals(respLoginBean.getCode())) {
                        map.put(videoId, respLoginBean.getData());
                        if (currVideoId.equals(videoId))
                            biliListener.success(respLoginBean.getData());
                    } else if (currVideoId.equals(videoId)) {
                        biliListener.error(respLoginBean.getMsg());
                    }
                }

                @Override
                public void fail(String msg) {
                    biliListener.error(msg);
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while issuing the request, not exceptions raised later
            // inside the callbacks.
            biliListener.error("数据异常、请联系客服");
        }
    }


    /**
     * 接口回调
     */
    public interface BiliListener {
        void success(String url);

        void error(String msg);
    }
}
