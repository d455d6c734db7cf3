/*
 * Holds typed, public references to the views of the fragment_warranty_policy layout: option rows
 * and lists, loaders, a calculate button, a scroll container and a toolbar view. The static
 * inflate and bind methods create or wrap that layout through DataBindingUtil and cast the result
 * to this type, using the default binding component when none is passed. The constructor only
 * stores the views handed to it by a subclass and passes the observable count on to
 * ViewDataBinding.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.R;

public abstract class FragmentWarrantyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout amcRateCalculate;

  @NonNull
  public final ImageView bottomLoader;

  @NonNull
  public final Button buttonCalculate;

  @NonNull
  public final LinearLayout llSelectApplication;

  @NonNull
  public final LinearLayout llSelectEmissionType;

  @NonNull
  public final LinearLayout llSelectSeries;

  @NonNull
  public final LinearLayout llSelectVehicle;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final RecyclerView rvApplication;

  @NonNull
  public final RecyclerView rvEmission;

  @NonNull
  public final RecyclerView rvSeries;

  @NonNull
  public final RecyclerView rvVehicleType;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View toolBar;

  /**
   * Parameter order must match the subclass call. The four LinearLayout and four RecyclerView
   * parameters would accept swapped arguments without a compile error.
   */
  protected FragmentWarrantyPolicyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout amcRateCalculate, ImageView bottomLoader,
      Button buttonCalculate, LinearLayout llSelectApplication, LinearLayout llSelectEmissionType,
      LinearLayout llSelectSeries, LinearLayout llSelectVehicle, ImageView loader,
      RecyclerView rvApplication, RecyclerView rvEmission, RecyclerView rvSeries,
      RecyclerView rvVehicleType, ScrollView scrollView, View toolBar) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.amcRateCalculate = amcRateCalculate;
    this.bottomLoader = bottomLoader;
    this.buttonCalculate = buttonCalculate;
    this.llSelectApplication = llSelectApplication;
    this.llSelectEmissionType = llSelectEmissionType;
    this.llSelectSeries = llSelectSeries;
    this.llSelectVehicle = llSelectVehicle;
    this.loader = loader;
    this.rvApplication = rvApplication;
    this.rvEmission = rvEmission;
    this.rvSeries = rvSeries;
    this.rvVehicleType = rvVehicleType;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentWarrantyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWarrantyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return (FragmentWarrantyPolicyBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_warranty_policy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWarrantyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWarrantyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return (FragmentWarrantyPolicyBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_warranty_policy, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_warranty_policy rather than inflating a new one.
   */
  public static FragmentWarrantyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWarrantyPolicyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the base bind which layout the view came from before the result is cast
    // to this type.
    return (FragmentWarrantyPolicyBinding)bind(component, view, R.layout.fragment_warranty_policy);
  }
}
