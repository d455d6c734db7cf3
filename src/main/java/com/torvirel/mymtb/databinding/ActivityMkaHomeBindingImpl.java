/*
 * Turns an inflated activity_mka_home tree into an ActivityMkaHomeBinding. mapBindings fills a
 * 19-slot array using the root tag, the include table and the id table. The private constructor
 * then casts each slot to a superclass field. The drawer binding is registered as contained, so
 * invalidateAll, hasPendingBindings and executeBindings all cover it as well as this binding's
 * single flag bit.
 */
package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

/**
 * Implementation for activity_mka_home. The layout binds no expressions of its own. The included
 * menu_drawer gets its own binding in slot 2, found under left_menu_container (slot 1), and this
 * binding invalidates and executes it along with itself.
 */
public class ActivityMkaHomeBindingImpl extends ActivityMkaHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 slots: 0 is the root, 1 is left_menu_container, 2 is the drawer binding, and ids fill
        // 3 to 18. mapBindings gets the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Inside slot 1's view, the include tagged menu_drawer is bound with R.layout.menu_drawer,
        // and its binding is stored in slot 2.
        sIncludes.setIncludes(1,
            new String[] {"menu_drawer"},
            new int[] {2},
            new int[] {R.layout.menu_drawer});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at 3 because slots 0 to 2 are already taken by the root, the container and the
        // include.
        sViewsWithIds.put(R.id.mkaam_home_view, 3);
        sViewsWithIds.put(R.id.iv_menu, 4);
        sViewsWithIds.put(R.id.iv_notification, 5);
        sViewsWithIds.put(R.id.iv_get_in_touch, 6);
        sViewsWithIds.put(R.id.iv_call, 7);
        sViewsWithIds.put(R.id.ll_explore, 8);
        sViewsWithIds.put(R.id.ll_service, 9);
        sViewsWithIds.put(R.id.ll_spare_parts, 10);
        sViewsWithIds.put(R.id.ll_myfleet, 11);
        sViewsWithIds.put(R.id.ll_reminder, 12);
        sViewsWithIds.put(R.id.ll_mykam_info, 13);
        sViewsWithIds.put(R.id.ll_industry_beats, 14);
        sViewsWithIds.put(R.id.ll_assistant, 15);
        sViewsWithIds.put(R.id.error_view, 16);
        sViewsWithIds.put(R.id.mkam_home_container, 17);
        sViewsWithIds.put(R.id.loader_view, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMkaHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // This count must match the IncludedLayouts size. A new id needs slot 19 and both counts
        // raised to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMkaHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to fit the superclass's alphabetical parameter order. For example,
        // errorView is slot 16 and includedDrawer is slot 2. A wrong index gives a field the wrong
        // view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[16]
            , (com.torvirel.mymtb.databinding.MenuDrawerBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.torvirel.mymtb.utility.BadgeImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the drawer binding as contained by this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.includedDrawer);
        // The container was tagged because it holds an include. The tag is cleared once
        // mapBindings has used it.
        this.leftMenuContainer.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the drawer dirty as well, so the pass requested next refreshes both bindings.
        includedDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the drawer alone is dirty, even if this binding's own flag is
        // clear.
        if (includedDrawer.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears this binding's flag, then runs any pending drawer bindings in the same pass, so
        // the parent and the include never drift apart.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(includedDrawer);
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
