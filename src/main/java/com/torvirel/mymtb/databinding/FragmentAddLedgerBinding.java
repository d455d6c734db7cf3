/*
 * Declares typed, final handles on eighteen views of the fragment_add_ledger form, from the title,
 * date and amount inputs to the cancel and submit texts, along with static factories that inflate
 * or bind that layout. Each factory goes through DataBindingUtil, which chooses the concrete
 * binding for R.layout.fragment_add_ledger. That subclass then fills every field once through the
 * protected constructor.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvirel.mymtb.R;

/**
 * Typed references for the fragment_add_ledger form views. It has no variables.
 */
public abstract class FragmentAddLedgerBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbRemindToAll;

  @NonNull
  public final TextInputEditText edAmount;

  @NonNull
  public final TextInputEditText edCuctomTitle;

  @NonNull
  public final TextInputEditText edEndDate;

  @NonNull
  public final TextInputEditText edExpenseDate;

  @NonNull
  public final TextInputEditText edStartDate;

  @NonNull
  public final TextInputEditText edTitle;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RelativeLayout rlChange;

  @NonNull
  public final TextInputLayout textInputTitle;

  /**
   * Declared as a TextInputEditText, while tiCustomTitle and tiExpenseDate are TextInputLayouts,
   * so the prefix does not tell you the type.
   */
  @NonNull
  public final TextInputEditText tiApplicationId;

  @NonNull
  public final TextInputLayout tiCustomTitle;

  @NonNull
  public final TextInputLayout tiExpenseDate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvNoItems;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Takes the eighteen views in field-name order, not layout order. Many parameters share a type,
   * so a subclass that swaps two of them still compiles but binds the wrong views, such as
   * edStartDate into edEndDate. _localFieldCount is the number of observed objects, and the
   * implementation passes 0.
   */
  protected FragmentAddLedgerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbRemindToAll, TextInputEditText edAmount,
      TextInputEditText edCuctomTitle, TextInputEditText edEndDate, TextInputEditText edExpenseDate,
      TextInputEditText edStartDate, TextInputEditText edTitle, ImageView ivDelete,
      LinearLayout llButtons, RelativeLayout rlChange, TextInputLayout textInputTitle,
      TextInputEditText tiApplicationId, TextInputLayout tiCustomTitle,
      TextInputLayout tiExpenseDate, TextView tvCancel, TextView tvChange, TextView tvNoItems,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRemindToAll = cbRemindToAll;
    this.edAmount = edAmount;
    this.edCuctomTitle = edCuctomTitle;
    this.edEndDate = edEndDate;
    this.edExpenseDate = edExpenseDate;
    this.edStartDate = edStartDate;
    this.edTitle = edTitle;
    this.ivDelete = ivDelete;
    this.llButtons = llButtons;
    this.rlChange = rlChange;
    this.textInputTitle = textInputTitle;
    this.tiApplicationId = tiApplicationId;
    this.tiCustomTitle = tiCustomTitle;
    this.tiExpenseDate = tiExpenseDate;
    this.tvCancel = tvCancel;
    this.tvChange = tvChange;
    this.tvNoItems = tvNoItems;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static FragmentAddLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app sets one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params, and the inflated view is not
    // added to it.
    return DataBindingUtil.<FragmentAddLedgerBinding>inflate(inflater, R.layout.fragment_add_ledger, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached root with no container layout
    // params, so the caller must attach it.
    return DataBindingUtil.<FragmentAddLedgerBinding>inflate(inflater, R.layout.fragment_add_ledger, null, false, component);
  }

  public static FragmentAddLedgerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAddLedgerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast only holds when view is the root of an inflated fragment_add_ledger layout.
    return (FragmentAddLedgerBinding)bind(component, view, R.layout.fragment_add_ledger);
  }
}
