package com.alvevo.korean.comm.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Activity of the presenter generation without data binding: sets getContentView, then runs
 * initView, initListener and initData in that order. Subclasses hold their own presenter.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set first, so findViewById in initView finds the layout's views.
        setContentView(getContentView());
        // Content under a transparent status bar; screens size their top bar view to it.
        ImmersionBar.with(this)
                .statusBarAlpha(0f)
                .statusBarDarkFont(true).init();
        // The hooks run in this order once per onCreate, after the status bar is set up.
        initView();
        initListener();
        initData();
    }

    public abstract int getContentView();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();
}
