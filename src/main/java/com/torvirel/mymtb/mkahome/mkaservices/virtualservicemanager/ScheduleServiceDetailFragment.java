/*
 * Shows one service's details, loaded by id through ScheduleServiceViewModel, and lets the user
 * edit, delete, call the dealer, open the dealer's location or view the bill. onViewCreated wires
 * the views, starts the detail request and observes the view model's LiveData; each model that
 * arrives decides which sections and actions are visible from its status. Network results come
 * back through the IBaseResponse callbacks, which hide the host activity's loader and, on errors,
 * switch to an error view whose retry button repeats the request. Delete goes through a
 * confirmation popup whose OK callback sends the request, and a successful delete closes the
 * screen.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.BR;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentVirtualServiceManagerDetailBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.mkahome.NotificationActivity;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.ShowPopUpUtil;

import retrofit2.Response;

/**
 * Acts as its own network callback and popup listener, so the view model and ShowPopUpUtil call
 * back into this instance.
 */
public class ScheduleServiceDetailFragment extends BaseFragment<ScheduleServiceViewModel, FragmentVirtualServiceManagerDetailBinding>
        implements IBaseResponse, ShowPopUpUtil.OnDialogClickListener {
    private LinearLayout llErrorView;
    private ImageView imgError;
    /**
     * Filled by the LiveData observer; edit and delete read it, so both depend on the detail
     * having loaded.
     */
    private ServiceDetailModel mServiceDetailModel;
    private TextView textMessage;
    private FragmentVirtualServiceManagerDetailBinding virtualServiceDetailBinding;
    /**
     * Status string of the loaded service, used by handelSubmitAction and the dealer-confirmation
     * label.
     */
    private String mServiceStatus;
    /**
     * Holds the most recent newInstance id. Each instance reads its own id from its arguments and
     * falls back to this one only when it has none.
     */
    private static String id;
    /**
     * Invoice link from the loaded model, opened by the view-bill button.
     */
    private String pdfUrl;

    public ScheduleServiceDetailFragment() {
    }

    /**
     * Stores the id in the static field and in the fragment's arguments. Call this before the
     * fragment's view is created, since getDetailData reads the id then.
     */
    public static ScheduleServiceDetailFragment newInstance(String id) {
        ScheduleServiceDetailFragment.id = id;
        ScheduleServiceDetailFragment fragment = new ScheduleServiceDetailFragment();
        Bundle args = new Bundle();
        // Arguments are restored with the fragment when it is recreated, while the static field
        // lives only as long as the process.
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public <T> void onResponseReceived(Response<T> responseCode, String identifier) {
        // Callbacks arrive asynchronously, so the fragment may already be detached; without a host
        // activity nothing is touched.
        if (getActivity() != null) {
            showLoader(false);
            virtualServiceDetailBinding.swipeRefresh.setRefreshing(false);
            // Any response hides a previously shown error page before the identifier decides what
            // comes next.
            llErrorView.setVisibility(View.GONE);
            if ("delete".equals(identifier) && responseCode.isSuccessful()) {
                ServiceDetailModel serviceCreatedResponse = (ServiceDetailModel) responseCode.body();
                makeToast(getContext(), serviceCreatedResponse.getMessage());
                // A successful delete leaves this screen, since the service it showed no longer
                // exists.
                getActivity().onBackPressed();
            } else if ("service_detail".equals(identifier) && responseCode == null) {
                showErrorUi(R.drawable.ic_something_went_wrong, R.string.no_service_available, false);
            }

        }
    }

    @Override
    public void onErrorResponse(Throwable e, String identifier) {
        if (getActivity() != null) {
            showLoader(false);
            String message = e.getMessage() != null ? e.getMessage() : "";
            // The checks run in order and the first match wins, so a timeout message is reported
            // as a timeout even if it also contains "connect".
            if (message.contains(getString(R.string.timed_out))) {
                showErrorUi(R.drawable.ic_no_network, R.string.time_out, true);
            } else if (message.contains("connect")) {
                showErrorUi(R.drawable.ic_no_network, R.string.error_server_unreachable, true);
            } else {
                showErrorUi(R.drawable.ic_something_went_wrong, R.string.something_went_wrong, true);
            }
        }
    }

    @Override
    public void onFailureCase(String messageId, int responseCode) {
        if (getActivity() != null) {
            showLoader(false);
            // 422 and 404 are treated as "no such service", so retrying is not offered; for
            // example, a 500 falls to the else branch and shows a retry button.
            if (responseCode == 422 || responseCode == 404) {
                showErrorUi(R.drawable.ic_something_went_wrong, R.string.no_service_available, false);
            } else {
                showErrorUi(R.drawable.ic_something_went_wrong, R.string.something_went_wrong, true);
            }

        }
    }

    /**
     * Delegates to whichever of the two known host activities holds this fragment; under any other
     * host this does nothing.
     */
    private void showLoader(boolean showLoader) {
        if (showLoader) {
            if (getActivity() instanceof VirtualServiceManagerActivity)
                ((VirtualServiceManagerActivity) getActivity()).showLoader(true);
            else if (getActivity() instanceof NotificationActivity)
                ((NotificationActivity) getActivity()).showLoader(true);
        } else {
            if (getActivity() instanceof VirtualServiceManagerActivity)
                ((VirtualServiceManagerActivity) getActivity()).showLoader(false);
            else if (getActivity() instanceof NotificationActivity)
                ((NotificationActivity) getActivity()).showLoader(false);
        }
    }

    /**
     * Also stops the pull-to-refresh spinner so it does not keep spinning over the error page.
     */
    private void showErrorUi(int image,
                             int errorMsg,
                             boolean showBtn) {
        if (getActivity() != null) {
            virtualServiceDetailBinding.swipeRefresh.setRefreshing(false);
            llErrorView.setVisibility(View.VISIBLE);
            imgError.setImageResource(image);
            textMessage.setText(errorMsg);
            // The retry button calls getDetailData, so it is shown only for errors where repeating
            // the request can help.
            if (showBtn) {
                getView().findViewById(R.id.btn_try_again).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.btn_try_again).setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void itemSelected(String str, String identifier, int position) {

    }

    /**
     * Called by the popup opened from the delete label, after the user confirms.
     */
    @Override
    public void onDialogOkPressed() {
        deleteServices();
    }

    @Override
    public void onClosePressed() {

    }

    private void deleteServices() {
        if (isNetworkConnected()) {
            showLoader(true);
            // Sends the id of the loaded model; the result comes back with the "delete" identifier
            // and is handled in onResponseReceived.
            getViewModel().deleteService(this, "delete", mServiceDetailModel.getId());
        } else {
            showErrorUi(R.drawable.ic_no_network, R.string.no_network, true);
        }
    }

    @Override
    public int getBindingVariable() {
        return BR.scheduleServiceViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_virtual_service_manager_detail;
    }

    @Override
    public ScheduleServiceViewModel getViewModel() {
        // ViewModelProviders returns the same instance for this fragment on each call, so the
        // request, the LiveData and the observer all share one view model.
        return ViewModelProviders.of(this).get(ScheduleServiceViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ScheduleServiceDetailFragment myFragment = this;
        virtualServiceDetailBinding = getViewDataBinding();
        // Opens the scheduling form filled with the loaded model; before the detail arrives the
        // tap is ignored.
        virtualServiceDetailBinding.tvEdit.setOnClickListener(v -> {
            if (myFragment.getActivity() != null && myFragment.mServiceDetailModel != null) {
                if (myFragment.getActivity() instanceof VirtualServiceManagerActivity)

                    ((VirtualServiceManagerActivity) myFragment.getActivity()).addFragment(ScheduleAServiceFragment.newInstance(mServiceDetailModel, null), true, false);
                else if (myFragment.getActivity() instanceof NotificationActivity)

                    ((NotificationActivity) myFragment.getActivity()).addFragment(ScheduleAServiceFragment.newInstance(mServiceDetailModel, null), true, false);

            }
        });

        // Must follow the binding assignment above, because the listener is set on a view reached
        // through the binding.
        setDeleteClickListener();
        // The error views are looked up before getDetailData runs, since it may call showErrorUi
        // at once when offline.
        llErrorView = view.findViewById(R.id.error_page);
        imgError = view.findViewById(R.id.error_image);
        view.findViewById(R.id.btn_try_again).setOnClickListener(v -> myFragment.getDetailData());
        textMessage = view.findViewById(R.id.error_text);
        textMessage = view.findViewById(R.id.error_text);

        view.findViewById(R.id.view_bill).setOnClickListener(v -> {
            if (pdfUrl != null && !pdfUrl.isEmpty()) {
                // Rewrites the invoice link's host prefix before it is opened in the web view;
                // links with other prefixes pass through unchanged.
                pdfUrl = pdfUrl.replace("https://203.0.113.10/udaan/", "https://dms.example/udaan/");
                CommonUtils.openWebView(pdfUrl, "Bill", myFragment.getActivity(), "DMS", "true");
            } else {
                myFragment.makeToast(myFragment.getContext(), "Invoice No pdf Url Found");
            }
        });

        getDetailData(); // call details api
        // Observed with the fragment as lifecycle owner; getServiceDetail sets this value before
        // calling onResponseReceived.
        getViewModel().getModelMutableLiveData().observe(this, model -> {
            if (model != null) {
                mServiceDetailModel = model;
                // Copies the model into the ObservableField that the layout binds to.
                getViewModel().updateData(model);
                mServiceStatus = model.getServiceStatus();
                pdfUrl = model.getInvoice();
                // Only a non-null empty notes value hides the section; null notes leave it
                // visible.
                if (model.getNotes() != null && model.getNotes().isEmpty()) {
                    virtualServiceDetailBinding.llNotes.setVisibility(View.GONE);
                } else {
                    virtualServiceDetailBinding.llNotes.setVisibility(View.VISIBLE);
                }
                handelSubmitAction();

                // Only "scheduled" shows the dealer-confirmation label; every other status hides
                // it.
                if (mServiceStatus.equals("scheduled"))
                    virtualServiceDetailBinding.tvDealerConfrm.setVisibility(View.VISIBLE);
                else
                    virtualServiceDetailBinding.tvDealerConfrm.setVisibility(View.GONE);

                // The listeners are set again on each new model, so the location query always uses
                // the most recent dealer details.
                virtualServiceDetailBinding.tvContactNumber.setOnClickListener(v -> {
                    CommonUtils.makeCallIntentBuilder(virtualServiceDetailBinding.tvContactNumber.getText().toString().trim(), myFragment.getActivity());
                });

                virtualServiceDetailBinding.tvLocation.setOnClickListener(v -> {
                    // "--" in the address view means no address, so no map is opened; otherwise
                    // the query is built from dealer name and city.
                    if (!"--".equals(virtualServiceDetailBinding.dealerAddress.getText().toString())) {
                        String query = "http://maps.google.co.in/maps?q=" +
                                String.format("%s,%s, trucks", model.getDealerInfo().getDealerName(), model.getDealerInfo().getCity());
                        CommonUtils.openMap(query, myFragment.getActivity());
                    } else {
                        myFragment.makeToast(myFragment.getContext(), "No Location Found");
                    }
                });

            }
        });
        // Pull-to-refresh repeats the detail request. The spinner is cleared in
        // onResponseReceived and showErrorUi.
        virtualServiceDetailBinding.swipeRefresh.setOnRefreshListener(myFragment::getDetailData);

    }

    private void setDeleteClickListener() {
        final ScheduleServiceDetailFragment myFragment = this;
        virtualServiceDetailBinding.tvDelete.setOnClickListener(view -> new ShowPopUpUtil(myFragment).showAlertPopupWindow(
                myFragment.getActivity(), "Yes", "Cancel", "Do you want to delete this service ?"));
    }

    /**
     * Reads the id from the arguments when present and falls back to the static id otherwise.
     */
    private void getDetailData() {
        if (isNetworkConnected() && getActivity() != null) {
            showLoader(true);
            getViewModel().getServiceDetail("service_detail", this,
                    getArguments() != null && getArguments().containsKey("id") ? getArguments().getString("id") : id);
        } else {
            showErrorUi(R.drawable.ic_no_network, R.string.no_network, true);
        }
    }

    private void handelSubmitAction() {
        // "waiting_for_payment" and "completed" show the invoice row with different button text,
        // "scheduled" shows only the edit row, and any other status hides both rows.
        switch (mServiceStatus) {

            case "waiting_for_payment":
                virtualServiceDetailBinding.llEdit.setVisibility(View.GONE);
                virtualServiceDetailBinding.llInvoice.setVisibility(View.VISIBLE);
                virtualServiceDetailBinding.viewBill.setText(R.string.view_bill_pay_now);
                break;
            case "scheduled":
                virtualServiceDetailBinding.llEdit.setVisibility(View.VISIBLE);
                virtualServiceDetailBinding.llInvoice.setVisibility(View.GONE);
                break;
            case "completed":
                virtualServiceDetailBinding.llInvoice.setVisibility(View.VISIBLE);
                virtualServiceDetailBinding.viewBill.setText("VIEW BILL");
                virtualServiceDetailBinding.llEdit.setVisibility(View.GONE);
                break;
            default:
                virtualServiceDetailBinding.llEdit.setVisibility(View.GONE);
                virtualServiceDetailBinding.llInvoice.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hides the host's loader so a request still running when the fragment leaves does not
        // leave it on screen.
        showLoader(false);
    }
}
