package com.alvevo.korean.mine.presenter;

import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.kongzue.dialog.v2.SelectDialog;
import com.alvevo.korean.App;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.mine.contract.SettingActivityContract;
import com.alvevo.korean.mine.view.activity.FeedbackActivity;
import com.alvevo.korean.mine.view.activity.SettingActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqUser;
import com.galrera.framework.component.EvaluateDialogUtil;
import com.galrera.framework.request.RequestGetUserInfo;

import okhttp3.Call;

public class SettingActivityPresenter implements SettingActivityContract.Presenter {
    SettingActivity activity;

    private SettingActivityContract.View view;

    public SettingActivityPresenter(SettingActivityContract.View view) {
        this.view = view;
    }

    @Override
    public void bindActivity(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void toComment() {
        // The positive button opens the rating dialog and the negative one opens feedback; tapping
        // outside dismisses without either.
        SelectDialog.show(activity, "温馨提示", "动动手给应用打个分吧！", "立即评价", (dialog, which) -> EvaluateDialogUtil.showEvaluateDialog(activity, null), "我要吐槽", (dialog, which) -> {
            Intent intent = new Intent(activity, FeedbackActivity.class);
            activity.startActivity(intent);
        }).setCanCancel(true);
    }

    @Override
    public void clearCache() {
        // No cache is actually touched here; the toast only appears after a fixed 2000 ms delay on
        // the calling thread's looper.
        new Handler().postDelayed(() -> showToast("清理成功"), 2000);
    }

    @Override
    public void remove() {
        // When not logged in this does nothing, which matches the view hiding the remove entry in
        // that state.
        if (ResponseUtils.isLogin()) {
            SelectDialog.show(activity, "温馨提示", "确定注销此账号吗？", "确定", (dialog, which) -> {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("korean_2");
                reqUser.setToken(ResponseUtils.getUserToken());
                try {
                    // userLogOff may throw synchronously, so the same failure toast is shown from
                    // both the catch block and onError.
                    RequestGetUserInfo.userLogOff(reqUser, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("注销失败，请联系客服");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Only a success code means the server removed the account; a
                            // refusal keeps the user signed in.
                            if (!ResponseUtils.isSuccess(ResponseBaseUtils.getRealResponse(response))) {
                                showToast("注销失败，请联系客服");
                                return;
                            }
                            showToast("已注销");
                            // Local login state is cleared before finishing so the previous screen
                            // no longer sees a token.
                            ResponseUtils.loginOut();
                            // The 500 ms delay lets the toast show before the activity closes;
                            // nothing is left to close if the screen was left meanwhile.
                            new Handler().postDelayed(() -> { if (activity != null) activity.finish(); }, 500);
                        }
                    });
                } catch (Exception e) {
                    showToast("注销失败，请联系客服");
                    e.printStackTrace();
                }
            }, "取消", (dialog, which) -> {
            }).setCanCancel(true);
        }
    }

    @Override
    public void logOut() {
        showDialog("您确定退出吗？", "退出成功");
    }

    @Override
    public void subscribe() {
        // The remove and logout entries are visible only while logged in.
        if (ResponseUtils.isLogin()) {
            view.hideOrShow(true);
        } else {
            view.hideOrShow(false);
        }
    }

    @Override
    public void unSubscribe() {
        // Dropping the reference lets the finished activity be collected; delayed finish calls
        // posted earlier then find no activity and do nothing.
        if (activity != null)
            activity = null;
    }

    /**
     * Uses the app's context, so a reply or delay that ends after unSubscribe still shows it.
     */
    final void showToast(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * question is the confirmation question and doneMsg the toast shown after logging out.
     */
    private void showDialog(String question, String doneMsg) {
        SelectDialog.show(activity, "温馨提示", question, "确定", (dialog, which) -> {
            ResponseUtils.loginOut();
            showToast(doneMsg);
            new Handler().postDelayed(() -> { if (activity != null) activity.finish(); }, 500);
        }, "取消", (dialog, which) -> {
        }).setCanCancel(true);
    }
}
