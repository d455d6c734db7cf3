/*
 * Declares the abstract binding for the home screen. It holds one final field for each view with
 * an id, plus the included drawer's binding, and the constructor sets all of them once. Static
 * inflate and bind methods route through DataBindingUtil. The overloads without a component pass
 * DataBindingUtil's default component to the forms that take one, and those forms supply the
 * layout id. ActivityMkaHomeBindingImpl does the slot lookup that fills the fields.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.utility.BadgeImageView;

/**
 * Typed references for the activity_mka_home views. The drawer is an included menu_drawer layout
 * with its own binding, includedDrawer, and ivNotification is the badge icon for the unread count.
 */
public abstract class ActivityMkaHomeBinding extends ViewDataBinding {
  @NonNull
  public final View errorView;

  /**
   * This is a binding, not a View, so code reaches the drawer's own views through it.
   */
  @NonNull
  public final MenuDrawerBinding includedDrawer;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivGetInTouch;

  @NonNull
  public final ImageView ivMenu;

  /**
   * Declared as the app's BadgeImageView, so the slot that fills it must hold that class or the
   * subclass's cast fails.
   */
  @NonNull
  public final BadgeImageView ivNotification;

  @NonNull
  public final FrameLayout leftMenuContainer;

  @NonNull
  public final LinearLayout llAssistant;

  @NonNull
  public final LinearLayout llExplore;

  @NonNull
  public final LinearLayout llIndustryBeats;

  @NonNull
  public final LinearLayout llMyfleet;

  @NonNull
  public final LinearLayout llMykamInfo;

  @NonNull
  public final LinearLayout llReminder;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llSpareParts;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View loaderView;

  @NonNull
  public final LinearLayout mkaamHomeView;

  @NonNull
  public final FrameLayout mkamHomeContainer;

  /**
   * Parameters follow the field names in alphabetical order, not the order of the layout. A
   * subclass must pass the slots in exactly this order, because the nine LinearLayout parameters
   * would accept each other's views without any error.
   */
  protected ActivityMkaHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View errorView, MenuDrawerBinding includedDrawer, ImageView ivCall,
      ImageView ivGetInTouch, ImageView ivMenu, BadgeImageView ivNotification,
      FrameLayout leftMenuContainer, LinearLayout llAssistant, LinearLayout llExplore,
      LinearLayout llIndustryBeats, LinearLayout llMyfleet, LinearLayout llMykamInfo,
      LinearLayout llReminder, LinearLayout llService, LinearLayout llSpareParts, View loaderView,
      LinearLayout mkaamHomeView, FrameLayout mkamHomeContainer) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    // ActivityMkaHomeBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.includedDrawer = includedDrawer;
    this.ivCall = ivCall;
    this.ivGetInTouch = ivGetInTouch;
    this.ivMenu = ivMenu;
    this.ivNotification = ivNotification;
    this.leftMenuContainer = leftMenuContainer;
    this.llAssistant = llAssistant;
    this.llExplore = llExplore;
    this.llIndustryBeats = llIndustryBeats;
    this.llMyfleet = llMyfleet;
    this.llMykamInfo = llMykamInfo;
    this.llReminder = llReminder;
    this.llService = llService;
    this.llSpareParts = llSpareParts;
    this.loaderView = loaderView;
    this.mkaamHomeView = mkaamHomeView;
    this.mkamHomeContainer = mkamHomeContainer;
  }

  @NonNull
  public static ActivityMkaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so a caller that has none gets the same result as the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMkaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast to ActivityMkaHomeBinding holds only because the mapper returns this layout's
    // binding for R.layout.activity_mka_home.
    return DataBindingUtil.<ActivityMkaHomeBinding>inflate(inflater, R.layout.activity_mka_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMkaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMkaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and no attachment, the returned root is detached and has no container
    // layout parameters, so the caller must add it to a hierarchy.
    return DataBindingUtil.<ActivityMkaHomeBinding>inflate(inflater, R.layout.activity_mka_home, null, false, component);
  }

  public static ActivityMkaHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMkaHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_mka_home layout. For any other view the
    // lookup returns a different binding, or none, and the cast fails.
    return (ActivityMkaHomeBinding)bind(component, view, R.layout.activity_mka_home);
  }
}
