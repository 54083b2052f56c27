/*
 * Stand-in for TopOn's ATAdSourceStatusListener (com.anythink.core.api), an ad SDK no registry
 * serves: progress of each ad source behind a placement. There are no ad sources here, so it is
 * never called.
 */
package com.anythink.core.api;

public interface ATAdSourceStatusListener {

    void onAdSourceBiddingAttempt(ATAdInfo adInfo);

    void onAdSourceBiddingFilled(ATAdInfo adInfo);

    void onAdSourceBiddingFail(ATAdInfo adInfo, AdError adError);

    void onAdSourceAttempt(ATAdInfo adInfo);

    void onAdSourceLoadFilled(ATAdInfo adInfo);

    void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError);
}
