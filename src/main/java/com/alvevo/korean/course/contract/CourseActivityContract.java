/*
 * Pairs the course list screen's view, which receives fetched videos, with its presenter, which is
 * bound to the activity and fetches one category's videos.
 */
package com.alvevo.korean.course.contract;

import com.alvevo.korean.comm.mvp.BasePresenter;
import com.alvevo.korean.comm.mvp.BaseView;
import com.alvevo.korean.course.view.CourseActivity;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.List;

public interface CourseActivityContract {
    interface View extends BaseView {
        void setData(List<VideoInfoBean> mList);
    }

    interface Presenter extends BasePresenter {

        void bindActivity(CourseActivity activity);

        void fetchData(String categoryId);
        }
}
