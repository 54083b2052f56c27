package com.alvevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvevo.korean.R;

/**
 * Binding for the activity_hy layout (the HY screen): the views the screen reads, found by the
 * Impl subclass.
 */
public abstract class ActivityHyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final LinearLayout hjContainer;

  @NonNull
  public final View hjTip;

  @NonNull
  public final TextView hjTxt;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final LinearLayout rcContainer;

  @NonNull
  public final View rcTip;

  @NonNull
  public final TextView rcTxt;

  /**
   * Parameter order follows the field names and must match the super call in
   * ActivityHyBindingImpl. Note that hjTip and rcTip are plain Views.
   */
  protected ActivityHyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, LinearLayout hjContainer, View hjTip, TextView hjTxt, View myTopbar,
      LinearLayout rcContainer, View rcTip, TextView rcTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.hjContainer = hjContainer;
    this.hjTip = hjTip;
    this.hjTxt = hjTxt;
    this.myTopbar = myTopbar;
    this.rcContainer = rcContainer;
    this.rcTip = rcTip;
    this.rcTxt = rcTxt;
  }

  @NonNull
  public static ActivityHyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityHyBinding>inflateInternal(inflater, R.layout.activity_hy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root's layout_ attributes take effect only after
    // it is placed in a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHyBinding>inflateInternal(inflater, R.layout.activity_hy, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_hy layout.
   */
  public static ActivityHyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHyBinding)bind(component, view, R.layout.activity_hy);
  }
}
