/*
 * Shows a vertical list of video entries fetched from a remote service and lets the user share or
 * copy each entry's description. initView wires up the RecyclerView and its child-click handler,
 * and initData starts fetchData with a fixed category id. The response handler appends rows to
 * mList and refreshes hjAdapter. The click handler reads mList by adapter position, so the list it
 * indexes must be the same one that was handed to the adapter.
 */
package com.alvevo.korean.home.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.alvevo.korean.R;
import com.alvevo.korean.comm.base.fragment.BaseFragment;
import com.alvevo.korean.comm.config.InitAdConfig;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.databinding.FragmentHjBinding;
import com.alvevo.korean.home.adapter.HjAdapter;
import com.alvevo.korean.member.view.MemberActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

public class FragmentHj extends BaseFragment {
    private FragmentHjBinding binding;
    /**
     * Handed to hjAdapter in initView; fetchData only appends to it, and the click handler reads
     * descriptions from it by position.
     */
    private List<VideoInfoBean> mList = new ArrayList<>();
    private HjAdapter hjAdapter;

    public static FragmentHj newInstance() {
        Bundle args = new Bundle();
        FragmentHj fragment = new FragmentHj();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        hjAdapter = new HjAdapter(R.layout.item_hj, mList);
        binding.hjList.setLayoutManager(manager);
        binding.hjList.setAdapter(hjAdapter);
        // Adds a fixed 100-pixel gap below every row, the last one included.
        binding.hjList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = 100;
            }
        });

        // Only these two child views report clicks; any other id reaches the default branch and
        // does nothing.
        hjAdapter.addChildClickViewIds(R.id.shared, R.id.copy);
        hjAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.shared:
                    // When the pay flag is on, a non-VIP user is sent to the membership screen
                    // instead of sharing; with the flag off, everyone can share.
                    if(InitAdConfig.isOpenPayFlag() && !ResponseUtils.isVipUser()){
                        startActivity(new Intent(requireActivity(), MemberActivity.class));
                        return;
                    }
                    // Sends the entry's description as plain text through the system chooser, so
                    // the user picks the receiving app.
                    Intent textIntent = new Intent(Intent.ACTION_SEND);
                    textIntent.putExtra(Intent.EXTRA_TEXT, mList.get(position).getDescription());
                    textIntent.setType("text/plain");
                    startActivity(Intent.createChooser(textIntent, "share"));
                    break;
                case R.id.copy:
                    // Uses the same membership gate as sharing: with the pay flag on, a non-VIP
                    // tap opens MemberActivity and copies nothing.
                    if(InitAdConfig.isOpenPayFlag() && !ResponseUtils.isVipUser()){
                        startActivity(new Intent(requireActivity(), MemberActivity.class));
                        return;
                    }
                    // requireNonNull throws if the fragment is no longer attached to an activity
                    // when the tap arrives.
                    ClipboardManager cm = (ClipboardManager) Objects.requireNonNull(getActivity()).getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(mList.get(position).getDescription());
                    // Short toast confirming the copy.
                    Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        fetchData("3213");
    }

    @Override
    protected void initStatuBarHeight() {

    }

    @Override
    protected void initBinding() {
        binding = (FragmentHjBinding) dataBinding;
    }

    /**
     * Requests the first page of up to ten items for the given category and appends any returned
     * rows to mList. Nothing is cleared first, so two calls for the same category show those rows
     * twice. Network errors are only logged. A non-success reply, null rows or an empty page leave
     * both the list and the adapter untouched.
     */
    public void fetchData(String categoryId) {
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            // Paging values are sent as strings, and only page 1 is ever requested here.
            reqVideoBean.setPageSize("10");
            reqVideoBean.setOrderBy("1");
            reqVideoBean.setPageIndex("1");
            reqVideoBean.setCategoryId(categoryId);//分类ID
            reqVideoBean.setAppId("korean_2");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.d("DataUtil", "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int i) {
                    // The raw body is unwrapped first, because both the success check and the Gson
                    // parse read the unwrapped string.
                    String realstr = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realstr)) {
                        Gson gson = new Gson();
                        RespVideoBean respVideoBean = gson.fromJson(realstr, RespVideoBean.class);
                        if (respVideoBean.getRows() != null) {
                            List<VideoInfoBean> homeCouser = respVideoBean.getRows();
                            if (homeCouser.size() > 0) {
                                mList.addAll(homeCouser);
                                // A full refresh is used rather than a range insert, so every
                                // visible row is rebound.
                                hjAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Only failures thrown while building or submitting the request land here; the
            // callback methods above have their own paths.
            Log.e("GDTNativeAdUtils", "fetchData: " + e);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hj;
    }
}
