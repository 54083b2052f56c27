package com.galrera.framework.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.galrera.framework.ad.gdt.GDTADManagerHolder;
import com.galrera.framework.ad.kuaishou.KSNativeAdListLoadUtils;
import com.galrera.framework.ad.pangle.TTAdManagerHolder;
import com.kwad.sdk.api.KsFeedAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands an ad placement that the server chose (RequestPlatAd) to the SDK of its platform:
 * "csjad" Pangle, "gdtad" GDT, "ksad" Kuaishou. Each request ends in one call of the listener,
 * when there is one.
 */
public class AdCommonUtils {
    private static final String TAG = "AdCommonUtils";

    /**
     * As the 5-argument form, letting the SDK ask for permissions when reqPermission is true.
     */
    public static void sendAdRequest(ReqAdParamBean params, Context context, Activity activity, FrameLayout container,
                                     AdCallBackListener listener, boolean reqPermission) {
        // This is set on params itself, so later requests with the same object keep it.
        params.setReqPermission(reqPermission);
        sendAdRequest(params, context, activity, container, listener);
    }

    /**
     * Loads the placement's ads; loaded feed ads are shown in container when it is given.
     */
    public static void sendAdRequest(ReqAdParamBean params, Context context, Activity activity, FrameLayout container,
                                     AdCallBackListener listener) {
        // A listener that does nothing stands in for null, so no branch below needs a null check.
        AdCallBackListener callBack = listener != null ? listener : new AdCallBackListener() {
            @Override
            public void success(String msg) {
            }

            @Override
            public void fail(String msg) {
            }

            @Override
            public void error(String msg) {
            }

            @Override
            public void onTimeout(String msg) {
            }

            @Override
            public void close(String msg) {
            }
        };
        // Compared as "literal".equals(platform), so a null platform reaches the error branch as
        // "null".
        String platform = params.getAdPlatform();
        Log.d(TAG, "sendAdRequest platform=" + platform + " code=" + params.getAdCodeId());
        if ("csjad".equals(platform)) {
            // Pangle is set up once; its ads are loaded by an ad-type loader this build does not
            // have, so the request ends as the SDK's no-fill.
            TTAdManagerHolder.init(context, params.getAdAppId());
            callBack.fail("穿山甲暂无广告");
        } else if ("gdtad".equals(platform)) {
            // Same as Pangle: the SDK is set up, then the request ends as no-fill.
            GDTADManagerHolder.init(context, params.getAdAppId());
            callBack.fail("广点通暂无广告");
        } else if ("ksad".equals(platform)) {
            // The loader is given this list, and success shows whatever it holds at that moment.
            List<AdExpressInfo> ads = new ArrayList<>();
            new KSNativeAdListLoadUtils(context, activity, params, ads, new AdCallBackListener() {
                @Override
                public void success(String msg) {
                    if (container != null) {
                        // Old ad views are dropped first, so repeated loads do not stack up in the
                        // container.
                        container.removeAllViews();
                        for (AdExpressInfo ad : ads) {
                            // Every entry must hold a KsFeedAd, or the cast throws
                            // ClassCastException; ads without a view are skipped.
                            View view = ((KsFeedAd) ad.getAdInfo()).getFeedView(activity);
                            if (view != null) {
                                container.addView(view);
                            }
                        }
                    }
                    // This is reported even when there is no container to show the ads in.
                    callBack.success(msg);
                }

                @Override
                public void fail(String msg) {
                    callBack.fail(msg);
                }

                @Override
                public void error(String msg) {
                    callBack.error(msg);
                }

                @Override
                public void onTimeout(String msg) {
                    callBack.onTimeout(msg);
                }

                @Override
                public void close(String msg) {
                    callBack.close(msg);
                }
            }).init();
        } else {
            // error, not fail, so callers can tell an unknown platform from a no-fill.
            callBack.error("不支持的广告平台: " + platform);
        }
    }
}
