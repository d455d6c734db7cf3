/*
 * Gives typed access to the activity_notification views: the notification list inside a swipe
 * refresh, the small loader, the container and three views typed as plain View. Static factories
 * inflate the layout or wrap an existing root, and each one routes through DataBindingUtil with
 * R.layout.activity_notification. That call builds the concrete subclass, which finds the views
 * and passes them to the protected constructor, so the final fields hold their views from then on.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvirel.mymtb.R;

/**
 * Typed references for the activity_notification views: the toolbar, loader and error includes,
 * the notification list and the container for detail screens. It has no variables.
 */
public abstract class ActivityNotificationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Typed only as View, as are loaderView and toolBar, so callers reach the views inside them by
   * cast or findViewById.
   */
  @NonNull
  public final View errorView;

  @NonNull
  public final View loaderView;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final ImageView smallLoader;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View toolBar;

  /**
   * Arguments come in field-name order; the subclass casts its ID-indexed slots into this order,
   * so the two lists must stay aligned.
   */
  protected ActivityNotificationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, View errorView, View loaderView,
      RecyclerView rvNotifications, ImageView smallLoader, SwipeRefreshLayout swipeRefresh,
      View toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.errorView = errorView;
    this.loaderView = loaderView;
    this.rvNotifications = rvNotifications;
    this.smallLoader = smallLoader;
    this.swipeRefresh = swipeRefresh;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one, which is fine here because the layout
    // uses no binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is not
    // added to it.
    return DataBindingUtil.<ActivityNotificationBinding>inflate(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing no parent returns a detached root with no layout params from a container.
    return DataBindingUtil.<ActivityNotificationBinding>inflate(inflater, R.layout.activity_notification, null, false, component);
  }

  public static ActivityNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNotificationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast requires view to be the root of an activity_notification layout.
    return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
  }
}
