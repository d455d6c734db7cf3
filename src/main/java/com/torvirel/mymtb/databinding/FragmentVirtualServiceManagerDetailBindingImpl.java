/*
 * Connects a ScheduleServiceViewModel's service detail to the views of the detail screen and keeps
 * them current. Three dirty bits record what changed: 0x1 when the registered ObservableField
 * fires, 0x2 when a new view model is set, and 0x4 on invalidateAll. The setters and the change
 * callback only set bits and request a rebind. executeBindings takes and clears the bits under the
 * lock, then walks view model to observable to detail to vehicle and dealer info, checking each
 * for null. It passes every value found, or null or 0, to the DataBinder helpers.
 */
package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleServiceViewModel;

public class FragmentVirtualServiceManagerDetailBindingImpl extends FragmentVirtualServiceManagerDetailBinding  {

    /**
     * Null because mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 10 to 22 of the bindings array. These views are found by id only,
     * while slots 0 to 9 are the tagged views that executeBindings writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 10);
        sViewsWithIds.put(R.id.appointment, 11);
        sViewsWithIds.put(R.id.tv_appointment_number, 12);
        sViewsWithIds.put(R.id.tv_dealer_confrm, 13);
        sViewsWithIds.put(R.id.dealer, 14);
        sViewsWithIds.put(R.id.tv_dealer_information, 15);
        sViewsWithIds.put(R.id.ll_notes, 16);
        sViewsWithIds.put(R.id.ll_invoice, 17);
        sViewsWithIds.put(R.id.pdf_viewer, 18);
        sViewsWithIds.put(R.id.view_bill, 19);
        sViewsWithIds.put(R.id.ll_edit, 20);
        sViewsWithIds.put(R.id.tv_edit, 21);
        sViewsWithIds.put(R.id.tv_delete, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the inflated tree once and fills a 23-slot array, indexes 0 to 22, that
     * the private constructor below unpacks.
     */
    public FragmentVirtualServiceManagerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentVirtualServiceManagerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the ObservableField registered in
        // executeBindings. Each cast must match the view type at that slot in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.webkit.WebView) bindings[18]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags mapBindings used to find the bound views. Those are the same views the
        // executeBindings calls write to, plus the root container.
        this.appointmentDetails.setTag(null);
        this.dealerAddress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.seek.setTag(null);
        this.tvContactNumber.setTag(null);
        this.tvDate.setTag(null);
        this.tvLocation.setTag(null);
        this.tvVehicleNumber.setTag(null);
        // Ties the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind, so the views get values even before a view model is set.
        invalidateAll();
    }

    /**
     * Flag 0x4 alone passes the 0x7 test in executeBindings, so all nine views are rewritten.
     * Plain assignment drops other bits, which changes nothing because 0x4 already forces the full
     * pass.
     */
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
            // Any bit left over means a rebind is still owed; executeBindings resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 10. A value that is not a ScheduleServiceViewModel throws
     * ClassCastException; null is accepted and clears the model. Returns false for any other id so
     * the caller knows the value was not used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setScheduleServiceViewModel((ScheduleServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScheduleServiceViewModel(@Nullable ScheduleServiceViewModel ScheduleServiceViewModel) {
        // The field is written before flag 0x2 is set, so the rebind that follows reads the new
        // model. With null, every view is later given null or a date of 0.
        this.mScheduleServiceViewModel = ScheduleServiceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's own property 10 before scheduling the rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the service detail observable registered by updateRegistration(0, ...);
        // changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeScheduleServiceViewModelGetServiceDetailObservable((androidx.databinding.ObservableField<com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ServiceDetailModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScheduleServiceViewModelGetServiceDetailObservable(androidx.databinding.ObservableField<com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ServiceDetailModel> ScheduleServiceViewModelGetServiceDetailObservable, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField sends when its value is set.
        // Returning true lets the base class schedule a rebind after flag 0x1 is set.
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
        // The flags are copied and zeroed in one locked step. A change that arrives while views
        // are being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when any link in the chain is null; the
        // scheduled date falls back to 0.
        java.lang.String scheduleServiceViewModelServiceDetailAppointmentId = null;
        long scheduleServiceViewModelServiceDetailScheduledDate = 0;
        java.lang.String scheduleServiceViewModelServiceDetailNotes = null;
        com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ServiceDetailModel scheduleServiceViewModelServiceDetail = null;
        java.lang.String scheduleServiceViewModelServiceDetailVehicleRegNo = null;
        com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.DealerInformation scheduleServiceViewModelServiceDetailDealerInfo = null;
        java.lang.String scheduleServiceViewModelServiceDetailDealerInfoCity = null;
        java.lang.String scheduleServiceViewModelServiceDetailDealerInfoMobileNumber = null;
        java.lang.String scheduleServiceViewModelServiceDetailDealerInfoAddress = null;
        java.lang.String scheduleServiceViewModelServiceDetailDealerInfoDealerName = null;
        androidx.databinding.ObservableField<com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ServiceDetailModel> scheduleServiceViewModelGetServiceDetailObservable1 = null;
        java.lang.String scheduleServiceViewModelServiceDetailServiceStatus = null;
        com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ServiceDetailModel.Vehicle scheduleServiceViewModelServiceDetailVehicle = null;
        com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleServiceViewModel scheduleServiceViewModel = mScheduleServiceViewModel;

        // 0x7 covers all three flags, so any change rereads the whole chain rather than only the
        // part that changed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (scheduleServiceViewModel != null) {
                    // read scheduleServiceViewModel.getServiceDetailObservable()
                    scheduleServiceViewModelGetServiceDetailObservable1 = scheduleServiceViewModel.getServiceDetailObservable();
                }
                // Moves the listener in slot 0 to the current observable, or drops it when that is
                // null. A replaced view model then stops driving these views.
                updateRegistration(0, scheduleServiceViewModelGetServiceDetailObservable1);


                if (scheduleServiceViewModelGetServiceDetailObservable1 != null) {
                    // read scheduleServiceViewModel.getServiceDetailObservable().get()
                    scheduleServiceViewModelServiceDetail = scheduleServiceViewModelGetServiceDetailObservable1.get();
                }


                // Example: if the observable holds null, none of these six getters run. Vehicle
                // and dealer info stay null, so all nine targets get null text and a date of 0.
                if (scheduleServiceViewModelServiceDetail != null) {
                    // read scheduleServiceViewModel.getServiceDetailObservable().get().getNotes()
                    scheduleServiceViewModelServiceDetailNotes = scheduleServiceViewModelServiceDetail.getNotes();
                    // read scheduleServiceViewModel.getServiceDetailObservable().get().getVehicle()
                    scheduleServiceViewModelServiceDetailVehicle = scheduleServiceViewModelServiceDetail.getVehicle();
                    // read scheduleServiceViewModel.getServiceDetailObservable().get().getServiceStatus()
                    scheduleServiceViewModelServiceDetailServiceStatus = scheduleServiceViewModelServiceDetail.getServiceStatus();
                    // read scheduleServiceViewModel.getServiceDetailObservable().get().getAppointmentId()
                    scheduleServiceViewModelServiceDetailAppointmentId = scheduleServiceViewModelServiceDetail.getAppointmentId();
                    // read scheduleServiceViewModel.getServiceDetailObservable().get().getScheduledDate()
                    scheduleServiceViewModelServiceDetailScheduledDate = scheduleServiceViewModelServiceDetail.getScheduledDate();
                    // read scheduleServiceViewModel.getServiceDetailObservable().get().getDealerInfo()
                    scheduleServiceViewModelServiceDetailDealerInfo = scheduleServiceViewModelServiceDetail.getDealerInfo();
                }


                // Registration number stays null when the detail has no vehicle.
                if (scheduleServiceViewModelServiceDetailVehicle != null) {
                    // read scheduleServiceViewModel.getServiceDetailObservable().get().getVehicle().getRegNo()
                    scheduleServiceViewModelServiceDetailVehicleRegNo = scheduleServiceViewModelServiceDetailVehicle.getRegNo();
                }


                // City, dealer name, mobile number and address stay null together when the detail
                // has no dealer info.
                if (scheduleServiceViewModelServiceDetailDealerInfo != null) {
                    // read scheduleServiceViewModel.getServiceDetailObservable().get().getDealerInfo().getCity()
                    scheduleServiceViewModelServiceDetailDealerInfoCity = scheduleServiceViewModelServiceDetailDealerInfo.getCity();
                    // read scheduleServiceViewModel.getServiceDetailObservable().get().getDealerInfo().getDealerName()
                    scheduleServiceViewModelServiceDetailDealerInfoDealerName = scheduleServiceViewModelServiceDetailDealerInfo.getDealerName();
                    // read scheduleServiceViewModel.getServiceDetailObservable().get().getDealerInfo().getMobileNumber()
                    scheduleServiceViewModelServiceDetailDealerInfoMobileNumber = scheduleServiceViewModelServiceDetailDealerInfo.getMobileNumber();
                    // read scheduleServiceViewModel.getServiceDetailObservable().get().getDealerInfo().getAddress()
                    scheduleServiceViewModelServiceDetailDealerInfoAddress = scheduleServiceViewModelServiceDetailDealerInfo.getAddress();
                }
        }
        // Uses the same mask as the read block, so the views are written exactly when fresh values
        // were read.
        if ((dirtyFlags & 0x7L) != 0) {

            com.torvirel.mymtb.utility.DataBinder.setDecryptedData(this.appointmentDetails, scheduleServiceViewModelServiceDetailAppointmentId);
            // Dealer name and address are combined into the single dealerAddress view.
            com.torvirel.mymtb.utility.DataBinder.setDealerInfo(this.dealerAddress, scheduleServiceViewModelServiceDetailDealerInfoDealerName, scheduleServiceViewModelServiceDetailDealerInfoAddress);
            // Service status feeds two views: this text view here and the seek bar below.
            com.torvirel.mymtb.utility.DataBinder.setStatusValueProgress(this.mboundView4, scheduleServiceViewModelServiceDetailServiceStatus);
            com.torvirel.mymtb.utility.DataBinder.setProcessedText(this.mboundView9, scheduleServiceViewModelServiceDetailNotes);
            com.torvirel.mymtb.utility.DataBinder.setSeekBar(this.seek, scheduleServiceViewModelServiceDetailServiceStatus);
            com.torvirel.mymtb.utility.DataBinder.setDecryptedData(this.tvContactNumber, scheduleServiceViewModelServiceDetailDealerInfoMobileNumber);
            // Receives a primitive long, so a missing detail reaches the helper as 0 rather than
            // null.
            com.torvirel.mymtb.utility.DataBinder.setDate(this.tvDate, scheduleServiceViewModelServiceDetailScheduledDate);
            com.torvirel.mymtb.utility.DataBinder.setProcessedText(this.tvLocation, scheduleServiceViewModelServiceDetailDealerInfoCity);
            com.torvirel.mymtb.utility.DataBinder.setDecryptedData(this.tvVehicleNumber, scheduleServiceViewModelServiceDetailVehicleRegNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scheduleServiceViewModel.getServiceDetailObservable()
        flag 1 (0x2L): scheduleServiceViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
