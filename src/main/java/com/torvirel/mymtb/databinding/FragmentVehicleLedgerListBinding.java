/*
 * Holds typed references to the views of the vehicle ledger list layout plus the one bindable
 * variable, a VehicleLedgerListViewModel. Static inflate overloads end in DataBindingUtil.inflate
 * with R.layout.fragment_vehicle_ledger_list, and the bind overloads reuse an already inflated
 * view of that layout. Callers inflate or bind first, then set the view model through the abstract
 * setter; the concrete subclass turns that into dirty flags and a rebind that feeds the
 * RecyclerView. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkahome.myfleet.VehicleLedgerListViewModel;

public abstract class FragmentVehicleLedgerListBinding extends ViewDataBinding {
  /**
   * A plain View, so any error-specific behaviour needs a cast by the caller.
   */
  @NonNull
  public final View errorView;

  @NonNull
  public final FloatingActionButton fabAddLedger;

  @NonNull
  public final RecyclerView rvLedger;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected VehicleLedgerListViewModel mVehicleLedgerList;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the ledger
   * implementation passes 1.
   */
  protected FragmentVehicleLedgerListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View errorView, FloatingActionButton fabAddLedger,
      RecyclerView rvLedger, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.fabAddLedger = fabAddLedger;
    this.rvLedger = rvLedger;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind; null is accepted and
   * clears the list binding.
   */
  public abstract void setVehicleLedgerList(@Nullable VehicleLedgerListViewModel vehicleLedgerList);

  @Nullable
  public VehicleLedgerListViewModel getVehicleLedgerList() {
    // Null until setVehicleLedgerList has been called.
    return mVehicleLedgerList;
  }

  @NonNull
  public static FragmentVehicleLedgerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToRoot true adds the inflated layout to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentVehicleLedgerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentVehicleLedgerListBinding>inflate(inflater, R.layout.fragment_vehicle_ledger_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVehicleLedgerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVehicleLedgerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root view gets no container layout params and stays detached.
    return DataBindingUtil.<FragmentVehicleLedgerListBinding>inflate(inflater, R.layout.fragment_vehicle_ledger_list, null, false, component);
  }

  public static FragmentVehicleLedgerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVehicleLedgerListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a fragment_vehicle_ledger_list layout, since the result is cast
    // to this type.
    return (FragmentVehicleLedgerListBinding)bind(component, view, R.layout.fragment_vehicle_ledger_list);
  }
}
