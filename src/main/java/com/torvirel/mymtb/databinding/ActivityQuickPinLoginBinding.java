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
 * Binding for the activity_quick_pin_login layout. The screen finds its views with findViewById,
 * so no view fields and no variables are declared.
 */
public abstract class ActivityQuickPinLoginBinding extends ViewDataBinding {
  protected ActivityQuickPinLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityQuickPinLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added
   * to it.
   */
  @NonNull
  public static ActivityQuickPinLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityQuickPinLoginBinding>inflate(inflater, R.layout.activity_quick_pin_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickPinLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuickPinLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return DataBindingUtil.<ActivityQuickPinLoginBinding>inflate(inflater, R.layout.activity_quick_pin_login, null, false, component);
  }

  public static ActivityQuickPinLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only valid on the root view of an inflated activity_quick_pin_login layout, or the cast fails.
   */
  public static ActivityQuickPinLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityQuickPinLoginBinding)bind(component, view, R.layout.activity_quick_pin_login);
  }
}
