/*
 * Exposes six views of the reminder list layout as final typed fields. It also offers the static
 * inflate and bind entry points that produce a binding for fragment_reminder_list. The library
 * returns the concrete binding, whose constructor passes the views to the protected constructor
 * here. After that the fields cannot be reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torvirel.mymtb.R;

public abstract class FragmentReminderListBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final FloatingActionButton fabAddReminder;
    @NonNull
    public final ImageView imgEmpty;
    @NonNull
    public final RecyclerView recycleReminder;
    /**
     * RecyclerView and SwipeRefreshLayout are AndroidX types and FloatingActionButton a Material
     * one, so the module needs those libraries on its classpath.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final View toolbarView;
    /**
     * Parameters are alphabetical by field name; a subclass has to supply the views in exactly
     * this order.
     */
    protected FragmentReminderListBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, TextView emptyView, FloatingActionButton fabAddReminder,
        ImageView imgEmpty, RecyclerView recycleReminder, SwipeRefreshLayout swipeRefresh,
        View toolbarView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.emptyView = emptyView;
      this.fabAddReminder = fabAddReminder;
      this.imgEmpty = imgEmpty;
      this.recycleReminder = recycleReminder;
      this.swipeRefresh = swipeRefresh;
      this.toolbarView = toolbarView;
    }
    @NonNull
    public static FragmentReminderListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default component; when attachToRoot is true the inflated tree becomes a child of
      // root.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReminderListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
      return (FragmentReminderListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_reminder_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentReminderListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReminderListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
      // Inflates without a parent, so the root's layout_ attributes are not turned into layout
      // parameters and the caller attaches the view.
      return (FragmentReminderListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_reminder_list, null, false, component);
    }
    public static FragmentReminderListBinding bind(@NonNull View view) {
      // Wraps a view already inflated from fragment_reminder_list, using the default component.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentReminderListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
      return (FragmentReminderListBinding)bind(component, view, R.layout.fragment_reminder_list);
    }
}
