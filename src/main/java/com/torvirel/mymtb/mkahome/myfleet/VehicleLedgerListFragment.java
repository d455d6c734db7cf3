/*
 * Shows a vehicle's ledger entries in a list and opens the add or edit ledger screen in the host
 * activity. On view creation it reads the vehicle id from its arguments, binds the list, and asks
 * the ViewModel to fetch the entries. The ViewModel publishes the result through LiveData, whose
 * observer stores it in vehicleLedgerData and switches between the list and a shared error view.
 * Network outcomes come back through the IBaseResponse callbacks, tagged "" for the list fetch and
 * "get_ledger" for a single entry's details. Loader display and screen navigation are forwarded to
 * the host after checking its concrete activity type.
 */
package com.torvirel.mymtb.mkahome.myfleet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvirel.mymtb.BR;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentVehicleLedgerListBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.NotificationActivity;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.VirtualServiceManagerActivity;
import com.torvirel.mymtb.utility.OnTutorialCallBack;
import com.torvirel.mymtb.utility.TutorialHelperClass;

import retrofit2.Response;

/**
 * Implements the adapter's edit callback, the network response callbacks and the tutorial
 * callback, so the fragment itself can be passed as the listener to each of them.
 */
public class VehicleLedgerListFragment
    extends BaseFragment<VehicleLedgerListViewModel, FragmentVehicleLedgerListBinding>
    implements VehicleLedgerAdapter.OnClickListner, IBaseResponse, OnTutorialCallBack {

  /**
   * Bundle key under which newInstance stores the vehicle id and onViewCreated reads it back.
   */
  private static final String ARG_VEHICLE_ID = "vehicle_id";

  /**
   * Read from the fragment's arguments, so each instance keeps its own id across recreation.
   */
  private String vehicleId;

  /**
   * Taken from the base class binding in onViewCreated; it is null before that, so the helpers
   * below depend on being called after view creation.
   */
  private FragmentVehicleLedgerListBinding vehicleLedgerListBinding;
  private SwipeRefreshLayout mSwipeRefreshLayout;
  /**
   * Latest value delivered by the LiveData observer. editClicked indexes into its ledger list by
   * adapter position, so it has to match what the adapter shows. It starts as an empty model until
   * the first fetch arrives.
   */
  private VehicleLedgerDataModel vehicleLedgerData = new VehicleLedgerDataModel();

  /**
   * Puts the id into the arguments rather than a constructor, because the framework recreates
   * fragments with the no-argument constructor and restores only the arguments.
   */
  public static VehicleLedgerListFragment newInstance(String mId) {
    VehicleLedgerListFragment fragment = new VehicleLedgerListFragment();
    Bundle args = new Bundle();
    args.putString(ARG_VEHICLE_ID, mId);
    fragment.setArguments(args);
    return fragment;
  }

  private void setUpSwipeRefreshLayout(String vehicleId) {
    mSwipeRefreshLayout.setOnRefreshListener(
        () -> {
          if (isNetworkConnected()) {
            showLoader(true);
            // The swipe spinner stops at once, and the host activity's loader shows progress until
            // a response callback hides it.
            mSwipeRefreshLayout.setRefreshing(false);
            getViewModel().getVehicleLedgerList(vehicleId, this);
          } else {
            // Offline, the error view disables swiping, and it stays disabled until the observer
            // receives a new model.
            mSwipeRefreshLayout.setRefreshing(false);
            showErrorView(getString(R.string.no_network), R.drawable.ic_no_network, true);
          }
        });
  }

  /**
   * Replaces the list with the error view by hiding the list, setting the image and text, and
   * showing the try-again button only when isRetry is true. Swipe refresh is disabled here and
   * re-enabled only by the LiveData observer.
   */
  private void showErrorView(String error, int drawable, boolean isRetry) {
    mSwipeRefreshLayout.setEnabled(false);
    vehicleLedgerListBinding.rvLedger.setVisibility(View.GONE);

    View rootView = vehicleLedgerListBinding.errorView;
    rootView
        .findViewById(R.id.error_image)
        .setBackground(AppCompatResources.getDrawable(getContext(), drawable));
    TextView errorText = rootView.findViewById(R.id.error_text);
    errorText.setText(error);
    if (isRetry) {
      rootView
          .findViewById(R.id.btn_try_again)
          .setOnClickListener(
              v -> {
                // A retry hides the error view and shows the list before fetching; if the fetch
                // fails, the callbacks bring the error view back. Offline, it calls showErrorView
                // again, which re-binds this same listener.
                if (isNetworkConnected()) {
                  showLoader(true);
                  rootView.setVisibility(View.GONE);
                  vehicleLedgerListBinding.rvLedger.setVisibility(View.VISIBLE);
                  getViewModel().getVehicleLedgerList(vehicleId, this);
                } else {
                  showErrorView(
                      getString(R.string.no_network), R.drawable.ic_no_network, true);
                }
              });
      rootView.findViewById(R.id.btn_try_again).setVisibility(View.VISIBLE);
    } else {
      rootView.findViewById(R.id.btn_try_again).setVisibility(View.GONE);
    }
    rootView.setVisibility(View.VISIBLE);
  }

  /**
   * Hides the loader for every response, but only the "get_ledger" tag does more: it opens
   * AddLedgerFragment in edit mode with the fetched LedgerModel and its id. The list fetch uses
   * the tag "" and reaches the screen through LiveData instead, so nothing else happens here for
   * it.
   */
  @Override
  public <T> void onResponseReceived(Response<T> t, String s) {
    // getActivity() is null once the fragment is detached, so a late callback skips the loader.
    if (getActivity() != null) {
      showLoader(false);
    }
    if (s.equals("get_ledger")) {
      // The editor can only be added by a MyFleetActivity or NotificationActivity host; under any
      // other host nothing opens.
      if (getActivity() instanceof MyFleetActivity){
                    ((MyFleetActivity) getActivity())
                            .addFragment(
                                    AddLedgerFragment.newInstance(
                                            (LedgerModel) t.body(), "edit_ledger",((LedgerModel)t.body()).getId()), true, true);
            }else if (getActivity() instanceof NotificationActivity){
                ((NotificationActivity) getActivity())
                        .addFragment(
                                AddLedgerFragment.newInstance(
                                        (LedgerModel) t.body(), "edit_ledger",((LedgerModel)t.body()).getId()), true, true);
            }

    }
  }

  /**
   * Picks the error text by a substring of the throwable's message. The "time" check runs first,
   * so a message containing both "time" and "connect" shows the time-out text. A null message
   * falls through to the generic error, and every branch offers a retry.
   */
  @Override
  public void onErrorResponse(Throwable throwable, String s) {
    if (getActivity() != null) {
      showLoader(false);
      String message = throwable.getMessage();
      if (message != null && message.contains("time")) {
        showErrorView(getString(R.string.time_out), R.drawable.ic_no_network, true);
      } else if (message != null && message.contains("connect")) {
        showErrorView(
            getString(R.string.error_server_unreachable), R.drawable.ic_no_network, true);
      } else {
        showErrorView(
            getString(R.string.something_went_wrong),
            R.drawable.ic_something_went_wrong,
            true);
      }
    }
  }

  /**
   * Called for a non-success HTTP response that has an error body. The parsed message and status
   * code are ignored, and the generic error with a retry button is shown.
   */
  @Override
  public void onFailureCase(String s, int i) {
    if (getActivity() != null) {
      showLoader(false);
      showErrorView(
          getString(R.string.something_went_wrong), R.drawable.ic_something_went_wrong, true);
    }
  }

  /**
   * Forwards loader visibility to whichever of the three host types is attached; under any other
   * host, or when detached, nothing is shown.
   */
  private void showLoader(boolean value) {
    if (getActivity() instanceof MyFleetActivity) {
      if (value) ((MyFleetActivity) getActivity()).showLoader(true);
      else ((MyFleetActivity) getActivity()).showLoader(false);
        }else if (getActivity() instanceof VirtualServiceManagerActivity){
            if (value) ((VirtualServiceManagerActivity) getActivity()).showLoader(true);
            else ((VirtualServiceManagerActivity) getActivity()).showLoader(false);
        }
        else if (getActivity() instanceof NotificationActivity){
          if (value) ((NotificationActivity) getActivity()).showLoader(true);
          else ((NotificationActivity) getActivity()).showLoader(false);
      }
  }

  /**
   * Opens the editor for the tapped entry. An entry with a non-empty expense id is first fetched
   * in full from the server, and the editor opens from onResponseReceived with tag "get_ledger".
   * Any other entry opens directly with the list's own model.
   */
  @Override
  public void editClicked(int position) {
    // Negative positions are ignored before the list is indexed.
    if (position < 0) return;
    LedgerModel ledgerModel = vehicleLedgerData.getLedgerData().get(position);

    if (ledgerModel.getExpenseId() != null && !ledgerModel.getExpenseId().isEmpty()) {
      if (isNetworkConnected()) {
        showLoader(true);
        getViewModel().getLedgerDetails(ledgerModel.getId(),this);
      } else {
        // Offline, this only shows a toast and leaves the list in place instead of switching to
        // the error view.
        makeToast(getContext(), getResources().getString(R.string.no_network));
      }
    } else {
      if (getActivity() instanceof MyFleetActivity) {
                    ((MyFleetActivity) getActivity())
                            .addFragment(
                                    AddLedgerFragment.newInstance(
                                            vehicleLedgerData.getLedgerData().get(position), "edit_ledger",vehicleLedgerData.getLedgerData().get(position).getId()), true, true);
            }else if (getActivity() instanceof NotificationActivity){
                ((NotificationActivity) getActivity())
                        .addFragment(
                                AddLedgerFragment.newInstance(
                                        vehicleLedgerData.getLedgerData().get(position), "edit_ledger",vehicleLedgerData.getLedgerData().get(position).getId()), true, true);
            }

    }
  }

  /**
   * ViewModelProviders.of(this) scopes the ViewModel to this fragment, so every call returns the
   * same instance and its LiveData survives configuration changes.
   */
  @Override
  public VehicleLedgerListViewModel getViewModel() {
    return ViewModelProviders.of(this).get(VehicleLedgerListViewModel.class);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    // The binding and the swipe layout must be set before any helper touches them. The observer
    // and adapter are attached before the first fetch so that its result is shown.
    super.onViewCreated(view, savedInstanceState);
    vehicleLedgerListBinding = getViewDataBinding();
    mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
    vehicleId = getArguments() != null ? getArguments().getString(ARG_VEHICLE_ID) : null;
    // The add-ledger tutorial is shown while the "guide_add_ledger" preference is false, and that
    // same key is passed to the helper with the add button as its target.
    if (!SharedPreferenceManager.instance
        .getBooleanFromPreference("guide_add_ledger")) {
      TutorialHelperClass.showGuide(
          getActivity(),
          R.string.add_ledger,
          R.string.gudide_add_ledger_doc,
          "guide_add_ledger",
          R.id.fab_add_ledger,
          this);
    }
    setUpSwipeRefreshLayout(vehicleId);
    getViewModel()
        .getMutableLiveData()
        .observe(
            this,
            dataModel -> {
              // Any delivered model re-enables the swiping that showErrorView disabled. It is
              // copied into the data-binding field as well as into the local list used by
              // editClicked.
              mSwipeRefreshLayout.setEnabled(true);
              vehicleLedgerData = dataModel;
              getViewModel().setObservableField(dataModel);
              // A null model or null list leaves the current views as they are, while an empty
              // list shows the no-ledger message without a retry button.
              if (dataModel != null && dataModel.getLedgerData() != null) {
                if (!dataModel.getLedgerData().isEmpty()) {
                  vehicleLedgerListBinding.errorView.setVisibility(View.GONE);
                  vehicleLedgerListBinding.rvLedger.setVisibility(View.VISIBLE);
                } else {
                  showErrorView(
                      "No Ledger Available", R.drawable.ic_no_vehicle_ledger, false);
                }
              }
            });
    vehicleLedgerListBinding.rvLedger.setLayoutManager(
        new LinearLayoutManager(getContext()));
    vehicleLedgerListBinding.rvLedger.setAdapter(
        new VehicleLedgerAdapter(this, getViewModel()));
    // Offline at creation, only the error view is shown until retry loads the list.
    if (isNetworkConnected()) {
      showLoader(true);
      getViewModel().getVehicleLedgerList(vehicleId, this);
    } else {
      showErrorView(getString(R.string.no_network), R.drawable.ic_no_network, true);
    }
    // Adding passes a null model and the vehicle id as the id, whereas editing passes the entry's
    // own id.
    vehicleLedgerListBinding.fabAddLedger.setOnClickListener(
        v -> {
          if (getActivity() instanceof MyFleetActivity) {
            ((MyFleetActivity) getActivity())
                .addFragment(
                    AddLedgerFragment.newInstance(null, "add_ledger", vehicleId),
                    true,
                    true);
          } else if (getActivity() instanceof NotificationActivity) {
            ((NotificationActivity) getActivity())
                .addFragment(
                    AddLedgerFragment.newInstance(null, "add_ledger", vehicleId),
                    true,
                    true);
          }
        });
  }

  @Override
  public int getBindingVariable() {
    return BR.vehicleLedgerList;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_vehicle_ledger_list;
  }

  /**
   * Tutorial close callback; nothing is done when the guide closes.
   */
  @Override
  public void onViewClosed(String s) {}
}
