/*
 * Fills the parent binding's view fields for fragment_add_remind_people by array position and
 * tracks whether a binding pass is pending. The static block maps each view id to a slot from 1 to
 * 21. The public constructor has mapBindings walk the root into a 22-slot array with the root
 * ScrollView in slot 0, and the private constructor casts each slot into its field. This binding
 * handles no variables or observed fields, so the dirty flag only marks a pending pass, which
 * executeBindings clears without updating any view.
 */
package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvirel.mymtb.R;

public class FragmentAddRemindPeopleBindingImpl extends FragmentAddRemindPeopleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id names the slot of the bindings array that mapBindings fills with that view;
        // slots must stay unique and below 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ei_person_name, 2);
        sViewsWithIds.put(R.id.et_person_name, 3);
        sViewsWithIds.put(R.id.ei_email, 4);
        sViewsWithIds.put(R.id.et_email, 5);
        sViewsWithIds.put(R.id.mobile_number, 6);
        sViewsWithIds.put(R.id.ei_mobile, 7);
        sViewsWithIds.put(R.id.pin_code, 8);
        sViewsWithIds.put(R.id.mob_num, 9);
        sViewsWithIds.put(R.id.ll_category, 10);
        sViewsWithIds.put(R.id.text_input_category, 11);
        sViewsWithIds.put(R.id.check_vehicle_insurance, 12);
        sViewsWithIds.put(R.id.check_permit, 13);
        sViewsWithIds.put(R.id.check_pollution_control, 14);
        sViewsWithIds.put(R.id.check_others, 15);
        sViewsWithIds.put(R.id.text_category, 16);
        sViewsWithIds.put(R.id.custom_category, 17);
        sViewsWithIds.put(R.id.tv_title_notify, 18);
        sViewsWithIds.put(R.id.check_email, 19);
        sViewsWithIds.put(R.id.check_sms, 20);
        sViewsWithIds.put(R.id.button_create, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public FragmentAddRemindPeopleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 counts the root in slot 0 plus the 21 mapped ids; an id added above needs this size
        // raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentAddRemindPeopleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked. Each slot is cast to its
        // parameter's type, so a layout view of another type fails here with ClassCastException;
        // slot 21, from button_create, becomes buttonCreate, and slot 1, from tv_title, becomes
        // tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // Tags root with this binding so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; writing 1 replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value held before
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, as this binding handles no variables.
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
        // Reading and clearing under the same lock means a call to invalidateAll that lands after
        // this block sets the flag again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
