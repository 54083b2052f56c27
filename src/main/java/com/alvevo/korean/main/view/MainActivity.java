/*
 * Hosts the tabbed main screen. initData calls presenter.subscribe, and the presenter calls
 * initTab back with its fragments and tab views. initTab wraps the fragments in a pager adapter
 * and links the bottom tab bar to that pager. Back presses go to the presenter instead of closing
 * the activity.
 */
package com.alvevo.korean.main.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvevo.korean.R;
import com.alvevo.korean.comm.base.activity.BaseActivity;
import com.alvevo.korean.databinding.ActivityMainBinding;
import com.alvevo.korean.main.contract.MainContract;
import com.alvevo.korean.main.presenter.MainPresenter;

import java.util.List;

public class MainActivity extends BaseActivity implements MainContract.View {

    /**
     * data
     */
    private ActivityMainBinding binding;
    private FragmentPagerAdapter adapter;


    /**
     * bll
     */
    private MainContract.Presenter presenter = new MainPresenter(this, this);

    @Override
    protected void getBinding() {
        binding = (ActivityMainBinding) dataBinding;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        presenter.subscribe();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initTab(List<Fragment> fragments, List<BottomTabView.TabItemView> mItemViews) {
        // getItem and getCount read the passed list directly, so page i is fragments.get(i),
        // matching tab i in mItemViews.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        binding.viewPager.setAdapter(adapter);
        // With the limit equal to the page count (three here), every page stays alive when you
        // switch tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.bottomTabView.setTabItemViews(mItemViews);
        // The tab views are set before linking, so the bar already has its items when it attaches
        // to the pager.
        binding.bottomTabView.setUpWithViewPager(binding.viewPager);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity directly; only the presenter's
        // dialog can exit.
        presenter.onBack();
    }

    @Override
    protected void initStatusBarHeight() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
