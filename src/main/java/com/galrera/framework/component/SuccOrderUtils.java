package com.galrera.framework.component;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.request.ApiHost;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Scrolls the recent paid orders (one page of them, as the request asks) through a flipper,
 * which stays as the caller left it (gone) when there are none.
 */
public class SuccOrderUtils {
    private static final String TAG = "SuccOrderUtils";

    /** One page of the server's recent paid orders. */
    private static class SuccOrderList {
        /**
         * Gson fills these by field name, so they must match the JSON keys rows, userName,
         * productName and payTime.
         */
        List<SuccOrder> rows;
    }

    private static class SuccOrder {
        String userName;
        String productName;
        String payTime;
    }

    public static void getSuccOrderList(ReqOrderBean reqOrderBean, Context context, ViewFlipper flipper) {
        ApiHost.post("api/order/succList", reqOrderBean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "getSuccOrderList onError = " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                String resp = ResponseBaseUtils.getRealResponse(response);
                // On a failed answer or an empty list the flipper keeps its old items and its
                // visibility.
                if (!ResponseBaseUtils.isSuccess(resp)) {
                    return;
                }
                SuccOrderList list = new Gson().fromJson(resp, SuccOrderList.class);
                if (list.rows == null || list.rows.isEmpty()) {
                    return;
                }
                // Cleared before adding, so a repeat call replaces the old items instead of
                // appending to them.
                flipper.removeAllViews();
                for (SuccOrder order : list.rows) {
                    TextView item = new TextView(context);
                    // A null field prints as the text null.
                    item.setText(order.userName + " 开通了" + order.productName + "  " + order.payTime);
                    item.setTextColor(Color.parseColor("#FF8C00"));
                    item.setTextSize(12);
                    item.setSingleLine(true);
                    item.setGravity(Gravity.CENTER_VERTICAL);
                    flipper.addView(item);
                }
                flipper.setVisibility(View.VISIBLE);
                // Flipping starts only with two or more items; a single item just shows. 3000 ms
                // gives each item three seconds.
                if (flipper.getChildCount() > 1) {
                    flipper.setFlipInterval(3000);
                    flipper.startFlipping();
                }
            }
        });
    }
}
