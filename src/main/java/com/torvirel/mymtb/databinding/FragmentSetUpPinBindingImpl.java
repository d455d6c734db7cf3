package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

/**
 * Binds the PIN set-up form whose root is a ScrollView. The setUpPinViewModel variable is accepted
 * but no expression reads it.
 */
public class FragmentSetUpPinBindingImpl extends FragmentSetUpPinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the layout order, after the root at 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.customer_type_view, 2);
        sViewsWithIds.put(R.id.iv_customer_type, 3);
        sViewsWithIds.put(R.id.customer_type, 4);
        sViewsWithIds.put(R.id.cusomer_name, 5);
        sViewsWithIds.put(R.id.pin_first, 6);
        sViewsWithIds.put(R.id.pin_second, 7);
        sViewsWithIds.put(R.id.submit, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentSetUpPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSetUpPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.mukesh.OtpView) bindings[6]
            , (com.mukesh.OtpView) bindings[7]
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
        // 1 is the id of setUpPinViewModel. Any other id returns false, so the caller can tell the
        // value was not taken.
        if (1 == variableId) {
            setSetUpPinViewModel((com.torvirel.mymtb.mkalogin.SetUpPinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetUpPinViewModel(@Nullable com.torvirel.mymtb.mkalogin.SetUpPinViewModel SetUpPinViewModel) {
        // No expression of the layout reads the model, so it is only stored; the dirty flags
        // and the rebind request are left unchanged.
        this.mSetUpPinViewModel = SetUpPinViewModel;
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
        flag 0 (0x1L): setUpPinViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
