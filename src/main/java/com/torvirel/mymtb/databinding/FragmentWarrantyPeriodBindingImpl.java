/*
 * Fills the view references of the warranty period layout and otherwise does no binding work. The
 * layout has no variables and no observed fields: the observable count passed up is 0, setVariable
 * stores nothing, and onFieldChange never reports a change. A single dirty bit exists only so
 * invalidateAll and hasPendingBindings follow the usual cycle, and executeBindings clears that bit
 * without touching any view.
 */
package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvirel.mymtb.R;

public class FragmentWarrantyPeriodBindingImpl extends FragmentWarrantyPeriodBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the id-only views to slots 1 to 17; slot 0 is the root container, found through its
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_error, 1);
        sViewsWithIds.put(R.id.rl_empty, 2);
        sViewsWithIds.put(R.id.img_error, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.ll_warranty_details, 5);
        sViewsWithIds.put(R.id.ll_vehicle_info, 6);
        sViewsWithIds.put(R.id.iv_banner, 7);
        sViewsWithIds.put(R.id.tv_vehicle_number, 8);
        sViewsWithIds.put(R.id.tv_series_type, 9);
        sViewsWithIds.put(R.id.tv_emission_type, 10);
        sViewsWithIds.put(R.id.rl_warranty_policy_doc, 11);
        sViewsWithIds.put(R.id.iv_policy, 12);
        sViewsWithIds.put(R.id.tv_warranty_period, 13);
        sViewsWithIds.put(R.id.tv_what_is_covered, 14);
        sViewsWithIds.put(R.id.tv_what_not_covered, 15);
        sViewsWithIds.put(R.id.tv_owner_responsibility, 16);
        sViewsWithIds.put(R.id.tv_spare_parts, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWarrantyPeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18-slot array covers the root at index 0 plus the 17 id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentWarrantyPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root container, the only tagged view in this layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit so the next frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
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

    /**
     * Returns true for every variable id and ignores the value, so calling it changes no view.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so every call returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only resets the flags, which makes hasPendingBindings return false afterwards; no view is
     * written.
     */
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
