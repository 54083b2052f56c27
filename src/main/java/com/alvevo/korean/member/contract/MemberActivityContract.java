/*
 * Contract for the membership screen. The presenter is bound to the activity, sets up the list and
 * a view flipper, loads user info, and starts payment or login. The view receives the recharge
 * options and the user info.
 */
package com.alvevo.korean.member.contract;

import android.widget.ViewFlipper;

import com.alvevo.korean.comm.mvp.BasePresenter;
import com.alvevo.korean.comm.mvp.BaseView;
import com.alvevo.korean.member.view.MemberActivity;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.resp.RespUserInfoBean;

import java.util.List;

/**
 * 页面P层设计
 */
public interface MemberActivityContract {



    interface Presenter extends BasePresenter {
        /**
         * Passes the concrete activity, separate from the View interface the presenter also uses.
         */
        void bindActivity(MemberActivity memberActivity);

        void initRecycleView();

        void initViewFlipper(ViewFlipper viewFlipper);

        void getUserInfo();

        /**
         * index picks an entry of data, and payType chooses the payment method.
         */
        void toPay(List<RechageBean> data, int payType, int index);

        void toLogin();
    }

    interface View extends BaseView {

        void setData(List<RechageBean> list);

        void setUserInfo(RespUserInfoBean.UserInfo data);
    }
}
