package com.alvevo.korean.comm.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Data-binding fragment: inflates getLayoutId, then runs initBinding, initStatuBarHeight,
 * initView, initListener and initData in that order when its view is created.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The binding of getLayoutId; subclasses cast it to their own binding class.
     */
    protected ViewDataBinding dataBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // The hooks run on every onCreateView, so a fragment whose view is recreated runs initData
        // again.
        initBinding();
        initStatuBarHeight();
        initView();
        initListener();
        initData();
        return dataBinding.getRoot();
    }

    protected abstract int getLayoutId();

    protected abstract void initBinding();

    protected abstract void initStatuBarHeight();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();
}
