/*
 * Validates and submits user feedback for the feedback screen. commit requires a contact and a
 * message, and the contact must match the phone pattern in isPhone or the email pattern in
 * isEmail. It then fills a ReqFeedBack and sends it. The reply is unwrapped and a code of 0 counts
 * as success, which clears the view's text and opens FeedbackResultActivity. bindActivity must run
 * before commit, because the device id lookup and the result screen both use the bound activity,
 * and unSubscribe drops it.
 */
package com.alvevo.korean.mine.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alvevo.korean.App;
import com.alvevo.korean.comm.system.DeviceUuidFactory;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.mine.contract.FeedbackActivityContract;
import com.alvevo.korean.mine.view.activity.FeedbackActivity;
import com.alvevo.korean.mine.view.activity.FeedbackResultActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqFeedBack;
import com.galrera.framework.request.RequsetFeedBack;
import com.galrera.framework.util.EmptyUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class FeedbackActivityPresenter implements FeedbackActivityContract.Presenter{


    private final String TAG = "FeedbackActivityPresenter";
    private FeedbackActivity activity;


    private FeedbackActivityContract.View view;

    public FeedbackActivityPresenter(FeedbackActivityContract.View view) {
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
    public void commit(String phone, String content) {
        if (TextUtils.isEmpty(phone)) {
            App.showToast("联系方式不能为空");
            return;
        }

        if (TextUtils.isEmpty(content)) {
            App.showToast("意见描述不能为空");
            return;
        }

        if (!isPhone(phone)&&!isEmail(phone)) {
            App.showToast("请输入正确的联系方式");
            return;
        }
        try {
            ReqFeedBack reqFeedBack = new ReqFeedBack();
            //app_id
            reqFeedBack.setApp_id("korean_2");
            //appId
            reqFeedBack.setAppId("korean_2");
            reqFeedBack.setPhone_num(phone);
            reqFeedBack.setFeed_back(content);
            //appCode
            reqFeedBack.setAppCode("1.0.6");
            //渠道ID
            reqFeedBack.setChannelNumber(SPUtils.getInstance().getString("app_channel_no"));
            reqFeedBack.setImei(String.valueOf(DeviceUuidFactory.getInstance(activity).getDeviceUuid()));
            reqFeedBack.setToken(ResponseUtils.getUserToken());
            RequsetFeedBack.addData(reqFeedBack, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    App.showToast("反馈失败");
                    Log.e(TAG, "errr:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped first; an empty result, a non-zero code and a
                    // network error all end in the same failure toast.
                    response = ResponseBaseUtils.getRealResponse(response);

                    Log.e(TAG, "resp : " + response);

                    if (EmptyUtils.isEmpty(response)) {
                        App.showToast("反馈失败");
                    } else {
                        JsonObject jsonElement = new Gson().fromJson(response, JsonObject.class);
                        int code = jsonElement.get("code").getAsInt();
                        if (code == 0) {
                            App.showToast("反馈成功");
                            view.clearTxt();
                            // If unSubscribe ran before the reply came, activity is null at this
                            // point and no result screen opens.
                            if (activity != null) {
                                Intent intent = new Intent(activity, FeedbackResultActivity.class);
                                activity.startActivity(intent);
                            }
                        } else {
                            App.showToast("反馈失败");
                        }
                    }

                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while the request is built or sent, such as a failed device
            // id lookup.
            App.showToast("反馈失败");
        }
    }

    @Override
    public void bindActivity(FeedbackActivity activity) {
        this.activity = activity;
    }

    //验证手机号是否合法，方法
    public static boolean isPhone(String phone) {
        // Accepts exactly 11 digits where the first is 1 and the second is 3 to 9, so 13812345678
        // matches and 12812345678 does not. An empty string returns false, and a null throws
        // because length() is called first.
        boolean flag = false;
        //验证是否输入
        if (phone.length() != 0) {
            //正则表达式验证电话号码是否有效
            String num = "^[1][3-9][0-9]{9}$";
            flag = phone.matches(num);
        }
        return flag;
    }

    //验证邮箱是否合法，正则表达式
    public static boolean isEmail(String email) {
        // A null email returns false instead of reaching the matcher.
        if (email == null) {
            return false;
        }
        String pattern = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern p = Pattern.compile(pattern);
        Matcher mc = p.matcher(email);
        if (mc.matches()) {
            return true;
        } else {
            return false;
        }
    }
}
