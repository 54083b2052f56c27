/*
 * Shows the user's submitted feedback: initData hands the list view to the presenter's
 * initAdapter, and the presenter's hideOrShow calls switch between the data panel and the
 * no-message panel. The back button closes the screen.
 */
package com.alvevo.korean.mine.view.activity;

import android.view.View;

import com.alvevo.korean.R;
import com.alvevo.korean.comm.base.activity.BaseActivity;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.alvevo.korean.databinding.ActivityFeedbackListBinding;
import com.alvevo.korean.mine.contract.FeedbackResultContract;
import com.alvevo.korean.mine.presenter.FeedbackResultActivityPresenter;

public class FeedbackResultActivity extends BaseActivity implements FeedbackResultContract.View {
    private ActivityFeedbackListBinding binding;
    private FeedbackResultContract.Presenter presenter = new FeedbackResultActivityPresenter(this);

    @Override
    protected void initStatusBarHeight() {
        // Uses binding, so it only works once getBinding has assigned it.
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    protected void getBinding() {
        binding = (ActivityFeedbackListBinding) dataBinding;
    }

    @Override
    public void initView() {
        // Gives the presenter this screen so its later calls can reach it.
        this.presenter.bindActivity(this);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> FeedbackResultActivity.this.supportFinishAfterTransition());
    }

    @Override
    public void initData() {
        presenter.initAdapter(binding.feedbackView);
    }

    @Override
    public void hideOrShow(boolean show) {
        // Exactly one of the two panels is visible after each call: true shows the data, false the
        // empty notice.
        if (show) {
            binding.dataMessage.setVisibility(View.VISIBLE);
            binding.noMessage.setVisibility(View.GONE);
        } else {
            binding.dataMessage.setVisibility(View.GONE);
            binding.noMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_list;
    }
}
