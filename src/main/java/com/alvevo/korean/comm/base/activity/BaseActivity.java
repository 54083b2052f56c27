package com.alvevo.korean.comm.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Data-binding activity: binds getLayoutId, then runs getBinding, initStatusBarHeight, initView,
 * initListener and initData in that order, so each hook may use what the one before it set.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The binding of getLayoutId; subclasses cast it to their own binding class in getBinding.
     */
    protected ViewDataBinding dataBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before every hook: getBinding casts this field, and the others use the
        // views it inflated.
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Runs before getBinding and can be overridden by screens that need another status bar
        // style.
        initImmerStatusBar();
        getBinding();
        initStatusBarHeight();
        initView();
        initListener();
        initData();
    }

    /**
     * Draws the content under a transparent status bar with dark icons; the top bar view of each
     * screen takes the status bar's height in initStatusBarHeight.
     */
    protected void initImmerStatusBar() {
        ImmersionBar.with(this)
                .statusBarAlpha(0f)
                .statusBarDarkFont(true).init();
    }

    protected abstract int getLayoutId();

    protected abstract void getBinding();

    protected abstract void initStatusBarHeight();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /**
     * The bundle's extras are copied into the intent. clz must be an activity declared in the
     * manifest.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
