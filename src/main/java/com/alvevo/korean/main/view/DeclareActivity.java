/*
 * A static declaration screen with no data of its own. getBinding casts the base class's
 * dataBinding to this layout's binding type, which must happen before the status bar and listener
 * setup use the binding. The back icon closes the screen, and initView and initData stay empty.
 */
package com.alvevo.korean.main.view;

import com.alvevo.korean.R;
import com.alvevo.korean.comm.base.activity.BaseActivity;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.alvevo.korean.databinding.ActivityDeclareBinding;

public class DeclareActivity extends BaseActivity {
    private ActivityDeclareBinding binding;

    @Override
    protected void getBinding() {
        binding = (ActivityDeclareBinding) dataBinding;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_declare;
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(view -> {
            // supportFinishAfterTransition lets any shared-element exit transition play before the
            // activity finishes.
            this.supportFinishAfterTransition();
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

}
