/*
 * Declares the binding contract for the item_virtual_service_manager layout. It exposes public
 * references to the layout's views and two bindable variables, a position and a
 * ScheduleFragmentViewModel. Static factories inflate or attach the layout and cast the result to
 * this type. Setting the variables is left to a subclass, which turns them into view updates.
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
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleFragmentViewModel;
import com.warkiz.widget.IndicatorSeekBar;

public abstract class ItemVirtualServiceManagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemVirtualService;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final IndicatorSeekBar seek;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final View vSecond;

  @NonNull
  public final View vStart;

  @NonNull
  public final View vThird;

  /**
   * Index into the view model's manager list for the entry this row shows; the setter accepts
   * null, so it may be unset.
   */
  @Bindable
  protected Integer mPos;

  /**
   * View model whose manager list the row reads its entry from, using pos as the index.
   */
  @Bindable
  protected ScheduleFragmentViewModel mVirtualServiceManagerList;

  /**
   * Receives the views the subclass already located and stores them. _localFieldCount tells the
   * base class how many observable sources this binding may watch.
   */
  protected ItemVirtualServiceManagerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemVirtualService, ImageView ivEnd, ImageView ivSecond,
      ImageView ivStart, ImageView ivThird, IndicatorSeekBar seek, TextView tvDate, TextView tvStatus,
      TextView tvVehicleNumber, View vSecond, View vStart, View vThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVirtualService = itemVirtualService;
    this.ivEnd = ivEnd;
    this.ivSecond = ivSecond;
    this.ivStart = ivStart;
    this.ivThird = ivThird;
    this.seek = seek;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvVehicleNumber = tvVehicleNumber;
    this.vSecond = vSecond;
    this.vStart = vStart;
    this.vThird = vThird;
  }

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  @Nullable
  public ScheduleFragmentViewModel getVirtualServiceManagerList() {
    return mVirtualServiceManagerList;
  }

  /**
   * Implementations store the value and schedule a rebind rather than updating views immediately.
   */
  public abstract void setPos(@Nullable Integer pos);

  public abstract void setVirtualServiceManagerList(@Nullable ScheduleFragmentViewModel virtualServiceManagerList);

  /**
   * Inflates with the default component. root supplies layout parameters and, when attachToRoot is
   * true, also receives the new view.
   */
  @NonNull
  public static ItemVirtualServiceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVirtualServiceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemVirtualServiceManagerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_virtual_service_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVirtualServiceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ItemVirtualServiceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ItemVirtualServiceManagerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_virtual_service_manager, null, false, component);
  }

  /**
   * Wraps an existing view that was inflated from item_virtual_service_manager instead of
   * inflating a new one.
   */
  public static ItemVirtualServiceManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVirtualServiceManagerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemVirtualServiceManagerBinding)bind(component, view, R.layout.item_virtual_service_manager);
  }
}
