/*
 * Declares the typed view holder for the fleet-detail screen layout: one final reference for each
 * view the code needs, plus a bindable slot for the MyFleetDetailViewModel that feeds the screen.
 * Callers get an instance through the inflate or bind factories, and each of them hands the
 * fragment_my_fleet_detail layout to DataBindingUtil. The library then builds the concrete
 * subclass, which fills every view field once through the protected constructor. After that,
 * setMyFleetData stores the view model, and the subclass copies its vehicle data into the text and
 * image views on the next binding pass. getMyFleetData only returns the model that was last set.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torvirel.mymtb.mkahome.myfleet.MyFleetDetailViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so that the view fields and the factories are fixed here while the change tracking and
 * view updates live in a subclass. The fields are public final and assigned once in the
 * constructor, so each keeps pointing at the same view for the life of the binding.
 */
public abstract class FragmentMyFleetDetailBinding extends ViewDataBinding {
    /**
     * This is the material-library FloatingActionButton. The four fab* fields below are the
     * clans-library class with the same simple name, which is why they are written fully
     * qualified.
     */
    @NonNull
    public final FloatingActionButton fabAdd;

    @NonNull
    public final com.github.clans.fab.FloatingActionButton fabAddReminder;

    @NonNull
    public final com.github.clans.fab.FloatingActionButton fabAmcRackRates;

    @NonNull
    public final com.github.clans.fab.FloatingActionButton fabLabel;

    @NonNull
    public final com.github.clans.fab.FloatingActionButton fabScheduleService;

    /**
     * Clans-library FloatingActionMenu, a different library from the fabAdd button above.
     */
    @NonNull
    public final FloatingActionMenu floatingButton;

    @NonNull
    public final TextView fromDate;

    @NonNull
    public final ImageView ivAmcPolicy;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ImageView ivBattery;

    @NonNull
    public final ImageView ivEngine;

    @NonNull
    public final ImageView ivFip;

    @NonNull
    public final ImageView ivGearbox;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivManufacturerWarranty;

    /**
     * Typed as CircleImageView rather than plain ImageView, so a caller can use that class's own
     * methods on it.
     */
    @NonNull
    public final CircleImageView ivSilverJublie;

    @NonNull
    public final LinearLayout llVehicleInfo;

    @NonNull
    public final RelativeLayout rlVehicleLedger;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView titleAmcpolicy;

    @NonNull
    public final TextView titleFipSno;

    @NonNull
    public final TextView titleGearSno;

    @NonNull
    public final TextView toDate;

    @NonNull
    public final TextView tvAmcInvalid;

    @NonNull
    public final TextView tvAmcpolicy;

    @NonNull
    public final TextView tvBattery;

    @NonNull
    public final TextView tvBatteryTitle;

    @NonNull
    public final TextView tvChassis;

    @NonNull
    public final TextView tvChassisNo;

    @NonNull
    public final TextView tvEngineNo;

    @NonNull
    public final TextView tvEngineValue;

    @NonNull
    public final TextView tvExpireDate;

    @NonNull
    public final TextView tvExpireon;

    @NonNull
    public final TextView tvFip;

    @NonNull
    public final TextView tvFipTitle;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final TextView tvGear;

    @NonNull
    public final TextView tvGearTitle;

    @NonNull
    public final TextView tvManufacturer;

    /**
     * Distinct from tvPurchasedon below. The two names differ only in the case of one letter, and
     * in the subclass only this one receives data.
     */
    @NonNull
    public final TextView tvPurchasedOn;

    @NonNull
    public final TextView tvPurchasedon;

    @NonNull
    public final TextView tvSeriesType;

    @NonNull
    public final TextView tvSilverJublie;

    @NonNull
    public final TextView tvSno;

    @NonNull
    public final TextView tvSnoFip;

    @NonNull
    public final TextView tvSnoGear;

    @NonNull
    public final TextView tvSnoTitle;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStatusTitle;

    @NonNull
    public final TextView tvTo;

    @NonNull
    public final TextView tvVehicleLedger;

    @NonNull
    public final TextView tvVehicleNumber;

    @Bindable
    protected MyFleetDetailViewModel mMyFleetData;

    /**
     * Receives each view already located in the inflated hierarchy and stores it. The order of the
     * view parameters must match the order in which the subclass passes them. Most of them share
     * the type TextView, so a swap would still compile but would bind the wrong view.
     */
    protected FragmentMyFleetDetailBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, FloatingActionButton fabAdd,
            com.github.clans.fab.FloatingActionButton fabAddReminder,
            com.github.clans.fab.FloatingActionButton fabAmcRackRates,
            com.github.clans.fab.FloatingActionButton fabLabel,
            com.github.clans.fab.FloatingActionButton fabScheduleService,
            FloatingActionMenu floatingButton, TextView fromDate, ImageView ivAmcPolicy,
            ImageView ivBanner, ImageView ivBattery, ImageView ivEngine, ImageView ivFip,
            ImageView ivGearbox, ImageView ivIcon, ImageView ivManufacturerWarranty,
            CircleImageView ivSilverJublie, LinearLayout llVehicleInfo,
            RelativeLayout rlVehicleLedger, SwipeRefreshLayout swipeRefresh,
            TextView titleAmcpolicy, TextView titleFipSno, TextView titleGearSno, TextView toDate,
            TextView tvAmcInvalid, TextView tvAmcpolicy, TextView tvBattery, TextView tvBatteryTitle,
            TextView tvChassis, TextView tvChassisNo, TextView tvEngineNo, TextView tvEngineValue,
            TextView tvExpireDate, TextView tvExpireon, TextView tvFip, TextView tvFipTitle,
            TextView tvFrom, TextView tvGear, TextView tvGearTitle, TextView tvManufacturer,
            TextView tvPurchasedOn, TextView tvPurchasedon, TextView tvSeriesType,
            TextView tvSilverJublie, TextView tvSno, TextView tvSnoFip, TextView tvSnoGear,
            TextView tvSnoTitle, TextView tvStatus, TextView tvStatusTitle, TextView tvTo,
            TextView tvVehicleLedger, TextView tvVehicleNumber) {
        // _localFieldCount sizes the base class's table of observed fields, and the subclass
        // passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.fabAdd = fabAdd;
        this.fabAddReminder = fabAddReminder;
        this.fabAmcRackRates = fabAmcRackRates;
        this.fabLabel = fabLabel;
        this.fabScheduleService = fabScheduleService;
        this.floatingButton = floatingButton;
        this.fromDate = fromDate;
        this.ivAmcPolicy = ivAmcPolicy;
        this.ivBanner = ivBanner;
        this.ivBattery = ivBattery;
        this.ivEngine = ivEngine;
        this.ivFip = ivFip;
        this.ivGearbox = ivGearbox;
        this.ivIcon = ivIcon;
        this.ivManufacturerWarranty = ivManufacturerWarranty;
        this.ivSilverJublie = ivSilverJublie;
        this.llVehicleInfo = llVehicleInfo;
        this.rlVehicleLedger = rlVehicleLedger;
        this.swipeRefresh = swipeRefresh;
        this.titleAmcpolicy = titleAmcpolicy;
        this.titleFipSno = titleFipSno;
        this.titleGearSno = titleGearSno;
        this.toDate = toDate;
        this.tvAmcInvalid = tvAmcInvalid;
        this.tvAmcpolicy = tvAmcpolicy;
        this.tvBattery = tvBattery;
        this.tvBatteryTitle = tvBatteryTitle;
        this.tvChassis = tvChassis;
        this.tvChassisNo = tvChassisNo;
        this.tvEngineNo = tvEngineNo;
        this.tvEngineValue = tvEngineValue;
        this.tvExpireDate = tvExpireDate;
        this.tvExpireon = tvExpireon;
        this.tvFip = tvFip;
        this.tvFipTitle = tvFipTitle;
        this.tvFrom = tvFrom;
        this.tvGear = tvGear;
        this.tvGearTitle = tvGearTitle;
        this.tvManufacturer = tvManufacturer;
        this.tvPurchasedOn = tvPurchasedOn;
        this.tvPurchasedon = tvPurchasedon;
        this.tvSeriesType = tvSeriesType;
        this.tvSilverJublie = tvSilverJublie;
        this.tvSno = tvSno;
        this.tvSnoFip = tvSnoFip;
        this.tvSnoGear = tvSnoGear;
        this.tvSnoTitle = tvSnoTitle;
        this.tvStatus = tvStatus;
        this.tvStatusTitle = tvStatusTitle;
        this.tvTo = tvTo;
        this.tvVehicleLedger = tvVehicleLedger;
        this.tvVehicleNumber = tvVehicleNumber;
    }

    /**
     * Abstract so the subclass can mark its data dirty and schedule a rebind as well as store the
     * value. Null is accepted.
     */
    public abstract void setMyFleetData(@Nullable MyFleetDetailViewModel myFleetData);

    /**
     * Returns the field directly, so it is null until setMyFleetData is first called.
     */
    @Nullable
    public MyFleetDetailViewModel getMyFleetData() {
        return mMyFleetData;
    }

    /**
     * Uses the default binding component. root supplies the layout parameters and becomes the
     * parent only when attachToRoot is true, as with LayoutInflater.
     */
    @NonNull
    public static FragmentMyFleetDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here or in the overload below, at DataBindingUtil with the
     * fragment_my_fleet_detail layout. The type argument types the result as this class.
     */
    @NonNull
    public static FragmentMyFleetDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentMyFleetDetailBinding>inflate(inflater, com.torvirel.mymtb.R.layout.fragment_my_fleet_detail, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    @NonNull
    public static FragmentMyFleetDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the attaching overload, but it passes a null root and false.
     */
    @NonNull
    public static FragmentMyFleetDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentMyFleetDetailBinding>inflate(inflater, com.torvirel.mymtb.R.layout.fragment_my_fleet_detail, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_my_fleet_detail, using the default component.
     */
    public static FragmentMyFleetDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the base bind result to this type, so the view must come from the
     * fragment_my_fleet_detail layout for the cast to hold.
     */
    public static FragmentMyFleetDetailBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        return (FragmentMyFleetDetailBinding) bind(component, view, com.torvirel.mymtb.R.layout.fragment_my_fleet_detail);
    }
}
