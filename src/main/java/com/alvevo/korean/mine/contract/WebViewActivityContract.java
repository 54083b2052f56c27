/*
 * Declares the web view screen's MVP pair: a presenter bound to WebViewActivity that sets up a web
 * view for a URL, and a view receiving a URL.
 */
package com.alvevo.korean.mine.contract;

import com.alvevo.korean.comm.mvp.BasePresenter;
import com.alvevo.korean.comm.mvp.BaseView;
import com.alvevo.korean.mine.view.activity.WebViewActivity;

public interface WebViewActivityContract {


    interface View extends BaseView {

        void setData(String url);
    }

    interface Presenter extends BasePresenter {
        void initWebView(String url);

        void bindActivity(WebViewActivity webViewActivity);
    }
}
