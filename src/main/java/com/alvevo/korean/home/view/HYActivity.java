/*
 * Hosts two tabs, FragmentHj and FragmentRc, stacked in one container. A tab switch hides one
 * fragment and shows the other, so each keeps its state and any loaded data. initView has to set
 * fragmentManager and both fragments before any tab click, because the click handlers use them.
 * Each tab click also swaps which indicator is visible and which label gets the highlight color.
 */
package com.alvevo.korean.home.view;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.alvevo.korean.R;
import com.alvevo.korean.comm.base.activity.BaseActivity;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.alvevo.korean.databinding.ActivityHyBinding;

public class HYActivity extends BaseActivity {
    private ActivityHyBinding binding;
    private FragmentRc fragmentRc;
    private FragmentHj fragmentHj;
    private FragmentManager fragmentManager;

    @Override
    protected void getBinding() {
        binding = (ActivityHyBinding) dataBinding;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Closing runs any shared-element exit transition before the activity finishes.
        binding.btnClose.setOnClickListener(view -> supportFinishAfterTransition());
        binding.hjContainer.setOnClickListener(view -> {
            // Shows the fetched-list fragment, then marks its tab as selected and greys out the
            // other label.
            fragmentManager.beginTransaction().hide(fragmentRc).show(fragmentHj).commit();
            binding.hjTip.setVisibility(View.VISIBLE);
            binding.rcTip.setVisibility(View.GONE);
            binding.hjTxt.setTextColor(Color.parseColor("#ff31385c"));
            binding.rcTxt.setTextColor(Color.parseColor("#ffc5c5c5"));
        });
        binding.rcContainer.setOnClickListener(view -> {
            // Mirrors the other tab: shows the fixed-list fragment and moves the indicator and the
            // highlight color to this tab.
            fragmentManager.beginTransaction().show(fragmentRc).hide(fragmentHj).commit();
            binding.hjTip.setVisibility(View.GONE);
            binding.rcTip.setVisibility(View.VISIBLE);
            binding.rcTxt.setTextColor(Color.parseColor("#ff31385c"));
            binding.hjTxt.setTextColor(Color.parseColor("#ffc5c5c5"));
        });
    }

    @Override
    protected void initView() {
        fragmentManager = getSupportFragmentManager();
        // Recreated (e.g. on rotation), the fragment manager has restored both fragments; the
        // tabs switch those, and no second pair is added over them.
        fragmentRc = (FragmentRc) fragmentManager.findFragmentByTag("rc");
        fragmentHj = (FragmentHj) fragmentManager.findFragmentByTag("hj");
        if (fragmentRc == null || fragmentHj == null) {
            fragmentRc = FragmentRc.newInstance();
            fragmentHj = FragmentHj.newInstance();
            // Both fragments are added in one transaction with FragmentRc hidden, so FragmentHj is
            // the visible tab on first launch. The tags let the lookup above find them again after
            // recreation.
            fragmentManager.beginTransaction().add(R.id.layout_container, fragmentRc, "rc").hide(fragmentRc).add(R.id.layout_container, fragmentHj, "hj").commit();
        }
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hy;
    }
}
