/*
 * Builds a home screen of topic tiles, feature entries and a short list of free items, with a
 * toggle between a video panel and a text panel. initView binds the views, wires the tiles to the
 * two gate methods and starts getFeedBackListData. That method requests three items from
 * freeCategoryId and hands the rows to IndexFreeAdapter. onClick sends the feature entries and
 * banner to their activities with fixed ids and switches which panel pair is visible. Topic tiles
 * are gated behind VIP status and the pay flag; free-list items and feature entries are not.
 */
package com.alvevo.korean.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.alvevo.korean.R;
import com.alvevo.korean.activity.CourseActivity;
import com.alvevo.korean.activity.DialogueActivity;
import com.alvevo.korean.activity.GrammarActivity;
import com.alvevo.korean.activity.RechargeActivity;
import com.alvevo.korean.activity.StatementActivity;
import com.alvevo.korean.adapter.IndexFreeAdapter;
import com.alvevo.korean.home.view.HYActivity;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.comm.config.InitAdConfig;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class IndexFragment extends Fragment implements View.OnClickListener {


    private String TAG = "IndexFragment";
    /**
     * Passed to GrammarActivity under the key categoryId.
     */
    private String categoryId="3292";
    /**
     * Passed to DialogueActivity under the key "Id"; it differs in case from the field id below,
     * which goes to a different screen.
     */
    private String Id="3291";

    /**
     * Passed to StatementActivity under the key "id".
     */
    private String id="3290";

    private RelativeLayout preparation,lorean,primary,intermediate,senior,fication,home_banner;
    private LinearLayout dialogue,statement,grammar,freeVideo,freeText,llVideo,llText;
    private View viewVideo,viewText;
    private RecyclerView rvFree;
    /**
     * List given to IndexFreeAdapter at construction; the item click handler reads titles from it
     * by position.
     */
    private List<VideoInfoBean> VideoInfoBeans=new ArrayList<>();
    private IndexFreeAdapter adapter;

    /**
     * Category of the free list, used both in the request and as the category passed on tap.
     */
    private String freeCategoryId="3451";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_* attributes are not resolved against
        // the container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_index, null);
        initView(view);
        return view;
    }


    private void initView(View view) {
        preparation=view.findViewById(R.id.preparation);
        lorean=view.findViewById(R.id.lorean);
        primary=view.findViewById(R.id.primary);
        intermediate=view.findViewById(R.id.intermediate);
        senior=view.findViewById(R.id.senior);
        fication=view.findViewById(R.id.fication);
        home_banner=view.findViewById(R.id.home_banner);

        dialogue=view.findViewById(R.id.dialogue);
        statement=view.findViewById(R.id.statement);
        grammar=view.findViewById(R.id.grammar);

        home_banner.setOnClickListener(this);
        dialogue.setOnClickListener(this);
        statement.setOnClickListener(this);
        grammar.setOnClickListener(this);
        // All six tiles open CourseActivity; each passes its own title and category id.
        preparation.setOnClickListener(v -> toSingleIntent("topik备考经验","3246"));
        lorean .setOnClickListener(v -> toSingleIntent("韩语歌曲教学","3247"));
        primary.setOnClickListener(v -> toSingIntent("初级词汇","3248"));
        intermediate.setOnClickListener(v -> toSingIntent("中级词汇","3249"));
        senior.setOnClickListener(v -> toSingIntent("高级词汇","3250"));
        fication.setOnClickListener(v -> toSingIntent("分类学习","3251"));

        freeVideo=view.findViewById(R.id.freeVideo);
        freeVideo.setOnClickListener(this);
        viewVideo=view.findViewById(R.id.viewVideo);
        llVideo=view.findViewById(R.id.llVideo);
        freeText=view.findViewById(R.id.freeText);
        freeText.setOnClickListener(this);
        viewText=view.findViewById(R.id.viewText);
        llText=view.findViewById(R.id.llText);
        rvFree=view.findViewById(R.id.rvFree);

        // A grid with one span lays the free items out as a single column.
        GridLayoutManager manager=new GridLayoutManager(getActivity(),1);
        rvFree.setLayoutManager(manager);
        adapter=new IndexFreeAdapter(getActivity(),VideoInfoBeans);
        rvFree.setAdapter(adapter);
        // The request starts here, and its callback feeds the adapter created just above, so the
        // adapter must exist before this call.
        getFeedBackListData();

        adapter.setOnItemClickListener(new IndexFreeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent=new Intent(getActivity(), CourseActivity.class);
                // The title comes from VideoInfoBeans at the tapped position, so this relies on
                // that list holding the rows the adapter displays.
                intent.putExtra("title",VideoInfoBeans.get(position).getTitle());
                intent.putExtra("categoryId",freeCategoryId);
                // The position is passed along with the free category id so the course screen
                // can pick the same item from the same category.
                intent.putExtra("position",position);
                startActivity(intent);
            }
        });





    }

    /**
     * Opens CourseActivity for the category unless the user is not VIP and the pay flag is on, in
     * which case the recharge screen opens instead.
     */
    private void toSingleIntent(String title,String categoryId){
        // The recharge screen opens only when both conditions hold. A VIP user, or any user while
        // the pay flag is off, goes straight to the course.
        if(!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag()){
            startActivity(new Intent(getContext(),RechargeActivity.class));
        }else{
            Intent intent=new Intent(getActivity(), CourseActivity.class);
            intent.putExtra("title",title);
            intent.putExtra("categoryId",categoryId);
            startActivity(intent);
        }
    }


    /**
     * Same gate and target as toSingleIntent.
     */
    private void toSingIntent(String title,String categoryId){
        if(!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag()){
            startActivity(new Intent(getContext(),RechargeActivity.class));
        }else{
            Intent intent=new Intent(getActivity(), CourseActivity.class);
            intent.putExtra("title",title);
            intent.putExtra("categoryId",categoryId);
            startActivity(intent);
        }
    }


    private void getFeedBackListData() {

        try {
            // Requests three items ordered by "1" from the free category; unlike the lesson grid
            // request, it sets no token or page index.
            ReqVideoBean reqBean = new ReqVideoBean();
            reqBean.setCategoryId(freeCategoryId);
            reqBean.setAppId("korean_2");
            reqBean.setOrderBy("1");
            reqBean.setPageSize("3");
            RequestGetVideo.getData(reqBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Failures are only logged; the free list stays as it was.
                    Log.d(TAG,"TAG 网络错误:"+e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse= ResponseBaseUtils.getRealResponse(response);
                    if(ResponseUtils.isSuccess(realResponse)){
                        RespVideoBean respVideoBean=new Gson().fromJson(realResponse,RespVideoBean.class);
                        // Beyond isSuccess, the parsed body must be non-null and carry code "0"
                        // before its rows reach the adapter.
                        if(respVideoBean!=null && "0".equals(respVideoBean.getCode())){
                            adapter.updateData(respVideoBean.getRows());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id across the four navigation entries and the two panel toggles
        // registered in initView.
        switch (v.getId()){
            case R.id.statement:

                Intent statement=new Intent(getActivity(),StatementActivity.class);
                // StatementActivity receives the fixed id under the key "id".
                statement.putExtra("id",id);
                startActivity(statement);
                break;

            case R.id.dialogue:
                Intent intent=new Intent(getActivity(), DialogueActivity.class);
                intent.putExtra("Id",Id);
                startActivity(intent);
                break;

            case R.id.grammar:

                Intent gra=new Intent(getActivity(),GrammarActivity.class);
                gra.putExtra("categoryId",categoryId);
                startActivity(gra);
                break;

            // The banner opens HYActivity without the VIP or pay-flag check.
            case R.id.home_banner:
                startActivity(new Intent(getActivity(),HYActivity.class));
                break;

            case R.id.freeVideo:
                // Tapping freeVideo hides the text indicator and panel and shows the video pair;
                // freeText does the reverse, so after either tap exactly one pair is visible.
                viewText.setVisibility(View.GONE);
                llText.setVisibility(View.GONE);
                viewVideo.setVisibility(View.VISIBLE);
                llVideo.setVisibility(View.VISIBLE);
                break;
            case R.id.freeText:
                viewVideo.setVisibility(View.GONE);
                llVideo.setVisibility(View.GONE);
                viewText.setVisibility(View.VISIBLE);
                llText.setVisibility(View.VISIBLE);
                break;
        }
    }
}
