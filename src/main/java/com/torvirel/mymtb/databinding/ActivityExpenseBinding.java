/*
 * Abstract data-binding class for the activity_expense layout that exposes its loader view and a
 * frame layout as final fields. The inflate overloads create the layout through DataBindingUtil
 * and the bind overloads wrap a view that is already inflated. Each overload without a
 * DataBindingComponent forwards the default one. A concrete subclass passes the views it finds to
 * the protected constructor.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

public abstract class ActivityExpenseBinding extends ViewDataBinding {
  @NonNull
  public final View loaderView;

  @NonNull
  public final FrameLayout myExpenseContainer;

  protected ActivityExpenseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View loaderView, FrameLayout myExpenseContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loaderView = loaderView;
    this.myExpenseContainer = myExpenseContainer;
  }

  @NonNull
  public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityExpenseBinding>inflate(inflater, R.layout.activity_expense, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the layout parameters of the root view stay unresolved until the caller adds
    // it to a container.
    return DataBindingUtil.<ActivityExpenseBinding>inflate(inflater, R.layout.activity_expense, null, false, bindingComponent);
  }

  public static ActivityExpenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExpenseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that was already inflated from activity_expense instead of inflating a new one.
    return (ActivityExpenseBinding)bind(bindingComponent, view, R.layout.activity_expense);
  }
}
