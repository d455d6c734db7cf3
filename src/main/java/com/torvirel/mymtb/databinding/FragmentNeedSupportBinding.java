package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.login.NeedSupportViewModel;

/**
 * Typed references for the contact views of fragment_need_support and its one variable, the
 * need-support view model. The toolbar and the error panel are looked up by id instead.
 */
public abstract class FragmentNeedSupportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCallServiceNum;

  @NonNull
  public final ImageView ivSendMail;

  @NonNull
  public final TextView serviceNum;

  @NonNull
  public final TextView supportMail;

  /**
   * Null until a view model is set. The getter returns it unchanged.
   */
  @Bindable
  protected NeedSupportViewModel mNeedSupportViewModel;

  protected FragmentNeedSupportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCallServiceNum, ImageView ivSendMail, TextView serviceNum, TextView supportMail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCallServiceNum = ivCallServiceNum;
    this.ivSendMail = ivSendMail;
    this.serviceNum = serviceNum;
    this.supportMail = supportMail;
  }

  /**
   * The subclass stores the model and decides whether a rebind follows.
   */
  public abstract void setNeedSupportViewModel(@Nullable NeedSupportViewModel needSupportViewModel);

  @Nullable
  public NeedSupportViewModel getNeedSupportViewModel() {
    return mNeedSupportViewModel;
  }

  @NonNull
  public static FragmentNeedSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added
   * to it.
   */
  @NonNull
  public static FragmentNeedSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentNeedSupportBinding>inflate(inflater, R.layout.fragment_need_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNeedSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNeedSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return DataBindingUtil.<FragmentNeedSupportBinding>inflate(inflater, R.layout.fragment_need_support, null, false, component);
  }

  public static FragmentNeedSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only valid on the root view of an inflated fragment_need_support layout, or the cast fails.
   */
  public static FragmentNeedSupportBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentNeedSupportBinding)bind(component, view, R.layout.fragment_need_support);
  }
}
