/*
 * Holds typed references to the twenty views of the virtual service manager detail layout, among
 * them appointment and dealer sections, edit, delete and invoice controls, a WebView, an
 * IndicatorSeekBar and a SwipeRefreshLayout, together with one bindable ScheduleServiceViewModel.
 * Static inflate overloads end in DataBindingUtil.inflate with
 * R.layout.fragment_virtual_service_manager_detail, and the bind overloads wrap a view of that
 * layout that is already inflated. The subclass chosen by the data-binding runtime fills the final
 * fields through the constructor and implements the abstract setter that stores the view model and
 * schedules a rebind. Callers read views from the fields and never replace them, because each
 * field is final.
 */
package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleServiceViewModel;
import com.warkiz.widget.IndicatorSeekBar;

public abstract class FragmentVirtualServiceManagerDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appointment;

  @NonNull
  public final TextView appointmentDetails;

  @NonNull
  public final ConstraintLayout dealer;

  @NonNull
  public final TextView dealerAddress;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final LinearLayout llNotes;

  /**
   * Exposed as a plain WebView; this class loads nothing into it, so any content comes from the
   * code holding the binding.
   */
  @NonNull
  public final WebView pdfViewer;

  /**
   * The IndicatorSeekBar comes from com.warkiz.widget; no value is bound to it here.
   */
  @NonNull
  public final IndicatorSeekBar seek;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAppointmentNumber;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDealerConfrm;

  @NonNull
  public final TextView tvDealerInformation;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView viewBill;

  @Bindable
  protected ScheduleServiceViewModel mScheduleServiceViewModel;

  /**
   * Parameters follow the fields in alphabetical order, and 12 of the 20 views are TextView, so a
   * subclass that passes two of them in swapped order still compiles but binds the wrong views.
   */
  protected FragmentVirtualServiceManagerDetailBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout appointment, TextView appointmentDetails,
      ConstraintLayout dealer, TextView dealerAddress, LinearLayout llEdit, LinearLayout llInvoice,
      LinearLayout llNotes, WebView pdfViewer, IndicatorSeekBar seek,
      SwipeRefreshLayout swipeRefresh, TextView tvAppointmentNumber, TextView tvContactNumber,
      TextView tvDate, TextView tvDealerConfrm, TextView tvDealerInformation, TextView tvDelete,
      TextView tvEdit, TextView tvLocation, TextView tvVehicleNumber, TextView viewBill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointment = appointment;
    this.appointmentDetails = appointmentDetails;
    this.dealer = dealer;
    this.dealerAddress = dealerAddress;
    this.llEdit = llEdit;
    this.llInvoice = llInvoice;
    this.llNotes = llNotes;
    this.pdfViewer = pdfViewer;
    this.seek = seek;
    this.swipeRefresh = swipeRefresh;
    this.tvAppointmentNumber = tvAppointmentNumber;
    this.tvContactNumber = tvContactNumber;
    this.tvDate = tvDate;
    this.tvDealerConfrm = tvDealerConfrm;
    this.tvDealerInformation = tvDealerInformation;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvLocation = tvLocation;
    this.tvVehicleNumber = tvVehicleNumber;
    this.viewBill = viewBill;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed.
   */
  public abstract void setScheduleServiceViewModel(
      @Nullable ScheduleServiceViewModel scheduleServiceViewModel);

  @Nullable
  public ScheduleServiceViewModel getScheduleServiceViewModel() {
    return mScheduleServiceViewModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated layout is added to root
   * or root only supplies layout params.
   */
  @NonNull
  public static FragmentVirtualServiceManagerDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVirtualServiceManagerDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The layout id fixes which XML is inflated; the runtime returns the binding type registered
    // for that layout.
    return DataBindingUtil.<FragmentVirtualServiceManagerDetailBinding>inflate(inflater, R.layout.fragment_virtual_service_manager_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVirtualServiceManagerDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root view gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVirtualServiceManagerDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // root is null and attachToRoot false here, matching the detached case above.
    return DataBindingUtil.<FragmentVirtualServiceManagerDetailBinding>inflate(inflater, R.layout.fragment_virtual_service_manager_detail, null, false, component);
  }

  public static FragmentVirtualServiceManagerDetailBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVirtualServiceManagerDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from fragment_virtual_service_manager_detail.
    return (FragmentVirtualServiceManagerDetailBinding)bind(component, view, R.layout.fragment_virtual_service_manager_detail);
  }
}
