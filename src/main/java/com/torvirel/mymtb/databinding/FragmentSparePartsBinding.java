/*
 * Holds typed references to the views of the spare-parts layout and offers static factories that
 * either inflate that layout or attach to a view that is already inflated. Each inflate overload
 * ends in DataBindingUtil.inflate with R.layout.fragment_spare_parts, and both bind overloads go
 * through ViewDataBinding.bind with the same layout id. The data-binding runtime builds the
 * concrete subclass, which fills the final view fields through the constructor. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(). The layout declares no
 * variables, so nothing is bound beyond the view references.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.torvirel.mymtb.utility.CustomEditText;

public abstract class FragmentSparePartsBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final TextView retry;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView rlSpareParts;

  @NonNull
  public final CustomEditText search;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Typed as a plain View, so toolbar-specific calls need a cast by the caller.
   */
  @NonNull
  public final View toolBar;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * spare-parts implementation passes 0.
   */
  protected FragmentSparePartsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView errorText, ImageView imgError, TextView retry,
      RelativeLayout rlEmpty, RecyclerView rlSpareParts, CustomEditText search,
      SwipeRefreshLayout swipeRefresh, View toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.imgError = imgError;
    this.retry = retry;
    this.rlEmpty = rlEmpty;
    this.rlSpareParts = rlSpareParts;
    this.search = search;
    this.swipeRefresh = swipeRefresh;
    this.toolBar = toolBar;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout params, following LayoutInflater rules.
   */
  @NonNull
  public static FragmentSparePartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSparePartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentSparePartsBinding>inflate(inflater, R.layout.fragment_spare_parts, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentSparePartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSparePartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentSparePartsBinding>inflate(inflater, R.layout.fragment_spare_parts, null, false, component);
  }

  /**
   * The view must be the root of a fragment_spare_parts layout, because the two-argument overload
   * casts the result to this type.
   */
  public static FragmentSparePartsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSparePartsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentSparePartsBinding)bind(component, view, R.layout.fragment_spare_parts);
  }
}
