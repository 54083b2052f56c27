/*
 * Settings screen that routes each row tap to the presenter or to a web page. The presenter's
 * subscribe call decides, through hideOrShow, whether the account removal and sign-out rows are
 * shown; the comment, cache, removal and sign-out rows call the matching presenter methods; and
 * the two list rows open the framework's web view screen with a config key. On destroy the
 * presenter drops its reference to this screen.
 */
package com.alvevo.korean.mine.view.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.alvevo.korean.R;
import com.alvevo.korean.comm.base.activity.BaseActivity;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.alvevo.korean.databinding.ActivitySettingBinding;
import com.alvevo.korean.mine.contract.SettingActivityContract;
import com.alvevo.korean.mine.presenter.SettingActivityPresenter;
import com.galrera.framework.ui.BaseWebViewActivity;

public class SettingActivity extends BaseActivity implements SettingActivityContract.View, View.OnClickListener {
    private ActivitySettingBinding binding;
    private SettingActivityContract.Presenter presenter = new SettingActivityPresenter(this);

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    protected void getBinding() {
        binding = (ActivitySettingBinding) dataBinding;
    }

    @Override
    public void initView() {
        this.presenter.bindActivity(this);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> SettingActivity.this.supportFinishAfterTransition());
        binding.removeContainer.setOnClickListener(this);
        binding.commentContainer.setOnClickListener(this);
        binding.loginOutContainer.setOnClickListener(this);
        binding.clearCacheContainer.setOnClickListener(this);
        binding.llListPrivacy.setOnClickListener(this);
        binding.llListSdk.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Binds again, as initView did; bindActivity only assigns the field, so a second call with
        // the same activity changes nothing.
        this.presenter.bindActivity(this);
        // Must come after the binding is set: subscribe calls hideOrShow, which touches binding.
        this.presenter.subscribe();
        binding.versionTxt.setText("1.0.6");
    }

    @Override
    public void onClick(View view) {
        // Each branch returns after its action, so at most one action runs per tap; ids not listed
        // do nothing.
        int id = view.getId();
        if (id == R.id.remove_container) {
            presenter.remove();
            return;
        }
        if (id == R.id.clear_cache_container) {
            presenter.clearCache();
            return;
        }
        if (id == R.id.login_out_container) {
            presenter.logOut();
            return;
        }
        if (id == R.id.comment_container) {
            presenter.toComment();
            return;
        }
        if (id == R.id.ll_list_privacy) {
            // The channel falls back to "xiaomi" when none was stored; the config key is passed
            // for the web screen to look up its page.
            startActivity(new Intent(this, BaseWebViewActivity.class)
                    .putExtra("appId", "korean_2")
                    .putExtra("appVersion", "1.0.6")
                    .putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "xiaomi"))
                    .putExtra("title", "个人信息清单")
                    .putExtra("configKey", "app.personal.info"));
            return;
        }
        if (id == R.id.ll_list_sdk) {
            startActivity(new Intent(this, BaseWebViewActivity.class)
                    .putExtra("appId", "korean_2")
                    .putExtra("appVersion", "1.0.6")
                    .putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "xiaomi"))
                    .putExtra("title", "SDK共享清单")
                    .putExtra("configKey", "app.sdk.table"));
        }
    }

    @Override
    public void hideOrShow(boolean show) {
        // Hidden rows use GONE, so they take no space in the layout.
        if (show) {
            binding.removeContainer.setVisibility(View.VISIBLE);
            binding.loginOutContainer.setVisibility(View.VISIBLE);
        } else {
            binding.removeContainer.setVisibility(View.GONE);
            binding.loginOutContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Runs after super.onDestroy; the presenter then drops its activity, so its pending
        // delayed finish calls do nothing.
        super.onDestroy();
        presenter.unSubscribe();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}
