package com.alvevo.korean.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevo.korean.R;
import com.alvevo.korean.adapter.GrammarAdapter;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Lists the grammar lessons (title and description) of the category given by the "categoryId"
 * extra, 20 a page with load-more and no pull-to-refresh.
 */
public class GrammarActivity extends AppCompatActivity {
    private static final String TAG = "GrammarActivity";
    private SmartRefreshLayout refresh;
    private GrammarAdapter adapter;
    private List<VideoInfoBean> mList = new ArrayList<>();
    /**
     * Pages count from 1; the first request in onCreate asks for page 1.
     */
    private int pageIndex = 1;
    private boolean loadFlag = true; // 标记是否还能加载更多数据
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        // A missing extra leaves categoryId null, and it is passed on as null to every request.
        categoryId = getIntent().getStringExtra("categoryId");
        // The adapter and the refresh layout are set up before the first request, so its response
        // has a list to fill.
        initView();
        initList();
        fetchData(categoryId);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new GrammarAdapter(this, mList);
        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initList() {
        refresh = findViewById(R.id.refresh);
        // Only load-more is active; the list is never reloaded from page 1.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(refreshLayout -> {
            if (loadFlag) {
                // The page number rises before the request, so pageIndex is always the page last
                // asked for.
                pageIndex++;
                fetchData(categoryId);
                refreshLayout.finishLoadMore();
            } else {
                // The arguments are a 1000 ms delay, success and no more data, so the footer shows
                // its no-more-data state.
                refresh.finishLoadMore(1000, true, true);
                Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 每页请求20条数据; an empty page or a failure ends load-more.
     */
    public void fetchData(String categoryId) {
        // The catch covers only building and sending the request; the callbacks run later, outside
        // it.
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setAppId("korean_2");
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setOrderBy("1");
            reqVideoBean.setPageSize("20");
            reqVideoBean.setPageIndex(pageIndex + "");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(resp)) {
                        RespVideoBean bean = new Gson().fromJson(resp, RespVideoBean.class);
                        // Rows are appended to the adapter. An empty or absent page sets loadFlag
                        // false, so the next load-more stops.
                        if (bean.getRows() != null && bean.getRows().size() > 0) {
                            loadFlag = true;
                            adapter.addData(bean.getRows());
                        } else {
                            loadFlag = false;
                        }
                    } else {
                        loadFlag = false;
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "fetchData: " + e);
        }
    }
}
