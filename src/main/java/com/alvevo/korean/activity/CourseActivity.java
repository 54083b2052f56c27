/*
 * Plays the videos of one course category. The screen fetches the first page of the category's
 * video list and shows the first entry's title, view count, duration and cover. It then plays an
 * entry when the user taps a play control or a row. onCreate runs initView, then initData, then
 * fetchData, so the list and player views exist before the request and the category comes from the
 * intent. Every play control ends in updateVideoInfo, which releases the player and bumps
 * playRequest; UpDateUrl checks that counter so a play URL resolved for an earlier pick is not
 * applied.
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

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.alvevo.korean.R;
import com.alvevo.korean.adapter.CourseAdapter;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.request.RequestGetVideo;
import com.galrera.framework.request.bilibili.BilibiliCallBackListener;
import com.galrera.framework.request.bilibili.RequestBilibili;
import com.galrera.framework.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class CourseActivity extends AppCompatActivity {
    private static final String TAG = "CourseActivity";
    private VideoView mVideoView;
    /**
     * Row last tapped in the list; it stays null until a row is clicked, and fetchData does not
     * set it when it shows the first row.
     */
    private VideoInfoBean mCurrentMusicBean;
    private TextView execlTitles, up_vote, duration;
    private ImageView curr_video_img, img_back, ic_play_btn;
    /**
     * Entries in display order, indexed by the click handlers and updateVideoInfo. fetchData
     * replaces it with the first page's rows, so it is not the list object first handed to
     * CourseAdapter.
     */
    List<VideoInfoBean> mList = new ArrayList<>();
    private CourseAdapter courseAdapter;
    private RecyclerView recyclerView;
    private StandardVideoController controller1;
    private PromptDialog promptDialog;
    private Bundle bundle;
    private String title, description;
    private RelativeLayout rl_play;
    /**
     * Empty until initData reads the intent extra; fetchData sends whatever value is here as the
     * category.
     */
    private String categoryId = "";

    /**
     * initData must run before fetchData, otherwise the request would carry the empty default
     * category.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);
        initView();
        initData();
        fetchData(categoryId);
    }

    private ControlWrapper wrapper;


    /**
     * Reads the category id, title and description extras; getStringExtra gives null for any extra
     * the intent lacks.
     */
    private void initData() {
        categoryId = getIntent().getStringExtra("categoryId");
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("Description");
    }

    /**
     * Binds the views, chooses which play control is visible, and wires the click handlers and the
     * list adapter. A VIP user sees ic_play_btn; anyone else gets the rl_play area instead. Both
     * handlers hide the cover before playing.
     */
    private void initView() {
        promptDialog = new PromptDialog(this);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        mVideoView = findViewById(R.id.dk);
        ic_play_btn = findViewById(R.id.ic_play_btn);
        execlTitles = findViewById(R.id.execlTitles);
        up_vote = findViewById(R.id.up_vote);
        duration = findViewById(R.id.duration);
        curr_video_img = findViewById(R.id.curr_video_img);
        img_back = findViewById(R.id.img_back);
        recyclerView = findViewById(R.id.water_list);
        rl_play = findViewById(R.id.rl_play);
        if (ResponseUtils.isVipUser()) {
            rl_play.setVisibility(View.GONE);
            ic_play_btn.setVisibility(View.VISIBLE);
        } else {
            rl_play.setVisibility(View.VISIBLE);
            ic_play_btn.setVisibility(View.GONE);
        }
        rl_play.setOnClickListener(view -> {
            ic_play_btn.setVisibility(View.GONE);
            curr_video_img.setVisibility(View.GONE);
            mVideoView.start();
            // Plays the row last picked, or the first row. updateVideoInfo releases the player
            // first, so the start() just above is superseded by the new source.
            updateVideoInfo(Math.max(0, mList.indexOf(mCurrentMusicBean)), true);
        });

        // Same as the rl_play handler but also hides rl_play. indexOf returns -1 while
        // mCurrentMusicBean is null, for example before any row has been tapped, and Math.max
        // turns that into row 0.
        ic_play_btn.setOnClickListener(view -> {
            ic_play_btn.setVisibility(View.GONE);
            curr_video_img.setVisibility(View.GONE);
            rl_play.setVisibility(View.GONE);
            mVideoView.start();
            updateVideoInfo(Math.max(0, mList.indexOf(mCurrentMusicBean)), true);
        });
        img_back.setOnClickListener(view -> {
            supportFinishAfterTransition();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        courseAdapter = new CourseAdapter(this, mList);
        recyclerView = findViewById(R.id.water_list);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(courseAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);//防止、滚动
        // Remembers the tapped row so a later play-button press replays it, then starts it at
        // once. An out-of-range pos makes mList.get throw; that is caught and printed, and neither
        // the remembered row nor playback changes.
        courseAdapter.setOnItemClickListener(pos -> {
            try {
                mCurrentMusicBean = mList.get(pos);
                updateVideoInfo(pos, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Shows the entry at position and loads it into the player; a negative or too-large position
     * does nothing. A view count of "0" is shown as 999+ and a duration of "0" as 00:00. Each call
     * releases the player and installs a new StandardVideoController. Entries whose author is
     * bilibili are resolved through UpDateUrl. Any other entry's link is set directly and, when
     * isOpen is true, played right away with the cover and play controls hidden.
     */
    public void updateVideoInfo(int position, boolean isOpen) {//更新视频信息
        try {
            if (position >= 0) {
                if (mList != null && mList.size() - 1 >= position) {
                    VideoInfoBean videoInfoBean = mList.get(position);
                    execlTitles.setText(videoInfoBean.getTitle());
                    if ("0".equals(videoInfoBean.getUpVote())) {
                        up_vote.setText("999+次观看");
                    } else {
                        up_vote.setText(videoInfoBean.getUpVote() + "次观看");
                    }
                    if ("0".equals(videoInfoBean.getDuration())) {
                        duration.setText("00:00时长");
                    } else {
                        duration.setText(videoInfoBean.getDuration() + "时长");
                    }
                    // Incrementing playRequest right after release makes any UpDateUrl callback
                    // still pending for the previous entry fail its request == playRequest check.
                    mVideoView.release();
                    playRequest++;
                    StandardVideoController controller = new StandardVideoController(CourseActivity.this);
                    controller.addDefaultControlComponent(videoInfoBean.getTitle(), false);
                    mVideoView.setVideoController(controller);
                    if ("bilibili".equals(mList.get(position).getAuthor())) {
                        // With an empty source link no URL is set, so the player stays released
                        // without a source.
                        if (!EmptyUtils.isEmpty(mList.get(position).getSourceLink())) {
                            UpDateUrl(mList.get(position).getSourceLink(), isOpen);
                        }
                    } else {
                        Log.d(TAG, "dkPlayer url = " + videoInfoBean.getLink());
                        mVideoView.setUrl(videoInfoBean.getLink());
                        if (isOpen) {
                            ic_play_btn.setVisibility(View.GONE);
                            curr_video_img.setVisibility(View.GONE);
                            rl_play.setVisibility(View.GONE);
                            mVideoView.start();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The source is resolved asynchronously. If the user picks another entry or leaves the screen
     * before this returns, the late result is dropped.
     */
    private void UpDateUrl(String url, boolean isOpen) {
        // Snapshot of the counter for this resolution. updateVideoInfo and onDestroy both
        // increment playRequest, so a later pick or leaving the screen makes the two values
        // differ.
        final int request = playRequest;
        // 解析播放地址
        RequestBilibili.getPlayUrl(url, new BilibiliCallBackListener() {
            @Override
            public void success(String response) {
                Log.d(TAG, "更新success: " + response);
                Gson gson = new Gson();
                RespLoginBean respLoginBean = gson.fromJson(response, RespLoginBean.class);
                // The URL is taken from the data field of the parsed RespLoginBean. It is applied
                // only when the code is "0" and no newer source has been requested since.
                if ("0".equals(respLoginBean.getCode()) && request == playRequest) {
                    mVideoView.setUrl(respLoginBean.getData());
                    if (isOpen) {
                        // Visibility changes and start go through runOnUiThread, which runs them
                        // at once when already on the UI thread and posts them otherwise.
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
            }

            @Override
            public void fail(String msg) {
                // A failed resolution is only logged; the player keeps the released state left by
                // updateVideoInfo.
                Log.d(TAG, "fail: " + msg);
            }

        });
    }

    /**
     * 默认为20条数据
     */

    public void fetchData(String categoryId) {
        try {
            // Stored videoMax and videoMin values are passed into the request unchanged. They
            // default to 0 and -1 when nothing was saved.
            int videoMax = SPUtils.getInstance().getInt("videoMax", 0);
            int videoMin = SPUtils.getInstance().getInt("videoMin", -1);

            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setAppId("korean_2");
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setOrderBy("1");
            // The request always asks for page 1 with pageSize rows (20). pageIndex is never
            // changed in this class, so the first-page branch in onResponse is the one taken.
            reqVideoBean.setPageSize(String.valueOf(pageSize));
            reqVideoBean.setPageIndex("1");
            reqVideoBean.setVideoMax(videoMax);
            reqVideoBean.setVideoMin(videoMin);
            reqVideoBean.setToken(ResponseUtils.getUserToken());


            // The callbacks run later, so the surrounding try only covers building and sending the
            // request.
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {


                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d("DataUtil", "网络错误:" + e.getMessage());
                    // On a network error only a toast is shown, and the list keeps whatever it
                    // held.
                    Toast.makeText(CourseActivity.this, "网络异常，请退出重进", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {

                    // The body is passed through ResponseBaseUtils.getRealResponse before it is
                    // checked and parsed.
                    String decryptData = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "onResponse: " + decryptData);
                    if (ResponseUtils.isSuccess(decryptData)) {
                        Gson gson = new Gson();
                        RespVideoBean respVideoBean = gson.fromJson(decryptData, RespVideoBean.class);
                        if (respVideoBean.getRows() != null) {

                            // total is parsed as an integer and totalPage rounds up. For example,
                            // total 45 with pageSize 20 gives 2 + 1 = 3, while total 40 gives
                            // exactly 2.
                            if (EmptyUtils.isNotEmpty(respVideoBean.getTotal()) && pageIndex == 1) {
                                total = Integer.valueOf(respVideoBean.getTotal());
                                // 计算总页数
                                totalPage = (total / pageSize) + (total % pageSize > 0 ? 1 : 0);
                            }
                            loadFlag = true;
                            if (respVideoBean.getRows() != null && !respVideoBean.getRows().isEmpty()) {
                                // On page 1 the list is replaced rather than appended, and the
                                // adapter gets the same rows. The header shows the first row's
                                // title, count, duration and cover using the same "0" rules as
                                // updateVideoInfo. Nothing is played until the user asks.
                                if (pageIndex == 1) {
                                    mList = respVideoBean.getRows();
                                    VideoInfoBean videoInfoBean = respVideoBean.getRows().get(0);
                                    courseAdapter.updateData(respVideoBean.getRows());
                                    execlTitles.setText(videoInfoBean.getTitle());
                                    if ("0".equals(videoInfoBean.getUpVote())) {
                                        up_vote.setText("999+次观看");
                                    } else {
                                        up_vote.setText(videoInfoBean.getUpVote() + "次观看");
                                    }
                                    if ("0".equals(videoInfoBean.getDuration())) {
                                        duration.setText("00:00时长");
                                    } else {
                                        duration.setText(videoInfoBean.getDuration() + "时长");
                                    }
                                    // The cover is loaded only when a URL is present; otherwise
                                    // curr_video_img is left as it is.
                                    if (!StringUtils.isEmpty(videoInfoBean.getCoverImage())) {
                                        Glide.with(CourseActivity.this).load(videoInfoBean.getCoverImage()).into(curr_video_img);
                                    }
                                } else {//追加下一页数据
                                    mList.addAll(respVideoBean.getRows());
                                    courseAdapter.addData(respVideoBean.getRows());
                                }
                            }
                        }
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
        // For request code 2457, the string under "resultKey" is stored as the user token through
        // ResponseUtils.setUserToken. A null intent or an empty value changes nothing.
        if (requestCode == 2457) {
            if (data != null) {
                try {
                    String returnedData = data.getStringExtra("resultKey");
                    if (!StringUtils.isEmpty(returnedData)) {
                        ResponseUtils.setUserToken(returnedData);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released after super.onDestroy. The playRequest increment is what makes
        // UpDateUrl's check fail for any resolution still pending.
        mVideoView.release();
        playRequest++;
    }

    /**
     * Paging state. pageIndex stays 1 here and pageSize sets the page size sent by fetchData.
     * total and totalPage are filled from the first page's total.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private int totalPage = 1;
    private int total = 0;
    private boolean loadFlag = true; // 标记是否还能加载更多数据
    private boolean showMore = true;
    private boolean isPlay = false;
    // Counts the sources set on the player; a play URL resolved for an older one is dropped.
    private int playRequest = 0;
}
