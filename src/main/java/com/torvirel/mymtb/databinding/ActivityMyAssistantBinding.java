/*
 * Holds final typed references to the activity_my_assistant views and offers static factories that
 * either inflate that layout or wrap a root view that is already inflated. Every factory ends in
 * DataBindingUtil with R.layout.activity_my_assistant, and the concrete subclass it builds looks
 * up the views and passes them to the protected constructor. The fields are therefore all set
 * once, before any factory returns.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

/**
 * Typed references for the activity_my_assistant views: toolbar, web view, error and loader
 * includes and the fragment container. It has no variables.
 */
public abstract class ActivityMyAssistantBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Declared as a plain View, like loaderView and udaanToolbar, so reaching a view inside it needs
   * a cast or findViewById.
   */
  @NonNull
  public final View errorView;

  @NonNull
  public final View loaderView;

  @NonNull
  public final WebView sdk;

  @NonNull
  public final View udaanToolbar;

  /**
   * The views are passed in field-name order, not layout order; the subclass reorders its
   * ID-indexed array to match, so the two argument lists must change together.
   */
  protected ActivityMyAssistantBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, View errorView, View loaderView, WebView sdk,
      View udaanToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.errorView = errorView;
    this.loaderView = loaderView;
    this.sdk = sdk;
    this.udaanToolbar = udaanToolbar;
  }

  @NonNull
  public static ActivityMyAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the tree is added to root, and the binding still refers to the
    // layout's own root view.
    return DataBindingUtil.<ActivityMyAssistantBinding>inflate(inflater, R.layout.activity_my_assistant, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityMyAssistantBinding>inflate(inflater, R.layout.activity_my_assistant, null, false, component);
  }

  public static ActivityMyAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view must be the root of an activity_my_assistant layout.
   */
  public static ActivityMyAssistantBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityMyAssistantBinding)bind(component, view, R.layout.activity_my_assistant);
  }
}
