package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

/**
 * Binds one ledger row from the entry at position in the view model's ledger list: title,
 * application number and the start and end dates. Dirty bits: 0x1 ledger field replaced, 0x2
 * view model set, 0x4 position set, 0x8 full invalidation.
 */
public class ItemVehicleLedgerBindingImpl extends ItemVehicleLedgerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_edit_ledger, 5);
        sViewsWithIds.put(R.id.tv_from_label, 6);
        sViewsWithIds.put(R.id.tv_to_label, 7);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemVehicleLedgerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemVehicleLedgerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot. Slot 0 observes the view model's ledger ObservableField.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.clLedger.setTag(null);
        this.tvApplicationNo.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvLedgerTitle.setTag(null);
        this.tvStartDate.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Id 4 maps to vehicleLedgerList and id 13 to position. Any other id returns false.
        if (4 == variableId) {
            setVehicleLedgerList((com.torvirel.mymtb.mkahome.myfleet.VehicleLedgerListViewModel) variable);
        }
        else if (13 == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVehicleLedgerList(@Nullable com.torvirel.mymtb.mkahome.myfleet.VehicleLedgerListViewModel VehicleLedgerList) {
        this.mVehicleLedgerList = VehicleLedgerList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVehicleLedgerListLedgerObserver((androidx.databinding.ObservableField<com.torvirel.mymtb.mkahome.myfleet.VehicleLedgerDataModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVehicleLedgerListLedgerObserver(androidx.databinding.ObservableField<com.torvirel.mymtb.mkahome.myfleet.VehicleLedgerDataModel> VehicleLedgerListLedgerObserver, int fieldId) {
        // Only fieldId 0, a change of the whole field value, marks flag 0x1.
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
        androidx.databinding.ObservableField<com.torvirel.mymtb.mkahome.myfleet.VehicleLedgerDataModel> vehicleLedgerListLedgerObserver = null;
        com.torvirel.mymtb.mkahome.myfleet.VehicleLedgerDataModel vehicleLedgerListLedgerObserverGet = null;
        java.util.List<com.torvirel.mymtb.mkahome.myfleet.LedgerModel> vehicleLedgerListLedgerObserverLedgerData = null;
        com.torvirel.mymtb.mkahome.myfleet.LedgerModel vehicleLedgerListLedgerObserverLedgerDataPosition = null;
        java.lang.String vehicleLedgerListLedgerObserverLedgerDataPositionTitle = null;
        java.lang.String vehicleLedgerListLedgerObserverLedgerDataPositionApplicationNo = null;
        long vehicleLedgerListLedgerObserverLedgerDataPositionStartDate = 0;
        long vehicleLedgerListLedgerObserverLedgerDataPositionEndDate = 0;
        int position = mPosition;
        com.torvirel.mymtb.mkahome.myfleet.VehicleLedgerListViewModel vehicleLedgerList = mVehicleLedgerList;

        // Every shown value depends on the view model, the position and the field's current list,
        // so any of the four bits rereads the whole chain.
        if ((dirtyFlags & 0xfL) != 0) {

                if (vehicleLedgerList != null) {
                    // read vehicleLedgerList.getLedgerObserver()
                    vehicleLedgerListLedgerObserver = vehicleLedgerList.getLedgerObserver();
                }
                // Moves slot 0's listener to the current field, or drops it when the view model
                // is null.
                updateRegistration(0, vehicleLedgerListLedgerObserver);


                if (vehicleLedgerListLedgerObserver != null) {
                    // read vehicleLedgerList.getLedgerObserver().get()
                    vehicleLedgerListLedgerObserverGet = vehicleLedgerListLedgerObserver.get();
                }


                if (vehicleLedgerListLedgerObserverGet != null) {
                    // read vehicleLedgerList.getLedgerObserver().get().getLedgerData()
                    vehicleLedgerListLedgerObserverLedgerData = vehicleLedgerListLedgerObserverGet.getLedgerData();
                }


                // An index outside the list reads as no entry, like the generated list lookup.
                if (vehicleLedgerListLedgerObserverLedgerData != null && position >= 0 && position < vehicleLedgerListLedgerObserverLedgerData.size()) {
                    // read vehicleLedgerList.getLedgerObserver().get().getLedgerData().get(position)
                    vehicleLedgerListLedgerObserverLedgerDataPosition = vehicleLedgerListLedgerObserverLedgerData.get(position);
                }


                // With no entry the texts stay null and the dates 0, and those defaults are still
                // pushed to the views below.
                if (vehicleLedgerListLedgerObserverLedgerDataPosition != null) {
                    // read ...get(position).getTitle()
                    vehicleLedgerListLedgerObserverLedgerDataPositionTitle = vehicleLedgerListLedgerObserverLedgerDataPosition.getTitle();
                    // read ...get(position).getApplicationNo()
                    vehicleLedgerListLedgerObserverLedgerDataPositionApplicationNo = vehicleLedgerListLedgerObserverLedgerDataPosition.getApplicationNo();
                    // read ...get(position).getStartDate()
                    vehicleLedgerListLedgerObserverLedgerDataPositionStartDate = vehicleLedgerListLedgerObserverLedgerDataPosition.getStartDate();
                    // read ...get(position).getEndDate()
                    vehicleLedgerListLedgerObserverLedgerDataPositionEndDate = vehicleLedgerListLedgerObserverLedgerDataPosition.getEndDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            com.torvirel.mymtb.utility.DataBinder.setProcessedText(this.tvLedgerTitle, vehicleLedgerListLedgerObserverLedgerDataPositionTitle);
            com.torvirel.mymtb.utility.DataBinder.setProcessedText(this.tvApplicationNo, vehicleLedgerListLedgerObserverLedgerDataPositionApplicationNo);
            com.torvirel.mymtb.utility.DataBinder.appendDate(this.tvStartDate, vehicleLedgerListLedgerObserverLedgerDataPositionStartDate);
            com.torvirel.mymtb.utility.DataBinder.appendDate(this.tvEndDate, vehicleLedgerListLedgerObserverLedgerDataPositionEndDate);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vehicleLedgerList.getLedgerObserver()
        flag 1 (0x2L): vehicleLedgerList
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
