/*
 * Builds the quick PIN binding from an inflated root. The views are located once and cast into the
 * inherited fields and three container fields, and a single flag word tracks whether a binding
 * pass is due. No variables are bound and no observable fields are watched, so a pass only clears
 * the flags. invalidateAll and executeBindings both change the flags under the instance lock,
 * which hasPendingBindings also takes.
 */
package com.torvirel.mymtb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

public class FragmentQuickPinBindingImpl extends FragmentQuickPinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable 
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 3 to 12; slots 0 to 2 have no entry here and end up as mboundView0 to
        // mboundView2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader_view, 3);
        sViewsWithIds.put(R.id.switchaccountLyt, 4);
        sViewsWithIds.put(R.id.im_back, 5);
        sViewsWithIds.put(R.id.batch_view, 6);
        sViewsWithIds.put(R.id.batch, 7);
        sViewsWithIds.put(R.id.customer_name, 8);
        sViewsWithIds.put(R.id.customer_type, 9);
        sViewsWithIds.put(R.id.pin, 10);
        sViewsWithIds.put(R.id.submit, 11);
        sViewsWithIds.put(R.id.forgot_pin, 12);
    }

    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1, and any non-zero
     * value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentQuickPinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 13 is the 3 container slots plus the 10 id-mapped views; forgot_pin at slot
        // 12 is the last index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentQuickPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[3]
            , (com.mukesh.OtpView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Setting the root tag before invalidateAll registers the binding on its root view before
        // the first rebind is requested.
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
        // Copying and zeroing under the lock means an invalidateAll that arrives later leaves a
        // fresh non-zero value for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
