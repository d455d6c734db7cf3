/*
 * mapBindings walks the inflated fragment_change_pin tree once, putting the root in slot 0 and
 * each id in sViewsWithIds in its own slot. The private constructor then hands slots 1 to 4 to the
 * superclass fields. The only state is mDirtyFlags, guarded by this: invalidateAll sets it to 0x1
 * and executeBindings clears it without touching any view.
 */
package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

public class FragmentChangePinBindingImpl extends FragmentChangePinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout; the PIN fields and the button follow in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.current_pin, 1);
        sViewsWithIds.put(R.id.new_pin, 2);
        sViewsWithIds.put(R.id.confirm_pin, 3);
        sViewsWithIds.put(R.id.change_pin, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChangePinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChangePinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order changePin, confirmPin, currentPin, newPin, so slot
        // 3 feeds confirmPin and slot 1 feeds currentPin; swapping two OtpView casts would still
        // compile.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.mukesh.OtpView) bindings[3]
            , (com.mukesh.OtpView) bindings[1]
            , (com.mukesh.OtpView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag was only needed by mapBindings to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only once the fields and the root tag are
        // in place.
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
            // Every id is reported as set and the value is dropped, since the layout declares no
            // variables.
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
            // Reading and clearing under the lock means an invalidateAll after this point sets the
            // flag again rather than being lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
