/*
 * Loads one page of videos for a category and pushes them to the view. `fetchData` builds a
 * request with fixed page, size, order and app id values and passes it to `RequestGetVideo` with a
 * string callback. On a response, the callback unwraps the body, checks for success, parses it
 * with Gson into RespVideoBean, and calls `view.setData` only when the rows list exists and is
 * non-empty. Failures are only logged, and the view is never told about errors or empty results.
 * `subscribe` and `unSubscribe` do nothing, and the view reference is held for the presenter's
 * lifetime.
 */
package com.alvevo.korean.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.home.contract.HomeFragmentContract;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.request.RequestGetVideo;

import java.util.List;

import okhttp3.Call;

public class HomeFragmentPresenter implements HomeFragmentContract.Presenter{
    private final String TAG = "HomeFragmentPresenter";
    private  HomeFragmentContract.View view;
    public HomeFragmentPresenter(HomeFragmentContract.View view) {
        this.view = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void fetchData(String category) {
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            // Always asks for page 1 with size 10, so repeated calls reload the same first page
            // rather than paging forward.
            reqVideoBean.setPageSize("10");
            reqVideoBean.setOrderBy("1");
            reqVideoBean.setPageIndex("1");
            reqVideoBean.setCategoryId(category);
            reqVideoBean.setAppId("korean_2");

            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Logs under a tag different from TAG. The view gets no callback on failure.
                    Log.d("DataUtil", "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The body is unwrapped first. Both the success check and the Gson parse use
                    // the unwrapped text.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        Gson gson = new Gson();
                        RespVideoBean respBean = gson.fromJson(realResponse, RespVideoBean.class);
                        // A null rows list and an empty one both skip `setData`, so the view keeps
                        // whatever it showed before.
                        if (respBean.getRows() != null) {
                            List<VideoInfoBean> list = respBean.getRows();
                            if(list.size()>0){
                                view.setData(list);
                            }
                        }

                    }

                }
            });
        }catch (Exception e){
            // Only exceptions thrown while this method runs land here, and they are logged, not
            // rethrown.
            Log.e(TAG, "fetchData: "+e );
        }
    }
}
