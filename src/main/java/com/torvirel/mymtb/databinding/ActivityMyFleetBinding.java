/*
 * Exposes final typed references to fourteen views of activity_my_fleet, with static factories
 * that either inflate that layout or bind a root that is already inflated. Each factory ends in
 * DataBindingUtil with R.layout.activity_my_fleet, which creates the concrete subclass. That
 * subclass finds the views and passes them to the protected constructor, so the fields are set
 * once, before any factory returns, and never change afterwards.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.utility.CustomEditText;

/**
 * Typed references for the activity_my_fleet views: search, filter, fleet list and the expense
 * button, plus the includes and the fragment container. It has no variables.
 */
public abstract class ActivityMyFleetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyError;

  /**
   * Plain View type: errorPage, loaderView and toolbar expose only the included root, so their
   * inner views need a cast or findViewById.
   */
  @NonNull
  public final View errorPage;

  @NonNull
  public final FloatingActionButton fabExpense;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final View loaderView;

  @NonNull
  public final FrameLayout myFleetContainer;

  @NonNull
  public final RecyclerView rvMyFleetList;

  /**
   * Typed as the app's CustomEditText, so the layout must declare that class at search_view or the
   * cast in the subclass fails.
   */
  @NonNull
  public final CustomEditText searchView;

  @NonNull
  public final ImageView smallLoader;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFleetCount;

  /**
   * Parameters follow alphabetical field order, which differs from layout order. The subclass
   * reorders its lookup array to match, so adding a view means changing both argument lists
   * together.
   */
  protected ActivityMyFleetBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView emptyError, View errorPage, FloatingActionButton fabExpense,
      LinearLayout llFilter, LinearLayout llSearch, View loaderView, FrameLayout myFleetContainer,
      RecyclerView rvMyFleetList, CustomEditText searchView, ImageView smallLoader,
      SwipeRefreshLayout swipeRefresh, View toolbar, TextView tvEmpty, TextView tvFleetCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyError = emptyError;
    this.errorPage = errorPage;
    this.fabExpense = fabExpense;
    this.llFilter = llFilter;
    this.llSearch = llSearch;
    this.loaderView = loaderView;
    this.myFleetContainer = myFleetContainer;
    this.rvMyFleetList = rvMyFleetList;
    this.searchView = searchView;
    this.smallLoader = smallLoader;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvFleetCount = tvFleetCount;
  }

  @NonNull
  public static ActivityMyFleetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which stays null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyFleetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return DataBindingUtil.<ActivityMyFleetBinding>inflate(inflater, R.layout.activity_my_fleet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFleetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyFleetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and gets no layout params from a
    // container.
    return DataBindingUtil.<ActivityMyFleetBinding>inflate(inflater, R.layout.activity_my_fleet, null, false, component);
  }

  public static ActivityMyFleetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result, so view must be the root of an activity_my_fleet layout.
   */
  public static ActivityMyFleetBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityMyFleetBinding)bind(component, view, R.layout.activity_my_fleet);
  }
}
