/*
 * Pairs the splash view, which exposes the ad container and can clear its children, with a
 * presenter that runs consent, remote config and navigation to MainActivity.
 */
package com.alvevo.korean.splash.contract;

import android.widget.FrameLayout;

import com.alvevo.korean.comm.mvp.BasePresenter;
import com.alvevo.korean.comm.mvp.BaseView;
import com.alvevo.korean.splash.view.SplashActivity;

public interface SplashContract {
    interface View extends BaseView {
        void removeAllView();
        FrameLayout getSplashView();
    }

    interface Presenter extends BasePresenter{
        void showYsDialog();

        void initSplashConfig();

        void goToMainActivity();

        void bindActivity(SplashActivity activity);
    }
}
