package com.alvevo.korean.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.kongzue.dialog.v2.DialogSettings;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.galrera.framework.pay.InitPayConfig;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Receives WeChat Pay results. It shows a dialog and then finishes itself.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivity";

	private IWXAPI api;
	private PromptDialog promptDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, InitPayConfig.WECHAT_APP_ID);
        // Dispatches the launching intent to onReq/onResp on this handler.
        api.handleIntent(getIntent(), this);
        // 初始化弹出对话框的样式
        DialogSettings.use_blur = true; // 开启模糊效果
        DialogSettings.style = 2;
        DialogSettings.tip_theme = 1;
        DialogSettings.dialog_theme = 0;
	}

	@Override
	protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// A reused instance must handle the new intent as well. setIntent keeps getIntent() in
		// step with it.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

    @Override
    public void onReq(BaseReq req) {

    }


    @Override
    public void onResp(BaseResp resp) {
        Log.e(TAG, "Luke = " + resp.toString());

        // Used only by the default branch. The three known codes use an XPopup confirm dialog
        // instead.
        promptDialog = new PromptDialog(this);

        // Responses other than pay responses are ignored, and the activity stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            switch (resp.errCode) {
                case -2://用户取消
                    Log.d(TAG, "======支付取消======");
                    // RESULT_OK is set for every outcome, so the caller cannot tell the outcomes
                    // apart by result code.
                    this.setResult(RESULT_OK);

                    // The last argument false keeps the cancel button. Both confirm and cancel
                    // finish the activity.
                    new XPopup.Builder(WXPayEntryActivity.this).asConfirm("提示", "支付取消", "", "确定",new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            WXPayEntryActivity.this.finish();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            WXPayEntryActivity.this.finish();
                        }
                    }, false).show();
                    break;
                case -1://支付错误
                    Log.e(TAG, "======支付失败======");
                    this.setResult(RESULT_OK);

                    new XPopup.Builder(WXPayEntryActivity.this).asConfirm("提示", "支付失败", "", "确定",new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            WXPayEntryActivity.this.finish();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            WXPayEntryActivity.this.finish();
                        }
                    }, false).show();
                    break;
                case 0://成功
                    Log.d(TAG, "======支付成功======");
                    this.setResult(RESULT_OK);
                    // Only a successful payment refreshes the login state.
                    ResponseUtils.updateLogin();
                    new XPopup.Builder(WXPayEntryActivity.this).asConfirm("提示", "支付成功", "", "确定",new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            WXPayEntryActivity.this.finish();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            WXPayEntryActivity.this.finish();
                        }
                    }, false).show();
                    break;
                default:
                    Log.e(TAG, "======支付失败======");
                    // Any other error code finishes at once, right after showing the prompt.
                    promptDialog.showSuccess("支付失败");
                    this.setResult(RESULT_OK);
                    this.finish();
                    break;
            }
        }
    }
}
