/*
 * Binds the send-feedback layout, whose root LinearLayout also serves as the llFeedback field.
 * mapBindings collects thirteen views into an array, and the constructor passes them to
 * SendFeedbackFragmentBinding. The instance then schedules one rebind. The class declares no
 * variables, so a rebind only clears its dirty flag.
 */
package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

public class SendFeedbackFragmentBindingImpl extends SendFeedbackFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers run from tool_bar at 1 to send_feedback at 12. With the root in slot 0,
        // that makes the 13 entries requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title_fillout_form, 2);
        sViewsWithIds.put(R.id.feedbacktype, 3);
        sViewsWithIds.put(R.id.et_select_type, 4);
        sViewsWithIds.put(R.id.tv_feedback_comment, 5);
        sViewsWithIds.put(R.id.et_feedback, 6);
        sViewsWithIds.put(R.id.et_feed, 7);
        sViewsWithIds.put(R.id.btn_attach_screenshot, 8);
        sViewsWithIds.put(R.id.ll_image, 9);
        sViewsWithIds.put(R.id.selected_image, 10);
        sViewsWithIds.put(R.id.remove_image, 11);
        sViewsWithIds.put(R.id.send_feedback, 12);
    }

    private long mDirtyFlags = -1L;

    public SendFeedbackFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SendFeedbackFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot. For example, slot 12 (send_feedback)
        // becomes sendFeedback, and slot 0, the root, becomes llFeedback. If a layout change
        // alters a view's type, the cast here fails at construction.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.EditText) bindings[7]
                , (android.widget.LinearLayout) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.llFeedback.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one dirty bit is used because the binding has no variables whose changes need
            // their own bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; true is returned whatever ID or value arrives.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind.
        return false;
    }

}
