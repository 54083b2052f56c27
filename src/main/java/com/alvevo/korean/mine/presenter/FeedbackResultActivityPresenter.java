/*
 * Loads the first page of up to 30 feedback entries for this device and shows them in a
 * single-column RecyclerView. initAdapter sends the request, then attaches a FeedBackListAdapter
 * built on dataList. When a successful reply with rows arrives, the callback tells the view to
 * show the list and passes the rows to the adapter. bindActivity must run before initAdapter,
 * because the device id lookup, the layout manager and the adapter all use the bound activity.
 */
package com.alvevo.korean.mine.presenter;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.alvevo.korean.comm.system.DeviceUuidFactory;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.mine.contract.FeedbackResultContract;
import com.alvevo.korean.mine.view.activity.FeedbackResultActivity;
import com.alvevo.korean.adapter.FeedBackListAdapter;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.FeedBackBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqFeedBackList;
import com.galrera.framework.bean.resp.RespFeedBackListBean;
import com.galrera.framework.request.RequsetFeedBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FeedbackResultActivityPresenter implements FeedbackResultContract.Presenter{
    private FeedbackResultContract.View view;


    private final String TAG = "FeedbackResultActivityPresenter";
    private FeedbackResultActivity activity;
    private FeedBackListAdapter fbAdapter;


    public FeedbackResultActivityPresenter(FeedbackResultContract.View view) {
        this.view = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public void bindActivity(FeedbackResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initAdapter(RecyclerView recyclerView) {

        // A null RecyclerView returns before any request is sent.
        if (recyclerView == null) {
            return;
        }
        //初始化资料
        fetchData();
        //创建adapter
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        // The request is already sent at this point, and its reply writes to fbAdapter, so the
        // adapter must be set by the time that reply is handled.
        fbAdapter = new FeedBackListAdapter(activity, dataList);
        recyclerView.setAdapter(fbAdapter);

        // The list neither takes focus nor joins nested scrolling.
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
    }


    /**
     * Starts empty so the adapter can be built before any reply; the callback later points this
     * field at the received rows.
     */
    private List<FeedBackBean> dataList = new ArrayList<>();

    private void fetchData() {
        try {
            ReqFeedBackList reqFeedBackList = new ReqFeedBackList();
            reqFeedBackList.setImei(String.valueOf(DeviceUuidFactory.getInstance(activity).getDeviceUuid()));
            reqFeedBackList.setAppId("korean_2");
            // Only page 1 with 30 entries is requested; later entries are not fetched here.
            reqFeedBackList.setPageSize(String.valueOf(30));
            reqFeedBackList.setPageIndex(String.valueOf(1));

            RequsetFeedBack.getData(reqFeedBackList, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:"+e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);

                    Log.d(TAG, "返回:"+response);
                    // Nothing reaches the view unless the unwrapped reply passes
                    // ResponseUtils.isSuccess, parses, has the string code "0" and carries at
                    // least one row. Otherwise the view keeps its current state and hideOrShow is
                    // not called.
                    if (ResponseUtils.isSuccess(response)) {
                        RespFeedBackListBean respFeedBackListBean = new Gson().fromJson(response, RespFeedBackListBean.class);
                        if (respFeedBackListBean != null && "0".equals(respFeedBackListBean.getCode())) {
                            if (respFeedBackListBean.getRows() != null && (respFeedBackListBean.getRows().size() > 0)) {

                                if (respFeedBackListBean.getRows().size() == 0) {
                                    view.hideOrShow(false);
                                } else {
                                    view.hideOrShow(true);
                                }
                                dataList = respFeedBackListBean.getRows();
                                fbAdapter.updateData(respFeedBackListBean.getRows());
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "fetchData: " + e);
        }
    }
}
