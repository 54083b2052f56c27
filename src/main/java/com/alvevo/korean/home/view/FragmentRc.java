/*
 * Shows a fixed, locally supplied list of strings from HYList.getRC in a vertical RecyclerView
 * through NewsAdapter, with no network request. The binding is assigned in initStatuBarHeight
 * rather than in initBinding. Because initView dereferences binding, that call has to come first.
 */
package com.alvevo.korean.home.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;
import com.alvevo.korean.comm.base.fragment.BaseFragment;
import com.alvevo.korean.databinding.FragmentRcBinding;
import com.alvevo.korean.news.adapter.NewsAdapter;
import com.alvevo.korean.news.model.HYList;

import java.util.ArrayList;
import java.util.List;

public class FragmentRc extends BaseFragment {
    private FragmentRcBinding binding;
    private List<String> mList = new ArrayList<>();
    private NewsAdapter newsAdapter;

    public static FragmentRc newInstance() {
        Bundle args = new Bundle();
        FragmentRc fragment = new FragmentRc();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initStatuBarHeight() {
        // binding stays null until this runs, and initView depends on it.
        binding = (FragmentRcBinding) dataBinding;
    }

    @Override
    protected void initBinding() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The strings are appended, not replaced; mList starts empty, so a single initView call
        // shows each entry once.
        mList.addAll(HYList.getRC());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        newsAdapter = new NewsAdapter(R.layout.item_news, mList);
        binding.rcList.setLayoutManager(manager);
        binding.rcList.setAdapter(newsAdapter);
        // Leaves a 45-pixel gap under each row.
        binding.rcList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = 45;
            }
        });
    }

    @Override
    protected void initData() {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rc;
    }
}
