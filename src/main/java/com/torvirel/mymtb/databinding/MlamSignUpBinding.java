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

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkalogin.MkaSignUpViewModel;

/**
 * Holds the views of mlam_sign_up and one bindable MkaSignUpViewModel. The setter is supplied by
 * the subclass.
 */
public abstract class MlamSignUpBinding extends ViewDataBinding {
    /**
     * Returns a binding for the given {@code view}, using the default binding component.
     *
     * @param view The root of the view that needs binding.
     */
    public static MlamSignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns a binding for the given {@code view}, using the given bindingComponent.
     *
     * @param view             The root of the view that needs binding.
     * @param bindingComponent The bindingComponent to use in this binding.
     */
    public static MlamSignUpBinding bind(@NonNull View view,
                                         @Nullable DataBindingComponent bindingComponent) {
        // The layout id decides which binding is built, so this cast holds only for a view
        // inflated from mlam_sign_up.
        return (MlamSignUpBinding) bind(bindingComponent, view, R.layout.mlam_sign_up);
    }

    /**
     * Inflates the layout and binds to it.
     *
     * @param inflater The LayoutInflater to use in this binding.
     * @return A newly minted binding instance for the specified layout.
     */
    @NonNull
    public static MlamSignUpBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static MlamSignUpBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflated root is not attached anywhere and gets no layout params
        // from a container.
        return (MlamSignUpBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mlam_sign_up, null,
                false, bindingComponent);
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
    public static MlamSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
    public static MlamSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attach, @Nullable DataBindingComponent bindingComponent) {
        return (MlamSignUpBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater,
                R.layout.mlam_sign_up, root, attach, bindingComponent);
    }

    /**
     * All view fields are set once by the constructor, never reassigned, and refer to views inside
     * the root.
     */
    @NonNull
    public final ImageView imBack;
    @NonNull
    public final Button submit;
    @NonNull
    public final TextView txNeedHelp;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout txtLayoutUsername;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText txtUsername;
    /**
     * Protected so the subclass setter can write it directly. It stays null until a model is set.
     */
    @Bindable
    protected MkaSignUpViewModel mMkaSignUpViewModel;

    /**
     * Parameters are in alphabetical order of field name, not layout order. Two views of the same
     * type passed in swapped order would compile but land in the wrong fields.
     */
    protected MlamSignUpBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.ImageView imBack
            , android.widget.Button submit
            , android.widget.TextView txNeedHelp
            , com.google.android.material.textfield.TextInputLayout txtLayoutUsername
            , com.google.android.material.textfield.TextInputEditText txtUsername
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imBack = imBack;
        this.submit = submit;
        this.txNeedHelp = txNeedHelp;
        this.txtLayoutUsername = txtLayoutUsername;
        this.txtUsername = txtUsername;
    }

    /**
     * MlamSignUpBindingImpl implements this, and setVariable also calls it for variable id 2.
     */
    public abstract void setMkaSignUpViewModel(@Nullable com.torvirel.mymtb.mkalogin.MkaSignUpViewModel mkaSignUpViewModel);

    @Nullable
    public com.torvirel.mymtb.mkalogin.MkaSignUpViewModel getMkaSignUpViewModel() {
        // Returns null until a model has been passed to setMkaSignUpViewModel.
        return mMkaSignUpViewModel;
    }
}
