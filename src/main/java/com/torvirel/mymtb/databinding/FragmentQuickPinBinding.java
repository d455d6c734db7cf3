/*
 * Holds final, typed references to the ten views of the quick PIN screen layout and offers static
 * ways to obtain them. A caller either inflates fragment_quick_pin through one of four inflate
 * overloads or wraps an already inflated root through bind. Both paths hand off to the data
 * binding library, which returns the concrete binding for that layout. The fields are set once in
 * the protected constructor and cannot be reassigned, so a view reference stays the same for the
 * life of the binding.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;
import com.mukesh.OtpView;

public abstract class FragmentQuickPinBinding extends ViewDataBinding {
    @NonNull
    public final ImageView batch;
    @NonNull
    public final View batchView;
    @NonNull
    public final TextView customerName;
    @NonNull
    public final TextView customerType;
    @NonNull
    public final TextView forgotPin;
    @NonNull
    public final ImageView imBack;
    @NonNull
    public final View loaderView;
    @NonNull
    public final OtpView pin;
    @NonNull
    public final Button submit;
    @NonNull
    public final View switchaccountLyt;
    /**
     * Parameters run in alphabetical order of field name, not in layout order, so a subclass must
     * pass every view in its matching slot; _localFieldCount goes to the base class unchanged.
     */
    protected FragmentQuickPinBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView batch, View batchView, TextView customerName, TextView customerType,
        TextView forgotPin, ImageView imBack, View loaderView, OtpView pin, Button submit,
        View switchaccountLyt) {
      super(_bindingComponent, _root, _localFieldCount);
      this.batch = batch;
      this.batchView = batchView;
      this.customerName = customerName;
      this.customerType = customerType;
      this.forgotPin = forgotPin;
      this.imBack = imBack;
      this.loaderView = loaderView;
      this.pin = pin;
      this.submit = submit;
      this.switchaccountLyt = switchaccountLyt;
    }
    @NonNull
    public static FragmentQuickPinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Fills in the default component; with attachToRoot true the new tree is added to root,
      // otherwise root only supplies layout parameters.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuickPinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
      return (FragmentQuickPinBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_quick_pin, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentQuickPinBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuickPinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
      // Passes no parent, so the root element's layout_ attributes have nothing to resolve against
      // and the returned view is detached.
      return (FragmentQuickPinBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_quick_pin, null, false, component);
    }
    public static FragmentQuickPinBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentQuickPinBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
      return (FragmentQuickPinBinding)bind(component, view, R.layout.fragment_quick_pin);
    }
}
