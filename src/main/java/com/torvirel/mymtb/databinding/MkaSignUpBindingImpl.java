/*
 * Builds the binding for a sign-up screen rooted at a NestedScrollView. mapBindings walks the
 * inflated tree into a seven-slot array, and the private constructor hands the typed views to the
 * superclass. The binding then marks itself dirty. A sign-up view model can be attached, but
 * executeBindings writes to no view.
 */
package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

public class MkaSignUpBindingImpl extends MkaSignUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 is left out because
        // mapBindings puts the root there, so the highest slot, 6, gives the array size of 7
        // requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_layout, 1);
        sViewsWithIds.put(R.id.im_back, 2);
        sViewsWithIds.put(R.id.txt_layout_username, 3);
        sViewsWithIds.put(R.id.txt_username, 4);
        sViewsWithIds.put(R.id.submit, 5);
        sViewsWithIds.put(R.id.tx_need_help, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public MkaSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MkaSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order; slot 2 (im_back)
        // goes first.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.Button) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ID 2 is handled, and its value is cast, so a non-null object of another type throws
        // ClassCastException. Any other ID changes nothing and returns false.
        if (2 == variableId) {
            setMkaSignUpViewModel((com.torvirel.mymtb.mkalogin.MkaSignUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMkaSignUpViewModel(@Nullable com.torvirel.mymtb.mkalogin.MkaSignUpViewModel MkaSignUpViewModel) {
        // Only stores the reference; nothing is marked dirty and no rebind is requested.
        this.mMkaSignUpViewModel = MkaSignUpViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all a rebind does here, so hasPendingBindings then returns
            // false and no view changes.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
