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
 * Binding for the activity_mka_sign_up layout. The screen finds its views with findViewById, so no
 * view fields and no variables are declared.
 */
public abstract class ActivityMkaSignUpBinding extends ViewDataBinding {
  protected ActivityMkaSignUpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMkaSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added
   * to it.
   */
  @NonNull
  public static ActivityMkaSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityMkaSignUpBinding>inflate(inflater, R.layout.activity_mka_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMkaSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMkaSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return DataBindingUtil.<ActivityMkaSignUpBinding>inflate(inflater, R.layout.activity_mka_sign_up, null, false, component);
  }

  public static ActivityMkaSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only valid on the root view of an inflated activity_mka_sign_up layout, or the cast fails.
   */
  public static ActivityMkaSignUpBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityMkaSignUpBinding)bind(component, view, R.layout.activity_mka_sign_up);
  }
}
