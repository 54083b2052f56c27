/*
 * Shows one category's items fetched through RequestGetVideo, ten per page, with load-more and no
 * pull-down refresh; tapping a row copies its title to the clipboard. onCreate builds the list and
 * adapter, reads the category id from the intent, requests page 1, then wires the load-more
 * listener that asks for later pages. Each successful page with rows is appended through the
 * adapter.
 */
package com.alvevo.korean.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevo.korean.R;
import com.alvevo.korean.adapter.StatementAdapter;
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

public class StatementActivity extends AppCompatActivity {
    private static final String TAG = "StatementActivity";
    private SmartRefreshLayout refresh;
    private RecyclerView recyclerView;
    /**
     * This list is handed to StatementAdapter, and item clicks read titles from it by position.
     */
    private List<VideoInfoBean> mList = new ArrayList<>();
    /**
     * The page number sent with the next request; it starts at 1 and goes up by one for each
     * load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 100;
    private int total = 0;
    private int totalPage = 1;
    private boolean loadFlag = true;
    /**
     * Initial category, replaced in intData by the caller's "id" extra.
     */
    private  String id = "3290";
    private String title = "";
    private StatementAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statement);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        initview();
        intData();
        // Runs once intData has read the category passed by the caller.
        fetchData(id);
        // refresh is assigned here, after the first fetchData call; that request's callbacks use
        // refresh.finishLoadMore, so they depend on arriving after onCreate has returned.
        initLister();
    }

    private void initLister() {
        refresh = findViewById(R.id.refresh);
        // Pull-down refresh is disabled; new pages are requested only through load-more at the end
        // of the list.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The page index is advanced before the request and rolled back if it fails; the
            // response closes the load-more indicator.
            pageIndex++;
            fetchData(id);
        });
    }

    private void initview() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new StatementAdapter(this,mList);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new StatementAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
               // The tapped title is kept in the field and then copied.
               title = mList.get(position).getTitle();
                setCopy(title);
            }
        });

    }

    public void setCopy(String content){
        // Replaces the clipboard text with the given content and confirms with a long toast.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(content);
        Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
    }
    private void intData() {
        id = getIntent().getStringExtra("id");
    }

    public void fetchData(String id) {
        try {
            ReqVideoBean videoBean = new ReqVideoBean();
            videoBean.setAppId("korean_2");
            videoBean.setCategoryId(id);
            videoBean.setOrderBy("1");
            // Each request asks for ten rows and sends the current pageIndex as a string; after
            // two load-mores it sends "3".
            videoBean.setPageSize("10");
            videoBean.setPageIndex(""+pageIndex);
            RequestGetVideo.getData(videoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d("DataUtil", "网络错误:" + e.getMessage());
                    // Undoes the increment made by the load-more listener, so the next attempt
                    // asks for the same page. For example, a failed page 3 leaves pageIndex at 2,
                    // and the retry sends 3 again.
                    pageIndex--;
                    refresh.finishLoadMore();
                }
                @Override
                public void onResponse(String response, int id) {
                    // The indicator is closed before any parsing, so it stops even when the
                    // response is rejected or empty.
                    refresh.finishLoadMore();
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "onRResponse: " + resp);
                    if (ResponseUtils.isSuccess(resp)) {
                        RespVideoBean bean = new Gson().fromJson(resp, RespVideoBean.class);
                        // Rows are appended only when the rows list exists, total is non-empty and
                        // the list holds at least one item.
                        if (bean.getRows() != null) {
                            if (EmptyUtils.isNotEmpty(bean.getTotal())) {
                                // This local list is separate from the mList field; the rows reach
                                // the screen only through adapter.addData.
                                List<VideoInfoBean> mList = bean.getRows();
                                Log.e("EEEEEEEEEEEE", "onResponse: "+mList.size() );
                                if(mList.size() > 0) {
                                        adapter.addData(bean.getRows());
                                }
                            }
                            loadFlag = true;
                        }
                    }
                }
            });
        }catch (Exception e) {
            // An exception while building the request is only logged.
            Log.e(TAG, "fetchData: "+e );
            e.printStackTrace();
        }
    }
}
