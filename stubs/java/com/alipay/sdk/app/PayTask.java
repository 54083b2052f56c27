/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): the served SDK, with no Alipay app
 * installed, pays through Alipay's own gateways, an outside host no run here may call (README).
 * No Alipay app is installed and no Alipay gateway is reachable from here, so a payment cannot
 * go through: payV2 answers at once with the SDK's network-error result (resultStatus 6002).
 * Whether an order is paid stays the server's word.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays a signed order string; answers resultStatus, result and memo as the SDK does. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Answers at once, while the real SDK's payV2 blocks its calling thread until payment
        // ends.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6002");
        result.put("result", "");
        result.put("memo", "网络连接出错");
        return result;
    }
}
