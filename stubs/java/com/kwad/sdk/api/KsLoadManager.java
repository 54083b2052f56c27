/*
 * Stand-in for Kuaishou's KsLoadManager (com.kwad.sdk.api), an ad SDK no registry serves: ad
 * requests. It holds no ads: a feed request ends in onError(40003, no ad), posted on the main
 * looper as a network answer would be.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class KsLoadManager {

    KsLoadManager() {
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> adList);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(40003, "无广告返回 (position " + scene.posId + ")"));
    }
}
