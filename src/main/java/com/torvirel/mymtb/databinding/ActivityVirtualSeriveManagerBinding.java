/*
 * Gives typed entry points to the activity_virtual_serive_manager layout. Each overload without a
 * component fills in DataBindingUtil's default component and delegates to its full form. The full
 * forms pass R.layout.activity_virtual_serive_manager to DataBindingUtil.inflate or to
 * ViewDataBinding.bind and cast the result to this type.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

/**
 * Binding for activity_virtual_serive_manager. VirtualServiceManagerActivity looks its views up by
 * id, so it holds no view fields.
 */
public abstract class ActivityVirtualSeriveManagerBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass watches;
   * ActivityVirtualSeriveManagerBindingImpl passes 0.
   */
  protected ActivityVirtualSeriveManagerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityVirtualSeriveManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last given to DataBindingUtil.setDefaultComponent, and
    // it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVirtualSeriveManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return DataBindingUtil.<ActivityVirtualSeriveManagerBinding>inflate(inflater, R.layout.activity_virtual_serive_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVirtualSeriveManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVirtualSeriveManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached root without container layout
    // params.
    return DataBindingUtil.<ActivityVirtualSeriveManagerBinding>inflate(inflater, R.layout.activity_virtual_serive_manager, null, false, component);
  }

  public static ActivityVirtualSeriveManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVirtualSeriveManagerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_virtual_serive_manager layout.
    return (ActivityVirtualSeriveManagerBinding)bind(component, view, R.layout.activity_virtual_serive_manager);
  }
}
