package com.alvevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvevo.korean.R;

/**
 * Binding for the activity_declare layout (the subscription statement): the views the screen
 * reads, found by the Impl subclass.
 */
public abstract class ActivityDeclareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View myTopbar;

  /**
   * Parameter order must match the super call in ActivityDeclareBindingImpl. Both views are
   * assigned once and never change.
   */
  protected ActivityDeclareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, View myTopbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
  }

  @NonNull
  public static ActivityDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which stays null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeclareBinding>inflateInternal(inflater, R.layout.activity_declare, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeclareBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached. The root element's layout_
    // attributes are therefore ignored until it is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeclareBinding>inflateInternal(inflater, R.layout.activity_declare, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_declare layout.
   */
  public static ActivityDeclareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeclareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeclareBinding)bind(component, view, R.layout.activity_declare);
  }
}
