/*
 * Pairs the news list view, which receives a list of strings, with a presenter that is bound to
 * the fragment and fetches one list by tab index.
 */
package com.alvevo.korean.news.contract;

import com.alvevo.korean.comm.mvp.BasePresenter;
import com.alvevo.korean.comm.mvp.BaseView;
import com.alvevo.korean.news.view.fragment.NewsFragment;

import java.util.List;

public interface NewsFragmentContract {

    interface View extends BaseView {
        void setData(List<String> data);
    }

    interface Presenter extends BasePresenter {
        void bindFragment(NewsFragment fragment);

        void fetchData(int index);
    }
}
