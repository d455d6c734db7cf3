/*
 * Gives typed access to the one image view of the notification image layout. The inflate overloads
 * all reach DataBindingUtil.inflate with R.layout.fragment_notification_image, and the shorter
 * ones supply the default component. The bind overloads wrap a root that was inflated earlier.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

/**
 * Typed reference for the single image view of fragment_notification_image. It has no variables.
 */
public abstract class FragmentNotificationImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView myZoomImageView;

  /**
   * A subclass supplies the view it found, and the final field keeps that view for the life of the
   * binding.
   */
  protected FragmentNotificationImageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView myZoomImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myZoomImageView = myZoomImageView;
  }

  @NonNull
  public static FragmentNotificationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent yields null unless a default component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated view is added to root at once.
   */
  @NonNull
  public static FragmentNotificationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentNotificationImageBinding>inflate(inflater, R.layout.fragment_notification_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNotificationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Nothing is attached here, so the caller decides where the root view goes.
    return DataBindingUtil.<FragmentNotificationImageBinding>inflate(inflater, R.layout.fragment_notification_image, null, false, component);
  }

  public static FragmentNotificationImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNotificationImageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view is the root of this layout, since the lookup is keyed by this
    // layout id.
    return (FragmentNotificationImageBinding)bind(component, view, R.layout.fragment_notification_image);
  }
}
