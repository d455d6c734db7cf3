/*
 * Gives typed access to the nine views of the fragment_call_mahindra layout and creates its
 * binding. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.fragment_call_mahindra. The bind overloads attach to a root view that is already
 * inflated. The concrete subclass FragmentCallMahindraBindingImpl sets the final fields below
 * once, in its constructor. No variables are held, so after creation callers only read the fields.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

/**
 * Typed references for the fragment_call_mahindra views: the inline toolbar, the three numbers with
 * their call icons, and the error include. It has no variables.
 */
public abstract class FragmentCallMahindraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView callServiceNum1;

  /**
   * Typed as plain View, so only View members can be reached without a cast.
   */
  @NonNull
  public final View errorView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCallMissed;

  @NonNull
  public final ImageView ivMkaam;

  @NonNull
  public final TextView serviceNum;

  @NonNull
  public final TextView tvMissedCallNum;

  @NonNull
  public final TextView tvMkamNum;

  @NonNull
  public final TextView txtTool;

  /**
   * The argument order is fixed, because the subclass passes its mapped slots in exactly this
   * sequence. Several arguments share the ImageView or TextView type, so a swapped pair would
   * still compile but would wire the wrong view.
   */
  protected FragmentCallMahindraBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView callServiceNum1, View errorView, ImageView ivBack,
      ImageView ivCallMissed, ImageView ivMkaam, TextView serviceNum, TextView tvMissedCallNum,
      TextView tvMkamNum, TextView txtTool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callServiceNum1 = callServiceNum1;
    this.errorView = errorView;
    this.ivBack = ivBack;
    this.ivCallMissed = ivCallMissed;
    this.ivMkaam = ivMkaam;
    this.serviceNum = serviceNum;
    this.tvMissedCallNum = tvMissedCallNum;
    this.tvMkamNum = tvMkamNum;
    this.txtTool = txtTool;
  }

  @NonNull
  public static FragmentCallMahindraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent together with the given parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCallMahindraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The generic cast holds only because this layout id produces this binding type.
    return DataBindingUtil.<FragmentCallMahindraBinding>inflate(inflater, R.layout.fragment_call_mahindra, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallMahindraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCallMahindraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and false, the root comes back detached, for the caller to add to a
    // hierarchy.
    return DataBindingUtil.<FragmentCallMahindraBinding>inflate(inflater, R.layout.fragment_call_mahindra, null, false, component);
  }

  public static FragmentCallMahindraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCallMahindraBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Works only on the root of an inflated fragment_call_mahindra layout. The layout id tells the
    // base which binding to create for the cast.
    return (FragmentCallMahindraBinding)bind(component, view, R.layout.fragment_call_mahindra);
  }
}
