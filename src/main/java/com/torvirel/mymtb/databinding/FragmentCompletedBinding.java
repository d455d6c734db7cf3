/*
 * Holds final references to the fragment_completed views, each set once by the constructor, plus
 * the bindable ScheduleFragmentViewModel that only the subclass's setViewModel writes. Instances
 * come from the inflate overloads, which route to DataBindingUtil with
 * R.layout.fragment_completed, or from bind on an already inflated root. Overloads without a
 * component use DataBindingUtil's default component.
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
 * Binding for fragment_completed. It holds six views and one bindable ScheduleFragmentViewModel,
 * whose manager list is handed to rvCompleted.
 */
public abstract class FragmentCompletedBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so view-specific methods need a cast.
   */
  @NonNull
  public final View errorView;

  @NonNull
  public final TextView errortxt;

  @NonNull
  public final ImageView loader;

  /**
   * The only view the subclass writes during a bind, through DataBinder.setVSMDataToRecyclerView.
   */
  @NonNull
  public final RecyclerView rvCompleted;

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
   * _localFieldCount is the number of observed fields; FragmentCompletedBindingImpl passes 1 for
   * the manager list field.
   */
  protected FragmentCompletedBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View errorView, TextView errortxt, ImageView loader,
      RecyclerView rvCompleted, CustomEditText searchView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.errortxt = errortxt;
    this.loader = loader;
    this.rvCompleted = rvCompleted;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Null is accepted. The list then receives null on the next bind.
   */
  public abstract void setViewModel(@Nullable ScheduleFragmentViewModel viewModel);

  @Nullable
  public ScheduleFragmentViewModel getViewModel() {
    // Returns the field as last set, null included; it neither triggers nor waits for a rebind.
    return mViewModel;
  }

  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return DataBindingUtil.<FragmentCompletedBinding>inflate(inflater, R.layout.fragment_completed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and attachToRoot false: the root comes back detached, with no container layout
    // params.
    return DataBindingUtil.<FragmentCompletedBinding>inflate(inflater, R.layout.fragment_completed, null, false, component);
  }

  public static FragmentCompletedBinding bind(@NonNull View view) {
    // The default component may be null when none was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCompletedBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated fragment_completed layout.
    return (FragmentCompletedBinding)bind(component, view, R.layout.fragment_completed);
  }
}
