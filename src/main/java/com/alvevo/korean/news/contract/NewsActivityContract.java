/*
 * Pairs the article screen's view, which receives finished article text, with a presenter that is
 * bound to the activity and loads a URL.
 */
package com.alvevo.korean.news.contract;

import com.alvevo.korean.comm.mvp.BasePresenter;
import com.alvevo.korean.comm.mvp.BaseView;
import com.alvevo.korean.news.view.activity.NewsActivity;

public interface NewsActivityContract {

    interface View extends BaseView {
        void setData(String text);
    }

    interface Presenter extends BasePresenter {
        void bindActivity(NewsActivity activity);

        void loadUrl(String url);
    }
}
