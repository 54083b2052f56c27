/*
 * Builds a video-list request for one category and sends it through RequestGetVideo with a string
 * callback. Any non-empty decoded list goes to the view's setData. Results arrive asynchronously,
 * so fetchData returns before the view gets data. subscribe and unSubscribe do nothing.
 */
package com.alvevo.korean.course.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.course.contract.CourseActivityContract;
import com.alvevo.korean.course.view.CourseActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.request.RequestGetVideo;

import java.util.List;

import okhttp3.Call;

public class CourseActivityPresenter implements CourseActivityContract.Presenter {

    private final String TAG = "CourseActivityPresenter";
    private CourseActivityContract.View view;
    private CourseActivity activity;

    /**
     * The view is fixed here; the activity is supplied separately through bindActivity.
     */
    public CourseActivityPresenter(CourseActivityContract.View view) {
        this.view = view;
    }

    @Override
    public void bindActivity(CourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void fetchData(String categoryId) {
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            // Requests page 1 with a page size of 100; no later page is requested.
            reqVideoBean.setPageSize("100");
            reqVideoBean.setOrderBy("1");
            reqVideoBean.setPageIndex("1");
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setAppId("korean_2");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Network failures are only logged and the view is never called, so the screen
                    // keeps whatever it showed before.
                    Log.d("DataUtil", "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped first; success is judged on the unwrapped text,
                    // which Gson then decodes.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespVideoBean respVideoBean = new Gson().fromJson(realResponse, RespVideoBean.class);
                        if (respVideoBean.getRows() != null) {
                            List<VideoInfoBean> mList = respVideoBean.getRows();
                            // A missing or empty rows list leaves the view untouched, so nothing
                            // replaces its loading placeholder.
                            if (mList.size() > 0) {
                                view.setData(mList);
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Catches failures while building or sending the request; exceptions inside the later
            // callback are not caught here.
            Log.e(TAG, "fetchData: " + e);
        }
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
