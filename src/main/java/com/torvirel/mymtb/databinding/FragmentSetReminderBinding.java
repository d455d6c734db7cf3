/*
 * Exposes the eleven views of the fragment_set_reminder form as final typed fields. They are a
 * toolbar view, a vehicle text field and a TextInputLayout, date, time and description fields,
 * four check boxes and a submit TextView. A binding comes either from inflating
 * R.layout.fragment_set_reminder through DataBindingUtil or from binding a root that is already
 * inflated. The overloads without a component use the default one. The subclass fills the fields
 * through the protected constructor.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Typed references for the fragment_set_reminder form views. It has no variables.
 */
public abstract class FragmentSetReminderBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CheckBox checkFortyFive;

  @NonNull
  public final CheckBox checkOneDay;

  @NonNull
  public final CheckBox checkOneHr;

  @NonNull
  public final CheckBox checkThirtyDays;

  @NonNull
  public final TextInputEditText edDescription;

  @NonNull
  public final TextInputEditText edSelectDate;

  @NonNull
  public final TextInputEditText edSelectTime;

  @NonNull
  public final TextInputEditText edSelectVehicle;

  @NonNull
  public final TextInputLayout eiSelectVehicle;

  @NonNull
  public final View toolbarView;

  /**
   * Four CheckBox and four TextInputEditText parameters share their types. Swapping two of them
   * still compiles but puts the wrong view in the field, so the subclass must pass them in exactly
   * this order.
   */
  protected FragmentSetReminderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnSubmit, CheckBox checkFortyFive, CheckBox checkOneDay,
      CheckBox checkOneHr, CheckBox checkThirtyDays, TextInputEditText edDescription,
      TextInputEditText edSelectDate, TextInputEditText edSelectTime,
      TextInputEditText edSelectVehicle, TextInputLayout eiSelectVehicle, View toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    // btnSubmit is typed as a TextView, not a Button, so only TextView methods are available on
    // it.
    this.btnSubmit = btnSubmit;
    this.checkFortyFive = checkFortyFive;
    this.checkOneDay = checkOneDay;
    this.checkOneHr = checkOneHr;
    this.checkThirtyDays = checkThirtyDays;
    this.edDescription = edDescription;
    this.edSelectDate = edSelectDate;
    this.edSelectTime = edSelectTime;
    this.edSelectVehicle = edSelectVehicle;
    this.eiSelectVehicle = eiSelectVehicle;
    this.toolbarView = toolbarView;
  }

  @NonNull
  public static FragmentSetReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return DataBindingUtil.<FragmentSetReminderBinding>inflate(inflater, R.layout.fragment_set_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return DataBindingUtil.<FragmentSetReminderBinding>inflate(inflater, R.layout.fragment_set_reminder, null, false, component);
  }

  public static FragmentSetReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSetReminderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Only the root view of an inflated fragment_set_reminder layout fits the cast.
    return (FragmentSetReminderBinding)bind(component, view, R.layout.fragment_set_reminder);
  }
}
