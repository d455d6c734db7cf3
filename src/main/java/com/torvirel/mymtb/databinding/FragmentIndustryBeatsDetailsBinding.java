/*
 * Gives the fragment_industry_beats_details layout typed handles to four views: an ImageView and
 * the title, tags and views TextViews. Every inflate and bind overload passes this layout resource
 * to the data binding library and casts the result to this abstract type. This relies on the
 * library returning a concrete subclass that hands the four views to the constructor.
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

import com.torvirel.mymtb.R;

public abstract class FragmentIndustryBeatsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIndustryBeats;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvViews;

  /**
   * The three TextViews arrive in field order. Because they share a type, a swapped order would
   * compile yet bind the wrong text. _localFieldCount is the observable-field count kept by the
   * base class.
   */
  protected FragmentIndustryBeatsDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIndustryBeats, TextView tvNewsTitle, TextView tvTags,
      TextView tvViews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIndustryBeats = ivIndustryBeats;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTags = tvTags;
    this.tvViews = tvViews;
  }

  @NonNull
  public static FragmentIndustryBeatsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIndustryBeatsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the tree is added to root. With false, a non-null root still supplies
    // layout params.
    return (FragmentIndustryBeatsDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_industry_beats_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndustryBeatsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default-component delegation as the three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIndustryBeatsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent, so the root view gets no parent layout params and the caller must attach it.
    return (FragmentIndustryBeatsDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_industry_beats_details, null, false, component);
  }

  public static FragmentIndustryBeatsDetailsBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentIndustryBeatsDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding to create for the view.
    return (FragmentIndustryBeatsDetailsBinding)bind(component, view, R.layout.fragment_industry_beats_details);
  }
}
