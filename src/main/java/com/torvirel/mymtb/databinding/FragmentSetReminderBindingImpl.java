/*
 * Builds the fragment_set_reminder binding by locating the root and eleven id-tagged views in a
 * twelve-slot array. It hands them to the parent constructor in that constructor's parameter order
 * and then requests a first pass. Apart from the views, its only state is one dirty flag.
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, under the
 * object's lock. No variable is declared and no field is observed, so a pass changes nothing on
 * screen.
 */
package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

/**
 * Implementation for fragment_set_reminder. The layout binds no expressions, so a binding pass only
 * clears the dirty flag.
 */
public class FragmentSetReminderBindingImpl extends FragmentSetReminderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the layout order after the root at 0, not the order of the parent
        // constructor's parameters.
        sViewsWithIds.put(R.id.toolbar_view, 1);
        sViewsWithIds.put(R.id.ei_select_vehicle, 2);
        sViewsWithIds.put(R.id.ed_select_vehicle, 3);
        sViewsWithIds.put(R.id.ed_select_date, 4);
        sViewsWithIds.put(R.id.ed_select_time, 5);
        sViewsWithIds.put(R.id.ed_description, 6);
        sViewsWithIds.put(R.id.check_one_hr, 7);
        sViewsWithIds.put(R.id.check_one_day, 8);
        sViewsWithIds.put(R.id.check_thirty_days, 9);
        sViewsWithIds.put(R.id.check_forty_five, 10);
        sViewsWithIds.put(R.id.btn_submit, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSetReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSetReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order. For example, bindings[11] is btn_submit and goes first as
        // btnSubmit, while bindings[1], the toolbar, goes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts from 0x1 rather than the all-ones field value, so hasPendingBindings is
                // true until the first pass.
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
            // The result is true for any id, though nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // localFieldCount is 0, so no field is ever registered and this has no work to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and the reset together under the lock keeps a concurrent
            // invalidateAll from being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
