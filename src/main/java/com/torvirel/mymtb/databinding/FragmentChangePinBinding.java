package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;
import com.torvirel.mymtb.R;

/**
 * Typed references for the three PIN fields and the button of fragment_change_pin. There are no
 * variables.
 */
public abstract class FragmentChangePinBinding extends ViewDataBinding {
  @NonNull
  public final Button changePin;

  @NonNull
  public final OtpView confirmPin;

  @NonNull
  public final OtpView currentPin;

  @NonNull
  public final OtpView newPin;

  /**
   * The three OtpViews share a type, so their order here must match the slots the subclass passes.
   */
  protected FragmentChangePinBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button changePin, OtpView confirmPin, OtpView currentPin, OtpView newPin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePin = changePin;
    this.confirmPin = confirmPin;
    this.currentPin = currentPin;
    this.newPin = newPin;
  }

  @NonNull
  public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added
   * to it.
   */
  @NonNull
  public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentChangePinBinding>inflate(inflater, R.layout.fragment_change_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return DataBindingUtil.<FragmentChangePinBinding>inflate(inflater, R.layout.fragment_change_pin, null, false, component);
  }

  public static FragmentChangePinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only valid on the root view of an inflated fragment_change_pin layout, or the cast fails.
   */
  public static FragmentChangePinBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentChangePinBinding)bind(component, view, R.layout.fragment_change_pin);
  }
}
