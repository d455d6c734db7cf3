/*
 * Holds typed references to the four views of the notification broadcast layout, along with
 * factory methods that build a binding. Every inflate overload ends in DataBindingUtil.inflate
 * with R.layout.fragment_notification_broadcast, and the shorter overloads fill in the default
 * component. The bind overloads attach to a view tree that has already been inflated. A concrete
 * subclass maps the views and passes them to the protected constructor. After that the final
 * fields keep the same views for the life of the binding.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

/**
 * Typed references for the fragment_notification_broadcast views: title, image, message and the
 * web view for the long description. It has no variables.
 */
public abstract class FragmentNotificationBroadcastBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * The two TextView parameters sit side by side, so passing them in the wrong order compiles and
   * silently swaps the title and the message.
   */
  protected FragmentNotificationBroadcastBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, TextView tvMessage, TextView tvTitle,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(), which is null unless a default component
   * has been set.
   */
  @NonNull
  public static FragmentNotificationBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNotificationBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentNotificationBroadcastBinding>inflate(inflater, R.layout.fragment_notification_broadcast, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNotificationBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Suits callers that add the root view to a container themselves, because nothing is attached
    // here.
    return DataBindingUtil.<FragmentNotificationBroadcastBinding>inflate(inflater, R.layout.fragment_notification_broadcast, null, false, component);
  }

  public static FragmentNotificationBroadcastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNotificationBroadcastBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id ties the lookup to this layout, and the cast assumes the view is the root of
    // that layout.
    return (FragmentNotificationBroadcastBinding)bind(component, view, R.layout.fragment_notification_broadcast);
  }
}
