/*
 * Declares the abstract binding for the guest home screen, whose concrete subclass passes the four
 * looked-up views to the protected constructor and implements the model setter. Every inflate
 * overload ends in DataBindingUtil.inflate with the activity_guest_user_home layout id, and the
 * overloads without a component pass DataBindingUtil's default one. The bind overloads wrap a view
 * tree that is already inflated instead of creating a new one.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.guestuser.GuestUserViewModel;

/**
 * Typed references for the activity_guest_user_home layout views and its one variable, the guest
 * view model.
 */
public abstract class ActivityGuestUserHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final LinearLayout llAssistant;

  @NonNull
  public final LinearLayout llChatBot;

  @NonNull
  public final LinearLayout llIndustryBeats;

  /**
   * Written through setGustUserViewModel and read back by getGustUserViewModel; it may stay null.
   */
  @Bindable
  protected GuestUserViewModel mGustUserViewModel;

  protected ActivityGuestUserHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSignUp, LinearLayout llAssistant, LinearLayout llChatBot,
      LinearLayout llIndustryBeats) {
    // ActivityGuestUserHomeBindingImpl passes 0 here, since it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.llAssistant = llAssistant;
    this.llChatBot = llChatBot;
    this.llIndustryBeats = llIndustryBeats;
  }

  @Nullable
  public GuestUserViewModel getGustUserViewModel() {
    return mGustUserViewModel;
  }

  /**
   * Called by the subclass's setVariable when the variable id is 8.
   */
  public abstract void setGustUserViewModel(@Nullable GuestUserViewModel gustUserViewModel);

  @NonNull
  public static ActivityGuestUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the screen is added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityGuestUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast is needed because this generic call is typed to ViewDataBinding; the object
    // returned is the binding class that the mapper registers for this layout id.
    return (ActivityGuestUserHomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_guest_user_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuestUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuestUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and no attach, the root comes back detached and gets no layout params
    // from a container.
    return (ActivityGuestUserHomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_guest_user_home, null, false, component);
  }

  /**
   * Uses the default component, so it behaves like bind(view, null) in an app where that default
   * is null.
   */
  public static ActivityGuestUserHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only valid on the root view of an inflated activity_guest_user_home layout, or the cast fails.
   */
  public static ActivityGuestUserHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityGuestUserHomeBinding)bind(component, view, R.layout.activity_guest_user_home);
  }
}
