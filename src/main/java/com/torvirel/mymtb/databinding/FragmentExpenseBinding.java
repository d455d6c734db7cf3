/*
 * Gives typed access to seven views of the fragment_expense layout and creates its binding. Every
 * inflate overload reaches DataBindingUtil.inflate with R.layout.fragment_expense. The bind
 * overloads wrap a root that is already inflated. FragmentExpenseBindingImpl sets the final fields
 * once, in its constructor. No variables are held, so callers only read the fields.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.utility.CalendarView;

/**
 * Typed references for the fragment_expense views: the month calendar, the total row and the add
 * button. It has no variables.
 */
public abstract class FragmentExpenseBinding extends ViewDataBinding {
  /**
   * Held as plain View, as toolBar is, so only View members can be used without a cast.
   */
  @NonNull
  public final View errorPage;

  @NonNull
  public final FloatingActionButton fabAddExpense;

  @NonNull
  public final RelativeLayout rlExpenseDetail;

  @NonNull
  public final View toolBar;

  @NonNull
  public final TextView tvAmount;

  /**
   * Typed as com.torvirel.mymtb.utility.CalendarView, not the android.widget class of the same
   * name.
   */
  @NonNull
  public final CalendarView tvCalandarView;

  @NonNull
  public final TextView tvNoExpense;

  /**
   * The argument order is fixed by the subclass, which passes bindings[7] first, for errorPage.
   * errorPage and toolBar are both View, and tvAmount and tvNoExpense are both TextView, so
   * swapping either pair would still compile.
   */
  protected FragmentExpenseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View errorPage, FloatingActionButton fabAddExpense,
      RelativeLayout rlExpenseDetail, View toolBar, TextView tvAmount, CalendarView tvCalandarView,
      TextView tvNoExpense) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorPage = errorPage;
    this.fabAddExpense = fabAddExpense;
    this.rlExpenseDetail = rlExpenseDetail;
    this.toolBar = toolBar;
    this.tvAmount = tvAmount;
    this.tvCalandarView = tvCalandarView;
    this.tvNoExpense = tvNoExpense;
  }

  @NonNull
  public static FragmentExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent together with the given parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentExpenseBinding>inflate(inflater, R.layout.fragment_expense, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root has no container layout parameters until the caller adds it.
    return DataBindingUtil.<FragmentExpenseBinding>inflate(inflater, R.layout.fragment_expense, null, false, component);
  }

  public static FragmentExpenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentExpenseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Valid only on the root of an inflated fragment_expense layout. The layout id picks the
    // binding type that the cast expects.
    return (FragmentExpenseBinding)bind(component, view, R.layout.fragment_expense);
  }
}
