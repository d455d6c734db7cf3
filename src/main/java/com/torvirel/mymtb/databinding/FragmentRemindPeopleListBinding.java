/*
 * Exposes the four views of the remind people list layout as final typed fields: a TextView, a
 * RecyclerView, a Button and a SwipeRefreshLayout. It also offers static inflate and bind entry
 * points. Every entry point resolves through the data binding library with
 * fragment_remind_people_list. The library returns the concrete binding, whose constructor fills
 * these fields.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvirel.mymtb.R;

public abstract class FragmentRemindPeopleListBinding extends ViewDataBinding {
    @NonNull
    public final TextView noRecordsFound;
    @NonNull
    public final RecyclerView rvPeopleList;
    @NonNull
    public final Button save;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * The views arrive in alphabetical order of field name; a subclass must match that order, not
     * the order of the layout.
     */
    protected FragmentRemindPeopleListBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, TextView noRecordsFound, RecyclerView rvPeopleList, Button save,
        SwipeRefreshLayout swipeRefresh) {
      super(_bindingComponent, _root, _localFieldCount);
      this.noRecordsFound = noRecordsFound;
      this.rvPeopleList = rvPeopleList;
      this.save = save;
      this.swipeRefresh = swipeRefresh;
    }
    @NonNull
    public static FragmentRemindPeopleListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default component; attachToRoot decides whether the inflated tree is added to
      // root or root only lends layout parameters.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRemindPeopleListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
      return (FragmentRemindPeopleListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_remind_people_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRemindPeopleListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRemindPeopleListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
      // No parent and no attachment: the caller must add the returned root to a container itself.
      return (FragmentRemindPeopleListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_remind_people_list, null, false, component);
    }
    public static FragmentRemindPeopleListBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRemindPeopleListBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
      // For a view inflated from fragment_remind_people_list elsewhere; the cast relies on the
      // library returning this layout's binding type.
      return (FragmentRemindPeopleListBinding)bind(component, view, R.layout.fragment_remind_people_list);
    }
}
