/*
 * Holds typed references to the views of the fragment_add_remind_people layout, so callers reach
 * them through fields instead of lookups by id. Every static inflate overload ends in
 * DataBindingUtil.inflate with this layout id, using either the given DataBindingComponent or the
 * default one. Both bind overloads end in ViewDataBinding.bind with the same id, and each overload
 * casts its result to this abstract type. A subclass builds the views and passes them to the
 * protected constructor, which stores them after the superclass has taken the root.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

public abstract class FragmentAddRemindPeopleBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final CheckBox checkEmail;

  @NonNull
  public final CheckBox checkOthers;

  @NonNull
  public final CheckBox checkPermit;

  @NonNull
  public final CheckBox checkPollutionControl;

  @NonNull
  public final CheckBox checkSms;

  @NonNull
  public final CheckBox checkVehicleInsurance;

  @NonNull
  public final TextInputEditText customCategory;

  @NonNull
  public final TextInputLayout eiEmail;

  /**
   * Despite the ei prefix it shares with eiEmail and eiPersonName, this is a RelativeLayout, not a
   * TextInputLayout, so TextInputLayout calls such as setError are not available on it.
   */
  @NonNull
  public final RelativeLayout eiMobile;

  @NonNull
  public final TextInputLayout eiPersonName;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPersonName;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final TextInputEditText mobNum;

  @NonNull
  public final TextView mobileNumber;

  /**
   * A plain EditText, unlike etEmail, etPersonName, mobNum and customCategory, which are
   * TextInputEditText.
   */
  @NonNull
  public final EditText pinCode;

  @NonNull
  public final TextInputLayout textCategory;

  @NonNull
  public final TextView textInputCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleNotify;

  /**
   * Views arrive in the order of their field names, not layout order, so a subclass must put each
   * one in its matching slot; nothing is checked beyond the parameter types.
   */
  protected FragmentAddRemindPeopleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button buttonCreate, CheckBox checkEmail, CheckBox checkOthers,
      CheckBox checkPermit, CheckBox checkPollutionControl, CheckBox checkSms,
      CheckBox checkVehicleInsurance, TextInputEditText customCategory, TextInputLayout eiEmail,
      RelativeLayout eiMobile, TextInputLayout eiPersonName, TextInputEditText etEmail,
      TextInputEditText etPersonName, LinearLayout llCategory, TextInputEditText mobNum,
      TextView mobileNumber, EditText pinCode, TextInputLayout textCategory,
      TextView textInputCategory, TextView tvTitle, TextView tvTitleNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCreate = buttonCreate;
    this.checkEmail = checkEmail;
    this.checkOthers = checkOthers;
    this.checkPermit = checkPermit;
    this.checkPollutionControl = checkPollutionControl;
    this.checkSms = checkSms;
    this.checkVehicleInsurance = checkVehicleInsurance;
    this.customCategory = customCategory;
    this.eiEmail = eiEmail;
    this.eiMobile = eiMobile;
    this.eiPersonName = eiPersonName;
    this.etEmail = etEmail;
    this.etPersonName = etPersonName;
    this.llCategory = llCategory;
    this.mobNum = mobNum;
    this.mobileNumber = mobileNumber;
    this.pinCode = pinCode;
    this.textCategory = textCategory;
    this.textInputCategory = textInputCategory;
    this.tvTitle = tvTitle;
    this.tvTitleNotify = tvTitleNotify;
  }

  @NonNull
  public static FragmentAddRemindPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddRemindPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil choosing the binding class from the layout id, which here
    // is always fragment_add_remind_people.
    return (FragmentAddRemindPeopleBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_add_remind_people, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddRemindPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddRemindPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return (FragmentAddRemindPeopleBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_add_remind_people, null, false, component);
  }

  public static FragmentAddRemindPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAddRemindPeopleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated instead of creating one; the view should be the root
    // of fragment_add_remind_people, since that layout id is what the lookup uses.
    return (FragmentAddRemindPeopleBinding)bind(component, view, R.layout.fragment_add_remind_people);
  }
}
