/*
 * Holds typed references to the views of the fragment_amc_rate_calculate layout, among them two
 * IndicatorSeekBar controls, a RecyclerView, cards and loader views, so callers use fields instead
 * of lookups by id. Every static inflate overload ends in DataBindingUtil.inflate with this layout
 * id and either the given or the default DataBindingComponent. Both bind overloads end in
 * ViewDataBinding.bind with the same id, and each overload casts its result to this abstract type.
 * A subclass creates the views and hands them to the protected constructor, which stores them once
 * the superclass has taken the root.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.R;
import com.warkiz.widget.IndicatorSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentAmcRateCalculateBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewMessage;

  /**
   * Typed as RelativeLayout despite the cv prefix, unlike cardView and cardViewMessage, which are
   * CardView.
   */
  @NonNull
  public final RelativeLayout cvResults;

  /**
   * Typed only as View, as are toolBar and view, so any behaviour beyond the View class needs a
   * cast by the caller.
   */
  @NonNull
  public final View fullScreenLoader;

  /**
   * CircleImageView comes from the de.hdodenhof library and draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView ivVehicle;

  @NonNull
  public final LinearLayout llBottomCard;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView loaderView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView noRecordsFound;

  @NonNull
  public final RelativeLayout rlCalLayout;

  @NonNull
  public final RelativeLayout rlKm;

  @NonNull
  public final RelativeLayout rlYear;

  /**
   * A RecyclerView shows nothing until a LayoutManager and an adapter are set on it, and this
   * class sets neither.
   */
  @NonNull
  public final RecyclerView rvCalculation;

  /**
   * This and seekBarYrs are the only IndicatorSeekBar fields; their ranges and listeners are not
   * set here.
   */
  @NonNull
  public final IndicatorSeekBar seekBarKms;

  @NonNull
  public final IndicatorSeekBar seekBarYrs;

  @NonNull
  public final View toolBar;

  @NonNull
  public final TextView tvCalMka;

  @NonNull
  public final TextView tvCompare;

  @NonNull
  public final TextView tvGst;

  @NonNull
  public final TextView tvKmsRange;

  @NonNull
  public final TextView tvMaxKms;

  @NonNull
  public final TextView tvMaxYrs;

  @NonNull
  public final TextView tvMinKms;

  @NonNull
  public final TextView tvMinYrs;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final TextView tvSeekKm;

  @NonNull
  public final TextView tvSeekYear;

  @NonNull
  public final TextView tvSelectType;

  @NonNull
  public final TextView tvTitleOne;

  @NonNull
  public final TextView tvTitleThree;

  @NonNull
  public final TextView tvTitleTwo;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvVehicleModel;

  @NonNull
  public final TextView tvVehicleType;

  @NonNull
  public final TextView tvYrsRange;

  @NonNull
  public final TextView vehicleApplication;

  @NonNull
  public final TextView vehicleEmissionType;

  @NonNull
  public final View view;

  /**
   * Views arrive in the order of their field names, not layout order, so a subclass must put each
   * one in its matching slot; only the parameter types are checked.
   */
  protected FragmentAmcRateCalculateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, CardView cardViewMessage, RelativeLayout cvResults,
      View fullScreenLoader, CircleImageView ivVehicle, LinearLayout llBottomCard,
      LinearLayout llTitle, ImageView loaderView, NestedScrollView nestedScroll,
      TextView noRecordsFound, RelativeLayout rlCalLayout, RelativeLayout rlKm,
      RelativeLayout rlYear, RecyclerView rvCalculation, IndicatorSeekBar seekBarKms,
      IndicatorSeekBar seekBarYrs, View toolBar, TextView tvCalMka, TextView tvCompare,
      TextView tvGst, TextView tvKmsRange, TextView tvMaxKms, TextView tvMaxYrs,
      TextView tvMinKms, TextView tvMinYrs, TextView tvNoRecords, TextView tvSeekKm,
      TextView tvSeekYear, TextView tvSelectType, TextView tvTitleOne, TextView tvTitleThree,
      TextView tvTitleTwo, TextView tvTypeTitle, TextView tvVehicleModel, TextView tvVehicleType,
      TextView tvYrsRange, TextView vehicleApplication, TextView vehicleEmissionType,
      View view) {
    // The superclass keeps the root and the count of observed fields before any view field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardViewMessage = cardViewMessage;
    this.cvResults = cvResults;
    this.fullScreenLoader = fullScreenLoader;
    this.ivVehicle = ivVehicle;
    this.llBottomCard = llBottomCard;
    this.llTitle = llTitle;
    this.loaderView = loaderView;
    this.nestedScroll = nestedScroll;
    this.noRecordsFound = noRecordsFound;
    this.rlCalLayout = rlCalLayout;
    this.rlKm = rlKm;
    this.rlYear = rlYear;
    this.rvCalculation = rvCalculation;
    this.seekBarKms = seekBarKms;
    this.seekBarYrs = seekBarYrs;
    this.toolBar = toolBar;
    this.tvCalMka = tvCalMka;
    this.tvCompare = tvCompare;
    this.tvGst = tvGst;
    this.tvKmsRange = tvKmsRange;
    this.tvMaxKms = tvMaxKms;
    this.tvMaxYrs = tvMaxYrs;
    this.tvMinKms = tvMinKms;
    this.tvMinYrs = tvMinYrs;
    this.tvNoRecords = tvNoRecords;
    this.tvSeekKm = tvSeekKm;
    this.tvSeekYear = tvSeekYear;
    this.tvSelectType = tvSelectType;
    this.tvTitleOne = tvTitleOne;
    this.tvTitleThree = tvTitleThree;
    this.tvTitleTwo = tvTitleTwo;
    this.tvTypeTitle = tvTypeTitle;
    this.tvVehicleModel = tvVehicleModel;
    this.tvVehicleType = tvVehicleType;
    this.tvYrsRange = tvYrsRange;
    this.vehicleApplication = vehicleApplication;
    this.vehicleEmissionType = vehicleEmissionType;
    this.view = view;
  }

  @NonNull
  public static FragmentAmcRateCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAmcRateCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil choosing the binding class from the layout id, which here
    // is always fragment_amc_rate_calculate.
    return (FragmentAmcRateCalculateBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_amc_rate_calculate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmcRateCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAmcRateCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view to a container itself.
    return (FragmentAmcRateCalculateBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_amc_rate_calculate, null, false, component);
  }

  public static FragmentAmcRateCalculateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAmcRateCalculateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an already inflated view; it should be the root of fragment_amc_rate_calculate, since
    // that id drives the lookup.
    return (FragmentAmcRateCalculateBinding)bind(component, view, R.layout.fragment_amc_rate_calculate);
  }
}
