/*
 * Builds the concrete binding for fragment_call_mahindra: it locates the views in one pass, then
 * runs binding passes that apply nothing. The static table gives each view id a slot. The public
 * constructor has mapBindings fill a ten-slot array from the root, and the private one casts those
 * slots into the inherited fields and keeps the root LinearLayout. Construction ends with
 * invalidateAll, which sets the single dirty bit and requests a rebind. executeBindings later
 * takes and clears that bit under the same lock that hasPendingBindings reads.
 */
package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

/**
 * Implementation for fragment_call_mahindra. The layout binds no expressions, so a binding pass
 * only clears the dirty flag.
 */
public class FragmentCallMahindraBindingImpl extends FragmentCallMahindraBinding  {

    /**
     * Null because no included layout is bound as its own binding, so error_view is reached by id
     * like the other views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the bindings array. Slot 0 is left for
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.txt_tool, 2);
        sViewsWithIds.put(R.id.service_num, 3);
        sViewsWithIds.put(R.id.call_service_num_1, 4);
        sViewsWithIds.put(R.id.tv_missed_call_num, 5);
        sViewsWithIds.put(R.id.iv_call_missed, 6);
        sViewsWithIds.put(R.id.tv_mkam_num, 7);
        sViewsWithIds.put(R.id.iv_mkaam, 8);
        sViewsWithIds.put(R.id.error_view, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCallMahindraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 must be one more than the highest slot in sViewsWithIds (9), or mapBindings has
        // no room for error_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCallMahindraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Each cast slot matches the table: bindings[4] is
        // call_service_num_1 and goes to callServiceNum1, and bindings[2] is txt_tool and goes to
        // txtTool.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings read on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for no variable. It only marks that a pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the field starts as
            // all ones and invalidateAll then sets 0x1.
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
        // No local fields are observed, so every change notice is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock is the whole pass, since the layout has no
        // expressions to apply.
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
