/*
 * Exposes the views of the fragment_service layout as final typed fields, and creates the binding
 * either by inflating that layout or by attaching to a root that is already inflated. Every
 * inflate and bind overload ends in DataBindingUtil with R.layout.fragment_service. The overloads
 * without a component pass the default component. The subclass maps the views and hands them to
 * the protected constructor.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

/**
 * Typed references for the fragment_service views: the toolbar include and the three service
 * tiles. It has no variables.
 */
public abstract class FragmentServiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAmcRackRates;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llWarrantyPolicy;

  @NonNull
  public final View toolBar;

  /**
   * The views arrive already resolved, because the subclass picks them from its bindings array.
   * The parameter order here, not the layout order, decides which view lands in which field.
   */
  protected FragmentServiceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAmcRackRates, LinearLayout llService,
      LinearLayout llWarrantyPolicy, View toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAmcRackRates = llAmcRackRates;
    this.llService = llService;
    this.llWarrantyPolicy = llWarrantyPolicy;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only lends layout parameters and the view is not added to it.
    return DataBindingUtil.<FragmentServiceBinding>inflate(inflater, R.layout.fragment_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and the caller adds it to a hierarchy.
    return DataBindingUtil.<FragmentServiceBinding>inflate(inflater, R.layout.fragment_service, null, false, component);
  }

  public static FragmentServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentServiceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated fragment_service layout, because the cast relies on
    // that.
    return (FragmentServiceBinding)bind(component, view, R.layout.fragment_service);
  }
}
