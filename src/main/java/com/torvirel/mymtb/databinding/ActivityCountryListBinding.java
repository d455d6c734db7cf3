/*
 * Abstract data-binding class for the activity_country_list layout that exposes its country
 * RecyclerView, custom search field, tab layout view and empty-state text. CountryListActivity
 * reads these fields to fill the list, react to search input and switch between the list and the
 * empty text. The inflate and bind overloads create or wrap the layout through DataBindingUtil and
 * pass the default DataBindingComponent when none is given. Concrete subclasses supply the found
 * views to the protected constructor.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.utility.CustomEditText;

public abstract class ActivityCountryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView countryList;

  /**
   * Search field with clickable compound drawables; the activity listens for taps on its
   * right-hand drawable.
   */
  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final View tabLayout;

  /**
   * Empty-state text that the activity shows in place of countryList when there are no entries.
   */
  @NonNull
  public final TextView tvEmpty;

  protected ActivityCountryListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView countryList, CustomEditText etSearch, View tabLayout,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryList = countryList;
    this.etSearch = etSearch;
    this.tabLayout = tabLayout;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityCountryListBinding>inflate(inflater, R.layout.activity_country_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the layout parameters of the root view are not resolved until the caller
    // adds it to a container.
    return DataBindingUtil.<ActivityCountryListBinding>inflate(inflater, R.layout.activity_country_list, null, false, bindingComponent);
  }

  public static ActivityCountryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCountryListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that was already inflated from activity_country_list.
    return (ActivityCountryListBinding)bind(bindingComponent, view, R.layout.activity_country_list);
  }
}
