/*
 * Declares the feedback screen's MVP pair: a view that can clear its entered text, and a presenter
 * bound to FeedbackActivity that submits a contact and message.
 */
package com.alvevo.korean.mine.contract;

import com.alvevo.korean.comm.mvp.BasePresenter;
import com.alvevo.korean.comm.mvp.BaseView;
import com.alvevo.korean.mine.view.activity.FeedbackActivity;

public interface FeedbackActivityContract {


    interface View extends BaseView {
        void clearTxt();
    }

    interface Presenter extends BasePresenter {
        void bindActivity(FeedbackActivity activity);


        void commit(String phone, String content);
    }
}
