/*
 * Stand-in for TopOn's ATSplashAd (com.anythink.splashad.api), an ad SDK no registry serves:
 * a splash placement. It holds no ads: isAdReady() is false and loadAd() ends in the listener's
 * onNoAdError (code 4001, no fill), posted on the main looper well within the fetch timeout.
 * With no ad sources and no ads, the source-status and download listeners are never called.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private ATSplashExListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener,
                      int fetchAdTimeout, String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Marks that a placement's ad is about to be shown in a scenario (statistics only). */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    /** Extra options for the ad sources (such as the view size); there are none here. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdListener(ATSplashExListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener downloadListener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener sourceStatusListener) {
    }

    public boolean isAdReady() {
        return false;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAdError(new AdError("4001", "no fill: placement " + placementId + " has no ad"));
            }
        });
    }

    /** Shows a loaded ad in the container; with none loaded nothing is shown. */
    public void show(Activity activity, ViewGroup container) {
    }
}
