/*
 * Builds the view binding for the warranty policy screen layout. The static table gives each view
 * id an array slot, mapBindings fills a 15-slot array from the inflated root, and the private
 * constructor passes those views to the base class in its own argument order. The layout binds no
 * expressions, so the dirty flag only records that a rebind was requested, and executeBindings
 * clears it without touching any view.
 */
package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

/**
 * This layout declares no variables and no observed fields. WarrantyPolicyFragment shows and fills
 * the four picker rows itself.
 */
public class FragmentWarrantyPolicyBindingImpl extends FragmentWarrantyPolicyBinding {

    /**
     * Null because no included layout gets a binding object of its own here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root RelativeLayout,
        // so ids start at 1. tool_bar is the id of the included toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.ll_select_vehicle, 3);
        sViewsWithIds.put(R.id.rv_vehicle_type, 4);
        sViewsWithIds.put(R.id.ll_select_series, 5);
        sViewsWithIds.put(R.id.rv_series, 6);
        sViewsWithIds.put(R.id.ll_select_emission_type, 7);
        sViewsWithIds.put(R.id.rv_emission, 8);
        sViewsWithIds.put(R.id.ll_select_application, 9);
        sViewsWithIds.put(R.id.rv_application, 10);
        sViewsWithIds.put(R.id.bottom_loader, 11);
        sViewsWithIds.put(R.id.amc_rate_calculate, 12);
        sViewsWithIds.put(R.id.button_calculate, 13);
        sViewsWithIds.put(R.id.loader, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWarrantyPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 must stay one more than the highest slot (14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWarrantyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing is observed. Each index must equal the
        // slot in sViewsWithIds; for example, bindings[12] is amc_rate_calculate, passed first.
        // The four LinearLayouts and the four RecyclerViews share types, so a swapped index binds
        // the wrong row without a cast error.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ScrollView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // The root always takes slot 0 and is not listed in sViewsWithIds.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 so that the first pending rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this returns true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, yet stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever asks for a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a flag set by another thread after this point
        // schedules a fresh rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing to bind
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
