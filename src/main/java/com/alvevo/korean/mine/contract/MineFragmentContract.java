/*
 * Declares the mine screen's MVP pair: the presenter handles login, user info and keyed config
 * lookups, and the view receives the user info and each value together with its key.
 */
package com.alvevo.korean.mine.contract;

import com.alvevo.korean.comm.mvp.BasePresenter;
import com.alvevo.korean.comm.mvp.BaseView;
import com.alvevo.korean.mine.view.fragment.MineFragment;
import com.galrera.framework.bean.resp.RespUserInfoBean;

public interface MineFragmentContract {


    interface View extends BaseView {

        void setUserInfo(RespUserInfoBean.UserInfo userInfo);


        void setValue(String key,String val);
    }

    interface Presenter extends BasePresenter {
        void toLogin();

        void getUserInfo();

        void bindFragment(MineFragment fragment);


        void getValue(String key);
    }
}
