/*
 * Abstract binding for the fragment_skill layout. It exposes eight views: five TextViews, a top
 * bar typed as a plain View, a RelativeLayout and a RecyclerView. It has the same pattern of
 * `inflate`/`bind` overloads as the other bindings: default-component versions delegate to
 * deprecated versions that take a component and use `R.layout.fragment_skill`. The constructor
 * takes the views in name order. The subclass must therefore reorder its mapped slots to match
 * these parameters.
 */
package com.alvevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;

public abstract class FragmentSkillBinding extends ViewDataBinding {
  @NonNull
  public final TextView gyx;

  @NonNull
  public final TextView ljyw;

  /**
   * Typed as a plain View, so callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View myTopbar;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final TextView other;

  @NonNull
  public final RelativeLayout refresh;

  @NonNull
  public final TextView zc;

  @NonNull
  public final TextView zjyw;

  /**
   * Keep this parameter order. Swapping two of the TextView parameters would still compile, but
   * each field would then hold the wrong view.
   */
  protected FragmentSkillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gyx, TextView ljyw, View myTopbar, RecyclerView newsList, TextView other,
      RelativeLayout refresh, TextView zc, TextView zjyw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gyx = gyx;
    this.ljyw = ljyw;
    this.myTopbar = myTopbar;
    this.newsList = newsList;
    this.other = other;
    this.refresh = refresh;
    this.zc = zc;
    this.zjyw = zjyw;
  }

  @NonNull
  public static FragmentSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSkillBinding>inflateInternal(inflater, R.layout.fragment_skill, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSkillBinding>inflateInternal(inflater, R.layout.fragment_skill, null, false, component);
  }

  public static FragmentSkillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSkillBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast because the base `bind` returns a `ViewDataBinding`.
    return (FragmentSkillBinding)bind(component, view, R.layout.fragment_skill);
  }
}
