/*
 * Feedback form screen: the submit button reads the comment and contact fields and hands them to
 * the presenter, the back button closes the screen, and the history button opens the feedback
 * list. clearTxt is the view callback that empties both fields.
 */
package com.alvevo.korean.mine.view.activity;

import com.alvevo.korean.R;
import com.alvevo.korean.comm.base.activity.BaseActivity;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.alvevo.korean.databinding.ActivityFeedBackBinding;
import com.alvevo.korean.mine.contract.FeedbackActivityContract;
import com.alvevo.korean.mine.presenter.FeedbackActivityPresenter;

public class FeedbackActivity extends BaseActivity implements FeedbackActivityContract.View {
    private ActivityFeedBackBinding binding;
    private FeedbackActivityContract.Presenter presenter = new FeedbackActivityPresenter(this);

    @Override
    protected void getBinding() {
        // dataBinding comes from the base class for the layout named in getLayoutId, so the cast
        // must match that layout.
        binding = (ActivityFeedBackBinding) dataBinding;
    }

    @Override
    public void initView() {
        this.presenter.bindActivity(this);
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(this.binding.myTopbar, this);
    }

    @Override
    public void initListener() {
        this.binding.feedbackSubmit.setOnClickListener(v -> {
            String comment = this.binding.feedbackComment.getText().toString();
            String contact = this.binding.feedbackContact.getText().toString();
            // The order is contact first, then comment; empty fields arrive as empty strings, not
            // null.
            this.presenter.commit(contact, comment);
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> FeedbackActivity.this.supportFinishAfterTransition());
        findViewById(R.id.history).setOnClickListener(v -> FeedbackActivity.this.startActivity(FeedbackResultActivity.class));
    }

    @Override
    public void initData() {
    }

    @Override
    public void clearTxt() {
        binding.feedbackContact.setText("");
        binding.feedbackComment.setText("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }
}
