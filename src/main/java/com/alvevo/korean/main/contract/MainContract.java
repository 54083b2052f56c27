/*
 * Defines the contract between the main screen and its presenter. The presenter supplies the
 * fragment list and the tab list that the view receives through initTab, and it also handles
 * showing an ad and the back action.
 */
package com.alvevo.korean.main.contract;

import androidx.fragment.app.Fragment;

import com.alvevo.korean.comm.mvp.BasePresenter;
import com.alvevo.korean.comm.mvp.BaseView;
import com.alvevo.korean.main.view.BottomTabView;

import java.util.List;

public interface MainContract {
    interface View extends BaseView {
        void initTab(List<Fragment> list, List<BottomTabView.TabItemView> tabs);
    }

    interface Presenter extends BasePresenter {
        void showAd();
        List<Fragment> getFragments();
        List<BottomTabView.TabItemView> getTabs();
        void onBack();
    }
}
