/*
 * Lists the videos of one category in pages of 20, appending each page to DialogueAdapter as the
 * user pulls up to load more. onCreate builds the list, reads the category from the intent,
 * requests page 1 and only then wires the load-more listener. pageIndex and loadFlag are the
 * shared state: the listener advances pageIndex, and fetchData's callbacks roll it back on error
 * and decide through loadFlag whether another page may be asked for.
 */
package com.alvevo.korean.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.AppActivity;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevo.korean.R;
import com.alvevo.korean.adapter.DialogueAdapter;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.request.RequestGetVideo;
import com.galrera.framework.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DialogueActivity extends AppCompatActivity {
    private static final String TAG = "DialogueActivity";
    private RecyclerView recyclerView;
    private DialogueAdapter adapter;
    private SmartRefreshLayout refresh;
    private List<VideoInfoBean> mList = new ArrayList<>();
    private int pageIndex = 1;
    private int pageSize = 100;
    private int total = 0;
    private int totalPage = 1;
    private boolean loadFlag = true; // 标记是否还能加载更多数据
    /**
     * The default category "3291" is replaced by intData from the intent before the first fetch.
     */
    private String Id="3291";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialogue);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        initview();
        intData();
        // Runs once initview has created the adapter and intData has read the category.
        fetchData(Id);
        initList();
    }

    /**
     * Pull-down refresh is switched off, so pulling up to load more at the bottom is the only
     * gesture that fetches.
     */
    private void initList() {
        refresh = findViewById(R.id.refresh);
        refresh.setEnableRefresh(false);//是否允许下拉刷新.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // pageIndex is incremented before the request and rolled back if it fails, so a failed
            // page is asked for again on the next load-more. The response finishes the load-more.
            if (loadFlag) {
                pageIndex++;
                fetchData(Id);
            } else {
                // Once loadFlag is false no request is made. The load-more finishes after 1000 ms,
                // marked successful with no more data, and a toast says so.
                refresh.finishLoadMore(1000, true, true);
                Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The adapter is given mList, which fetchData never reassigns; new rows reach the adapter
     * through addData.
     */
    private void initview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppActivity.getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new DialogueAdapter(this, mList);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);//防止、滚动
    }

    /**
     * Overwrites the default category with the "Id" extra. getStringExtra returns null when the
     * intent lacks it, and that null is what fetchData then sends.
     */
    private void intData() {
        Id = getIntent().getStringExtra("Id");

    }

    /**
     * 每页请求20条数据
     */
    public void fetchData(String categoryId) {
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setAppId("korean_2");
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setOrderBy("1");
            reqVideoBean.setPageSize("20");
            // Only pageIndex varies between calls; the category, order and size of 20 stay fixed.
            reqVideoBean.setPageIndex(pageIndex + "");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d("DataUtil", "网络错误:" + e.getMessage());
                    pageIndex--;
                    // The load-more is finished even though nothing was added, so the footer stops
                    // waiting.
                    refresh.finishLoadMore();
                }

                @Override
                public void onResponse(String response, int id) {
                    // The load-more is finished before any parsing, so it ends whatever the body
                    // holds.
                    refresh.finishLoadMore();

                    String decryptData = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "onResponse: " + decryptData);
                    if (ResponseUtils.isSuccess(decryptData)) {
                        Gson gson = new Gson();
                        RespVideoBean respVideoBean = gson.fromJson(decryptData, RespVideoBean.class);
                        // A non-empty rows list with a non-empty total is appended and keeps
                        // loadFlag true. Empty rows, null rows or an unsuccessful response stop
                        // further pages. When total is empty, nothing is appended and loadFlag
                        // keeps its old value. For example, a last page with 0 rows sets loadFlag
                        // false, so the next pull-up only shows the no-more-data toast.
                        if (respVideoBean.getRows()!=null){
                            if (EmptyUtils.isNotEmpty(respVideoBean.getTotal())) {
                                if (respVideoBean.getRows().size() > 0) {
                                    loadFlag = true;
                                    adapter.addData(respVideoBean.getRows());
                                } else {
                                    loadFlag = false;
                                }
                            }
                        }else {
                            loadFlag=false;
                        }

                    } else {
                        loadFlag = false;
                    }


                }

            });
        } catch (Exception e) {
            Log.e(TAG, "fetchData: " + e);
            e.printStackTrace();
        }
    }
}
