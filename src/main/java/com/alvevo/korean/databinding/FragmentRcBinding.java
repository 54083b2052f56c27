/*
 * Abstract binding for the fragment_rc layout that exposes its one RecyclerView. The static
 * methods come in pairs: the `inflate` overloads build a new view tree from
 * `R.layout.fragment_rc`, and the `bind` overloads wrap a view tree that already exists. Each
 * non-deprecated overload fills in `DataBindingUtil.getDefaultComponent()` and passes the call to
 * its deprecated counterpart, which takes the component explicitly.
 */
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

public abstract class FragmentRcBinding extends ViewDataBinding {
  /**
   * Set once in the constructor. The subclass passes the view it mapped from `R.id.rc_list`.
   */
  @NonNull
  public final RecyclerView rcList;

  protected FragmentRcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcList = rcList;
  }

  @NonNull
  public static FragmentRcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRcBinding>inflateInternal(inflater, R.layout.fragment_rc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. Layout params from a container are therefore not
    // applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRcBinding>inflateInternal(inflater, R.layout.fragment_rc, null, false, component);
  }

  public static FragmentRcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRcBinding bind(@NonNull View view, @Nullable Object component) {
    // The base `bind` returns a `ViewDataBinding`, so the result is cast to this layout's binding
    // type.
    return (FragmentRcBinding)bind(component, view, R.layout.fragment_rc);
  }
}
