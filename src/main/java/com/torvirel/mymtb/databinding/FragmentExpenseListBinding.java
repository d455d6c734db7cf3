/*
 * Exposes the views of the fragment_expense_list layout as typed final fields, with static
 * factories that either inflate that layout or bind a root that was already inflated. Every
 * factory ends in DataBindingUtil, which uses R.layout.fragment_expense_list to pick the concrete
 * subclass. That subclass finds the views and passes them to the protected constructor, which only
 * stores them. The shorter overloads fill in DataBindingUtil.getDefaultComponent(), so a caller
 * that needs its own DataBindingComponent must use the longer forms.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torvirel.mymtb.R;

/**
 * Typed references for the fragment_expense_list views: header, search, list, filter card and
 * total bar. It has no variables.
 */
public abstract class FragmentExpenseListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  /**
   * Declared as ImageView rather than Button, so only View and ImageView methods are available on
   * it without a cast.
   */
  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final CardView cardViewFiler;

  @NonNull
  public final CardView cvBottom;

  /**
   * Declared as TextView, so EditText methods need a cast even though the date fields beside it
   * are typed as EditText.
   */
  @NonNull
  public final TextView edSelectVehicle;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final FloatingActionButton fabAddExpense;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoExpense;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvMyFleetList;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView tvFooter1;

  @NonNull
  public final TextView tvFooter2;

  @NonNull
  public final TextView tvNoExpense;

  @NonNull
  public final TextView txtTool;

  /**
   * The parameters follow the fields in alphabetical order, not in layout order, so a caller must
   * match each argument by name and type. _localFieldCount is the number of observable fields the
   * subclass tracks; the implementation passes 0.
   */
  protected FragmentExpenseListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnApply, ImageView btnFilter, Button btnReset,
      CardView cardViewFiler, CardView cvBottom, TextView edSelectVehicle, EditText etFromDate,
      EditText etToDate, FloatingActionButton fabAddExpense, ImageView ivBack, ImageView ivNoExpense,
      RelativeLayout rlHeader, RecyclerView rvMyFleetList, EditText searchView, TextView tvFooter1,
      TextView tvFooter2, TextView tvNoExpense, TextView txtTool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnFilter = btnFilter;
    this.btnReset = btnReset;
    this.cardViewFiler = cardViewFiler;
    this.cvBottom = cvBottom;
    this.edSelectVehicle = edSelectVehicle;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.fabAddExpense = fabAddExpense;
    this.ivBack = ivBack;
    this.ivNoExpense = ivNoExpense;
    this.rlHeader = rlHeader;
    this.rvMyFleetList = rvMyFleetList;
    this.searchView = searchView;
    this.tvFooter1 = tvFooter1;
    this.tvFooter2 = tvFooter2;
    this.tvNoExpense = tvNoExpense;
    this.txtTool = txtTool;
  }

  @NonNull
  public static FragmentExpenseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component, so its result is the same as calling the four-argument form
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExpenseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters. The generic cast holds because the layout id selects this binding class.
    return DataBindingUtil.<FragmentExpenseListBinding>inflate(inflater, R.layout.fragment_expense_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExpenseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExpenseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and false, so the returned root has no parent layout parameters, and the
    // caller must add getRoot() to a hierarchy itself.
    return DataBindingUtil.<FragmentExpenseListBinding>inflate(inflater, R.layout.fragment_expense_list, null, false, component);
  }

  public static FragmentExpenseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentExpenseListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Builds the binding over a view that already exists instead of inflating one. The view must
    // be the root of a fragment_expense_list layout, because the layout id chooses the class that
    // this cast expects.
    return (FragmentExpenseListBinding)bind(component, view, R.layout.fragment_expense_list);
  }
}
