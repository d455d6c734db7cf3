/*
 * Populates the get-in-touch binding in a single tree walk. sViewsWithIds assigns slots 1 to 23 to
 * the layout's view ids, mapBindings fills a 24-slot array with the root LinearLayout in slot 0,
 * and the private constructor casts each slot into the superclass constructor's positional
 * parameters. With no layout variables or observables, the dirty flag is a single bit that
 * invalidateAll sets and executeBindings clears, and no view is written during binding.
 */
package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvirel.mymtb.R;

public class FragmentGetInTouchBindingImpl extends FragmentGetInTouchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means there are no included layouts to bind as nested bindings.
        sIncludes = null;
        // Each id needs a unique slot below the size given to mapBindings: 23 ids plus the root
        // make 24. A new id needs a new slot, a bigger size and a cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.mka_view, 2);
        sViewsWithIds.put(R.id.ll_mka_info, 3);
        sViewsWithIds.put(R.id.rl_logo, 4);
        sViewsWithIds.put(R.id.tv_id, 5);
        sViewsWithIds.put(R.id.tv_mka_id, 6);
        sViewsWithIds.put(R.id.ic_batch, 7);
        sViewsWithIds.put(R.id.tv_batch, 8);
        sViewsWithIds.put(R.id.ll_kma_info, 9);
        sViewsWithIds.put(R.id.tv_toll_free, 10);
        sViewsWithIds.put(R.id.tv_support_email1, 11);
        sViewsWithIds.put(R.id.ll_helpline_info, 12);
        sViewsWithIds.put(R.id.tv_missed_call, 13);
        sViewsWithIds.put(R.id.tv_support_email2, 14);
        sViewsWithIds.put(R.id.ll_user_info, 15);
        sViewsWithIds.put(R.id.profile_image, 16);
        sViewsWithIds.put(R.id.tv_name, 17);
        sViewsWithIds.put(R.id.tv_user_phone, 18);
        sViewsWithIds.put(R.id.tv_user_email, 19);
        sViewsWithIds.put(R.id.error_view, 20);
        sViewsWithIds.put(R.id.error_image, 21);
        sViewsWithIds.put(R.id.error_text, 22);
        sViewsWithIds.put(R.id.btn_try_again, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGetInTouchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root at 0 and the ids at 1 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentGetInTouchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table. btn_try_again at 23 becomes btnTryAgain, the first view
        // parameter, and tool_bar at 1 is cast only to View, matching the toolBar field. The 0
        // registers no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        // Slot 0 is the root, which has no table entry.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the mapping tag from the root; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and asks for the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, meaning rebind all, since there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the bit; the field starts as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and zeroed under the lock so an invalidation arriving mid-pass
        // is not lost. There are no expressions to evaluate.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
