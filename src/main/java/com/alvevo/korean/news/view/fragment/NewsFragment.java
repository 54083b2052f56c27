/*
 * Shows a news list with five tab buttons, each picking one list by index. Clicking a tab asks the
 * presenter for that index and restyles the tabs so only the chosen one is highlighted; the
 * presenter answers through setData, which replaces the news list in place and notifies the
 * adapter. initData loads index 0 on start, so setData needs the adapter built in initView.
 */
package com.alvevo.korean.news.view.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;
import com.alvevo.korean.comm.base.fragment.BaseFragment;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.alvevo.korean.databinding.FragmentSkillBinding;
import com.alvevo.korean.news.adapter.NewsAdapter;
import com.alvevo.korean.news.contract.NewsFragmentContract;
import com.alvevo.korean.news.presenter.NewsFragmentPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NewsFragment extends BaseFragment implements NewsFragmentContract.View {

    /**
     * Builds the fragment with an empty arguments Bundle; nothing is read from it here.
     */
    public static NewsFragment newInstance() {
        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentSkillBinding binding;
    private NewsFragmentContract.Presenter presenter = new NewsFragmentPresenter(this);
    private NewsAdapter newsAdapter;
    private int current = 1;
    /**
     * Backing list handed to the adapter at construction; setData clears and refills this same
     * object instead of assigning a new list.
     */
    private List<String> news = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_skill;
    }

    @Override
    protected void initStatuBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, getActivity());
    }

    @Override
    protected void initBinding() {
        binding = (FragmentSkillBinding) dataBinding;
    }

    @Override
    public void initData() {
        // Only loads data; tab styling is not touched here, so no tab is restyled until one is
        // clicked.
        presenter.fetchData(0);
    }

    @Override
    protected void initView() {
        presenter.bindFragment(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);

        newsAdapter = new NewsAdapter(R.layout.item_news, news);
        binding.newsList.setLayoutManager(manager);
        binding.newsList.setAdapter(newsAdapter);
        // Adds 45 pixels below every row as the gap between items; the value is raw pixels, not
        // scaled by screen density.
        binding.newsList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = 45;
            }
        });
    }

    @Override
    public void initListener() {
        // Each tab passes the same index to fetchData and changeStyle, so the highlighted tab and
        // the shown list stay in step: ljyw 0, zjyw 1, gyx 2, zc 3, other 4.
        binding.ljyw.setOnClickListener(v -> {
            presenter.fetchData(0);
            changeStyle(0);
        });

        binding.zjyw.setOnClickListener(v -> {
            presenter.fetchData(1);
            changeStyle(1);
        });

        binding.gyx.setOnClickListener(v -> {
            presenter.fetchData(2);
            changeStyle(2);
        });

        binding.zc.setOnClickListener(v -> {
            presenter.fetchData(3);
            changeStyle(3);
        });

        binding.other.setOnClickListener(v -> {
            presenter.fetchData(4);
            changeStyle(4);
        });
    }

    @Override
    public void setData(List<String> data) {
        // requireNonNull throws if the fragment is no longer attached to an activity when data
        // arrives; the clear, refill and notify run together on the UI thread, so the adapter
        // never reads a half-filled list.
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            news.clear();
            news.addAll(data);
            newsAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Resets all five tabs to skill_bg1 with text color #16193E, then gives only the tab at index
     * skill_bg and color #ff02dbb1; for example index 2 leaves four plain tabs and highlights gyx.
     * An index outside 0 to 4 leaves every tab plain.
     */
    private void changeStyle(int index) {
        binding.ljyw.setBackgroundResource(R.drawable.skill_bg1);
        binding.ljyw.setTextColor(Color.parseColor("#16193E"));

        binding.zjyw.setBackgroundResource(R.drawable.skill_bg1);
        binding.zjyw.setTextColor(Color.parseColor("#16193E"));

        binding.gyx.setBackgroundResource(R.drawable.skill_bg1);
        binding.gyx.setTextColor(Color.parseColor("#16193E"));

        binding.zc.setBackgroundResource(R.drawable.skill_bg1);
        binding.zc.setTextColor(Color.parseColor("#16193E"));

        binding.other.setBackgroundResource(R.drawable.skill_bg1);
        binding.other.setTextColor(Color.parseColor("#16193E"));

        switch (index) {
            case 0:
                binding.ljyw.setBackgroundResource(R.drawable.skill_bg);
                binding.ljyw.setTextColor(Color.parseColor("#ff02dbb1"));
                break;
            case 1:
                binding.zjyw.setBackgroundResource(R.drawable.skill_bg);
                binding.zjyw.setTextColor(Color.parseColor("#ff02dbb1"));
                break;
            case 2:
                binding.gyx.setBackgroundResource(R.drawable.skill_bg);
                binding.gyx.setTextColor(Color.parseColor("#ff02dbb1"));
                break;
            case 3:
                binding.zc.setBackgroundResource(R.drawable.skill_bg);
                binding.zc.setTextColor(Color.parseColor("#ff02dbb1"));
                break;
            case 4:
                binding.other.setBackgroundResource(R.drawable.skill_bg);
                binding.other.setTextColor(Color.parseColor("#ff02dbb1"));
                break;
            default:
                break;
        }
    }
}
