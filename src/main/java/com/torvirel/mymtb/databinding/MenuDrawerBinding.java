/*
 * Declares the binding for the menu_drawer layout. It exposes public references to the drawer's
 * image, frame and text views, plus one bindable MkaamHomeActivity listener. Static factories
 * inflate or attach the layout and return it as this type. A subclass decides what setting the
 * listener does.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;

public abstract class MenuDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView batchView;

  @NonNull
  public final FrameLayout frameUser;

  @NonNull
  public final TextView tvCallMahindra;

  @NonNull
  public final TextView tvDealerLocation;

  @NonNull
  public final TextView tvGetInTouch;

  @NonNull
  public final TextView tvRoadSideAssistance;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userType;

  /**
   * Holds the activity passed to setListener; null until then.
   */
  @Bindable
  protected MkaamHomeActivity mListener;

  /**
   * Stores the ten views the subclass located in the inflated layout; _localFieldCount is passed
   * on to size the base class's observable slots.
   */
  protected MenuDrawerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView batchView, FrameLayout frameUser, TextView tvCallMahindra, TextView tvDealerLocation,
      TextView tvGetInTouch, TextView tvRoadSideAssistance, TextView tvSettings, TextView tvVersion,
      TextView userName, TextView userType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchView = batchView;
    this.frameUser = frameUser;
    this.tvCallMahindra = tvCallMahindra;
    this.tvDealerLocation = tvDealerLocation;
    this.tvGetInTouch = tvGetInTouch;
    this.tvRoadSideAssistance = tvRoadSideAssistance;
    this.tvSettings = tvSettings;
    this.tvVersion = tvVersion;
    this.userName = userName;
    this.userType = userType;
  }

  @Nullable
  public MkaamHomeActivity getListener() {
    return mListener;
  }

  /**
   * Implementations decide whether a new listener leads to a rebind.
   */
  public abstract void setListener(@Nullable MkaamHomeActivity listener);

  /**
   * Inflates with the default component. root supplies layout parameters and, when attachToRoot is
   * true, also receives the new view.
   */
  @NonNull
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (MenuDrawerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.menu_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view somewhere itself.
   */
  @NonNull
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (MenuDrawerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.menu_drawer, null, false, component);
  }

  public static MenuDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view inflated from menu_drawer rather than inflating a new one.
   */
  public static MenuDrawerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (MenuDrawerBinding)bind(component, view, R.layout.menu_drawer);
  }
}
