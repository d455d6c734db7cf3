/*
 * Implements the fleet-detail binding by mapping the inflated view tree into the parent's fields,
 * watching the view model's vehicle-data ObservableField and writing vehicle details into the
 * screen through DataBinder helpers. mDirtyFlags records what changed. setMyFleetData,
 * invalidateAll and onFieldChange set bits in it under a lock and request a rebind.
 * executeBindings later takes a copy of the bits, clears them and updates all seventeen bound
 * views together. Because executeBindings registers the observed field again on each pass,
 * replacing the view model moves the change listener to the new model's field.
 */
package com.torvirel.mymtb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.utility.DataBinder;

public class FragmentMyFleetDetailBindingImpl extends FragmentMyFleetDetailBinding  {

    /**
     * Null because this layout maps no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that the binding exposes but never writes to onto its slot in the bindings
     * array, which uses slots 18 to 52. Slot 0 holds the root, and slots 1 to 17 hold the views
     * written in executeBindings; neither of these appears in this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.swipe_refresh goes to slot 18, and the constructor casts bindings[18]
        // to SwipeRefreshLayout for swipeRefresh. Any slot changed here must be matched in those
        // casts.
        sViewsWithIds.put(R.id.swipe_refresh, 18);
        sViewsWithIds.put(R.id.ll_vehicle_info, 19);
        sViewsWithIds.put(R.id.tv_vehicle_number, 20);
        sViewsWithIds.put(R.id.tv_series_type, 21);
        sViewsWithIds.put(R.id.rl_vehicle_ledger, 22);
        sViewsWithIds.put(R.id.iv_icon, 23);
        sViewsWithIds.put(R.id.tv_vehicle_ledger, 24);
        sViewsWithIds.put(R.id.iv_silver_jublie, 25);
        sViewsWithIds.put(R.id.tv_purchasedon, 26);
        sViewsWithIds.put(R.id.iv_engine, 27);
        sViewsWithIds.put(R.id.tv_engine_no, 28);
        sViewsWithIds.put(R.id.tv_chassis_no, 29);
        sViewsWithIds.put(R.id.iv_manufacturer_warranty, 30);
        sViewsWithIds.put(R.id.tv_manufacturer, 31);
        sViewsWithIds.put(R.id.tv_from, 32);
        sViewsWithIds.put(R.id.tv_to, 33);
        sViewsWithIds.put(R.id.iv_amc_policy, 34);
        sViewsWithIds.put(R.id.title_amcpolicy, 35);
        sViewsWithIds.put(R.id.tv_expireon, 36);
        sViewsWithIds.put(R.id.tv_status_title, 37);
        sViewsWithIds.put(R.id.iv_battery, 38);
        sViewsWithIds.put(R.id.tv_battery_title, 39);
        sViewsWithIds.put(R.id.tv_sno_title, 40);
        sViewsWithIds.put(R.id.iv_fip, 41);
        sViewsWithIds.put(R.id.tv_fip_title, 42);
        sViewsWithIds.put(R.id.title_fip_sno, 43);
        sViewsWithIds.put(R.id.iv_gearbox, 44);
        sViewsWithIds.put(R.id.tv_gear_title, 45);
        sViewsWithIds.put(R.id.title_gear_sno, 46);
        sViewsWithIds.put(R.id.fab_add, 47);
        sViewsWithIds.put(R.id.floating_button, 48);
        sViewsWithIds.put(R.id.fab_add_reminder, 49);
        sViewsWithIds.put(R.id.fab_schedule_service, 50);
        sViewsWithIds.put(R.id.fab_amc_rack_rates, 51);
        sViewsWithIds.put(R.id.fab_label, 52);
    }
    /**
     * Root ConstraintLayout from slot 0. It is kept so that its tag can be cleared, and it has no
     * public field in the parent.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's hierarchy into an array of 53 slots, which is one more than the
     * highest index, 52, used in sViewsWithIds. The filled array then goes to the private
     * constructor.
     */
    public FragmentMyFleetDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private FragmentMyFleetDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the vehicle-data ObservableField,
        // which executeBindings registers as field 0. Each cast picks the slot for the matching
        // parent parameter; for example, bindings[47] becomes fabAdd and bindings[6] becomes
        // fromDate.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[47]
            , (com.github.clans.fab.FloatingActionButton) bindings[49]
            , (com.github.clans.fab.FloatingActionButton) bindings[51]
            , (com.github.clans.fab.FloatingActionButton) bindings[52]
            , (com.github.clans.fab.FloatingActionButton) bindings[50]
            , (com.github.clans.fab.FloatingActionMenu) bindings[48]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[30]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            );
        // Resets the tags of the root and the slot 1 to 17 views, the ones this class writes to,
        // once mapping has found them.
        this.fromDate.setTag(null);
        this.ivBanner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toDate.setTag(null);
        this.tvAmcInvalid.setTag(null);
        this.tvAmcpolicy.setTag(null);
        this.tvBattery.setTag(null);
        this.tvChassis.setTag(null);
        this.tvEngineValue.setTag(null);
        this.tvExpireDate.setTag(null);
        this.tvFip.setTag(null);
        this.tvGear.setTag(null);
        this.tvPurchasedOn.setTag(null);
        this.tvSilverJublie.setTag(null);
        this.tvSno.setTag(null);
        this.tvSnoFip.setTag(null);
        this.tvSnoGear.setTag(null);
        this.tvStatus.setTag(null);
        // Records this binding on root, so that later lookups on that view find this instance.
        setRootTag(root);
        // Schedules the first full pass, so the views are written even before setMyFleetData is
        // called.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, leaving only bit 0x4. Any of the three bits already causes a full
     * rebind under the 0x7 mask in executeBindings, so the other bits need not be kept.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. mDirtyFlags starts with every bit set, so this reports true
     * from construction until the first executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that only know a variable id. Id 7 is the same id that
     * setMyFleetData passes to notifyPropertyChanged, and an object of the wrong type throws
     * ClassCastException at the cast. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setMyFleetData((com.torvirel.mymtb.mkahome.myfleet.MyFleetDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x2 under the lock, notifies property observers and asks for a
     * rebind. The rebind runs later, so several calls in a row collapse into one pass that sees
     * the last model.
     */
    @Override
    public void setMyFleetData(@Nullable com.torvirel.mymtb.mkahome.myfleet.MyFleetDetailViewModel MyFleetData) {
        this.mMyFleetData = MyFleetData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed field changes. localFieldId 0 is the vehicle-data
     * ObservableField registered in executeBindings, and returning true tells the base class to
     * schedule a rebind. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyFleetDataGetVehicleData((androidx.databinding.ObservableField<com.torvirel.mymtb.mkahome.myfleet.VehicleDetail>) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports a change of its value with field id 0, which sets bit 0x1 and
     * returns true. Other field ids are ignored.
     */
    private boolean onChangeMyFleetDataGetVehicleData(androidx.databinding.ObservableField<com.torvirel.mymtb.mkahome.myfleet.VehicleDetail> MyFleetDataGetVehicleData, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives during the pass sets
     * bits again and leads to another pass. It then follows myFleetData, getVehicleData() and
     * get() in turn. A null at any link leaves every later value at null or 0, and those defaults
     * are still written to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local, so one pass uses a single model even if
        // setMyFleetData runs meanwhile.
        com.torvirel.mymtb.mkahome.myfleet.MyFleetDetailViewModel myFleetData = mMyFleetData;
        long myFleetDataGetVehicleDataGetWarrantyToMyFleetDataGetVehicleDataLong = 0;
        long myFleetDataGetVehicleDataGetAmcExpiryDateMyFleetDataGetVehicleDataLong = 0;
        java.lang.String  myFleetDataGetVehicleDataFipName = null;
        androidx.databinding.ObservableField<com.torvirel.mymtb.mkahome.myfleet.VehicleDetail> myFleetDataGetVehicleData = null;
        com.torvirel.mymtb.mkahome.myfleet.VehicleDetail myFleetDataGetVehicleDataGetValue = null;
        java.lang.String  myFleetDataGetVehicleDataAmcStatus = null;
        java.lang.String  myFleetDataGetVehicleDataAmcPolicy = null;
        java.lang.String  myFleetDataGetVehicleDataChassisNo = null;
        java.lang.String  myFleetDataGetVehicleDataEngineNo = null;
        long myFleetDataGetVehicleDataGetWarrantyFromMyFleetDataGetVehicleDataLong = 0;
        java.lang.String  myFleetDataGetVehicleDataBatteryName = null;
        java.lang.String  myFleetDataGetVehicleDataGearboxName = null;
        java.lang.String  myFleetDataGetVehicleDataSellerName = null;
        java.lang.String  myFleetDataGetVehicleDataPurchasedOn = null;
        java.lang.String  myFleetDataGetVehicleDataBatteryNo = null;
        java.lang.String  myFleetDataGetVehicleDataFipNo = null;
        java.lang.String  myFleetDataGetVehicleDataGearboxNo = null;


        // Any of bits 0x1, 0x2 or 0x4 causes a full read. For example, after setMyFleetData only
        // 0x2 is set, 0x2 & 0x7 gives 0x2, and the branch runs.
        if ((dirtyFlags & 0x7L) != 0) {



                if (myFleetData != null) {
                    // read myFleetData.getVehicleData()
                    myFleetDataGetVehicleData = myFleetData.getVehicleData();
                }
                // Runs even when the field is null. It points the slot-0 listener at the current
                // field, or removes it, so changes to a replaced model's field no longer reach
                // onFieldChange.
                updateRegistration(0, myFleetDataGetVehicleData);


                if (myFleetDataGetVehicleData != null) {
                    // read myFleetData.getVehicleData().get()
                    myFleetDataGetVehicleDataGetValue = myFleetDataGetVehicleData.get();
                }


                // When no VehicleDetail is present, the three long dates stay 0 and the strings
                // stay null; all of them still reach the DataBinder calls below.
                if (myFleetDataGetVehicleDataGetValue != null) {
                    // read myFleetData.getVehicleData().get().getManufacturerWarrantyTo()
                    myFleetDataGetVehicleDataGetWarrantyToMyFleetDataGetVehicleDataLong = myFleetDataGetVehicleDataGetValue.getManufacturerWarrantyTo();
                    // read myFleetData.getVehicleData().get().getAmcExpiryDate()
                    myFleetDataGetVehicleDataGetAmcExpiryDateMyFleetDataGetVehicleDataLong = myFleetDataGetVehicleDataGetValue.getAmcExpiryDate();
                    // read myFleetData.getVehicleData().get().getFipName()
                    myFleetDataGetVehicleDataFipName = myFleetDataGetVehicleDataGetValue.getFipName();
                    // read myFleetData.getVehicleData().get().getAmcStatus()
                    myFleetDataGetVehicleDataAmcStatus = myFleetDataGetVehicleDataGetValue.getAmcStatus();
                    // read myFleetData.getVehicleData().get().getAmcPolicy()
                    myFleetDataGetVehicleDataAmcPolicy = myFleetDataGetVehicleDataGetValue.getAmcPolicy();
                    // read myFleetData.getVehicleData().get().getChassisNo()
                    myFleetDataGetVehicleDataChassisNo = myFleetDataGetVehicleDataGetValue.getChassisNo();
                    // read myFleetData.getVehicleData().get().getEngineNo()
                    myFleetDataGetVehicleDataEngineNo = myFleetDataGetVehicleDataGetValue.getEngineNo();
                    // read myFleetData.getVehicleData().get().getManufacturerWarrantyFrom()
                    myFleetDataGetVehicleDataGetWarrantyFromMyFleetDataGetVehicleDataLong = myFleetDataGetVehicleDataGetValue.getManufacturerWarrantyFrom();
                    // read myFleetData.getVehicleData().get().getBatteryName()
                    myFleetDataGetVehicleDataBatteryName = myFleetDataGetVehicleDataGetValue.getBatteryName();
                    // read myFleetData.getVehicleData().get().getGearboxName()
                    myFleetDataGetVehicleDataGearboxName = myFleetDataGetVehicleDataGetValue.getGearboxName();
                    // read myFleetData.getVehicleData().get().getSellerName()
                    myFleetDataGetVehicleDataSellerName = myFleetDataGetVehicleDataGetValue.getSellerName();
                    // read myFleetData.getVehicleData().get().getPurchasedOn()
                    myFleetDataGetVehicleDataPurchasedOn = myFleetDataGetVehicleDataGetValue.getPurchasedOn();
                    // read myFleetData.getVehicleData().get().getBatteryNo()
                    myFleetDataGetVehicleDataBatteryNo = myFleetDataGetVehicleDataGetValue.getBatteryNo();
                    // read myFleetData.getVehicleData().get().getFipNo()
                    myFleetDataGetVehicleDataFipNo = myFleetDataGetVehicleDataGetValue.getFipNo();
                    // read myFleetData.getVehicleData().get().getGearboxNo()
                    myFleetDataGetVehicleDataGearboxNo = myFleetDataGetVehicleDataGetValue.getGearboxNo();
                }
        }
        // Same mask as the read above, so every bound view is written on each pass, with no check
        // of which single value changed.
        if ((dirtyFlags & 0x7L) != 0) {

            DataBinder.appendDate(this.fromDate, myFleetDataGetVehicleDataGetWarrantyFromMyFleetDataGetVehicleDataLong);
            // Passes the whole VehicleDetail, possibly null, rather than one of its properties.
            com.torvirel.mymtb.utility.DataBinder.loadImage(this.ivBanner, myFleetDataGetVehicleDataGetValue);
            DataBinder.appendDate(this.toDate, myFleetDataGetVehicleDataGetWarrantyToMyFleetDataGetVehicleDataLong);
            // The AMC status feeds two views: displayView on tvAmcInvalid here, and setWarningText
            // on tvStatus at the end.
            com.torvirel.mymtb.utility.DataBinder.displayView(this.tvAmcInvalid, myFleetDataGetVehicleDataAmcStatus);
            // The AMC policy and, two lines below, the chassis number go through setDecryptedData,
            // while the other plain strings go through setProcessedText.
            DataBinder.setDecryptedData(this.tvAmcpolicy, myFleetDataGetVehicleDataAmcPolicy);
            DataBinder.setProcessedText(this.tvBattery, myFleetDataGetVehicleDataBatteryName);
            com.torvirel.mymtb.utility.DataBinder.setDecryptedData(this.tvChassis, myFleetDataGetVehicleDataChassisNo);
            com.torvirel.mymtb.utility.DataBinder.setProcessedText(this.tvEngineValue, myFleetDataGetVehicleDataEngineNo);
            com.torvirel.mymtb.utility.DataBinder.appendDate(this.tvExpireDate, myFleetDataGetVehicleDataGetAmcExpiryDateMyFleetDataGetVehicleDataLong);
            DataBinder.setProcessedText(this.tvFip, myFleetDataGetVehicleDataFipName);
            com.torvirel.mymtb.utility.DataBinder.setProcessedText(this.tvGear, myFleetDataGetVehicleDataGearboxName);
            // tvPurchasedOn is the only view set through append, and it receives the purchase
            // string as read.
            DataBinder.append(this.tvPurchasedOn, myFleetDataGetVehicleDataPurchasedOn);
            com.torvirel.mymtb.utility.DataBinder.setProcessedText(this.tvSilverJublie, myFleetDataGetVehicleDataSellerName);
            com.torvirel.mymtb.utility.DataBinder.setProcessedText(this.tvSno, myFleetDataGetVehicleDataBatteryNo);
            DataBinder.setProcessedText(this.tvSnoFip, myFleetDataGetVehicleDataFipNo);
            DataBinder.setProcessedText(this.tvSnoGear, myFleetDataGetVehicleDataGearboxNo);
            DataBinder.setWarningText(this.tvStatus, myFleetDataGetVehicleDataAmcStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myFleetData.getVehicleData()
        flag 1 (0x2L): myFleetData
        flag 2 (0x4L): null
    flag mapping end*/
}
