/*
 * Declares the feedback-results screen's MVP pair: a view toggled through hideOrShow, and a
 * presenter bound to FeedbackResultActivity that sets up a given RecyclerView in initAdapter.
 */
package com.alvevo.korean.mine.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.comm.mvp.BasePresenter;
import com.alvevo.korean.comm.mvp.BaseView;
import com.alvevo.korean.mine.view.activity.FeedbackResultActivity;

public interface FeedbackResultContract {


    interface View extends BaseView {


        void hideOrShow(boolean show);
    }

    interface Presenter extends BasePresenter {
        void bindActivity(FeedbackResultActivity activity);

        void initAdapter(RecyclerView recyclerView);
    }
}
