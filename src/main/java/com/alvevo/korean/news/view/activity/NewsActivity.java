/*
 * Shows one news article: the title and URL come from the launching Intent, the presenter
 * downloads and trims the page, and the returned HTML is rendered as styled text. The date shown
 * is the current day, formatted at load time.
 */
package com.alvevo.korean.news.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.alvevo.korean.R;
import com.alvevo.korean.comm.base.activity.BaseActivity;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.alvevo.korean.databinding.ActivityNewsBinding;
import com.alvevo.korean.news.contract.NewsActivityContract;
import com.alvevo.korean.news.presenter.NewsActivityPresenter;

import java.util.Date;

public class NewsActivity extends BaseActivity implements NewsActivityContract.View {
    private NewsActivityContract.Presenter presenter = new NewsActivityPresenter(this);

    private ActivityNewsBinding binding;

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    protected void getBinding() {
        // binding stays null until this cast, so the status bar, listener and data steps that use
        // it depend on this running first.
        binding = (ActivityNewsBinding) dataBinding;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    public void initView() {
        presenter.bindActivity(this);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> supportFinishAfterTransition());
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The Intent must carry extras with "url" and "title"; getExtras returns null when there
        // are none, and getString would then throw.
        Bundle bundle = intent.getExtras();
        String url = bundle.getString("url");
        String title = bundle.getString("title");
        binding.title.setText(title);

        presenter.loadUrl(url);

        binding.time.setText(TimeUtils.date2String(new Date(), "yyyy-MM-dd"));
    }

    @Override
    public void setData(String text) {
        try {
            // setData is called from the presenter's worker thread, so the view update is posted
            // to the UI thread.
            runOnUiThread(() -> binding.content.setText(Html.fromHtml(text)));
        } catch (Exception e) {
            Log.e("NewsActivity>>", "setData: " + e);
        }
    }


}
