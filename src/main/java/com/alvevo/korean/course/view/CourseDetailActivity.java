/*
 * Shows one course's video list under a player and switches the player to the chosen item.
 * initData reads the start position and asks the presenter for the category. setData fills the
 * list and records each video's source link by video id. updateVideo checks access through the
 * presenter and fills the header fields. It then plays either the direct link or, for
 * bilibili-authored items, a link resolved by BiliUtil.
 */
package com.alvevo.korean.course.view;

import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.alvevo.korean.App;
import com.alvevo.korean.R;
import com.alvevo.korean.comm.base.activity.BaseActivity;
import com.alvevo.korean.comm.utils.BiliUtil;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.alvevo.korean.course.adapter.CourseDetailAdapter;
import com.alvevo.korean.course.contract.CourseDetailActivityContract;
import com.alvevo.korean.course.presenter.CourseDetailActivityPresenter;
import com.alvevo.korean.databinding.ActivityCourseDetailBinding;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseDetailActivity extends BaseActivity implements CourseDetailActivityContract.View {

    private SkeletonScreen skeletonScreen;
    private CourseDetailActivityContract.Presenter presenter = new CourseDetailActivityPresenter(this);
    private ActivityCourseDetailBinding binding;
    private CourseDetailAdapter courseDetailAdapter;
    /**
     * Maps video id to source link; setData fills it and BiliUtil.getLink receives it when
     * resolving a bilibili link.
     */
    private Map<String, String> links = new HashMap<>();
    private List<VideoInfoBean> mList;
    private StandardVideoController controller;
    /**
     * Index of the current video; set from the intent in initData and from list clicks, and reused
     * by the play button.
     */
    private int position = 0;

    public CourseDetailActivity() {
        mList = new ArrayList<>();
    }


    @Override
    protected void initStatusBarHeight() {
        // Reads binding, which getBinding assigns from dataBinding; it is null until then.
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void getBinding() {
        binding = (ActivityCourseDetailBinding) dataBinding;
    }

    @Override
    public void initView() {
        skeletonScreen = Skeleton.bind(binding.rootView)
                .load(R.layout.skeleton_view)
                .duration(1000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        // isFree reads this activity's intent, so this bind must happen before any updateVideo
        // call.
        presenter.bindActivity(this);
        controller = new StandardVideoController(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        courseDetailAdapter = new CourseDetailAdapter(this, mList);
        binding.courseDetailView.setLayoutManager(layoutManager);
        binding.courseDetailView.setAdapter(courseDetailAdapter);
        binding.courseDetailView.setFocusable(false);
        binding.courseDetailView.setNestedScrollingEnabled(false);
        binding.courseDetailView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = 45;
            }
        });
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener((view ->
                this.supportFinishAfterTransition()
        ));

        // A list click stores the index so the play button later replays the same item.
        courseDetailAdapter.setOnItemClickListener(position -> {
            this.position = position;
            updateVideo(position);
        });

        // Plays the stored position, which is the intent's pos until an item is clicked.
        binding.icPlayBtn.setOnClickListener((view) -> {
            updateVideo(position);
        });
    }

    @Override
    public void initData() {
        BiliUtil.clearMap();
        // Defaults to 0 without a "pos" extra; nothing plays until the play button or a click
        // calls updateVideo.
        position = getIntent().getIntExtra("pos", 0);
        presenter.fetchData(getIntent().getStringExtra("categoryId"), position);
    }

    @Override
    public void setData(List<VideoInfoBean> mList) {
        // Replaces the field with the presenter's list, so later bounds checks in updateVideo use
        // the new size.
        this.mList = mList;
        courseDetailAdapter.updateData(this.mList);
        skeletonScreen.hide();
        // If two videos share an id, the link of the later one is kept.
        for(VideoInfoBean bean:mList){
            links.put(bean.getVideoId(), bean.getSourceLink());
        }

    }

    @Override
    public void updateVideo(int position) {
        // isFree may open the membership screen; on a refusal the adapter gets updateStatus(0) and
        // nothing plays.
        if(presenter.isFree(position)){
            // Out-of-range positions do nothing. With 5 videos, positions 0 to 4 pass because 5-1
            // >= position, while 5 or -1 fail.
            if(position>= 0 && null != mList && mList.size()-1 >=position) {
                VideoInfoBean bean = mList.get(position);

                courseDetailAdapter.updateStatus(position);
                Glide.with(App.getContext())
                        .load(bean.getCoverImage())
                        .into(binding.currVideoImg);

                // 时间
                binding.time.setText(TimeUtils.date2String(new Date(),"yyyy-MM-dd HH:mm:ss"));

                // 播放量
                String playCount = bean.getUpVote() + "播放";
                binding.views.setText(playCount);

                // One-based counter: position 2 of 5 videos shows （3/5）.
                String look = "（"+(position+1)+"/"+mList.size()+"）";
                binding.lookNum.setText(look);

                // 标题
                binding.courseDetailTitle.setText(bean.getTitle());

                // Hides the cover image, its container and the play button before playback starts.
                binding.currVideoImg.setVisibility(View.GONE);
                binding.videoDetailContainer.setVisibility(View.GONE);
                binding.icPlayBtn.setVisibility(View.GONE);
                // A fresh controller per video, so its default components are not added again
                // to the one already over the player.
                controller = new StandardVideoController(this);
                controller.addDefaultControlComponent(bean.getTitle(), false);
                binding.dkPlayer.setVideoController(controller); //设置控制器VideoController
                // Release stops any earlier video before a new URL is set.
                binding.dkPlayer.release();

                if("bilibili".equals(bean.getAuthor())){
                    // The link arrives through a listener; success posts setUrl and start to the
                    // UI thread through runOnUiThread.
                    BiliUtil.getLink(bean.getVideoId(), links, new BiliUtil.BiliListener() {
                        @Override
                        public void success(String link) {
                            runOnUiThread(()->{
                                binding.dkPlayer.setUrl(link);
                                binding.dkPlayer.start();
                            });
                        }
                        @Override
                        public void error(String err) {
                            // On failure only a short toast is shown; the cover and play button
                            // stay hidden.
                            Toast.makeText(CourseDetailActivity.this, err, Toast.LENGTH_SHORT).show();
                        }
                    });
                }else {
                    // Other items play getLink directly, without the links map.
                    binding.dkPlayer.setUrl(bean.getLink());
                    binding.dkPlayer.start();
                }
            }
        }else{
            courseDetailAdapter.updateStatus(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.dkPlayer.pause();
    }

    @Override
    public void onBackPressed() {
        // While full screen, back is ignored here instead of closing the screen.
        if (binding.dkPlayer != null && binding.dkPlayer.isFullScreen()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding.dkPlayer != null) {
            binding.dkPlayer.release();
        }
    }
}
