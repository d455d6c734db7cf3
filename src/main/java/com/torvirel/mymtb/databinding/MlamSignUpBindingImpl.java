/*
 * Binds the sign-up layout rooted at a LinearLayout. mapBindings fills a six-slot array from the
 * view tree, and the typed views are handed to the fields of MlamSignUpBinding. The binding starts
 * out dirty. The view model that setVariable stores is never read during binding.
 */
package com.torvirel.mymtb.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

public class MlamSignUpBindingImpl extends MlamSignUpBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        // Slots 1 to 5 come from view IDs and slot 0 holds the root, which is why mapBindings is
        // asked for 6 entries. For example, txt_username lands in slot 3 and becomes txtUsername.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.im_back, 1);
        sViewsWithIds.put(R.id.txt_layout_username, 2);
        sViewsWithIds.put(R.id.txt_username, 3);
        sViewsWithIds.put(R.id.submit, 4);
        sViewsWithIds.put(R.id.tx_need_help, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public MlamSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MlamSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag the layout placed on the root after mapBindings has read it; setRootTag
        // then records this binding on the root view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is set, so hasPendingBindings stays true until the next executeBindings
            // clears it.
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
        // Only variable ID 2 is handled. setVariable(2, model) stores the model and returns true,
        // while setVariable(3, model) returns false.
        if (2 == variableId) {
            setMkaSignUpViewModel((com.torvirel.mymtb.mkalogin.MkaSignUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMkaSignUpViewModel(@Nullable com.torvirel.mymtb.mkalogin.MkaSignUpViewModel MkaSignUpViewModel) {
        this.mMkaSignUpViewModel = MkaSignUpViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable fields exist and a
        // field change never triggers a rebind.
        return false;
    }

}
