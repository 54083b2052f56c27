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
import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Binding for the activity_course_detail layout (the course detail screen): the views the screen
 * reads, found by the Impl subclass.
 */
public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
  /**
   * Views of activity_course_detail, final and set once by the constructor from the Impl.
   */
  @NonNull
  public final TextView courseDetailTitle;

  @NonNull
  public final RecyclerView courseDetailView;

  @NonNull
  public final ImageView currVideoImg;

  @NonNull
  public final VideoView dkPlayer;

  @NonNull
  public final ImageView icPlayBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView lookNum;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout videoDetailContainer;

  @NonNull
  public final TextView views;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views must come in this parameter
   * order.
   */
  protected ActivityCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseDetailTitle, RecyclerView courseDetailView, ImageView currVideoImg,
      VideoView dkPlayer, ImageView icPlayBtn, ImageView ivBack, TextView lookNum, View myTopbar,
      LinearLayout rootView, TextView time, LinearLayout videoDetailContainer, TextView views) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseDetailTitle = courseDetailTitle;
    this.courseDetailView = courseDetailView;
    this.currVideoImg = currVideoImg;
    this.dkPlayer = dkPlayer;
    this.icPlayBtn = icPlayBtn;
    this.ivBack = ivBack;
    this.lookNum = lookNum;
    this.myTopbar = myTopbar;
    this.rootView = rootView;
    this.time = time;
    this.videoDetailContainer = videoDetailContainer;
    this.views = views;
  }

  /**
   * The component overloads are deprecated; callers use these forms, which pass the default
   * component.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not applied, as with
   * LayoutInflater.inflate(id, null).
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, null, false, component);
  }

  /**
   * Goes through DataBinderMapperImpl.getDataBinder, so a view that is not this layout's root
   * throws, whether it has no tag or another layout's tag.
   */
  public static ActivityCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns ActivityCourseDetailBindingImpl for this layout
    // id.
    return (ActivityCourseDetailBinding)bind(component, view, R.layout.activity_course_detail);
  }
}
