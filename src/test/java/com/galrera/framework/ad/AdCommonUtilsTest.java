package com.galrera.framework.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.alvevo.korean.comm.utils.AdToponUtils;
import com.alvevo.korean.comm.utils.PlatFormAdUtil;
import com.anythink.interstitial.api.ATInterstitial;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdCommonUtilsTest {

    /** The listener calls of one request of the placement, once the main looper is idle. */
    private List<String> request(String placement) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReqAdParamBean params = new Gson().fromJson(placement, ReqAdParamBean.class);
        List<String> calls = new ArrayList<>();
        AdCommonUtils.sendAdRequest(params, activity, activity, new FrameLayout(activity), new AdCallBackListener() {
            @Override
            public void success(String msg) {
                calls.add("success");
            }

            @Override
            public void fail(String msg) {
                calls.add("fail");
            }

            @Override
            public void error(String msg) {
                calls.add("error");
            }

            @Override
            public void onTimeout(String msg) {
                calls.add("onTimeout");
            }

            @Override
            public void close(String msg) {
                calls.add("close");
            }
        }, false);
        // Listener calls may be posted to the main looper; idling runs them before the list is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return calls;
    }

    @Test
    public void eachPlatformsRequestEndsInOneListenerCall() {
        // The ad SDKs here hold no ads: every platform ends in its no-fill or failure answer.
        assertEquals(List.of("fail"), request("{adPlatform:csjad,adAppId:'5000001',adCodeId:'887000001',adCount:1}"));
        assertEquals(List.of("fail"), request("{adPlatform:gdtad,adAppId:'1101152570',adCodeId:'8863364436303842593'}"));
        assertEquals(List.of("error"), request("{adPlatform:ksad,adAppId:'90009',adCodeId:'4000000042'}"));
        // Kuaishou needs a numeric code id; a bad one ends the same way, once.
        assertEquals(List.of("error"), request("{adPlatform:ksad,adAppId:'90009',adCodeId:'x'}"));
        assertEquals(List.of("error"), request("{adPlatform:baiduad,adAppId:'1',adCodeId:'2'}"));
    }

    @Test
    public void topOnLoadsThatFindNoAdTellTheirListeners() throws Exception {
        // TopOn's rewarded video and interstitial (PlatFormAdUtil, AdToponUtils) end in no fill too.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // The method is private and reached by reflection; changing its parameter types breaks
        // this lookup with NoSuchMethodException.
        Method video = PlatFormAdUtil.class.getDeclaredMethod("showTopOnVideoAd", Activity.class, String.class, PlatFormAdUtil.AdListener.class);
        video.setAccessible(true);
        // Null receiver because the method is static.
        video.invoke(null, activity, "b5f0000000001", new PlatFormAdUtil.AdListener() {
            @Override
            public void success() {
                calls.add("success");
            }

            @Override
            public void error() {
                calls.add("error");
            }

            @Override
            public void close() {
                calls.add("close");
            }
        });
        new AdToponUtils(activity, activity, "test").showATInterstitialAd("b5f0000000002", "f5f0000000001", new AdToponUtils.InterstitialListener() {
            @Override
            public void onAdLoaded(ATInterstitial ad) {
                calls.add("onAdLoaded");
            }

            @Override
            public void onNoAdError(ATInterstitial ad) {
                calls.add("onNoAdError");
            }
        });
        // Both loads are started before idling; the expected order holds only because their
        // answers run in the order they were posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error", "onNoAdError"), calls);
    }

    @Test
    public void aRequestWithoutListenerStillGoesThrough() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReqAdParamBean params = new Gson().fromJson("{adPlatform:csjad,adAppId:'5000001',adCodeId:'946000002'}", ReqAdParamBean.class);
        // As PlatFormAdUtil.getNativeAd sends it: no listener.
        AdCommonUtils.sendAdRequest(params, activity, activity, new FrameLayout(activity), null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
