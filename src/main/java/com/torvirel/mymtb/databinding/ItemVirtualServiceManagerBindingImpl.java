/*
 * Fills one row of the virtual service manager list. It looks up the entry at mPos in the view
 * model's observable manager list and pushes that entry's status, scheduled date and registration
 * number into the seek bar and text views through DataBinder. Changes are tracked as bits in
 * mDirtyFlags: the two setters and the watched ObservableField each set a bit and lead to a
 * rebind. executeBindings takes and clears those bits under the object lock before reading values.
 * Clicks on the row root reach _internalCallbackOnClick, which reports the position and the
 * entry's id to the view model.
 */
package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleFragmentViewModel;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.VirtualServiceManagerDataModel;

import java.util.List;

public class ItemVirtualServiceManagerBindingImpl extends ItemVirtualServiceManagerBinding implements com.torvirel.mymtb.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 5 to 11 hold views found by id, while
     * slots 0 to 4 are the views located through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_start, 5);
        sViewsWithIds.put(R.id.v_start, 6);
        sViewsWithIds.put(R.id.iv_second, 7);
        sViewsWithIds.put(R.id.v_second, 8);
        sViewsWithIds.put(R.id.iv_third, 9);
        sViewsWithIds.put(R.id.v_third, 10);
        sViewsWithIds.put(R.id.iv_end, 11);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Collects the layout's 12 views into an array and hands it to the private constructor, which
     * casts each slot to its field type.
     */
    public ItemVirtualServiceManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemVirtualServiceManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single slot used for the manager list ObservableField
        // watched in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            );
        // Clears the binding tags on the five tagged views, then ties the root view to this
        // binding with setRootTag.
        this.itemVirtualService.setTag(null);
        this.seek.setTag(null);
        this.tvDate.setTag(null);
        this.tvStatus.setTag(null);
        this.tvVehicleNumber.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torvirel.mymtb.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings both fills the data views and
        // installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit and the only one that installs the click
                // listener. Bits 0x1, 0x2 and 0x4 stand for the list contents, pos and the view
                // model.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 goes to setPos and id 6 to setVirtualServiceManagerList. Any other id
        // returns false, telling the caller the variable is not part of this layout. A value of
        // the wrong type raises ClassCastException.
        if (9 == variableId) {
            setPos((Integer) variable);
        }
        else if (6 == variableId) {
            setVirtualServiceManagerList((com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPos(@Nullable Integer Pos) {
        // Stores the position, marks bit 0x2, notifies observers of property 9 and schedules a
        // rebind. The row text only changes once executeBindings runs.
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setVirtualServiceManagerList(@Nullable com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleFragmentViewModel VirtualServiceManagerList) {
        // Follows the same pattern with bit 0x4. The new model's ObservableField is registered
        // later, in executeBindings, not here.
        this.mVirtualServiceManagerList = VirtualServiceManagerList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the manager list ObservableField registered in executeBindings; no
        // other local field exists.
        switch (localFieldId) {
            case 0 :
                return onChangeVirtualServiceManagerListGetManagerListObservableField((androidx.databinding.ObservableField<java.util.List<com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.VirtualServiceManagerDataModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVirtualServiceManagerListGetManagerListObservableField(androidx.databinding.ObservableField<java.util.List<com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.VirtualServiceManagerDataModel>> VirtualServiceManagerListGetManagerListObservableField, int fieldId) {
        // 0 is the id for a change of the whole object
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
        // Copying and zeroing the flags under the lock means a change arriving during binding sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String virtualServiceManagerListEvent = null;
        long virtualServiceManagerListEventSchedule = 0;
        com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.VirtualServiceManagerDataModel virtualServiceManagerListEventVal = null;
        java.lang.Integer pos = mPos;
        java.lang.String virtualServiceManagerListEventRegistrationNumber = null;
        androidx.databinding.ObservableField<java.util.List<com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.VirtualServiceManagerDataModel>> virtualServiceManagerListGetManagerListObservableField = null;
        com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleFragmentViewModel virtualServiceManagerList = mVirtualServiceManagerList;
        List<VirtualServiceManagerDataModel> virtualServiceManagerListGetManagerListGet = null;

        // Mask 0xf covers all four bits, so a change to pos alone still rereads the list and all
        // three entry values.
        if ((dirtyFlags & 0xfL) != 0) {

                // A null pos unboxes to 0, so the first entry is shown.
                int posInt = androidx.databinding.ViewDataBinding.safeUnbox(pos);

                if (virtualServiceManagerList != null) {
                    // read virtualServiceManagerList.getManagerList
                    virtualServiceManagerListGetManagerListObservableField = virtualServiceManagerList.getManagerListObservableField();
                }
                // Watches the current ObservableField, or stops watching when it is null.
                // Switching view models moves the watch to the new model's field, so a later list
                // replacement reaches onFieldChange.
                updateRegistration(0, virtualServiceManagerListGetManagerListObservableField);

                if (virtualServiceManagerListGetManagerListObservableField != null) {
                    // read virtualServiceManagerList.getManagerList.get()
                    virtualServiceManagerListGetManagerListGet = virtualServiceManagerListGetManagerListObservableField.get();
                }

                if (virtualServiceManagerListGetManagerListGet != null) {
                    // read virtualServiceManagerList.getManagerList.get().get(pos)
                    if (posInt >= 0 && posInt < virtualServiceManagerListGetManagerListGet.size()) {
                        virtualServiceManagerListEventVal = virtualServiceManagerListGetManagerListGet.get(posInt);
                    }
                }

                // With no entry, status and registration stay null and the date stays 0, and these
                // defaults are still passed to DataBinder below.
                if (virtualServiceManagerListEventVal != null) {
                    // read virtualServiceManagerList.getManagerList.get().get(pos).getServiceStatus()
                    virtualServiceManagerListEvent = virtualServiceManagerListEventVal.getServiceStatus();
                    // read virtualServiceManagerList.getManagerList.get().get(pos).getRegistrationNumber()
                    virtualServiceManagerListEventRegistrationNumber = virtualServiceManagerListEventVal.getRegistrationNumber();
                    // read virtualServiceManagerList.getManagerList.get().get(pos).getScheduledDate()
                    virtualServiceManagerListEventSchedule = virtualServiceManagerListEventVal.getScheduledDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full refresh attaches the listener. mCallback1 reads the current variables at
            // click time, so later changes need no reattachment.
            this.itemVirtualService.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The same status string drives both the seek bar and the status text.
            com.torvirel.mymtb.utility.DataBinder.setProgressBar(this.seek, virtualServiceManagerListEvent);
            com.torvirel.mymtb.utility.DataBinder.setDate(this.tvDate, virtualServiceManagerListEventSchedule);
            com.torvirel.mymtb.utility.DataBinder.setStatus(this.tvStatus, virtualServiceManagerListEvent);
            // The registration number is passed through DataBinder.setDecryptedData, which decides
            // what text the view shows.
            com.torvirel.mymtb.utility.DataBinder.setDecryptedData(this.tvVehicleNumber, virtualServiceManagerListEventRegistrationNumber);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // virtualServiceManagerList
        ScheduleFragmentViewModel virtualServiceManagerList = mVirtualServiceManagerList;
        // position
        java.lang.Integer position = mPos;
        // virtualServiceManagerList != null
        boolean virtualServiceManagerListJavaLangObjectNull = (virtualServiceManagerList) != (null);
        // Each null check ends the click silently, so clicks before the view model and its list
        // are set do nothing.
        if (virtualServiceManagerListJavaLangObjectNull) {

            ObservableField<List<VirtualServiceManagerDataModel>> virtualServiceManagerListGetManagerList = virtualServiceManagerList.getManagerListObservableField();

            boolean virtualServiceManagerListGetManagerListJavaLangObjectNull = (virtualServiceManagerListGetManagerList) != (null);
            if (virtualServiceManagerListGetManagerListJavaLangObjectNull) {

                List<VirtualServiceManagerDataModel> virtualServiceManagerListGetManagerListGet = virtualServiceManagerListGetManagerList.get();

                boolean virtualServiceManagerListGetManagerListGetJavaLangObjectNull = (virtualServiceManagerListGetManagerListGet) != (null);
                if (virtualServiceManagerListGetManagerListGetJavaLangObjectNull) {

                    VirtualServiceManagerDataModel virtualServiceManagerListGetManagerListGetPositionVal = (virtualServiceManagerListGetManagerListGet.get(position));

                    boolean virtualServiceManagerListGetManagerListGetPositionJavaLangObjectNull = (virtualServiceManagerListGetManagerListGetPositionVal) != (null);
                    if (virtualServiceManagerListGetManagerListGetPositionJavaLangObjectNull) {

                        String id = virtualServiceManagerListGetManagerListGetPositionVal.getId();
                        // Reports the clicked position and that entry's id to the view model.
                        virtualServiceManagerList.onListItemClicked(position, id);
                    }
                }
            }
        }
    }
}
