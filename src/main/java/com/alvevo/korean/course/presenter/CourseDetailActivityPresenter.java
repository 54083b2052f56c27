/*
 * Fetches a category's videos for the detail screen and gates playback behind a membership check.
 * fetchData sends a first-page request of 100 items. It forwards the decoded rows to the view only
 * when the response passes ResponseUtils.isSuccess and carries code "0". isFree reads the bound
 * activity's intent, so bindActivity must be called before it.
 */
package com.alvevo.korean.course.presenter;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.alvevo.korean.comm.config.InitAdConfig;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.course.contract.CourseDetailActivityContract;
import com.alvevo.korean.course.view.CourseDetailActivity;
import com.alvevo.korean.member.view.MemberActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.request.RequestGetVideo;

import okhttp3.Call;

public class CourseDetailActivityPresenter implements CourseDetailActivityContract.Presenter {

    private final String TAG = "CourseDetailActivityPresenter";
    private CourseDetailActivityContract.View view;
    private CourseDetailActivity activity;

    public CourseDetailActivityPresenter(CourseDetailActivityContract.View view) {
        this.view = view;
    }
    @Override
    public void bindActivity(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isFree(int position) {
        // Without a "free" intent extra the item counts as paid. A paid item, with the pay flag on
        // and a non-VIP user, opens MemberActivity and returns false. Every other combination
        // returns true.
        boolean isFree = activity.getIntent().getBooleanExtra("free", false);
        if (!isFree && InitAdConfig.isOpenPayFlag() && !ResponseUtils.isVipUser()) {
            Intent intent = new Intent(activity, MemberActivity.class);
            activity.startActivity(intent);
            return false;
        }
        return true;
    }

    @Override
    public void fetchData(String categoryId, int videoIndex) {
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setOrderBy("1");
            reqVideoBean.setAppId("korean_2");
            reqVideoBean.setPageSize(String.valueOf(100));
            reqVideoBean.setPageIndex(String.valueOf(1));
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Errors are logged only; the view gets no callback.
                    Logger.t(TAG).d("网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    // The unwrapped response is logged in full before any check.
                    Logger.t(TAG).d("返回:" + realResponse);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespVideoBean respVideoBean = new Gson().fromJson(realResponse, RespVideoBean.class);
                        // Besides isSuccess, this path also needs a non-null bean whose code is
                        // "0". A non-null but empty rows list is still passed to the view.
                        if (respVideoBean != null && "0".equals(respVideoBean.getCode())) {
                            if (respVideoBean.getRows() != null) {
                                view.setData(respVideoBean.getRows());
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions raised while building or sending the request land here; exceptions
            // from the callback are not caught.
            Log.e(TAG, "setCourseVideoList: " + e);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
