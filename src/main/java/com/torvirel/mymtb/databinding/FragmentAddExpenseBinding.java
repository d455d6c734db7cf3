/*
 * Declares typed, final handles on eight views of the fragment_add_expense form, along with static
 * factories that inflate or bind that layout. Every factory goes through DataBindingUtil, which
 * chooses the concrete binding for R.layout.fragment_add_expense. That subclass's constructor
 * passes the views it found into the protected constructor, which stores each of them once.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed references for the fragment_add_expense form views. It has no variables.
 */
public abstract class FragmentAddExpenseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextInputEditText edAmount;

  @NonNull
  public final TextInputEditText edDescription;

  @NonNull
  public final TextInputEditText edSelectDate;

  @NonNull
  public final TextInputEditText edSelectVehicle;

  @NonNull
  public final TextInputLayout eiSelectVehicle;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View toolBar;

  /**
   * The views arrive in field-name order, not layout order. A subclass must pass each view in its
   * field's position, or the submit text would land in btnCancel. _localFieldCount is the number
   * of observed objects, and the implementation passes 0.
   */
  protected FragmentAddExpenseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnSubmit, TextInputEditText edAmount,
      TextInputEditText edDescription, TextInputEditText edSelectDate,
      TextInputEditText edSelectVehicle, TextInputLayout eiSelectVehicle, View toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.edAmount = edAmount;
    this.edDescription = edDescription;
    this.edSelectDate = edSelectDate;
    this.edSelectVehicle = edSelectVehicle;
    this.eiSelectVehicle = eiSelectVehicle;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentAddExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app sets one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentAddExpenseBinding>inflate(inflater, R.layout.fragment_add_expense, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached root with no container layout
    // params.
    return DataBindingUtil.<FragmentAddExpenseBinding>inflate(inflater, R.layout.fragment_add_expense, null, false, component);
  }

  public static FragmentAddExpenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAddExpenseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast only holds when view is the root of an inflated fragment_add_expense layout.
    return (FragmentAddExpenseBinding)bind(component, view, R.layout.fragment_add_expense);
  }
}
