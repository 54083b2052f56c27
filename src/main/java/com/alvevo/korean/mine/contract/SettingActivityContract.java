/*
 * Declares the settings screen's MVP pair: a presenter bound to SettingActivity offering
 * clearCache, logOut, toComment and remove, and a view with a hideOrShow flag.
 */
package com.alvevo.korean.mine.contract;

import com.alvevo.korean.comm.mvp.BasePresenter;
import com.alvevo.korean.comm.mvp.BaseView;
import com.alvevo.korean.mine.view.activity.SettingActivity;

public interface SettingActivityContract {


    interface View extends BaseView {


        void hideOrShow(boolean isHide);
    }

    interface Presenter extends BasePresenter {
        void bindActivity(SettingActivity activity);

        void clearCache();


        void logOut();


        void toComment();




        void remove();
    }
}
