/*
 * Lists the episodes of one video, fetched page by page from the server, and plays the one the
 * user picks in the embedded VideoView. onCreate builds the views, reads the intent extras and
 * requests the first page. Pull-to-load-more asks for later pages, and the loadFlag field keeps
 * those requests one at a time. Tapping a row or a play button goes through updateVideoInfo, which
 * resets the player and either sets the entry's link at once or resolves a play URL through
 * UpDateUrl. The playRequest counter is shared by updateVideoInfo, UpDateUrl and onDestroy so that
 * a late URL is not applied to a newer source.
 */
package com.alvevo.korean.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.alvevo.korean.App;
import com.alvevo.korean.R;
import com.alvevo.korean.adapter.ClassDetailAdapter;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.util.BiliUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoExtBean;
import com.galrera.framework.bean.req.ReqVideoExtBean;
import com.galrera.framework.bean.resp.RespVideoExtBean;
import com.galrera.framework.request.RequestGetVideo;
import com.galrera.framework.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * @desc 影视页面
 */
public class ClassActivity extends AppCompatActivity {


    private static final String TAG = "ClassActivity";
    private StandardVideoController controller1;
    private TextView duration;
    private TextView up_vote;
    private TextView execlTitles;
    private RecyclerView recyclerView;
    private ClassDetailAdapter adapter;
    private VideoView mVideoView;
    private String title, description;
    private ImageView ic_play_btn;
    private ImageView curr_video_img;
    private RelativeLayout rl_play;
    private PromptDialog promptDialog;
    private ImageView img_back;
    private Bundle bundle;
    private List<VideoExtBean> mList = new ArrayList<>();
    /**
     * Replaced in initData by the "videoId" intent extra, which is null if the extra is absent;
     * fetchData sends whatever it holds as the request's video id.
     */
    private String videoId = "0";
    /**
     * One-based page counter: fetchData treats page 1 as the first load, which replaces the list
     * and shows the cover, and any higher page as rows to append.
     */
    private int pageIndex = 1;
    private int pageSize = 14;
    private int total = 0;
    /**
     * Derived from total on the first page by rounding up, e.g. total 30 with pageSize 14 gives 2
     * full pages plus 1 partial page, so 3.
     */
    private int totalPage = 1;
    /**
     * Lets only one load-more request run at a time. Cleared before each load-more fetch and set
     * again when its response arrives or it fails.
     */
    private boolean loadFlag = true;
    /**
     * Entry last tapped in the list. The play buttons look up its index in mList, and Math.max
     * turns the -1 from a null or missing entry into 0, the first episode.
     */
    private VideoExtBean mCurrentMusicBean;
    private SmartRefreshLayout refresh;
    /**
     * Set to false once a response fails, has null rows or has an empty page. Nothing in this
     * class sets it back to true, so after that every pull only shows the no-more-data toast.
     */
    private boolean showMore = true;
    private ControlWrapper wrapper;

    private boolean isPlay = false;
    /**
     * Counts the sources set on the player; a play URL resolved for an older one is dropped.
     */
    private int playRequest = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .init();

        initView();
        // Runs after initView but before fetchData, so the first request carries the intent's
        // video id instead of the "0" default.
        initData();
        fetchData(videoId);
    }

    private void initData() {
        videoId = getIntent().getStringExtra("videoId");
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("Description");

    }

    //控件初始化
    private void initView() {
        promptDialog = new PromptDialog(this);
        //设置状态栏高度
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        // 放大视频控制
        mVideoView = findViewById(R.id.dk);
        //    设置中间播放按钮相关控制
        ic_play_btn = findViewById(R.id.ic_play_btn);
        //    视频集数标题
        execlTitles = findViewById(R.id.execlTitles);
        //    点赞相关控制
        up_vote = findViewById(R.id.up_vote);
        //    视频播放时长
        duration = findViewById(R.id.duration);
        //   播放封面显示
        curr_video_img = findViewById(R.id.curr_video_img);
        //   返回
        img_back = findViewById(R.id.img_back);
        //   相关视频列表显示
        recyclerView = findViewById(R.id.water_list);
        rl_play = findViewById(R.id.rl_play);
        refresh = findViewById(R.id.refresh);
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (showMore) {
                    // When a page request is still outstanding, the pull only closes the footer
                    // and leaves pageIndex unchanged, so no page is skipped.
                    if (loadFlag) {
                        loadFlag = false;
                        pageIndex++;
                        fetchData(videoId);
                    }
                    refresh.finishLoadMore(500);
                } else {
                    // The third argument tells the refresh layout that there is no more data, so
                    // the footer shows its end state.
                    refresh.finishLoadMore(2000, true, true);
                    Toast.makeText(ClassActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // VIP users see the centre play button, and other users see the rl_play overlay. Both
        // start the episode last picked, or the first one.
        if (ResponseUtils.isVipUser()) {
            rl_play.setVisibility(View.GONE);
            ic_play_btn.setVisibility(View.VISIBLE);
        } else {
            rl_play.setVisibility(View.VISIBLE);
            ic_play_btn.setVisibility(View.GONE);
        }

        rl_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ic_play_btn.setVisibility(View.GONE);
                curr_video_img.setVisibility(View.GONE);
                mVideoView.start();
                updateVideoInfo(Math.max(0, mList.indexOf(mCurrentMusicBean)), true);
            }
        });

        ic_play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ic_play_btn.setVisibility(View.GONE);
                curr_video_img.setVisibility(View.GONE);
                rl_play.setVisibility(View.GONE);
                mVideoView.start();
                updateVideoInfo(Math.max(0, mList.indexOf(mCurrentMusicBean)), true);
            }
        });


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supportFinishAfterTransition();
            }
        });


        //把创建好的Adapter放入准备好的recyclerView中
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
//设置布局管理器
        adapter = new ClassDetailAdapter(this, mList);
        recyclerView = findViewById(R.id.water_list);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        // Passes isOpen true so that playback starts as soon as a source is set. An exception from
        // a position no longer in mList is caught and printed.
        adapter.setOnItemClickListener((int position) -> {
            try {
                mCurrentMusicBean = mList.get(position);
                updateVideoInfo(position, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Fills the title, view-count and duration labels from mList[position] and sets a fresh
     * controller and source on the player. With isOpen true it also hides the cover and play
     * overlays and starts playback; with false it only prepares the source.
     */
    public void updateVideoInfo(int position, boolean isOpen) {
        try {
            // Positions outside 0..size-1 return without touching the player, e.g. position 3 on a
            // 3-item list.
            if (position < 0 || mList == null || mList.size() - 1 < position) {
                return;
            }
            VideoExtBean videoExtBean = mList.get(position);

            execlTitles.setText(videoExtBean.getTitle());
            // A view count of "0" is shown as the fixed "999+" text. Any other value is shown as
            // given, with the suffix appended.
            if ("0".equals(videoExtBean.getUpVote())) {
                up_vote.setText("999+次观看");
            } else {
                up_vote.setText(videoExtBean.getUpVote() + "次观看");
            }
            if ("0".equals(videoExtBean.getDuration())) {
                duration.setText("00:00时长");
            } else {
                duration.setText(videoExtBean.getDuration() + "时长");

            }

            // Releasing first stops the previous episode before the new controller and URL are
            // set. Incrementing playRequest afterwards invalidates any URL still being resolved
            // for the old source.
            mVideoView.release();
            playRequest++;

            StandardVideoController controller = new StandardVideoController(this);
            controller.addDefaultControlComponent(videoExtBean.getTitle(), false);
            mVideoView.setVideoController(controller);

            // Entries whose author is "bilibili" and that have a source link get their URL
            // resolved asynchronously, keyed as videoId_id (e.g. "12_5"). All other entries play
            // their stored link directly.
            if ("bilibili".equals(mList.get(position).getAuthor()) && !EmptyUtils.isEmpty(mList.get(position).getSourceLink())) {
                UpDateUrl(videoExtBean.getVideoId() + "_" + videoExtBean.getId(), mList.get(position).getSourceLink(), isOpen);
            } else {
                Log.d(TAG, "dkPlayer url = " + videoExtBean.getLink());
                mVideoView.setUrl(videoExtBean.getLink());//设置视频地址
                if (isOpen) {
                    ic_play_btn.setVisibility(View.GONE);
                    curr_video_img.setVisibility(View.GONE);
                    rl_play.setVisibility(View.GONE);
                    mVideoView.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks BiliUtil for a playable URL and applies it only if no newer source was set in the
     * meantime. The isOpen flag has the same meaning as in updateVideoInfo.
     */
    private void UpDateUrl(String postRealUrl, String postOriginalUrl, final boolean isOpen) {
        // Snapshot of the counter at request time, compared in success to detect a newer
        // updateVideoInfo call or onDestroy.
        final int request = playRequest;
        BiliUtil.getUrl(postRealUrl, postOriginalUrl, new BiliUtil.BiliListener() {
            @Override
            public void success(String url) {
                // Another entry was picked or the screen closed while this URL was resolved.
                if (request != playRequest) {
                    return;
                }
                mVideoView.setUrl(url);
                if (isOpen) {
                    // The overlay changes and start are posted with runOnUiThread because they
                    // touch views.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ic_play_btn.setVisibility(View.GONE);
                            curr_video_img.setVisibility(View.GONE);
                            rl_play.setVisibility(View.GONE);
                            mVideoView.start();
                        }
                    });
                }

            }

            @Override
            public void error(String msg) {
                // On failure the player keeps no new source, and only a toast is shown.
                Toast.makeText(App.getContext(), "播放地址出错啦", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests page pageIndex of pageSize rows for the given video id with the user's token. The
     * callbacks update the list, the paging state and loadFlag.
     */
    public void fetchData(String videoId) {
        try {
            ReqVideoExtBean bean = new ReqVideoExtBean();
            bean.setAppId("korean_2");
            bean.setVideoId(videoId);
            bean.setOrderBy(0);
            bean.setPageSize(String.valueOf(pageSize));
            bean.setPageIndex(String.valueOf(pageIndex));
            bean.setToken(ResponseUtils.getUserToken());
            RequestGetVideo.geVideoExt(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d("DataUtil", "网络错误:" + e.getMessage());
                    // A failed load-more asks for the same page again on the next pull.
                    if (!loadFlag) {
                        pageIndex--;
                        loadFlag = true;
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespVideoExtBean respVideoExt = new Gson().fromJson(realResponse, RespVideoExtBean.class);
                        // A null row list ends paging without restoring loadFlag.
                        if (respVideoExt.getRows() == null) {
                            showMore = false;
                            return;
                        }

                        // The total is read only on the first page, so later pages never change
                        // totalPage.
                        if ( EmptyUtils.isNotEmpty(respVideoExt.getTotal()) &&  pageIndex == 1) {
                            total = Integer.valueOf(respVideoExt.getTotal());
                            //计算总页数
                            totalPage = total / pageSize + ((total % pageSize) > 0 ? 1 : 0);
                        }

                        loadFlag = true;

                        if (!respVideoExt.getRows().isEmpty()) {
                            if (pageIndex == 1) {
                                // The first page goes through the adapter's updateData, and its
                                // first row fills the header title and cover image. No playback
                                // starts until the user taps.
                                adapter.updateData(respVideoExt.getRows());
                                VideoExtBean extBean = respVideoExt.getRows().get(0);

                                execlTitles.setText(extBean.getTitle());
                                if (!StringUtils.isEmpty(extBean.getCoverImage())) {
                                    Glide.with(ClassActivity.this).load(extBean.getCoverImage()).into(curr_video_img);
                                }

                            } else {
                                // On later pages, the rows are appended to mList, which
                                // updateVideoInfo indexes and the adapter shows.
                                mList.addAll(respVideoExt.getRows());
                                adapter.notifyDataSetChanged();
                            }

                            loadFlag = true;

                        } else {

                            showMore = false;
                        }
                    } else {
                        showMore = false;
                    }

                }
            });
        } catch (Exception e) {
            Log.e(TAG, "fetchData: " + e);
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 2457, a non-empty "resultKey" extra is stored as the user token, which
        // fetchData sends with later page requests.
        if (requestCode == 2457 && data != null) {
            try {
                String userToken = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(userToken)) {
                    ResponseUtils.setUserToken(userToken);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //回收 释放资源
        mVideoView.release();
        // Incremented after release so that a URL resolved after the screen closes is dropped
        // instead of being set on the released player.
        playRequest++;
    }

}
