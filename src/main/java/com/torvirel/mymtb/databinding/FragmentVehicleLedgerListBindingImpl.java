/*
 * Concrete binding for the vehicle ledger list layout: it locates the views, tracks three dirty
 * bits and pushes the view model's ledger ObservableField into the RecyclerView. Bit 0x2 is set by
 * setVehicleLedgerList, 0x1 by a change in the observed ledger field and 0x4 by invalidateAll. The
 * runtime later calls executeBindings, which reads the flags, re-registers a listener on the
 * current ledger field in slot 0 and hands that field to DataBinder.setDataToRecyclerView.
 * onFieldChange links the listener back to the flags, closing the loop from model change to list
 * refresh.
 */
package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkahome.myfleet.VehicleLedgerListViewModel;

public class FragmentVehicleLedgerListBindingImpl extends FragmentVehicleLedgerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only error_view and fab_add_ledger are found by id; slots 0 to 2, the SwipeRefreshLayout
        // root, a RelativeLayout and the RecyclerView, are found by their binding tags, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.error_view, 3);
        sViewsWithIds.put(R.id.fab_add_ledger, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentVehicleLedgerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: three tagged views plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVehicleLedgerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the ledger ObservableField registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvLedger.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first pass enters the 0x7 branch and binds the list even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 4 is the id of the vehicleLedgerList variable, the same id the setter passes to
        // notifyPropertyChanged; any other id is ignored and reported as false.
        if (4 == variableId) {
            setVehicleLedgerList((com.torvirel.mymtb.mkahome.myfleet.VehicleLedgerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVehicleLedgerList(@Nullable VehicleLedgerListViewModel VehicleLedgerList) {
        // The field is written before the flag, so a pass that picks up bit 0x2 also reads the new
        // model.
        this.mVehicleLedgerList = VehicleLedgerList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding learn of the new model first, then a rebind is scheduled
        // rather than run at once.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration made, so any other localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVehicleLedgerListGetLedgerObserver((androidx.databinding.ObservableField<com.torvirel.mymtb.mkahome.myfleet.VehicleLedgerDataModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVehicleLedgerListGetLedgerObserver(androidx.databinding.ObservableField<com.torvirel.mymtb.mkahome.myfleet.VehicleLedgerDataModel> VehicleLedgerListGetLedgerObserver, int fieldId) {
        // fieldId 0 means the whole value of the field changed, which is what ObservableField.set
        // reports; only then is bit 0x1 raised and true returned so the runtime schedules a
        // rebind.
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
            // Flags are taken and zeroed under the lock, so a change arriving mid-pass sets fresh
            // bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.torvirel.mymtb.mkahome.myfleet.VehicleLedgerDataModel> vehicleLedgerListGetLedgerObserverGet = null;
        com.torvirel.mymtb.mkahome.myfleet.VehicleLedgerListViewModel vehicleLedgerList = mVehicleLedgerList;

        // 0x7 covers all three bits. Example: after setVehicleLedgerList, dirtyFlags is 0x2 and
        // 0x2 & 0x7 is 0x2, so the ledger field is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vehicleLedgerList != null) {
                    // read vehicleLedgerList.getLedgerObserver()
                    vehicleLedgerListGetLedgerObserverGet = vehicleLedgerList.getLedgerObserver();
                }
                // Runs even when the field is null, which removes the listener from any field
                // registered earlier, so a new model's field replaces the old one.
                updateRegistration(0, vehicleLedgerListGetLedgerObserverGet);


                if (vehicleLedgerListGetLedgerObserverGet != null) {
                    // read vehicleLedgerList.getLedgerObserver().get()
                    vehicleLedgerListGetLedgerObserverGet.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model set, this passes null to DataBinder.setDataToRecyclerView.
            com.torvirel.mymtb.utility.DataBinder.setDataToRecyclerView(this.rvLedger, vehicleLedgerListGetLedgerObserverGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vehicleLedgerList.getLedgerObserver()
        flag 1 (0x2L): vehicleLedgerList
        flag 2 (0x4L): null
    flag mapping end*/
}
