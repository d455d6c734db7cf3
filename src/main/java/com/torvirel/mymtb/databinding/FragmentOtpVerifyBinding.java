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
import com.torvirel.mymtb.login.OTPVerifyViewModel;

/**
 * Typed references for the views of fragment_otp_verify and its one variable, the OTP view model.
 */
public abstract class FragmentOtpVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeNumber;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView mobNumber;

  @NonNull
  public final TextView otpMessage;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final TextView timer;

  @NonNull
  public final Button verifyOtp;

  /**
   * Null until a view model is set. The getter returns it unchanged.
   */
  @Bindable
  protected OTPVerifyViewModel mOtpVerifyViewModel;

  /**
   * Parameters come in alphabetical order of field name. Several neighbours are TextViews, so a swap
   * still compiles but binds the wrong view.
   */
  protected FragmentOtpVerifyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView changeNumber, ImageView icBack, TextView mobNumber, TextView otpMessage,
      OtpView otpView, TextView resendCode, TextView timer, Button verifyOtp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeNumber = changeNumber;
    this.icBack = icBack;
    this.mobNumber = mobNumber;
    this.otpMessage = otpMessage;
    this.otpView = otpView;
    this.resendCode = resendCode;
    this.timer = timer;
    this.verifyOtp = verifyOtp;
  }

  /**
   * The subclass stores the model and decides whether a rebind follows.
   */
  public abstract void setOtpVerifyViewModel(@Nullable OTPVerifyViewModel otpVerifyViewModel);

  @Nullable
  public OTPVerifyViewModel getOtpVerifyViewModel() {
    return mOtpVerifyViewModel;
  }

  @NonNull
  public static FragmentOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added
   * to it.
   */
  @NonNull
  public static FragmentOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentOtpVerifyBinding>inflate(inflater, R.layout.fragment_otp_verify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return DataBindingUtil.<FragmentOtpVerifyBinding>inflate(inflater, R.layout.fragment_otp_verify, null, false, component);
  }

  public static FragmentOtpVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only valid on the root view of an inflated fragment_otp_verify layout, or the cast fails.
   */
  public static FragmentOtpVerifyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentOtpVerifyBinding)bind(component, view, R.layout.fragment_otp_verify);
  }
}
