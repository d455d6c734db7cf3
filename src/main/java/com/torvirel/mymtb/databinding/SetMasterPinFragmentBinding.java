package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;
import com.mukesh.OtpView;

/**
 * Holds direct references to the views of set_master_pin_fragment. No bindable variable is
 * declared.
 */
public abstract class SetMasterPinFragmentBinding extends ViewDataBinding {
    /**
     * Returns a binding for the given {@code view}, using the default binding component.
     *
     * @param view The root of the view that needs binding.
     */
    public static SetMasterPinFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns a binding for the given {@code view}, using the given bindingComponent.
     *
     * @param view             The root of the view that needs binding.
     * @param bindingComponent The bindingComponent to use in this binding.
     */
    public static SetMasterPinFragmentBinding bind(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // The layout id decides which binding is built, so this cast holds only for a view
        // inflated from set_master_pin_fragment.
        return (SetMasterPinFragmentBinding) bind(bindingComponent, view, R.layout.set_master_pin_fragment);
    }

    /**
     * Inflates the layout and binds to it.
     *
     * @param inflater The LayoutInflater to use in this binding.
     * @return A newly minted binding instance for the specified layout.
     */
    @NonNull
    public static SetMasterPinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout and binds to it.
     *
     * @param inflater         The LayoutInflater to use in this binding.
     * @param bindingComponent The bindingComponent to use in this binding.
     * @return A newly minted binding instance for the specified layout.
     */
    @NonNull
    public static SetMasterPinFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflated root is not attached anywhere and gets no layout params
        // from a container.
        return (SetMasterPinFragmentBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater,
                R.layout.set_master_pin_fragment, null, false, bindingComponent);
    }

    /**
     * Inflates the layout and binds to it.
     *
     * @param inflater The LayoutInflater to use in this binding.
     * @param root     The parent {@link ViewGroup}, may be null.
     * @param attach   true if the inflated hierarchy should be attached to {@code root}.
     * @return A newly minted binding instance for the specified layout.
     */
    @NonNull
    public static SetMasterPinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attach) {
        // Passes the default component. Use the four-argument form to supply a different one.
        return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout and binds to it.
     *
     * @param inflater         The LayoutInflater to use in this binding.
     * @param root             The parent {@link ViewGroup}, may be null.
     * @param attach           true if the inflated hierarchy should be attached to {@code root}.
     * @param bindingComponent The bindingComponent to use in this binding.
     * @return A newly minted binding instance for the specified layout.
     */
    @NonNull
    public static SetMasterPinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attach, @Nullable DataBindingComponent bindingComponent) {
        return (SetMasterPinFragmentBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater,
                R.layout.set_master_pin_fragment, root, attach, bindingComponent);
    }

    /**
     * Every view field is set once by the constructor and never reassigned.
     */
    @NonNull
    public final Button btnSetPin;
    @NonNull
    public final CheckBox cbMyfleet;
    @NonNull
    public final CheckBox cbMykaminfo;
    @NonNull
    public final CheckBox cbMyreminder;
    @NonNull
    public final CheckBox cbService;
    @NonNull
    public final CheckBox cbVsm;
    @NonNull
    public final CheckBox cbWarrantyPolicy;
    @NonNull
    public final Switch enableDisable;
    /**
     * errorView, toolBar and viewLine are typed as plain View, so cast before calling anything
     * more specific.
     */
    @NonNull
    public final View errorView;
    @NonNull
    public final LinearLayout otp;
    /**
     * OtpView comes from the com.mukesh package rather than the framework, so its methods are
     * defined there.
     */
    @NonNull
    public final OtpView otpView;
    @NonNull
    public final CheckBox passwordShow;
    @NonNull
    public final TextView titleMasterpin;
    @NonNull
    public final TextView titleMasterpinEnable;
    @NonNull
    public final View toolBar;
    @NonNull
    public final TextView tvAddVehicle;
    @NonNull
    public final TextView tvPassword;
    @NonNull
    public final View viewLine;

    /**
     * Parameters are in alphabetical order of field name. Seven CheckBoxes share one type, so
     * swapping two of them compiles but binds the wrong view.
     */
    protected SetMasterPinFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.Button btnSetPin
            , android.widget.CheckBox cbMyfleet
            , android.widget.CheckBox cbMykaminfo
            , android.widget.CheckBox cbMyreminder
            , android.widget.CheckBox cbService
            , android.widget.CheckBox cbVsm
            , android.widget.CheckBox cbWarrantyPolicy
            , android.widget.Switch enableDisable
            , android.view.View errorView
            , android.widget.LinearLayout otp
            , com.mukesh.OtpView otpView
            , android.widget.CheckBox passwordShow
            , android.widget.TextView titleMasterpin
            , android.widget.TextView titleMasterpinEnable
            , android.view.View toolBar
            , android.widget.TextView tvAddVehicle
            , android.widget.TextView tvPassword
            , android.view.View viewLine
    ) {
        // localFieldCount is passed through unchanged. It is the number of observable fields the
        // base class tracks.
        super(bindingComponent, root, localFieldCount);
        this.btnSetPin = btnSetPin;
        this.cbMyfleet = cbMyfleet;
        this.cbMykaminfo = cbMykaminfo;
        this.cbMyreminder = cbMyreminder;
        this.cbService = cbService;
        this.cbVsm = cbVsm;
        this.cbWarrantyPolicy = cbWarrantyPolicy;
        this.enableDisable = enableDisable;
        this.errorView = errorView;
        this.otp = otp;
        this.otpView = otpView;
        this.passwordShow = passwordShow;
        this.titleMasterpin = titleMasterpin;
        this.titleMasterpinEnable = titleMasterpinEnable;
        this.toolBar = toolBar;
        this.tvAddVehicle = tvAddVehicle;
        this.tvPassword = tvPassword;
        this.viewLine = viewLine;
    }
}
