/*
 * Lets the user send feedback. The submit button checks the contact and description fields, then
 * after a 500 ms delay sendMsg posts them with a device identifier, channel number and user token.
 * A loading prompt is shown while the request runs. A response whose code is 0 shows success,
 * clears both fields and opens FeedbackResultActivity; anything else shows an error. The back
 * arrow and the system back both close the screen with supportFinishAfterTransition, and the more
 * button opens FeedbackResultActivity directly.
 */
package com.alvevo.korean.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alvevo.korean.R;
import com.alvevo.korean.comm.system.DeviceUuidFactory;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.mine.view.activity.FeedbackResultActivity;
import com.galrera.framework.util.EmptyUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqFeedBack;
import com.galrera.framework.request.RequsetFeedBack;
import com.galrera.framework.util.ValidUtils;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class FeedBackActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText feedbackContact, feedbackComment;
    private TextView feedbackSubmit, feedback_more_btn;
    private ImageView ivBack;
    /**
     * Holds the activity for the response callback, where this refers to the StringCallback
     * instead.
     */
    private Context context;
    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);
        promptDialog = new PromptDialog(this);
        // The prompt dialog's show and hide animation lasts 1000 ms.
        promptDialog.setViewAnimDuration(1000);
        context = this;
        initView();
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar),this);;

        feedbackContact = findViewById(R.id.feedback_contact);
        feedbackComment = findViewById(R.id.feedback_comment);
        feedbackSubmit = findViewById(R.id.feedback_submit);
        feedbackSubmit.setOnClickListener(this);
        feedback_more_btn = findViewById(R.id.feedback_more_btn);
        feedback_more_btn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // One listener serves all three clickable views, told apart by view id.
        switch (v.getId()) {
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
            case R.id.feedback_submit:
                submitFeedBack();
                break;
            case R.id.feedback_more_btn:
                Intent intent = new Intent(this, FeedbackResultActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }

    /**
     * Checks run in this order, and the first failure shows its error and returns: contact empty;
     * contact neither a phone number nor an email as ValidUtils judges; description empty. sendMsg
     * is scheduled only when all three checks pass.
     */
    private void submitFeedBack() {
        Log.d("submitFeedBack -- ", "=====");
        if (TextUtils.isEmpty(feedbackContact.getText())) {
            promptDialog.showError("联系方式不能为空");
            return;
        }
        String contact = feedbackContact.getText().toString();
        if (!ValidUtils.isPhone(contact) && !ValidUtils.isEmail(contact)) {
            promptDialog.showError("请输入正确的联系方式");
            return;
        }
        if (TextUtils.isEmpty(feedbackComment.getText())) {
            promptDialog.showError("意见描述不能为空");
            return;
        }
        // new Handler() binds to the calling thread's looper, which is the UI thread for a click,
        // so sendMsg runs there 500 ms later and touches the views from the thread that owns them.
        new Handler().postDelayed(this::sendMsg, 500);
    }

    private void sendMsg() {
        try {
            promptDialog.showLoading("提交中...");
            ReqFeedBack reqFeedBack = new ReqFeedBack();
            reqFeedBack.setApp_id("korean_2");
            reqFeedBack.setPhone_num(feedbackContact.getText().toString());
            reqFeedBack.setFeed_back(feedbackComment.getText().toString());
            String imei = String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid());
            String app_aoid = SPUtils.getInstance().getString("app_aoid", "");
            // A non-empty stored "app_aoid" takes precedence; the DeviceUuidFactory id is sent
            // only when none is stored.
            imei = !StringUtils.isEmpty(app_aoid) ? app_aoid : imei;
            reqFeedBack.setImei(imei);
            reqFeedBack.setAppId("korean_2");
            // 版本号
            reqFeedBack.setAppCode("1.0.3");
            // The channel number comes from SPUtils, with a fixed fallback when none was saved.
            reqFeedBack.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqFeedBack.setToken(ResponseUtils.getUserToken());

            RequsetFeedBack.addData(reqFeedBack, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The loading prompt is dismissed first, so the error message stays visible.
                    promptDialog.dismiss();
                    promptDialog.showError("反馈失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    promptDialog.dismiss();
                    // Success means the processed body is non-empty JSON whose "code" reads as the
                    // integer 0. Any other code, or an empty body, shows 反馈失败. The fields are
                    // cleared and the result screen opened only on success.
                    String decryptData = ResponseBaseUtils.getRealResponse(response);
                    if (!EmptyUtils.isEmpty(decryptData)) {
                        Gson gson = new Gson();

                        JsonObject repostBean = gson.fromJson(decryptData, JsonObject.class);
                        if (repostBean.get("code").getAsInt() == 0) {
                            promptDialog.showSuccess("反馈成功");
                            feedbackContact.setText("");
                            feedbackComment.setText("");
                            Intent intent = new Intent(context, FeedbackResultActivity.class);
                            startActivity(intent);
                        } else {
                            promptDialog.showError("反馈失败");
                        }

                    } else {
                        promptDialog.showError("反馈失败");
                    }
                }

            });


        } catch (Exception e) {
            // Failures while building or sending the request show the same error prompt. Failures
            // inside the callbacks are not covered by this try, because the callbacks run later.
            promptDialog.showError("反馈失败");
        }


    }

}
