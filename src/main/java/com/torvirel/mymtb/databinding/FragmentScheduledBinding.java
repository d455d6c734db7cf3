/*
 * Gives typed access to the views of the fragment_scheduled layout and carries the view model
 * whose list feeds the recycler view. Callers either inflate the layout or attach to an already
 * inflated root with bind. The overloads without a component pass DataBindingUtil's default
 * component. Every path goes through DataBindingUtil, which builds the binding for the layout id
 * and fills the final view fields once in the constructor. The subclass's setViewModel stores the
 * model in mViewModel, marks it dirty and requests a rebind.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleFragmentViewModel;
import com.torvirel.mymtb.utility.CustomEditText;

/**
 * Binding for fragment_scheduled. It holds six views and one bindable ScheduleFragmentViewModel,
 * whose manager list is handed to rvScheduled.
 */
public abstract class FragmentScheduledBinding extends ViewDataBinding {
  @NonNull
  public final View errorView;

  @NonNull
  public final TextView errortxt;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final RecyclerView rvScheduled;

  @NonNull
  public final CustomEditText searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Change this only through setViewModel. Writing the field directly skips the dirty flag and the
   * rebind, so the list would not reach the adapter.
   */
  @Bindable
  protected ScheduleFragmentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * FragmentScheduledBindingImpl passes 1. The view arguments arrive in the order of the field
   * declarations here, not in binding-slot order, so their types must line up with each position.
   */
  protected FragmentScheduledBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View errorView, TextView errortxt, ImageView loader,
      RecyclerView rvScheduled, CustomEditText searchView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.errortxt = errortxt;
    this.loader = loader;
    this.rvScheduled = rvScheduled;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Null is accepted. The list then receives null on the next bind.
   */
  public abstract void setViewModel(@Nullable ScheduleFragmentViewModel viewModel);

  @Nullable
  public ScheduleFragmentViewModel getViewModel() {
    // Returns what setViewModel last stored, or null before the first call; reading it never
    // schedules a bind.
    return mViewModel;
  }

  @NonNull
  public static FragmentScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The subclass constructor calls invalidateAll, so a returned binding already has a rebind
    // pending. Setting the view model before that rebind runs lets the first pass hand the real
    // list to rvScheduled.
    return DataBindingUtil.<FragmentScheduledBinding>inflate(inflater, R.layout.fragment_scheduled, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentScheduledBinding>inflate(inflater, R.layout.fragment_scheduled, null, false, component);
  }

  /**
   * Uses the default component, so it pairs with an inflate call made without one.
   */
  public static FragmentScheduledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentScheduledBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated fragment_scheduled layout.
    return (FragmentScheduledBinding)bind(component, view, R.layout.fragment_scheduled);
  }
}
