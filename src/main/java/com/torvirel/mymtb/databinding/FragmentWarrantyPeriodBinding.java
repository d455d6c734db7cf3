/*
 * Holds typed, public references to the views of the fragment_warranty_period layout so callers
 * can reach them without looking up ids. The static inflate and bind methods route through
 * DataBindingUtil, passing the default binding component unless one is supplied, and cast the
 * result to this type. The constructor only stores the views it is given and passes the observable
 * count to ViewDataBinding. No variables or binding logic are declared here.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

public abstract class FragmentWarrantyPeriodBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivPolicy;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View llError;

  @NonNull
  public final LinearLayout llVehicleInfo;

  @NonNull
  public final LinearLayout llWarrantyDetails;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlWarrantyPolicyDoc;

  @NonNull
  public final TextView tvEmissionType;

  @NonNull
  public final TextView tvOwnerResponsibility;

  @NonNull
  public final TextView tvSeriesType;

  @NonNull
  public final TextView tvSpareParts;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView tvWarrantyPeriod;

  @NonNull
  public final TextView tvWhatIsCovered;

  @NonNull
  public final TextView tvWhatNotCovered;

  /**
   * The subclass passes views in exactly this parameter order. Two arguments of the same type
   * given in swapped order would compile and silently point fields at the wrong views.
   */
  protected FragmentWarrantyPeriodBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, ImageView imgError, ImageView ivBanner, ImageView ivPolicy, View llError,
      LinearLayout llVehicleInfo, LinearLayout llWarrantyDetails, RelativeLayout rlEmpty,
      RelativeLayout rlWarrantyPolicyDoc, TextView tvEmissionType, TextView tvOwnerResponsibility,
      TextView tvSeriesType, TextView tvSpareParts, TextView tvVehicleNumber,
      TextView tvWarrantyPeriod, TextView tvWhatIsCovered, TextView tvWhatNotCovered) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.imgError = imgError;
    this.ivBanner = ivBanner;
    this.ivPolicy = ivPolicy;
    this.llError = llError;
    this.llVehicleInfo = llVehicleInfo;
    this.llWarrantyDetails = llWarrantyDetails;
    this.rlEmpty = rlEmpty;
    this.rlWarrantyPolicyDoc = rlWarrantyPolicyDoc;
    this.tvEmissionType = tvEmissionType;
    this.tvOwnerResponsibility = tvOwnerResponsibility;
    this.tvSeriesType = tvSeriesType;
    this.tvSpareParts = tvSpareParts;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvWarrantyPeriod = tvWarrantyPeriod;
    this.tvWhatIsCovered = tvWhatIsCovered;
    this.tvWhatNotCovered = tvWhatNotCovered;
  }

  @NonNull
  public static FragmentWarrantyPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWarrantyPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return (FragmentWarrantyPeriodBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_warranty_period, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWarrantyPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWarrantyPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return (FragmentWarrantyPeriodBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_warranty_period, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_warranty_period rather than inflating a new one.
   */
  public static FragmentWarrantyPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWarrantyPeriodBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the base bind which layout the view came from before the result is cast
    // to this type.
    return (FragmentWarrantyPeriodBinding)bind(component, view, R.layout.fragment_warranty_period);
  }
}
