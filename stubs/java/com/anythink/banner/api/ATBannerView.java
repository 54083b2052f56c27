/*
 * Stand-in for TopOn's ATBannerView (com.anythink.banner.api), an ad SDK no registry serves:
 * the view a banner is shown in. It holds no ads: loadAd() ends in the listener's
 * onBannerFailed (code 4001, no fill), posted on the main looper, and the view stays empty.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onBannerFailed(new AdError("4001", "no fill: placement " + placementId + " has no ad"));
            }
        });
    }
}
