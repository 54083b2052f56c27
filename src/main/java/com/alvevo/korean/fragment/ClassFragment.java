/*
 * Shows a two-column grid of video lessons from one fixed category and opens a lesson or the
 * recharge screen when an item is tapped. onCreateView sets the bar colours and then calls
 * initView. initView builds the grid over mList with ClassAdapter and calls fetchData while mList
 * is empty. The fetchData callback turns each returned VideoInfoBean into a ClassBean, choosing a
 * cover image along the way, and passes the new list to adapter.updateData. Tap handling checks
 * positions against mList, the list the adapter was built with.
 */
package com.alvevo.korean.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.alvevo.korean.R;
import com.alvevo.korean.activity.ClassActivity;
import com.alvevo.korean.activity.RechargeActivity;
import com.alvevo.korean.adapter.ClassAdapter;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.alvevo.korean.bean.ClassBean;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.comm.config.InitAdConfig;
import com.alvevo.korean.util.StudyImageUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ClassFragment extends Fragment implements  View.OnClickListener {


    private String TAG = "ClassFragment";
    /**
     * Handed to ClassAdapter at construction and read by the item click handler; initView requests
     * data only while it is empty.
     */
    private List<ClassBean> mList=new ArrayList<>();

    private RecyclerView recyclerView;
    private ClassAdapter adapter;
    /**
     * Category requested by the fetch in initView.
     */
    private  String categoryId="3254";

    public ClassFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout_* attributes from the XML are not
        // resolved against the container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_class, null);

        StatusBarUtil.setNavbarColor(getActivity());
        StatusBarUtil.setStatusBar(getActivity(), R.color.color_00000000);

        date();
        initView(view);



        return view;
    }

    private void initView(View view) {

        StatusBarUtil.setMyBarHeight(view.findViewById(R.id.my_topbar), getContext());

        // Two spans with vertical orientation, so items fill rows of two and the list scrolls
        // downward.
        GridLayoutManager manager=new GridLayoutManager(getActivity(),2);
        manager.setOrientation(RecyclerView.VERTICAL);
        adapter=new ClassAdapter(getActivity(),mList);
        recyclerView=view.findViewById(R.id.list);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(new ClassAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Ignores taps whose position is outside mList; with three items, position 3 does
                // nothing.
                if(mList!=null  && mList.size()>0 && mList.size()>position){

                    // Position 0 always opens the lesson. Any other position opens it only for a
                    // VIP user or when the pay flag is off. For example, a non-VIP user with the
                    // pay flag on who taps position 2 goes to RechargeActivity.
                    if(ResponseUtils.isVipUser() || !InitAdConfig.isOpenPayFlag() || position==0){
                        ClassBean b=mList.get(position);
                        Intent intent=new Intent(getActivity(),ClassActivity.class);
                        // The lesson screen receives the item's video id and title under the keys
                        // videoId and title.
                        intent.putExtra("videoId",b.getVideoId());
                        intent.putExtra("title",b.getTitle());
                        startActivity(intent);
                    }else{
                        startActivity(new Intent(getContext(),RechargeActivity.class));
                    }
                }
            }
        });

        //初始化数据
        if (mList == null || mList.size()==0) {
            // Skipped when mList already has items, so a populated list is not requested again.
            fetchData(categoryId);
        }


    }


    /**
     * 获取数据
     */
    public void fetchData(String categoryId) {
        try {
            // Asks for the first page of 20 items in this category with orderBy "1", sending the
            // current user's token.
            ReqVideoBean req = new ReqVideoBean();
            req.setAppId("korean_2");
            req.setCategoryId(categoryId);
            req.setOrderBy("1");
            req.setPageSize("20");
            req.setPageIndex("1");
            req.setToken(ResponseUtils.getUserToken());
            RequestGetVideo.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Network errors are only logged; the grid keeps whatever it showed before.
                    Log.d("DataUtil", "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped by getRealResponse before the success check and
                    // JSON parsing use it.
                    String realResponse= ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "onResponse: "+realResponse);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespVideoBean respVideoBean = new Gson().fromJson(realResponse, RespVideoBean.class);
                        // A response without rows leaves the adapter untouched.
                        if (respVideoBean.getRows() != null) {
                            List<VideoInfoBean> rows = respVideoBean.getRows();

                            List<ClassBean> list=new ArrayList<>();
                            for (VideoInfoBean videoInfoBean : rows) {
                                ClassBean bean=new ClassBean();
                                bean.setVideoId(videoInfoBean.getVideoId());
                                bean.setTitle(videoInfoBean.getTitle());

                                // Empty tags keep the served cover image. Otherwise a non-null
                                // value from StudyImageUtils.getCoverImg replaces it, and a null
                                // value falls back to the served cover.
                                if(StringUtils.isEmpty(videoInfoBean.getTags())){
                                    bean.setCoverImage(videoInfoBean.getCoverImage());
                                }else{
                                    Integer coverImg = StudyImageUtils.getCoverImg(videoInfoBean.getTags());
                                    if(coverImg==null){
                                        bean.setCoverImage(videoInfoBean.getCoverImage());
                                    }else{
                                        bean.setCoverImage(coverImg);
                                    }
                                }
                                list.add(bean);
                            }
                            // All mapped items reach the adapter in a single updateData call after
                            // the loop.
                            adapter.updateData(list);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions raised while building or sending the request are logged and swallowed, so
            // the fragment still shows its view.
            Log.e(TAG, "fetchData: "+e);
            e.printStackTrace();
        }
    }


    private void date() {

    }


    @Override
    public void onClick(View v) {

    }
}
