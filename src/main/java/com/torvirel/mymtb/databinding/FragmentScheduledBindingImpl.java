package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleFragmentViewModel;

public class FragmentScheduledBindingImpl extends FragmentScheduledBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 (the root and rvScheduled) are located by their binding tags. The other
        // views are found by id.
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.errortxt, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.loader, 5);
        sViewsWithIds.put(R.id.error_view, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentScheduledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentScheduledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 watches the manager list
        // ObservableField.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.torvirel.mymtb.utility.CustomEditText) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding marker tags once the views are mapped.
        this.rvScheduled.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to no variable and forces the first full bind. Any of bits 0x7
                // triggers the list update.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the id of viewModel. Any other id returns false, telling the caller the variable
        // was not taken.
        if (11 == variableId) {
            setViewModel((com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScheduleFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as changed (0x2). ScheduledFragment sets the same view model
            // after each load, so this flag is what hands the reloaded list on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetManagerListObservableField((androidx.databinding.ObservableField<java.util.List<com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.VirtualServiceManagerDataModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetManagerListObservableField(androidx.databinding.ObservableField<java.util.List<com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.VirtualServiceManagerDataModel>> ViewModelGetManagerListObservableField, int fieldId) {
        // Only fieldId 0, a change of the whole ObservableField value, marks flag 0x1. Other ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.util.List<com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.VirtualServiceManagerDataModel>> viewModelGetManagerListObservableField = null;
        com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleFragmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getManagerListObservableField()
                    viewModelGetManagerListObservableField = viewModel.getManagerListObservableField();
                }
                // Moves slot 0's listener to the current field. With a null view model it
                // registers null, so the old field stops triggering rebinds.
                updateRegistration(0, viewModelGetManagerListObservableField);


                if (viewModelGetManagerListObservableField != null) {
                    // read viewModel.getManagerListObservableField().get()
                    viewModelGetManagerListObservableField.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs whenever any of the three flags is set. It passes null when the view model is
            // null. The rebind is posted, so it runs after the fragment has set the new adapter.
            com.torvirel.mymtb.utility.DataBinder.setVSMDataToRecyclerView(this.rvScheduled, viewModelGetManagerListObservableField);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getManagerListObservableField()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
