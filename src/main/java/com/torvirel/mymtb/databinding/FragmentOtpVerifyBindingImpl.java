package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

/**
 * Binds the OTP form whose root is a ScrollView. Views are looked up once, and no expression ever
 * writes to them.
 */
public class FragmentOtpVerifyBindingImpl extends FragmentOtpVerifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot in layout order. Slot 0 is kept for the root, so numbering
        // starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_back, 1);
        sViewsWithIds.put(R.id.otp_message, 2);
        sViewsWithIds.put(R.id.mob_number, 3);
        sViewsWithIds.put(R.id.change_number, 4);
        sViewsWithIds.put(R.id.otp_view, 5);
        sViewsWithIds.put(R.id.resend_code, 6);
        sViewsWithIds.put(R.id.timer, 7);
        sViewsWithIds.put(R.id.verify_otp, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentOtpVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOtpVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.mukesh.OtpView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The layout tag was only needed by mapBindings to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 belongs to no variable and forces the first full bind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of otpVerifyViewModel. Any other id returns false, so the caller can tell the
        // value was not taken.
        if (14 == variableId) {
            setOtpVerifyViewModel((com.torvirel.mymtb.login.OTPVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOtpVerifyViewModel(@Nullable com.torvirel.mymtb.login.OTPVerifyViewModel OtpVerifyViewModel) {
        // No expression of the layout reads the model, so it is only stored; the dirty flags
        // and the rebind request are left unchanged.
        this.mOtpVerifyViewModel = OtpVerifyViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otpVerifyViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
