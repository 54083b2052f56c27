/*
 * Acts as the home screen and routes taps to other screens: one entry opens HYActivity, and four
 * course entries open CourseDetailActivity, each for a fixed category id. toIntent builds that
 * intent. It always starts at position 0 and marks only the entry course as free. The presenter is
 * created with this view when the fragment is constructed.
 */
package com.alvevo.korean.home.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvevo.korean.R;
import com.alvevo.korean.comm.base.fragment.BaseFragment;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.alvevo.korean.course.view.CourseDetailActivity;
import com.alvevo.korean.databinding.FragmentHomeBinding;
import com.alvevo.korean.home.contract.HomeFragmentContract;
import com.alvevo.korean.home.presenter.HomeFragmentPresenter;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.List;

public class HomeFragment extends BaseFragment implements HomeFragmentContract.View {
    private FragmentHomeBinding binding;
    /**
     * Category ids sent to CourseDetailActivity as the "categoryId" extra; initListener maps each
     * button to one of them.
     */
    private final String GQ_COURSE = "3212";
    private final String SSY_COURSE = "3211";
    private final String ENTRY_COURSE = "3210";
    private final String BASE_COURSE = "3209";

    private HomeFragmentContract.Presenter presenter = new HomeFragmentPresenter(this);

    public HomeFragment() {
        // Required empty public constructor
    }

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initStatuBarHeight() {
        // Sizes the top bar to the status bar height through StatusBarUtil.
        StatusBarUtil.setMyBarHeight(binding.myTopbar, getActivity());
    }

    @Override
    protected void initBinding() {
        binding = (FragmentHomeBinding) dataBinding;
    }

    @Override
    public void initListener() {
        binding.hjfx.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), HYActivity.class);
            startActivity(intent);
        });
        binding.hygq.setOnClickListener(view -> toIntent(GQ_COURSE, false));
        binding.hyssy.setOnClickListener(view -> toIntent(SSY_COURSE, false));
        // The baseCourse button opens ENTRY_COURSE and is the only one passed as free; jjCourse
        // opens BASE_COURSE.
        binding.baseCourse.setOnClickListener(view -> toIntent(ENTRY_COURSE, true));
        binding.jjCourse.setOnClickListener(view -> toIntent(BASE_COURSE, false));
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setData(List<VideoInfoBean> info) {

    }

    /**
     * Passes the category, a start position of 0 and the free flag as extras on the
     * CourseDetailActivity intent.
     */
    private void toIntent(String categoryId, boolean isFree) {
        Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("pos", 0);
        intent.putExtra("free", isFree);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }
}
