/*
 * Declares final, typed references to the 28 views of the schedule layout, plus the static entry
 * points that inflate fragment_schedule_a or bind an existing view to it. Every entry point goes
 * through the data binding library, which returns the concrete binding. That binding passes the
 * views to the protected constructor, which stores them once. The tv prefix does not always mean
 * TextView: five such fields are TextInputLayout, and each of those has an et field with the same
 * suffix typed as TextInputEditText.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvirel.mymtb.R;

public abstract class FragmentScheduleABinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Barrier positions other views from the edges of the views it references
     * and draws nothing itself.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final AppCompatCheckBox cbRemindToAll;
    @NonNull
    public final ConstraintLayout dealer;
    @NonNull
    public final TextView dealerAddress;
    @NonNull
    public final TextView dealerName;
    /**
     * A plain EditText, unlike the other et fields, which are TextInputEditText.
     */
    @NonNull
    public final EditText etNotes;
    @NonNull
    public final TextInputEditText etSelectDate;
    @NonNull
    public final TextInputEditText etSelectTime;
    @NonNull
    public final TextInputEditText etSelectVehicle;
    @NonNull
    public final TextInputEditText etVehicleModel;
    @NonNull
    public final TextInputEditText etVehicleType;
    @NonNull
    public final ImageView ivEdit;
    /**
     * llDealer is a LinearLayout while dealer, with a similar name, is a ConstraintLayout; they
     * are two separate fields.
     */
    @NonNull
    public final LinearLayout llDealer;
    @NonNull
    public final TextView noPeople;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvChange;
    @NonNull
    public final TextView tvContactNumber;
    @NonNull
    public final TextView tvDealerInformation;
    @NonNull
    public final TextView tvLocateDealer;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvNotes;
    @NonNull
    public final TextInputLayout tvSelectDate;
    @NonNull
    public final TextView tvSelectDealer;
    @NonNull
    public final TextInputLayout tvSelectTime;
    @NonNull
    public final TextInputLayout tvSelectVehicle;
    /**
     * Typed as TextView, not Button.
     */
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextInputLayout tvVehicleModel;
    @NonNull
    public final TextInputLayout tvVehicleType;
    /**
     * The 28 view parameters are in alphabetical order of field name. A subclass must supply them
     * in exactly that order, since adjacent slots such as etSelectDate and etSelectTime share a
     * type, so a swap would still compile.
     */
    protected FragmentScheduleABinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier, AppCompatCheckBox cbRemindToAll, ConstraintLayout dealer,
        TextView dealerAddress, TextView dealerName, EditText etNotes,
        TextInputEditText etSelectDate, TextInputEditText etSelectTime,
        TextInputEditText etSelectVehicle, TextInputEditText etVehicleModel,
        TextInputEditText etVehicleType, ImageView ivEdit, LinearLayout llDealer,
        TextView noPeople, TextView title, TextView tvChange, TextView tvContactNumber,
        TextView tvDealerInformation, TextView tvLocateDealer, TextView tvLocation,
        TextView tvNotes, TextInputLayout tvSelectDate, TextView tvSelectDealer,
        TextInputLayout tvSelectTime, TextInputLayout tvSelectVehicle, TextView tvSubmit,
        TextInputLayout tvVehicleModel, TextInputLayout tvVehicleType) {
      super(_bindingComponent, _root, _localFieldCount);
      this.barrier = barrier;
      this.cbRemindToAll = cbRemindToAll;
      this.dealer = dealer;
      this.dealerAddress = dealerAddress;
      this.dealerName = dealerName;
      this.etNotes = etNotes;
      this.etSelectDate = etSelectDate;
      this.etSelectTime = etSelectTime;
      this.etSelectVehicle = etSelectVehicle;
      this.etVehicleModel = etVehicleModel;
      this.etVehicleType = etVehicleType;
      this.ivEdit = ivEdit;
      this.llDealer = llDealer;
      this.noPeople = noPeople;
      this.title = title;
      this.tvChange = tvChange;
      this.tvContactNumber = tvContactNumber;
      this.tvDealerInformation = tvDealerInformation;
      this.tvLocateDealer = tvLocateDealer;
      this.tvLocation = tvLocation;
      this.tvNotes = tvNotes;
      this.tvSelectDate = tvSelectDate;
      this.tvSelectDealer = tvSelectDealer;
      this.tvSelectTime = tvSelectTime;
      this.tvSelectVehicle = tvSelectVehicle;
      this.tvSubmit = tvSubmit;
      this.tvVehicleModel = tvVehicleModel;
      this.tvVehicleType = tvVehicleType;
    }
    @NonNull
    public static FragmentScheduleABinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default component; with attachToRoot true the inflated tree is added to root,
      // otherwise root only supplies layout parameters.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentScheduleABinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
      return (FragmentScheduleABinding) DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_a, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentScheduleABinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentScheduleABinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
      // With no parent, the root element's layout_ attributes are not turned into layout
      // parameters and the view is returned detached.
      return (FragmentScheduleABinding) DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_a, null, false, component);
    }
    public static FragmentScheduleABinding bind(@NonNull View view) {
      // Binds a view already inflated from fragment_schedule_a using the default component.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentScheduleABinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
      // The cast relies on the library returning this layout's binding class.
      return (FragmentScheduleABinding)bind(component, view, R.layout.fragment_schedule_a);
    }
}
