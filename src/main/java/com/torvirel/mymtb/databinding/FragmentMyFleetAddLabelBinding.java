/*
 * Exposes the views of the fragment_my_fleet_add_label layout as typed final fields, among them an
 * EditText, a RecyclerView, a SwipeRefreshLayout, two Buttons and a plain View. Static factories
 * either inflate the layout or bind a root that already exists. Each factory ends in
 * DataBindingUtil, which uses R.layout.fragment_my_fleet_add_label to select the concrete
 * subclass. That subclass finds the views and hands them to the protected constructor, which only
 * stores them. Overloads that take no DataBindingComponent use
 * DataBindingUtil.getDefaultComponent().
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvirel.mymtb.R;

/**
 * Typed references for the fragment_my_fleet_add_label views. It has no variables.
 */
public abstract class FragmentMyFleetAddLabelBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText edLabel;

  /**
   * Typed only as View, so none of its subtype's methods are reachable without a cast.
   */
  @NonNull
  public final View errorPage;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as RecyclerView, while rlLayout with the same prefix is a RelativeLayout; the declared
   * type decides what can be called.
   */
  @NonNull
  public final RecyclerView rlLabelList;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNoData;

  /**
   * The parameters follow the fields in alphabetical order, and the subclass must pass views in
   * exactly this order. _localFieldCount is the count of observed fields, which is 0 here.
   */
  protected FragmentMyFleetAddLabelBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnApply, Button btnReset, EditText edLabel, View errorPage,
      ImageView imgAdd, LinearLayout llBottom, RecyclerView rlLabelList, RelativeLayout rlLayout,
      SwipeRefreshLayout swipeRefresh, TextView tvAdd, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.edLabel = edLabel;
    this.errorPage = errorPage;
    this.imgAdd = imgAdd;
    this.llBottom = llBottom;
    this.rlLabelList = rlLabelList;
    this.rlLayout = rlLayout;
    this.swipeRefresh = swipeRefresh;
    this.tvAdd = tvAdd;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentMyFleetAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyFleetAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is not added to
    // it. The generic cast holds because the layout id selects this binding class.
    return DataBindingUtil.<FragmentMyFleetAddLabelBinding>inflate(inflater, R.layout.fragment_my_fleet_add_label, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyFleetAddLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyFleetAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root has no parent layout parameters until the caller
    // adds it to a container.
    return DataBindingUtil.<FragmentMyFleetAddLabelBinding>inflate(inflater, R.layout.fragment_my_fleet_add_label, null, false, component);
  }

  public static FragmentMyFleetAddLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyFleetAddLabelBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Works on a view that is already inflated. It must be the root of
    // fragment_my_fleet_add_label, since the layout id chooses the class that this cast expects.
    return (FragmentMyFleetAddLabelBinding)bind(component, view, R.layout.fragment_my_fleet_add_label);
  }
}
