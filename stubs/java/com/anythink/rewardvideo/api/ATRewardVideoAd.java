/*
 * Stand-in for TopOn's ATRewardVideoAd (com.anythink.rewardvideo.api), an ad SDK no registry
 * serves: a rewarded-video placement. It holds no ads: isAdReady() is false and load() ends in
 * the listener's onRewardedVideoAdFailed (code 4001, no fill), posted on the main looper; no
 * reward is ever given.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return false;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdFailed(new AdError("4001", "no fill: placement " + placementId + " has no ad"));
            }
        });
    }

    /** Plays a loaded video; with none loaded nothing is played. */
    public void show(Activity activity) {
    }
}
