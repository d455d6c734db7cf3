/*
 * Declares the binding for the mka_sign_up layout. It exposes public references to the back image,
 * container, submit button, help text, and the username input with its wrapper. It also holds one
 * bindable MkaSignUpViewModel, and static factories inflate or attach the layout and return it as
 * this type. A subclass decides how setting the view model affects the views.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkalogin.MkaSignUpViewModel;

public abstract class MkaSignUpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imBack;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView txNeedHelp;

  /**
   * Material wrapper around txtUsername, kept separately from the edit text itself.
   */
  @NonNull
  public final TextInputLayout txtLayoutUsername;

  @NonNull
  public final TextInputEditText txtUsername;

  /**
   * Holds the view model given to setMkaSignUpViewModel; null until it is set.
   */
  @Bindable
  protected MkaSignUpViewModel mMkaSignUpViewModel;

  /**
   * Stores the views located by the subclass; _localFieldCount is passed on for the base class to
   * size its observable slots.
   */
  protected MkaSignUpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imBack, LinearLayout llLayout, Button submit, TextView txNeedHelp,
      TextInputLayout txtLayoutUsername, TextInputEditText txtUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imBack = imBack;
    this.llLayout = llLayout;
    this.submit = submit;
    this.txNeedHelp = txNeedHelp;
    this.txtLayoutUsername = txtLayoutUsername;
    this.txtUsername = txtUsername;
  }

  @Nullable
  public MkaSignUpViewModel getMkaSignUpViewModel() {
    return mMkaSignUpViewModel;
  }

  /**
   * Implementations store the view model and decide whether it triggers a rebind.
   */
  public abstract void setMkaSignUpViewModel(@Nullable MkaSignUpViewModel mkaSignUpViewModel);

  @NonNull
  public static MkaSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters and, with attachToRoot true, also receives the inflated view.
   */
  @NonNull
  public static MkaSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (MkaSignUpBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mka_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static MkaSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root view.
   */
  @NonNull
  public static MkaSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (MkaSignUpBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mka_sign_up, null, false, component);
  }

  public static MkaSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view inflated from mka_sign_up instead of inflating a new one.
   */
  public static MkaSignUpBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (MkaSignUpBinding)bind(component, view, R.layout.mka_sign_up);
  }
}
