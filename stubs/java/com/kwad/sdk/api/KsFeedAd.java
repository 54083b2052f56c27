/*
 * Stand-in for Kuaishou's KsFeedAd (com.kwad.sdk.api), an ad SDK no registry serves: one loaded
 * feed ad. No ad is ever loaded here, so nothing implements it.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd {

    void setVideoPlayConfig(KsAdVideoPlayConfig videoPlayConfig);

    void setAdInteractionListener(AdInteractionListener listener);

    View getFeedView(Context context);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
