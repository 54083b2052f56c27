package com.alvevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;

/**
 * Binding for the activity_member layout (the membership screen): the views the screen reads,
 * found by the Impl subclass.
 */
public abstract class ActivityMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView btnDy;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ImageView ivPayTypeWeixin;

  @NonNull
  public final ImageView ivPayTypeZhifubao;

  @NonNull
  public final LinearLayout layoutWeixin;

  @NonNull
  public final LinearLayout layoutZhifubao;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final RecyclerView rechageRecView;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTip;

  @NonNull
  public final TextView vipAgreement;

  @NonNull
  public final ImageView vipImg;

  @NonNull
  public final CheckBox ysCheck;

  /**
   * The eighteen parameters follow the field names in alphabetical order, and the Impl's super
   * call must pass them in exactly this order. Many neighbours share a type, such as the TextViews
   * agreement, btnDy and btnPay. A swapped argument therefore still compiles but wires the wrong
   * view.
   */
  protected ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreement, TextView btnDy, TextView btnPay, ViewFlipper flipper,
      ImageView ivPayTypeWeixin, ImageView ivPayTypeZhifubao, LinearLayout layoutWeixin,
      LinearLayout layoutZhifubao, LinearLayout loginContainer, View myTopbar, TextView privacy,
      RecyclerView rechageRecView, ImageView userHead, TextView userName, TextView userTip,
      TextView vipAgreement, ImageView vipImg, CheckBox ysCheck) {
    // The field count passed in says how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.btnDy = btnDy;
    this.btnPay = btnPay;
    this.flipper = flipper;
    this.ivPayTypeWeixin = ivPayTypeWeixin;
    this.ivPayTypeZhifubao = ivPayTypeZhifubao;
    this.layoutWeixin = layoutWeixin;
    this.layoutZhifubao = layoutZhifubao;
    this.loginContainer = loginContainer;
    this.myTopbar = myTopbar;
    this.privacy = privacy;
    this.rechageRecView = rechageRecView;
    this.userHead = userHead;
    this.userName = userName;
    this.userTip = userTip;
    this.vipAgreement = vipAgreement;
    this.vipImg = vipImg;
    this.ysCheck = ysCheck;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root. When it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, R.layout.activity_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The root element's layout_ attributes apply
    // only once it is placed in a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, R.layout.activity_member, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_member layout. Every field is typed to match
   * a view in that layout.
   */
  public static ActivityMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMemberBinding)bind(component, view, R.layout.activity_member);
  }
}
