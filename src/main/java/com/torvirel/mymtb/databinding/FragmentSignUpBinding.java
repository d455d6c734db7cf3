package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.login.SignUpViewModel;

/**
 * Typed references for the mobile-number form of fragment_sign_up and its one variable, the
 * sign-up view model.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final EditText mobNum;

  @NonNull
  public final Button next;

  @NonNull
  public final EditText pinCode;

  @NonNull
  public final TextView privacyPol;

  @NonNull
  public final TextView termsCond;

  /**
   * Null until a view model is set. The getter returns it unchanged.
   */
  @Bindable
  protected SignUpViewModel mSignUpViewModel;

  protected FragmentSignUpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView icBack, EditText mobNum, Button next, EditText pinCode, TextView privacyPol,
      TextView termsCond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.mobNum = mobNum;
    this.next = next;
    this.pinCode = pinCode;
    this.privacyPol = privacyPol;
    this.termsCond = termsCond;
  }

  /**
   * The subclass stores the model and decides whether a rebind follows.
   */
  public abstract void setSignUpViewModel(@Nullable SignUpViewModel signUpViewModel);

  @Nullable
  public SignUpViewModel getSignUpViewModel() {
    return mSignUpViewModel;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added
   * to it.
   */
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentSignUpBinding>inflate(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return DataBindingUtil.<FragmentSignUpBinding>inflate(inflater, R.layout.fragment_sign_up, null, false, component);
  }

  public static FragmentSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only valid on the root view of an inflated fragment_sign_up layout, or the cast fails.
   */
  public static FragmentSignUpBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
  }
}
