/*
 * Abstract binding type for fragment_locate_dealer that carries no view references, only ways to
 * get one: inflate overloads hand the layout id to DataBindingUtil, and bind overloads wrap a root
 * inflated from that layout. Each shorter overload fills in DataBindingUtil's default component
 * and calls a longer one, so all paths end in one of the two DataBindingUtil calls.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

/**
 * Binding for fragment_locate_dealer. LocateDealerFragment looks its views up by id, so it holds no
 * view fields.
 */
public abstract class FragmentLocateDealerBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, where the local field count is the number of observed
   * fields, 0 in FragmentLocateDealerBindingImpl.
   */
  protected FragmentLocateDealerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLocateDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLocateDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root is used only for layout parameters.
    return DataBindingUtil.<FragmentLocateDealerBinding>inflate(inflater, R.layout.fragment_locate_dealer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocateDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLocateDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Without a parent, the root comes back detached and has no container layout params.
    return DataBindingUtil.<FragmentLocateDealerBinding>inflate(inflater, R.layout.fragment_locate_dealer, null, false, component);
  }

  public static FragmentLocateDealerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLocateDealerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated fragment_locate_dealer layout.
    return (FragmentLocateDealerBinding)bind(component, view, R.layout.fragment_locate_dealer);
  }
}
