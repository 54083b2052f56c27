package com.galrera.framework.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alvevo.korean.R;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.request.RequestLogin;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Account sign-in. Started for result with the extras myAppId, requestCode, resultKey, channelNo,
 * appVersion and platform; hands the server's token back under the extra named by resultKey.
 */
public class LoginBaseActivity extends AppCompatActivity {
    private static final String TAG = "LoginBaseActivity";

    private EditText accountView;
    private String myAppId;
    private String resultKey;
    private String channelNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fw_activity_login);
        Intent intent = getIntent();
        // The requestCode, appVersion and platform extras are not read here.
        myAppId = intent.getStringExtra("myAppId");
        resultKey = intent.getStringExtra("resultKey");
        channelNo = intent.getStringExtra("channelNo");

        accountView = findViewById(R.id.fw_login_account);
        findViewById(R.id.fw_login_back).setOnClickListener(v -> finish());
        findViewById(R.id.fw_login_btn).setOnClickListener(v -> login());
    }

    private void login() {
        // Trimmed so that blank input fails the empty check and no surrounding spaces reach the
        // server.
        String account = accountView.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
            return;
        }
        ReqLoginBean reqLoginBean = new ReqLoginBean();
        reqLoginBean.setAppId(myAppId);
        reqLoginBean.setChannelNo(channelNo);
        // 1 账号登录 (2 微信, 3 QQ, as LoginUtil sends them)
        reqLoginBean.setAccountType("1");
        reqLoginBean.setLoginAccount(account);
        // For account sign-in the account doubles as the nick name.
        reqLoginBean.setNickName(account);
        RequestLogin.login(reqLoginBean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "login onError = " + e.getMessage());
                // No result is set on error, so the screen stays open for another try.
                Toast.makeText(LoginBaseActivity.this, "登录超时,请稍后重试...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                String resp = ResponseBaseUtils.getRealResponse(response);
                // Parsed before the success check so the failure branch can show the server's msg.
                RespLoginBean bean = new Gson().fromJson(resp, RespLoginBean.class);
                if (ResponseBaseUtils.isSuccess(resp)) {
                    // resultKey is the extra name the caller chose, and the token is the answer's
                    // data.
                    setResult(RESULT_OK, new Intent().putExtra(resultKey, bean.getData()));
                    finish();
                } else {
                    Toast.makeText(LoginBaseActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
