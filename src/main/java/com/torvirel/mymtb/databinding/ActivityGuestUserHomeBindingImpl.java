package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

/**
 * Binds the guest home layout whose root is a LinearLayout. Views are looked up once, and no
 * expression ever writes to them.
 */
public class ActivityGuestUserHomeBindingImpl extends ActivityGuestUserHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of the views in the layout. Slot 0 is kept for the root, so
        // numbering starts at 1.
        sViewsWithIds.put(R.id.ll_assistant, 1);
        sViewsWithIds.put(R.id.ll_chat_bot, 2);
        sViewsWithIds.put(R.id.ll_industry_beats, 3);
        sViewsWithIds.put(R.id.btn_sign_up, 4);
    }

    /**
     * invalidateAll in the constructor overwrites this, so the all-bits value only holds during
     * construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGuestUserHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots are the root plus the four ids above. The count must grow whenever an id is
        // added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityGuestUserHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);

        // Records this binding on the root view so it can be looked up from that view later.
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
        // Id 8 maps to gustUserViewModel. Any other id returns false, so the caller can tell the
        // value was not taken.
        if (8 == variableId) {
            setGustUserViewModel((com.torvirel.mymtb.guestuser.GuestUserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGustUserViewModel(@Nullable com.torvirel.mymtb.guestuser.GuestUserViewModel GustUserViewModel) {
        // Only stores the model. No view depends on it, so no dirty bit is set and no rebind is
        // requested.
        this.mGustUserViewModel = GustUserViewModel;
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
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): gustUserViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
