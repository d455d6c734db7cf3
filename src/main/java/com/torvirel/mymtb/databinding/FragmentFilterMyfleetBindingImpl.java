/*
 * Fills the abstract binding's fields by walking an inflated fragment_filter_myfleet tree once.
 * The static sViewsWithIds table gives each view id its own slot from 1 to 26. The public
 * constructor hands that table to mapBindings, which returns a 27-slot array with the root
 * LinearLayout in slot 0, and the private constructor casts each slot into the superclass
 * constructor. The layout declares no variables or observable fields, so the dirty-flag methods
 * only set and clear a single bit and executeBindings writes nothing to the views.
 */
package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvirel.mymtb.R;

public class FragmentFilterMyfleetBindingImpl extends FragmentFilterMyfleetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings there are no included layouts to bind as nested bindings.
        sIncludes = null;
        // Slot numbers must be unique and stay below the array size passed to mapBindings: 26 ids
        // plus the root slot give 27. Adding a view id means adding a new slot, raising that size
        // and adding a matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.ic_close, 2);
        sViewsWithIds.put(R.id.rl_vehicle_select, 3);
        sViewsWithIds.put(R.id.tv_vehicle, 4);
        sViewsWithIds.put(R.id.image_arrow_vehicle, 5);
        sViewsWithIds.put(R.id.tv_no_vehicle, 6);
        sViewsWithIds.put(R.id.ll_vehicle_check_list, 7);
        sViewsWithIds.put(R.id.rl_emission_select, 8);
        sViewsWithIds.put(R.id.tv_emission_type, 9);
        sViewsWithIds.put(R.id.image_arrow_emission_type, 10);
        sViewsWithIds.put(R.id.tv_no_emission_type, 11);
        sViewsWithIds.put(R.id.rb_emission_type_list, 12);
        sViewsWithIds.put(R.id.rl_manufacture_warranty, 13);
        sViewsWithIds.put(R.id.image_arrow_warranty, 14);
        sViewsWithIds.put(R.id.rg_manufacture, 15);
        sViewsWithIds.put(R.id.rb_all, 16);
        sViewsWithIds.put(R.id.ed_under_warranty, 17);
        sViewsWithIds.put(R.id.ed_non_warranty, 18);
        sViewsWithIds.put(R.id.rl_label, 19);
        sViewsWithIds.put(R.id.tv_label, 20);
        sViewsWithIds.put(R.id.image_arrow_label, 21);
        sViewsWithIds.put(R.id.tv_no_label, 22);
        sViewsWithIds.put(R.id.ll_check_list_labels, 23);
        sViewsWithIds.put(R.id.ll_bottom, 24);
        sViewsWithIds.put(R.id.btn_reset, 25);
        sViewsWithIds.put(R.id.btn_apply, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFilterMyfleetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count: slot 0 for the root and slots 1 to 26 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentFilterMyfleetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave that id. For example, btn_apply was put
        // at 26, so bindings[26] becomes btnApply, the first view parameter, and btn_reset at 25
        // becomes btnReset. The 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[25]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The root has no entry in sViewsWithIds; mapBindings places it in slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapping. setRootTag then stores this binding on
        // the root so the binding can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock, so the rebind request is not made while holding this
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction, since the field starts as all ones, and again after
            // each invalidateAll, until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is ignored and true is reported for every
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock means an invalidateAll arriving during the
        // pass sets a fresh bit instead of being wiped. With no expressions, the snapshot is not
        // used further.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
