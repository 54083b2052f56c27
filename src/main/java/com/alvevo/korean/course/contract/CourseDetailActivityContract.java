/*
 * Pairs the course detail screen's view and presenter. The presenter fetches a category's videos
 * and decides whether a position may play. The view shows the list and switches the current video.
 */
package com.alvevo.korean.course.contract;

import com.alvevo.korean.comm.mvp.BasePresenter;
import com.alvevo.korean.comm.mvp.BaseView;
import com.alvevo.korean.course.view.CourseDetailActivity;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.List;

public interface CourseDetailActivityContract {
    interface Presenter extends BasePresenter {
        void bindActivity(CourseDetailActivity activity);

        void fetchData(String categoryId, int videoIndex);

        boolean isFree(int position);
    }

    interface View extends BaseView {
        void setData(List<VideoInfoBean> mList);

        void updateVideo(int position);
    }
}
