package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkalogin.SetUpPinViewModel;

/**
 * Typed references for the PIN set-up views of fragment_set_up_pin. The name field keeps the
 * layout's spelling, cusomerName.
 */
public abstract class FragmentSetUpPinBinding extends ViewDataBinding {
  @NonNull
  public final TextView cusomerName;

  @NonNull
  public final TextView customerType;

  @NonNull
  public final View customerTypeView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivCustomerType;

  @NonNull
  public final OtpView pinFirst;

  @NonNull
  public final OtpView pinSecond;

  @NonNull
  public final Button submit;

  /**
   * Null until a view model is set. The getter returns it unchanged.
   */
  @Bindable
  protected SetUpPinViewModel mSetUpPinViewModel;

  /**
   * The two PIN fields share a type, so swapping pinFirst and pinSecond compiles but binds them the
   * wrong way round.
   */
  protected FragmentSetUpPinBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView cusomerName, TextView customerType, View customerTypeView, ImageView imgBack,
      ImageView ivCustomerType, OtpView pinFirst, OtpView pinSecond, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cusomerName = cusomerName;
    this.customerType = customerType;
    this.customerTypeView = customerTypeView;
    this.imgBack = imgBack;
    this.ivCustomerType = ivCustomerType;
    this.pinFirst = pinFirst;
    this.pinSecond = pinSecond;
    this.submit = submit;
  }

  /**
   * The subclass stores the model and decides whether a rebind follows.
   */
  public abstract void setSetUpPinViewModel(@Nullable SetUpPinViewModel setUpPinViewModel);

  @Nullable
  public SetUpPinViewModel getSetUpPinViewModel() {
    return mSetUpPinViewModel;
  }

  @NonNull
  public static FragmentSetUpPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added
   * to it.
   */
  @NonNull
  public static FragmentSetUpPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentSetUpPinBinding>inflate(inflater, R.layout.fragment_set_up_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetUpPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetUpPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return DataBindingUtil.<FragmentSetUpPinBinding>inflate(inflater, R.layout.fragment_set_up_pin, null, false, component);
  }

  public static FragmentSetUpPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only valid on the root view of an inflated fragment_set_up_pin layout, or the cast fails.
   */
  public static FragmentSetUpPinBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentSetUpPinBinding)bind(component, view, R.layout.fragment_set_up_pin);
  }
}
