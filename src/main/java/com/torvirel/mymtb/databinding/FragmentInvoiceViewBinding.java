/*
 * Abstract binding type for fragment_invoice_view with no view fields of its own, only static
 * factories. The inflating overloads pass R.layout.fragment_invoice_view to DataBindingUtil,
 * optionally under a parent, and the bind overloads wrap a view that was already inflated from
 * that layout. Overloads without a component delegate with DataBindingUtil's default component.
 */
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
 * Binding for fragment_invoice_view. The invoice screens only look up the toolbar views by id, so
 * it holds no view fields.
 */
public abstract class FragmentInvoiceViewBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to ViewDataBinding, and FragmentInvoiceViewBindingImpl
   * passes 0 because it observes nothing.
   */
  protected FragmentInvoiceViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentInvoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInvoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // If attachToRoot is false, root only lends its layout parameters and the view is left
    // unattached.
    return DataBindingUtil.<FragmentInvoiceViewBinding>inflate(inflater, R.layout.fragment_invoice_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInvoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing no parent leaves the returned root detached, without container layout params.
    return DataBindingUtil.<FragmentInvoiceViewBinding>inflate(inflater, R.layout.fragment_invoice_view, null, false, component);
  }

  public static FragmentInvoiceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentInvoiceViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated fragment_invoice_view layout.
    return (FragmentInvoiceViewBinding)bind(component, view, R.layout.fragment_invoice_view);
  }
}
