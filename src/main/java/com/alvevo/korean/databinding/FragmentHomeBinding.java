package com.alvevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvevo.korean.R;

/**
 * Binding for the fragment_home layout (the home tab): the views the screen reads, found by the
 * Impl subclass.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseCourse;

  @NonNull
  public final TextView hjfx;

  @NonNull
  public final TextView hygq;

  @NonNull
  public final TextView hyssy;

  @NonNull
  public final TextView jjCourse;

  @NonNull
  public final View myTopbar;

  /**
   * Five TextView parameters sit in a row, in alphabetical order. The Impl passes them by
   * position, so a swap still compiles and only puts the wrong view in a field.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseCourse, TextView hjfx, TextView hygq, TextView hyssy, TextView jjCourse,
      View myTopbar) {
    // The Impl passes 0 for _localFieldCount because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseCourse = baseCourse;
    this.hjfx = hjfx;
    this.hygq = hygq;
    this.hyssy = hyssy;
    this.jjCourse = jjCourse;
    this.myTopbar = myTopbar;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_home layout. The result is cast to this class.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
