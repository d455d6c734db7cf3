/*
 * Gives the fragment_filter_myfleet layout a typed set of view handles. Each public final field
 * holds one widget with an id in that layout: the apply and reset buttons, the close icon, and the
 * vehicle, emission-type, warranty and label sections with their arrows, empty-state texts, check
 * lists and radio groups. The class is abstract. Its static inflate and bind overloads all pass
 * the same layout resource to the data binding library and cast the result, so they rely on the
 * library returning a subclass such as FragmentFilterMyfleetBindingImpl that finds the views and
 * hands them to the constructor. Every field is set once there, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

public abstract class FragmentFilterMyfleetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final RadioButton edNonWarranty;

  @NonNull
  public final RadioButton edUnderWarranty;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imageArrowEmissionType;

  @NonNull
  public final ImageView imageArrowLabel;

  @NonNull
  public final ImageView imageArrowVehicle;

  @NonNull
  public final ImageView imageArrowWarranty;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheckListLabels;

  @NonNull
  public final LinearLayout llVehicleCheckList;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioGroup rbEmissionTypeList;

  @NonNull
  public final RadioGroup rgManufacture;

  @NonNull
  public final RelativeLayout rlEmissionSelect;

  @NonNull
  public final RelativeLayout rlLabel;

  @NonNull
  public final RelativeLayout rlManufactureWarranty;

  @NonNull
  public final RelativeLayout rlVehicleSelect;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEmissionType;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNoEmissionType;

  @NonNull
  public final TextView tvNoLabel;

  @NonNull
  public final TextView tvNoVehicle;

  @NonNull
  public final TextView tvVehicle;

  /**
   * Subclasses pass the views by position, in the same order as the fields. Same-typed neighbours
   * such as btnApply and btnReset, or the three RadioButtons, would still compile if swapped but
   * would then point at the wrong widgets. _localFieldCount is how many observable fields the base
   * class tracks; the Impl passes 0.
   */
  protected FragmentFilterMyfleetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button btnApply, Button btnReset, RadioButton edNonWarranty, RadioButton edUnderWarranty,
      ImageView icClose, ImageView imageArrowEmissionType, ImageView imageArrowLabel,
      ImageView imageArrowVehicle, ImageView imageArrowWarranty, LinearLayout llBottom,
      LinearLayout llCheckListLabels, LinearLayout llVehicleCheckList, RadioButton rbAll,
      RadioGroup rbEmissionTypeList, RadioGroup rgManufacture, RelativeLayout rlEmissionSelect,
      RelativeLayout rlLabel, RelativeLayout rlManufactureWarranty, RelativeLayout rlVehicleSelect,
      TextView title, TextView tvEmissionType, TextView tvLabel, TextView tvNoEmissionType,
      TextView tvNoLabel, TextView tvNoVehicle, TextView tvVehicle) {
    // The base constructor runs first and stores the component, root view and observable-field
    // count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.edNonWarranty = edNonWarranty;
    this.edUnderWarranty = edUnderWarranty;
    this.icClose = icClose;
    this.imageArrowEmissionType = imageArrowEmissionType;
    this.imageArrowLabel = imageArrowLabel;
    this.imageArrowVehicle = imageArrowVehicle;
    this.imageArrowWarranty = imageArrowWarranty;
    this.llBottom = llBottom;
    this.llCheckListLabels = llCheckListLabels;
    this.llVehicleCheckList = llVehicleCheckList;
    this.rbAll = rbAll;
    this.rbEmissionTypeList = rbEmissionTypeList;
    this.rgManufacture = rgManufacture;
    this.rlEmissionSelect = rlEmissionSelect;
    this.rlLabel = rlLabel;
    this.rlManufactureWarranty = rlManufactureWarranty;
    this.rlVehicleSelect = rlVehicleSelect;
    this.title = title;
    this.tvEmissionType = tvEmissionType;
    this.tvLabel = tvLabel;
    this.tvNoEmissionType = tvNoEmissionType;
    this.tvNoLabel = tvNoLabel;
    this.tvNoVehicle = tvNoVehicle;
    this.tvVehicle = tvVehicle;
  }

  @NonNull
  public static FragmentFilterMyfleetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which is null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFilterMyfleetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated tree is added to root. With false, a non-null root still
    // supplies layout params, which is the usual choice inside a fragment's onCreateView.
    return (FragmentFilterMyfleetBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_filter_myfleet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterMyfleetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default-component lookup as the three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFilterMyfleetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent and false means the root view gets no parent layout params and is not
    // attached, so the caller must add it to a container.
    return (FragmentFilterMyfleetBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_filter_myfleet, null, false, component);
  }

  public static FragmentFilterMyfleetBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as the one a fragment receives after its
    // view is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFilterMyfleetBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding to build, so the view must come from
    // fragment_filter_myfleet.
    return (FragmentFilterMyfleetBinding)bind(component, view, R.layout.fragment_filter_myfleet);
  }
}
