/*
 * Wires an inflated fragment_expense_list tree into the typed fields of its abstract parent and
 * runs a binding cycle that has nothing to set. The public constructor has mapBindings walk the
 * tree once, placing each view with an id in the array slot that sViewsWithIds gives it. The
 * private constructor then hands those slots to the parent in field order. mDirtyFlags is the only
 * state: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it, each under the instance lock.
 */
package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

/**
 * Implementation for fragment_expense_list. The layout binds no expressions, so a binding pass only
 * clears the dirty flag.
 */
public class FragmentExpenseListBindingImpl extends FragmentExpenseListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are slots in the array that mapBindings fills. Slot 0 is the root
        // RelativeLayout, so ids start at 1. Adding a view needs a new slot here, a larger array
        // size in the public constructor and a matching cast in the private one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.txt_tool, 3);
        sViewsWithIds.put(R.id.btn_filter, 4);
        sViewsWithIds.put(R.id.search_view, 5);
        sViewsWithIds.put(R.id.rv_my_fleet_list, 6);
        sViewsWithIds.put(R.id.iv_no_expense, 7);
        sViewsWithIds.put(R.id.tv_no_expense, 8);
        sViewsWithIds.put(R.id.cv_bottom, 9);
        sViewsWithIds.put(R.id.tv_footer1, 10);
        sViewsWithIds.put(R.id.tv_footer2, 11);
        sViewsWithIds.put(R.id.fab_add_expense, 12);
        sViewsWithIds.put(R.id.card_view_filer, 13);
        sViewsWithIds.put(R.id.ed_select_vehicle, 14);
        sViewsWithIds.put(R.id.et_from_date, 15);
        sViewsWithIds.put(R.id.et_to_date, 16);
        sViewsWithIds.put(R.id.btn_reset, 17);
        sViewsWithIds.put(R.id.btn_apply, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentExpenseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length, one more than the highest slot (18, btn_apply), so every mapped
        // id has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentExpenseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's constructor order, not slot order. For example btnApply
        // comes first and reads bindings[18], because btn_apply was put at slot 18; txtTool comes
        // last and reads bindings[3]. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is filled with the root through its layout tag, not through an id entry.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the layout's marker tag leaves the root free for setRootTag, which records this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones from its initializer, and the constructor's call
                // narrows it to 0x1. It is assigned rather than ORed in, since 0x1 is the only
                // flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is due; it stays true until executeBindings resets
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so nothing is stored; any id and value gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no fields are registered (count 0), so the method
        // returns false and never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock that invalidateAll and hasPendingBindings use
        // means hasPendingBindings reports false once this pass has taken the flags.
        synchronized(this) {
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
