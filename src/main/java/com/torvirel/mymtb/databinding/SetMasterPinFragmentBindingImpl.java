package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

/**
 * Binding for set_master_pin_fragment with no variables and no observed fields; it only exposes
 * views. The toolbar and the error panel are includes, reached through their include ids.
 */
public class SetMasterPinFragmentBindingImpl extends SetMasterPinFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to slot in layout order. Slot 0 is the root LinearLayout, and the six module
        // check boxes take 11 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title_masterpin, 2);
        sViewsWithIds.put(R.id.otp, 3);
        sViewsWithIds.put(R.id.otp_view, 4);
        sViewsWithIds.put(R.id.password_show, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.tv_password, 7);
        sViewsWithIds.put(R.id.title_masterpin_enable, 8);
        sViewsWithIds.put(R.id.enable_disable, 9);
        sViewsWithIds.put(R.id.tv_add_vehicle, 10);
        sViewsWithIds.put(R.id.cb_service, 11);
        sViewsWithIds.put(R.id.cb_myreminder, 12);
        sViewsWithIds.put(R.id.cb_mykaminfo, 13);
        sViewsWithIds.put(R.id.cb_myfleet, 14);
        sViewsWithIds.put(R.id.cb_warranty_policy, 15);
        sViewsWithIds.put(R.id.cb_vsm, 16);
        sViewsWithIds.put(R.id.error_view, 17);
        sViewsWithIds.put(R.id.btn_set_pin, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SetMasterPinFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, one slot per kept view (indexes 0 to 18).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SetMasterPinFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must equal the slot in sViewsWithIds; for example, bindings[16] is cbVsm. The
        // seven CheckBoxes share a type, so a wrong index binds the wrong box without an error.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.Switch) bindings[9]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (com.mukesh.OtpView) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag was only needed by mapBindings to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
        flag 0 (0x1L): null
    flag mapping end*/
}
