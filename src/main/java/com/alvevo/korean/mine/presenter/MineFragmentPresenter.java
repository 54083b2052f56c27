/*
 * Serves the mine screen: it starts login when no user is signed in, loads the user's info into
 * the view and fetches config values by keyword. getUserInfo and getValue report back through the
 * view given to the constructor. toLogin uses the fragment set by bindFragment, so that must be
 * bound first.
 */
package com.alvevo.korean.mine.presenter;

import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.alvevo.korean.App;
import com.alvevo.korean.comm.utils.LoginUtil;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.mine.contract.MineFragmentContract;
import com.alvevo.korean.mine.view.fragment.MineFragment;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.request.RequestConfig;

import okhttp3.Call;

public class MineFragmentPresenter implements MineFragmentContract.Presenter {

    private MineFragmentContract.View mView;
    private final String TAG = "MineFragmentPresenter";

    private MineFragment fragment;

    public MineFragmentPresenter(MineFragmentContract.View view) {
        mView = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }


    @Override
    public void toLogin() {
        // Does nothing when a user is already logged in.
        if (!ResponseUtils.isLogin()) {
            LoginUtil.toLogin(fragment.getActivity(), fragment);
        }
    }

    @Override
    public void getUserInfo() {
        // Without a login no request is made, and the view receives null instead of user info.
        if (!ResponseUtils.isLogin()) {
            mView.setUserInfo(null);
            return;
        }
        LoginUtil.getUserInfo(new LoginUtil.DataInfoListener() {
            @Override
            public void success(RespUserInfoBean.UserInfo userInfo) {
                mView.setUserInfo(userInfo);
            }

            @Override
            public void error(String msg) {
                // The app's context, since the fragment may have been detached before the error
                // came back.
                Toast.makeText(App.getContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void bindFragment(MineFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void getValue(String keyword) {
        try {
            // The request carries the app id, the stored channel (a fixed default when none is
            // stored), the app code and the keyword.
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("korean_2");
            //渠道
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            //appCode
            reqConfig.setAppCode("1.0.6");
            reqConfig.setKeyword(keyword);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(response)) {
                        Log.d(TAG, response);
                        ConfigBean configBean = new Gson().fromJson(response, ConfigBean.class);
                        // Only the first entry's value is passed on; an empty or missing data
                        // list, a failed reply or a network error leaves the view unchanged.
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            String msg = configBean.getData().get(0).getConfigValue();
                            // The keyword captured by this callback is returned with the value,
                            // which matches each reply to its own request.
                            mView.setValue(keyword, msg);
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }
}
