package com.galrera.framework.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.request.ApiHost;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Collections;
import java.util.Map;

import okhttp3.Call;

/**
 * Alipay app pay through the Alipay SDK. The listener hears the SDK's answer on the main thread;
 * whether an order is paid stays the server's word (notifyOrder, then the user's info).
 */
public class AlipayUtils {
    private static final String TAG = "AlipayUtils";
    /** The SDK's resultStatus of a paid order. */
    private static final String PAY_OK = "9000";

    private Activity activity;
    private NotifyListener listener;

    public AlipayUtils(Activity activity, NotifyListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Pays the server's signed order string; the SDK blocks, so it runs off the main thread.
     */
    public void startPay(RespOrderBean order, RechageBean product) {
        String orderInfo = order.getData().getOrderInfo();
        Log.d(TAG, "startPay product=" + product.getProductId());
        new Thread(() -> {
            // The second argument asks the SDK to show its own loading indicator while it works.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // The listener may touch views, so the result is posted back to the main looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                // Only 9000 counts as paid. Every other status goes to error, and so does a
                // missing resultStatus, since equals(null) is false.
                if (PAY_OK.equals(result.get("resultStatus"))) {
                    listener.success(result);
                } else {
                    listener.error(result);
                }
            });
        }).start();
    }

    /**
     * Tells the server that the Alipay app reported the order paid; the server keeps its own
     * record of whether it is.
     */
    public static void notifyOrder(String prepayid) {
        // The answer is only logged; nothing waits on it or retries.
        ApiHost.post("api/order/query", Collections.singletonMap("prepayid", prepayid), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "notifyOrder onError = " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "notifyOrder = " + ResponseBaseUtils.getRealResponse(response));
            }
        });
    }
}
