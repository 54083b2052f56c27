/*
 * Shows a category's course videos in a single-column list backed by CourseDataAdapter, which
 * holds a player. initView builds the skeleton placeholder and the list. initData asks the
 * presenter for the category named in the intent. setData fills the adapter and, after a short
 * delay, hides the skeleton and moves to the intent's start position.
 */
package com.alvevo.korean.course.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.alvevo.korean.R;
import com.alvevo.korean.comm.mvp.BaseActivity;
import com.alvevo.korean.comm.utils.BiliUtil;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.alvevo.korean.course.adapter.CourseDataAdapter;
import com.alvevo.korean.course.contract.CourseActivityContract;
import com.alvevo.korean.course.presenter.CourseActivityPresenter;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CourseActivity extends BaseActivity<CourseActivityPresenter> implements CourseActivityContract.View {
    private LinearLayout rootView;
    private ImageView iv_back;
    private SkeletonScreen skeletonScreen;
    private RecyclerView course_view;
    /**
     * Created as a field initialiser, so it exists before initView or initData run.
     */
    private CourseActivityContract.Presenter presenter = new CourseActivityPresenter(this);
    private List<VideoInfoBean> courseList;
    private CourseDataAdapter courseDataAdapter;

    /**
     * Starts with an empty list so the adapter built in initView has something to wrap before data
     * arrives.
     */
    public CourseActivity() {
        courseList = new ArrayList<>();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_course;
    }

    @Override
    public void initView() {
        StatusBarUtil.setMyBarHeight( findViewById(R.id.my_topbar), this);
        iv_back = findViewById(R.id.iv_back);
        course_view = findViewById(R.id.course_view);
        rootView = findViewById(R.id.rootView);
        // The skeleton covers rootView until setData hides it; if no data ever arrives it stays
        // shown.
        skeletonScreen = Skeleton.bind(rootView)
                .load(R.layout.skeleton_view)
                .duration(1000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        // A grid with one column behaves as a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        courseDataAdapter = new CourseDataAdapter(this, courseList);
        course_view.setFocusable(false);
        course_view.setNestedScrollingEnabled(false);
        course_view.setLayoutManager(gridLayoutManager);
        course_view.setAdapter(courseDataAdapter);
        course_view.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = 45;
            }
        });
    }

    @Override
    public void initListener() {
        iv_back.setOnClickListener((view ->
                this.supportFinishAfterTransition()
        ));
        // Any item click calls updateStatus(true) on the adapter; the clicked position is not
        // passed on.
        courseDataAdapter.setOnItemClickListener(position -> {
            if (null != courseDataAdapter) {
                courseDataAdapter.updateStatus(true);
            }
        });
    }

    @Override
    public void initData() {
        BiliUtil.clearMap();
        // Bound before fetchData so the presenter holds the activity when responses arrive.
        presenter.bindActivity(this);
        Intent intent = getIntent();
        String categoryId = intent.getStringExtra("categoryId");
        presenter.fetchData(categoryId);
    }

    @Override
    public void setData(List<VideoInfoBean> mList) {
        // A missing "pos" extra means item 0.
        int pos = getIntent().getIntExtra("pos", 0);
        courseList = mList;
        courseDataAdapter.updateData(mList);

        // new Handler() takes the calling thread's looper, so setData must run on a thread that
        // has one. 400 ms later the skeleton hides and the list updates and scrolls to pos.
        new Handler().postDelayed(() -> {
            skeletonScreen.hide();
            courseDataAdapter.update(pos);
            course_view.scrollToPosition(pos);
        }, 400);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(null != courseDataAdapter) {
            // Frees the adapter's player every time the activity pauses, not only when it is
            // destroyed.
            courseDataAdapter.release();
        }
    }

    @Override
    public void onBackPressed() {
        // While the adapter's player is full screen, back does nothing here instead of closing the
        // activity.
        if (courseDataAdapter.dkPlayer != null && courseDataAdapter.dkPlayer.isFullScreen()) {
            return;
        }
        super.onBackPressed();
    }
}
