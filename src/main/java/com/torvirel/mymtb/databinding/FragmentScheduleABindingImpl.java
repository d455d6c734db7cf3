/*
 * Builds the binding for the schedule form. mapBindings walks the view tree once and fills a
 * 29-entry array. The private constructor casts each entry to its widget type, hands 28 of them to
 * the superclass and keeps the root ScrollView here. After that the only state is one dirty flag,
 * which invalidateAll sets and executeBindings reads and clears under the object lock. A pass
 * therefore writes nothing to the views.
 */
package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

/**
 * This layout declares no variables and no observed fields. ScheduleAServiceFragment fills the form
 * through the view fields itself.
 */
public class FragmentScheduleABindingImpl extends FragmentScheduleABinding {

    /**
     * Null, so mapBindings has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root ScrollView, so
        // ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        // title takes slot 1, and every slot number here is an index into the bindings array that
        // the private constructor reads.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_vehicle_type, 2);
        sViewsWithIds.put(R.id.et_vehicle_type, 3);
        sViewsWithIds.put(R.id.tv_vehicle_model, 4);
        sViewsWithIds.put(R.id.et_vehicle_model, 5);
        sViewsWithIds.put(R.id.tv_select_vehicle, 6);
        sViewsWithIds.put(R.id.et_select_vehicle, 7);
        sViewsWithIds.put(R.id.tv_select_date, 8);
        sViewsWithIds.put(R.id.et_select_date, 9);
        sViewsWithIds.put(R.id.tv_select_time, 10);
        sViewsWithIds.put(R.id.et_select_time, 11);
        sViewsWithIds.put(R.id.tv_dealer_information, 12);
        // ll_dealer (slot 13) is a LinearLayout and dealer (slot 16) is a ConstraintLayout, as the
        // casts in the private constructor require.
        sViewsWithIds.put(R.id.ll_dealer, 13);
        sViewsWithIds.put(R.id.tv_select_dealer, 14);
        sViewsWithIds.put(R.id.tv_locate_dealer, 15);
        sViewsWithIds.put(R.id.dealer, 16);
        sViewsWithIds.put(R.id.dealer_name, 17);
        sViewsWithIds.put(R.id.iv_edit, 18);
        sViewsWithIds.put(R.id.dealer_address, 19);
        // The barrier in slot 20 becomes the first superclass argument.
        sViewsWithIds.put(R.id.barrier, 20);
        sViewsWithIds.put(R.id.tv_contact_number, 21);
        sViewsWithIds.put(R.id.tv_location, 22);
        sViewsWithIds.put(R.id.tv_notes, 23);
        sViewsWithIds.put(R.id.et_notes, 24);
        sViewsWithIds.put(R.id.cb_remind_to_all, 25);
        sViewsWithIds.put(R.id.no_people, 26);
        sViewsWithIds.put(R.id.tv_change, 27);
        sViewsWithIds.put(R.id.tv_submit, 28);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentScheduleABindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 29 must stay one more than the highest slot (28).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[i] holds the view mapped to slot i, or the root when i is 0.
     */
    private FragmentScheduleABindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 20 comes first,
        // then 25, 16, 19 and 17. A wrong index with the same widget type still compiles; for
        // example, slots 1, 12 and 26 are all TextViews. A wrong type fails with
        // ClassCastException here. The 0 is the count of observed fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        // Slot 0 is the root, so the root of the layout must be a ScrollView for this cast to
        // succeed.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout's marker tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        // Ties this binding to the root so that DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Any nonzero value keeps hasPendingBindings true until
                // executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, and the pass it schedules runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, from construction until a pass clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The form has no variables, so the argument is ignored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No field is observed, so there is never a change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step, so a flag that invalidateAll sets on
        // another thread is either seen here or left for the next pass.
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
