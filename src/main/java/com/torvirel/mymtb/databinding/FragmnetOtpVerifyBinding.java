package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

/**
 * Binding for the fragmnet_otp_verify layout (spelled so). No screen inflates it, so it declares
 * no view fields and no variables.
 */
public abstract class FragmnetOtpVerifyBinding extends ViewDataBinding {
  protected FragmnetOtpVerifyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmnetOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added
   * to it.
   */
  @NonNull
  public static FragmnetOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmnetOtpVerifyBinding>inflate(inflater, R.layout.fragmnet_otp_verify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmnetOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmnetOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return DataBindingUtil.<FragmnetOtpVerifyBinding>inflate(inflater, R.layout.fragmnet_otp_verify, null, false, component);
  }

  public static FragmnetOtpVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only valid on the root view of an inflated fragmnet_otp_verify layout, or the cast fails.
   */
  public static FragmnetOtpVerifyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmnetOtpVerifyBinding)bind(component, view, R.layout.fragmnet_otp_verify);
  }
}
