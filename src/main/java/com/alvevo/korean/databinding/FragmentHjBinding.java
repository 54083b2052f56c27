package com.alvevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;

/**
 * Binding for the fragment_hj layout (the drama lines list): the views the screen reads, found by
 * the Impl subclass.
 */
public abstract class FragmentHjBinding extends ViewDataBinding {
  /**
   * No adapter or layout manager is set here; the caller supplies both.
   */
  @NonNull
  public final RecyclerView hjList;

  /**
   * The Impl passes 0 local fields and the list found at slot 1.
   */
  protected FragmentHjBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView hjList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hjList = hjList;
  }

  @NonNull
  public static FragmentHjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true the view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHjBinding>inflateInternal(inflater, R.layout.fragment_hj, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no container's layout params are applied.
    return ViewDataBinding.<FragmentHjBinding>inflateInternal(inflater, R.layout.fragment_hj, null, false, component);
  }

  public static FragmentHjBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHjBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_hj layout. The result is cast to this class.
    return (FragmentHjBinding)bind(component, view, R.layout.fragment_hj);
  }
}
