/*
 * Shows a consent dialog for the user agreement and privacy policy until the user accepts it.
 * showYsDialog reads a saved flag and either opens the dialog or reports success at once. Builder
 * inflates the layout, and create wires up the buttons. Accepting requires the checkbox to be
 * ticked and stores the flag, so later calls skip the dialog. Declining reports error without
 * storing the flag, so the dialog appears again next time.
 */
package com.alvevo.korean.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.alvevo.korean.R;
import com.alvevo.korean.mine.view.activity.WebViewActivity;

/**
 * Describe:隐私协议
 */

public class YsDialog extends Dialog {

    /**
     * success means the terms are accepted, either now or earlier. error means the user pressed
     * the decline button.
     */
    public interface YsDialogListener {
        void success();

        void error();
    }

    public static void showYsDialog(Context context, YsDialogListener listener) {
        // The flag is the string "1", written only by the accept handler in create. Any other
        // stored value, or no value, shows the dialog again.
        boolean dialogHaveShow = SPUtils.getInstance().getString("ysxy", "0").equals("1");
        if (!dialogHaveShow) {
            new Builder(context, listener).create().show();
        } else {
            if (listener != null) {
                listener.success();
            }
        }
    }

    private YsDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {


        private Context mContext;
        private View mLayout;
        private YsDialog mDialog;
        private YsDialogListener mlistener;
        private boolean yes = true;

        private CheckBox btn_check;
        private TextView privacy_xy, user_xy, mClose, mFinish, mDescribe;


        /**
         * Only inflates the layout and finds its views. Click handlers and text are set in create,
         * which must run before the dialog is shown.
         */
        public Builder(Context context, YsDialogListener mlistener) {
            this.mlistener = mlistener;
            mContext = context;
            mDialog = new YsDialog(context, R.style.Theme_AppCompat_Dialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayout = inflater.inflate(R.layout.dialog_yinsi, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            mClose = mLayout.findViewById(R.id.tv_close);
            mFinish = mLayout.findViewById(R.id.tv_finish);
            mDescribe = mLayout.findViewById(R.id.tv_desc);
            btn_check = mLayout.findViewById(R.id.btn_check);
            user_xy = mLayout.findViewById(R.id.user_xy);
            privacy_xy = mLayout.findViewById(R.id.privacy_xy);
        }

        public YsDialog create() {
            // The close view acts as the accept button. If the checkbox is not ticked, it shows a
            // hint and leaves the dialog open.
            mClose.setOnClickListener(view -> {
                if (!btn_check.isChecked()) {
                    Toast.makeText(mContext, "请勾选同意协议后使用", Toast.LENGTH_SHORT).show();
                    return;
                }
                mDialog.dismiss();
                // The flag is saved only after acceptance, so showYsDialog skips the dialog from
                // then on.
                SPUtils.getInstance().put("ysxy", "1");
                if (mlistener != null) {
                    mlistener.success();
                }
            });
            // Declining dismisses without saving the flag and leaves the next step to the caller's
            // error handler.
            mFinish.setOnClickListener(view -> {
                mDialog.dismiss();
                if (mlistener != null) {
                    mlistener.error();
                }
            });
            //查看用户协议
            user_xy.setOnClickListener(view -> {
                // Both links open WebViewActivity, passing a configKey extra and a title extra for
                // the page to show.
                Intent startIntent = new Intent(mContext, WebViewActivity.class);
                startIntent.putExtra("configKey", "app.protocol.url");
                startIntent.putExtra("title", "用户协议");
                mContext.startActivity(startIntent);
            });
            //查看隐私政策
            privacy_xy.setOnClickListener(view -> {
                Intent startIntent = new Intent(mContext, WebViewActivity.class);
                startIntent.putExtra("configKey", "app.privacy.url");
                startIntent.putExtra("title", "隐私政策");
                mContext.startActivity(startIntent);
            });
            mDescribe.setText("欢迎使用本产品！\n\n请您先阅读并了解《用户协议》和《隐私政策》" +
                    "我们将严格按照上述协议为您提供服务，保护您的信息安全，" +
                    "点击同意表示您已阅读并同意全部条款，可以继续使用我们的" +
                    "产品和服务。\n\n详情请查看");
            mDialog.setContentView(mLayout);
            // Pressing back dismisses the dialog without calling either listener method or saving
            // the flag. Touches outside the dialog are ignored.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            // Link movement lets any clickable spans in the description respond to taps.
            mDescribe.setMovementMethod(LinkMovementMethod.getInstance());
            return mDialog;
        }
    }
}
