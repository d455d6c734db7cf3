/*
 * Abstract data-binding class for the activity_container layout that exposes its frame container,
 * loader view and toolbar as final fields. The inflate overloads create the layout through
 * DataBindingUtil, and the bind overloads wrap a view that is already inflated. Overloads without
 * a DataBindingComponent pass the default one. A concrete subclass finds the views and hands them
 * to the protected constructor.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

public abstract class ActivityContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View loaderView;

  @NonNull
  public final View udaanToolbar;

  protected ActivityContainerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, View loaderView, View udaanToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loaderView = loaderView;
    this.udaanToolbar = udaanToolbar;
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityContainerBinding>inflate(inflater, R.layout.activity_container, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the layout parameters of the root view are not resolved against a container
    // until the caller adds it to one.
    return DataBindingUtil.<ActivityContainerBinding>inflate(inflater, R.layout.activity_container, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view inflated from activity_container rather than creating a new one.
   */
  public static ActivityContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityContainerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityContainerBinding)bind(bindingComponent, view, R.layout.activity_container);
  }
}
