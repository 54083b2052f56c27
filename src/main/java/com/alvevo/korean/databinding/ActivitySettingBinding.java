package com.alvevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvevo.korean.R;

/**
 * Binding for the activity_setting layout (the settings screen): the views the screen reads, found
 * by the Impl subclass.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clearCacheContainer;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llListPrivacy;

  @NonNull
  public final LinearLayout llListSdk;

  @NonNull
  public final LinearLayout loginOutContainer;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final LinearLayout removeContainer;

  @NonNull
  public final TextView versionTxt;

  /**
   * Fields are set in this parameter order, which is alphabetical and differs from the id order in
   * the Impl. Six LinearLayout arguments sit side by side, so swapping two of them still compiles.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clearCacheContainer, LinearLayout commentContainer, ImageView ivBack,
      LinearLayout llListPrivacy, LinearLayout llListSdk, LinearLayout loginOutContainer,
      View myTopbar, LinearLayout removeContainer, TextView versionTxt) {
    // The Impl passes 0 for _localFieldCount because no fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearCacheContainer = clearCacheContainer;
    this.commentContainer = commentContainer;
    this.ivBack = ivBack;
    this.llListPrivacy = llListPrivacy;
    this.llListSdk = llListSdk;
    this.loginOutContainer = loginOutContainer;
    this.myTopbar = myTopbar;
    this.removeContainer = removeContainer;
    this.versionTxt = versionTxt;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the returned root is detached and gets no layout params
    // from a container.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_setting layout. The result is cast to this class.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
