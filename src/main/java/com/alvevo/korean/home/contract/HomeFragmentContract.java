/*
 * Pairs the home screen's presenter with its view: the presenter's `fetchData` loads items for a
 * category id, and the view receives the results through `setData`.
 */
package com.alvevo.korean.home.contract;

import com.alvevo.korean.comm.mvp.BasePresenter;
import com.alvevo.korean.comm.mvp.BaseView;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.List;

public interface HomeFragmentContract {
    interface Presenter extends BasePresenter  {
             void fetchData(String category);
    }
    interface  View extends BaseView {
        void setData(List<VideoInfoBean> data);
    }
}
