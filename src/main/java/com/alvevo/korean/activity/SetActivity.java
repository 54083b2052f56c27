/*
 * Settings screen that handles going back, rating or feedback, a cache-clear message, account
 * cancellation, logout, the policy and agreement pages, a recommendation switch kept in
 * preferences, and a filing label that opens a website. The cancel and logout rows are shown only
 * when the user is logged in when the screen is built. They are hidden again after logOff or
 * loginOut. Both account paths clear the login through ResponseUtils, set the user-data update
 * marker to "1" and remove the WEIXIN authorization. loginOut then closes the screen, while a
 * successful logOff leaves it open.
 */
package com.alvevo.korean.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.SelectDialog;
import com.alvevo.korean.R;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.comm.config.InitAdConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.req.ReqUser;
import com.galrera.framework.component.EvaluateDialogUtil;
import com.galrera.framework.request.RequestGetUserInfo;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class SetActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView unregistered;
    private LinearLayout remove_container;
    private LinearLayout login_out_container;
    /**
     * This is created in onCreate and used only to show the logOff error messages.
     */
    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.touming).autoDarkModeEnable(true).init();
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        promptDialog = new PromptDialog(this);
        setContentView(R.layout.activity_set_main);
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.comment_container).setOnClickListener(this);
        findViewById(R.id.clear_cache_container).setOnClickListener(this);
        remove_container = findViewById(R.id.remove_container);
        remove_container.setOnClickListener(this);
        login_out_container = findViewById(R.id.login_out_container);
        login_out_container.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.version_txt)).setText("1.0.3");
        findViewById(R.id.ll_zc).setOnClickListener(this);
        findViewById(R.id.ll_xy).setOnClickListener(this);
        // The account rows follow the login state only at this point; later changes are applied by
        // logOff and loginOut hiding them directly.
        if (ResponseUtils.isLogin()) {
            remove_container.setVisibility(View.VISIBLE);
            login_out_container.setVisibility(View.VISIBLE);
        } else {
            remove_container.setVisibility(View.GONE);
            login_out_container.setVisibility(View.GONE);
        }

        SwitchCompat switcher = findViewById(R.id.switcher);
        // The switch starts from the current recommend flag.
        if (InitAdConfig.isOpenRecommendFlag()) {
            switcher.setChecked(true);
        } else {
            switcher.setChecked(false);
        }

        //设置监听事件
        switcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already holds the new state when the click arrives. Turning the switch
                // on stores "0" and turning it off stores "1" under "app.recommend.switch".
                if (switcher.isChecked()) {
                    SPUtils.getInstance().put("app.recommend.switch", "0");
                } else {
                    SPUtils.getInstance().put("app.recommend.switch", "1");
                }
            }
        });

        unregistered = findViewById(R.id.Unregistered);

        // A missing or empty value under "app.filing.switch" makes the label show the fallback
        // text "未备案".
        String filing = SPUtils.getInstance().getString("app.filing.switch");
        if (!StringUtils.isEmpty(filing)) {
            unregistered.setText(filing);
        } else {
            unregistered.setText("未备案");
        }

        unregistered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with an https Uri hands the page to whatever app handles web links.
                Uri uri = Uri.parse("https://beian.miit.gov.cn/");   //指定网址
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);   //指定Action
                startActivity(intent);//启动浏览器
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.comment_container://评价
                toComment();
                break;
            case R.id.remove_container://注销
                // The confirmation dialog appears only for a logged-in user, and only confirming
                // it calls logOff.
                if (ResponseUtils.isLogin()) {
                    SelectDialog.show(SetActivity.this, "温馨提示", "您确定要注销吗？", "确定", (dialog, which) -> {
                        logOff();
                    }, "取消", (dialog, which) -> {

                    }).setCanCancel(true);
                }
                break;
            case R.id.login_out_container://退出登录
                logOut();
                break;
            case R.id.clear_cache_container://清理缓存
                clearCache();
                break;
            case R.id.ll_zc://隐私政策
                // CommentActivity gets a title and the name of a config key rather than a URL;
                // both documents use the same screen with different keys.
                startActivity(new Intent(this, CommentActivity.class).putExtra("title", "隐私政策").putExtra("keyword", "app.privacy.url"));
                break;
            case R.id.ll_xy://用户协议
                startActivity(new Intent(this, CommentActivity.class).putExtra("title", "用户协议").putExtra("keyword", "app.protocol.url"));
                break;
        }

    }

    /**
     * 注销
     */
    public void logOff() {
        // The account is signed out here only once the server confirms the cancellation; a
        // failure is shown and leaves the user signed in.
        try {
            ReqUser reqUser = new ReqUser();
            reqUser.setToken(ResponseUtils.getUserToken());
            reqUser.setAppId("korean_2");
            // The request carries the stored user token and the same app id used in MainActivity's
            // update request.
            RequestGetUserInfo.userLogOff(reqUser, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.showError("注销失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    // A response that arrives but does not pass isSuccess is treated the same as a
                    // network error.
                    if (!ResponseUtils.isSuccess(response)) {
                        promptDialog.showError("注销失败");
                        return;
                    }
                    // The cleanup matches loginOut except that the screen stays open.
                    ResponseUtils.loginOut();
                    ResponseUtils.setUserDataUpdate("1");
                    remove_container.setVisibility(View.GONE);
                    login_out_container.setVisibility(View.GONE);
                    // The listener is empty, so the result of removing the authorization is
                    // ignored, including a failure.
                    UMShareAPI.get(SetActivity.this).deleteOauth(SetActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {

                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登出
     */
    public void logOut() {
        // When the user is not logged in this does nothing and shows no dialog.
        if (ResponseUtils.isLogin()) {
            tipLoginOut("您确定要退出吗？");
        }
    }

    /**
     * 提示登出
     */
    private void tipLoginOut(String msg) {
        SelectDialog.show(SetActivity.this, "温馨提示", msg, "确定", (dialog, which) -> {
            loginOut();
        }, "取消", (dialog, which) -> {

        }).setCanCancel(true);
    }

    /**
     * 退出登录
     */
    public void loginOut() {
        // The rows are hidden before the state is cleared, and finish() comes last.
        remove_container.setVisibility(View.GONE);
        login_out_container.setVisibility(View.GONE);
        //退出登录
        ResponseUtils.loginOut();
        //设置更新
        ResponseUtils.setUserDataUpdate("1");
        UMShareAPI.get(SetActivity.this).deleteOauth(SetActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
        // finish() runs right after deleteOauth starts, without waiting for its callbacks, which
        // are empty anyway.
        finish();
    }

    /**
     * 清理缓存
     */
    public void clearCache() {
        // The Handler is created on the UI thread and uses its looper. The only effect is a
        // success toast after 2000 ms.
        new Handler().postDelayed(() -> {
            Toast.makeText(SetActivity.this, "清理成功", Toast.LENGTH_SHORT).show();
        }, 2000);
    }

    /**
     * 去评论
     */
    public void toComment() {
        // When the ad flag is on, the user chooses between the rating dialog and the feedback
        // screen. Otherwise the feedback screen opens directly.
        if (InitAdConfig.isOpenFlag()) {//应用评分
            SelectDialog.show(SetActivity.this, "温馨提示", "动动手给应用打个分吧！", "立即评价", (dialog, which) -> {
                // The second argument is passed as null.
                EvaluateDialogUtil.showEvaluateDialog(SetActivity.this, null);//应用评分
            }, "我要吐槽", (dialog, which) -> {
                startActivity(new Intent(this, FeedBackActivity.class));
            }).setCanCancel(true);
        } else {
            startActivity(new Intent(this, FeedBackActivity.class));
        }
    }
}
