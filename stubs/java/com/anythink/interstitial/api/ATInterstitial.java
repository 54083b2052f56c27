/*
 * Stand-in for TopOn's ATInterstitial (com.anythink.interstitial.api), an ad SDK no registry
 * serves: an interstitial placement. It holds no ads: isAdReady() is false and load() ends in
 * the listener's onInterstitialAdLoadFail (code 4001, no fill), posted on the main looper.
 * With no ad sources and no ads, the source-status and download listeners are never called.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Marks that a placement's ad is about to be shown in a scenario (statistics only). */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener downloadListener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener sourceStatusListener) {
    }

    public boolean isAdReady() {
        return false;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInterstitialAdLoadFail(new AdError("4001", "no fill: placement " + placementId + " has no ad"));
            }
        });
    }

    /** Shows a loaded ad; with none loaded nothing is shown. */
    public void show(Activity activity) {
    }
}
