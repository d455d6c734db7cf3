/*
 * Declares the typed binding for one vehicle ledger row: eight view references handed in by the
 * subclass constructor, plus the view model and row position that the row's expressions read. The
 * setters are abstract, and ItemVehicleLedgerBindingImpl stores each value, marks its dirty bit
 * and requests a rebind, so values should go through the setters rather than the fields. The
 * inflate and bind overloads pass the item_vehicle_ledger layout to DataBindingUtil, using the
 * default component when none is given.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkahome.myfleet.VehicleLedgerListViewModel;

/**
 * Typed references for one ledger row, plus its two variables: the list view model and the row
 * position read from it.
 */
public abstract class ItemVehicleLedgerBinding extends ViewDataBinding {
  /**
   * Root of the row, taken from slot 0 of the bindings array.
   */
  @NonNull
  public final ConstraintLayout clLedger;

  /**
   * No expression writes to this icon or to the two label views.
   */
  @NonNull
  public final ImageView ivEditLedger;

  @NonNull
  public final TextView tvApplicationNo;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvFromLabel;

  @NonNull
  public final TextView tvLedgerTitle;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvToLabel;

  /**
   * The view model whose ledger list the row reads. Set through setVehicleLedgerList so the row
   * is rebound.
   */
  @Bindable
  protected VehicleLedgerListViewModel mVehicleLedgerList;

  /**
   * Index of this row's entry in the ledger list.
   */
  @Bindable
  protected int mPosition;

  /**
   * The Impl passes 1 as _localFieldCount, the single slot that observes the ledger field.
   */
  protected ItemVehicleLedgerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLedger, ImageView ivEditLedger,
      TextView tvApplicationNo, TextView tvEndDate, TextView tvFromLabel, TextView tvLedgerTitle,
      TextView tvStartDate, TextView tvToLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLedger = clLedger;
    this.ivEditLedger = ivEditLedger;
    this.tvApplicationNo = tvApplicationNo;
    this.tvEndDate = tvEndDate;
    this.tvFromLabel = tvFromLabel;
    this.tvLedgerTitle = tvLedgerTitle;
    this.tvStartDate = tvStartDate;
    this.tvToLabel = tvToLabel;
  }

  /**
   * The Impl stores the model, sets dirty bit 0x2, notifies property 4 and requests a rebind.
   */
  public abstract void setVehicleLedgerList(@Nullable VehicleLedgerListViewModel vehicleLedgerList);

  @Nullable
  public VehicleLedgerListViewModel getVehicleLedgerList() {
    return mVehicleLedgerList;
  }

  /**
   * The Impl sets dirty bit 0x4 and notifies property 13; a position outside the list binds null
   * texts and zero dates.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemVehicleLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVehicleLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return DataBindingUtil.<ItemVehicleLedgerBinding>inflate(inflater, R.layout.item_vehicle_ledger, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVehicleLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVehicleLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned row is detached and has no container layout params.
    return DataBindingUtil.<ItemVehicleLedgerBinding>inflate(inflater, R.layout.item_vehicle_ledger, null, false, component);
  }

  public static ItemVehicleLedgerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVehicleLedgerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Only valid on the root of an inflated item_vehicle_ledger layout, or the cast fails.
    return (ItemVehicleLedgerBinding)bind(component, view, R.layout.item_vehicle_ledger);
  }
}
