/*
 * Shows the detail screen for one fleet vehicle. It first fills the header from the list summary
 * passed in the arguments, then asks the view model for the full record and rewrites the header
 * when that reply arrives. Replies, transport errors and HTTP failures come back through the
 * IBaseResponse methods, which hide the loader and switch between the content and an error page.
 * The floating buttons for reminders, AMC rack rates and service scheduling either open their
 * screen directly or, when the account and that module are both locked, first ask for a six-digit
 * PIN whose verified reply leads to the same screen. Navigation and the loader go through
 * MyFleetActivity or NotificationActivity, whichever one hosts the fragment.
 */
package com.torvirel.mymtb.mkahome.myfleet;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.BR;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentMyFleetDetailBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.NotificationActivity;
import com.torvirel.mymtb.mkahome.amcrackrate.AmcRateCalculateFragment;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleAServiceFragment;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ServiceDetailModel;
import com.torvirel.mymtb.mkahome.reminder.SetReminderFragment;
import com.torvirel.mymtb.realm.ReminderModel;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.IOnPopUpActions;
import com.torvirel.mymtb.utility.OnTutorialCallBack;
import com.torvirel.mymtb.utility.ShowPopUpUtil;
import com.torvirel.mymtb.utility.TutorialHelperClass;
import com.mukesh.OtpView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Response;

public class MyFleetDetailFragment extends BaseFragment<MyFleetDetailViewModel, FragmentMyFleetDetailBinding> implements IOnPopUpActions, IBaseResponse, OnTutorialCallBack {
    /* Use this to hold data which is needed to show on UI. */
    private static VehicleListData vehicleListData;
    private TextView textMessage;
    private ImageView imgError;
    private LinearLayout errorView;
    private TextView retryButton;
    /**
     * Passed to SetReminderFragment. Its registration number is filled in, decrypted, only once
     * the observed vehicle detail arrives, so a reminder opened earlier goes out without one.
     */
    private ReminderModel reminderModel = new ReminderModel();
    /**
     * Latest vehicle detail from the view model's LiveData. It is null until the first successful
     * fetch, and the label and AMC actions return early while it is null.
     */
    private VehicleDetail vehicle;
    /**
     * Built in onResponseReceived from the "my_fleet_detail" reply and handed to
     * ScheduleAServiceFragment; it is still null if the service button is used before that reply.
     */
    private ServiceDetailModel model;
    private FragmentMyFleetDetailBinding myFleetDetailBinding;
    private MyFleetDetailViewModel myFleetDetailViewmodel;
    /**
     * Read from the "locked" preference in onViewCreated. The PIN popup appears only when this is
     * true and the module name is also in modulesLocked.
     */
    private boolean isLocked;
    /**
     * Module names copied from CommonUtils.getModulesLocked. The list stays empty when that
     * returns null, so isLocked then matches nothing.
     */
    private List<String> modulesLocked;

    @Override
    public int getBindingVariable() {
        return BR.myFleetData;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_fleet_detail;
    }

    @Override
    public MyFleetDetailViewModel getViewModel() {
        // The view model is stored in the field as well as returned, because the rest of the
        // fragment calls it through myFleetDetailViewmodel.
        myFleetDetailViewmodel = ViewModelProviders.of(this).get(MyFleetDetailViewModel.class);
        return myFleetDetailViewmodel;
    }

    /**
     * Use this method to create fragment.
     */
    public static MyFleetDetailFragment newInstance(VehicleListData data) {
        // The vehicle goes into the arguments bundle under "vehicleListData", which onViewCreated
        // reads back, so a fragment rebuilt from its arguments still has the data.
        vehicleListData = data;
        MyFleetDetailFragment fragment = new MyFleetDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("vehicleListData", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles the PIN typed into the lock popup. An empty entry, or one that is not exactly six
     * characters (for example "1234"), shows a toast and tints the field with colorPrimary. A
     * six-character entry, with network and an attached activity, closes the popup, encrypts the
     * PIN and sends it with the popup's requestId, and onResponseReceived then routes on that id.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onPopUpOptionsClicked(String response, boolean isSuccess, PopupWindow popupWindow, View mView, String requestId) {
        final OtpView otpView = mView.findViewById(R.id.ed_text);
        if (!response.isEmpty()) {
            if (response.length() == 6) {
                otpView.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                // Without a connection the popup stays open and only a toast is shown, so the user
                // can try again.
                if (isNetworkConnected() && getActivity() != null) {
                    otpView.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                    popupWindow.dismiss();
                    CommonUtils.hideKeyboard(getActivity());
                    showLoader();
                    // The loader shown above stays until a response, error or failure callback
                    // calls hideLoader.
                    String enPin = CommonUtils.encrypt(response);
                    myFleetDetailViewmodel.verifyPin(enPin, this, requestId);
                } else {
                    makeToast(getContext(), getString(R.string.no_network));
                }
            } else {
                makeToast(getContext(), getString(R.string.valid_pin));
                otpView.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            }
        } else {
            makeToast(getContext(), "PIN is required");
            otpView.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        }
    }

    private void showLoader() {
        // Only these two host activities have a loader; under any other host, or with no activity,
        // nothing happens.
        if (getActivity() instanceof MyFleetActivity) {
            ((MyFleetActivity) getActivity()).showLoader(true);
        } else if (getActivity() instanceof NotificationActivity) {
            ((NotificationActivity) getActivity()).showLoader(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myFleetDetailBinding = getViewDataBinding();
        // The vehicle is read from the arguments rather than from the static field, so a recreated
        // fragment gets it from its restored bundle.
        vehicleListData = (VehicleListData) getArguments().getSerializable("vehicleListData");

        isLocked = SharedPreferenceManager.instance.getBooleanFromPreference("locked");

        imgError = view.findViewById(R.id.error_image);
        textMessage = view.findViewById(R.id.error_text);
        retryButton = view.findViewById(R.id.btn_try_again);
        errorView = view.findViewById(R.id.error_page);

        // Retry sends the same detail request as the first load and the pull-to-refresh.
        retryButton.setOnClickListener(v -> getVehicleDetail());

        // The ledger tutorial has two steps keyed by preference names: "guide_view_ledger" on the
        // ledger icon, then "guide_all_ledger_doc" on fab_add. fab_add is swapped for the floating
        // menu only when both are set, and onViewClosed moves the chain on when a guide closes.
        if (SharedPreferenceManager.instance.getBooleanFromPreference("guide_view_ledger")) {
            if (!SharedPreferenceManager.instance.getBooleanFromPreference("guide_all_ledger_doc")) {
                TutorialHelperClass.showGuide(getActivity(), R.string.options, R.string.gudide_add_ledger, "guide_all_ledger_doc", R.id.fab_add, this);
            } else {
                myFleetDetailBinding.fabAdd.setVisibility(View.GONE);
                myFleetDetailBinding.floatingButton.setVisibility(View.VISIBLE);
            }
        } else {
            TutorialHelperClass.showGuide(getActivity(), R.string.view_ledger, R.string.gudide_view_ledger, "guide_view_ledger", R.id.iv_icon, this);
        }


        myFleetDetailBinding.swipeRefresh.setOnRefreshListener(() -> {
            // The swipe spinner stops at once; while the request runs, progress is shown by the
            // host's loader instead.
            myFleetDetailBinding.swipeRefresh.setRefreshing(false);
            getVehicleDetail();
        });

        // The header is filled from the summary so it shows before the network reply. For example,
        // "Truck", "Pro" and "E1" give "Truck - Pro - E1", and onResponseReceived later overwrites
        // both lines.
        myFleetDetailBinding.tvVehicleNumber.setText(CommonUtils.getDecrypteddData(vehicleListData.getRegistrationNumber()));
        String vehicleSeriesType = vehicleListData.getVehicleTypeName() + " - "
                + vehicleListData.getVehicleSeriesName() + " - "
                + vehicleListData.getEmissionType();
        myFleetDetailBinding.tvSeriesType.setText(vehicleSeriesType);

        // Runs each time getVehicleModel publishes a successful body. It keeps the record for the
        // button handlers, copies the decrypted registration number into reminderModel and pushes
        // the record into the view model's ObservableField.
        myFleetDetailViewmodel.vehicleList().observe(getViewLifecycleOwner(), vehicle -> {
            this.vehicle = vehicle;
            if (this.vehicle != null) {
                if (this.vehicle.getRegistrationNumber() != null) {
                    reminderModel.setRegNo(CommonUtils.getDecrypteddData(this.vehicle.getRegistrationNumber()));
                }
            }
            myFleetDetailViewmodel.updateData(vehicle);
        });

        // Locked modules are read once per view creation, so a change to the stored set applies
        // only the next time the view is built.
        Set<String> mSet = CommonUtils.getModulesLocked(getActivity());
        modulesLocked = new ArrayList<>();
        if (mSet != null) {
            modulesLocked.addAll(mSet);
        }

        // The ledger uses the id from the list summary, so it opens even before the detail request
        // finishes.
        myFleetDetailBinding.rlVehicleLedger.setOnClickListener(v -> {
            if (getActivity() instanceof MyFleetActivity) {
                ((MyFleetActivity) getActivity()).addFragment(VehicleLedgerListFragment.newInstance(vehicleListData.getId()), true, true);
            } else if (getActivity() instanceof NotificationActivity) {
                ((NotificationActivity) getActivity()).addFragment(VehicleLedgerListFragment.newInstance(vehicleListData.getId()), true, true);
            }
        });

        myFleetDetailBinding.floatingButton.setClosedOnTouchOutside(true);
        // Dims the background while the menu is open and clears it on close;
        // setClosedOnTouchOutside lets a tap outside the menu close it.
        myFleetDetailBinding.floatingButton.setOnMenuToggleListener(isOpen -> {
            if (isOpen) {
                myFleetDetailBinding.floatingButton.setBackgroundColor(getResources().getColor(R.color.blur_background));
            } else {
                myFleetDetailBinding.floatingButton.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        myFleetDetailBinding.fabLabel.setOnClickListener(v -> {
            // Labels and id come from the loaded detail, so taps before the first successful fetch
            // are ignored.
            if (this.vehicle == null) {
                return;
            }
            if (getActivity() instanceof MyFleetActivity) {
                ((MyFleetActivity) getActivity()).addFragment(MyFleetAddLabel.newInstance(this.vehicle.getLabels(), this.vehicle.getId()), true, false);
            } else if (getActivity() instanceof NotificationActivity) {
                ((NotificationActivity) getActivity()).addFragment(MyFleetAddLabel.newInstance(this.vehicle.getLabels(), this.vehicle.getId()), true, false);
            }

        });

        myFleetDetailBinding.tvAmcInvalid.setOnClickListener(v -> CommonUtils.openWebView("", "Payment Details", getActivity(), "https://api.fleetapp.example/api/downloads/amc_payment.pdf", "true"));

        //REMINDER
        checkReminder();

        //AMC
        checkAMC();

        //SERVICE
        checkScheduleService();


    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Callbacks that arrive after detach skip hideLoader because getActivity() is then null,
        // so the host's loader is switched off here.
        hideLoader();
    }

    private void hideLoader() {
        if (getActivity() instanceof MyFleetActivity) {
            ((MyFleetActivity) getActivity()).showLoader(false);
        } else if (getActivity() instanceof NotificationActivity) {
            ((NotificationActivity) getActivity()).showLoader(false);
        }
    }

    private void getVehicleDetail() {
        // Offline, no request is sent and the error page replaces the list and menu. The id
        // "my_fleet_detail" tells the callbacks to treat the outcome as page-level instead of as a
        // toast.
        if (isNetworkConnected()) {
            showLoader();
            myFleetDetailViewmodel.getVehicleModel("my_fleet_detail", this, vehicleListData.getId());
        } else {
            showErrorMessage(R.drawable.ic_no_network, getString(R.string.no_network));
        }
    }

    private void checkReminder() {
        myFleetDetailBinding.fabAddReminder.setOnClickListener(view -> {
            // The popup needs both the account lock flag and the module's name in modulesLocked;
            // otherwise the reminder screen opens straight away with reminderModel.
            if (isLocked && isLocked(getString(R.string.my_reminder)) && getActivity() != null) {
                new ShowPopUpUtil().showFormPopupWindow(getActivity(), getString(R.string.my_reminder), this);
            } else {
                if (getActivity() instanceof MyFleetActivity) {
                    ((MyFleetActivity) getActivity()).addFragment(SetReminderFragment.newInstance("create_reminder_fleet", reminderModel), true, false);
                } else if (getActivity() instanceof NotificationActivity) {
                    ((NotificationActivity) getActivity()).addFragment(SetReminderFragment.newInstance("create_reminder_fleet", reminderModel), true, false);
                }
            }
        });
    }

    private void checkAMC() {
        myFleetDetailBinding.fabAmcRackRates.setOnClickListener(view -> {
            // The same two-part lock check as the reminder button, using the AMC module name as
            // the popup's request id.
            if (isLocked && isLocked(getString(R.string.amc_rack_rate)) && getActivity() != null) {
                new ShowPopUpUtil().showFormPopupWindow(getActivity(), getString(R.string.amc_rack_rate), this);
            } else {
                // Nothing opens until the detail with an emission type has loaded. The AMC options
                // id is written to preferences before AmcRateCalculateFragment is added.
                if (vehicle == null || vehicle.getEmissionType() == null) {
                    return;
                }
                SharedPreferenceManager.instance.storeStringInPreference("amc_option_id", vehicle.getVehicleType().getAMCOptionsId());
                if (getActivity() instanceof MyFleetActivity) {
                    ((MyFleetActivity) getActivity()).addFragment(AmcRateCalculateFragment.newInstance(vehicle.getVehicleApplicationId(), vehicle.getEmissionType().getId()), true, true);
                } else if (getActivity() instanceof NotificationActivity) {
                    ((NotificationActivity) getActivity()).addFragment(AmcRateCalculateFragment.newInstance(vehicle.getVehicleApplicationId(), vehicle.getEmissionType().getId()), true, true);
                }
            }
        });
    }

    private void checkScheduleService() {
        myFleetDetailBinding.fabScheduleService.setOnClickListener(view -> {
            if (isLocked && isLocked(getString(R.string.virtual_service_manager)) && getActivity() != null) {
                new ShowPopUpUtil().showFormPopupWindow(getActivity(), getString(R.string.virtual_service_manager), this);
            } else {
                if (getActivity() instanceof MyFleetActivity) {
                    ((MyFleetActivity) getActivity()).addFragment(ScheduleAServiceFragment.newInstance(null, model), true, true);
                } else if (getActivity() instanceof NotificationActivity) {
                    ((NotificationActivity) getActivity()).addFragment(ScheduleAServiceFragment.newInstance(null, model), true, true);
                }
            }
        });

        // The first detail load is started here, so it runs once per onViewCreated, after every
        // button listener is attached.
        getVehicleDetail();
    }

    private void showErrorMessage(int drawable, String msg) {
        // Hides the content and menu behind the error page. Only onResponseReceived makes them
        // visible again, and this method leaves the retry button's visibility unchanged.
        errorView.setVisibility(View.VISIBLE);
        myFleetDetailBinding.swipeRefresh.setVisibility(View.GONE);
        myFleetDetailBinding.floatingButton.setVisibility(View.GONE);
        imgError.setImageResource(drawable);
        textMessage.setText(msg);
    }

    private boolean isLocked(String value) {
        // Exact, case-sensitive match. The same string resources serve as PIN request ids, so
        // these names must stay in step with the popup calls.
        for (String s : modulesLocked) {
            if (value.equals(s)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public <T> void onResponseReceived(Response<T> iBaseResponse, String requestId) {
        // Each reply first restores the content and menu and hides the error page; replies that
        // arrive after detach are dropped. The requestId then decides what happens: the three
        // module names, which come back after PIN verification, open their screens, and
        // "my_fleet_detail" rebuilds the service model and the header.
        if (getActivity() != null) {
            hideLoader();
            myFleetDetailBinding.swipeRefresh.setVisibility(View.VISIBLE);
            myFleetDetailBinding.floatingButton.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            if (requestId.equals(getString(R.string.amc_rack_rate)) && getActivity() != null) {
                CommonUtils.hideKeyboard(getActivity());
                addAMCFragment();
            } else if (requestId.equals(getString(R.string.my_reminder)) && getActivity() != null) {
                CommonUtils.hideKeyboard(getActivity());
                setReminder();
            } else if (requestId.equals(getString(R.string.virtual_service_manager)) && getActivity() != null) {
                CommonUtils.hideKeyboard(getActivity());
                addScheduleService();
            } else if (requestId.equals("my_fleet_detail") && getActivity() != null) {
                // The body is cast to VehicleDetail, which only the detail request returns. The
                // service model takes the type, series and vehicle objects from it.
                model = new ServiceDetailModel();
                model.setVehicleType(((VehicleDetail) iBaseResponse.body()).getVehicleType());
                model.setVehicleSeries(((VehicleDetail) iBaseResponse.body()).getVehicleSeries());
                model.setVehicle(((VehicleDetail) iBaseResponse.body()).getVehicle());

                myFleetDetailBinding.tvVehicleNumber.setText(CommonUtils.getDecrypteddData(((VehicleDetail) iBaseResponse.body()).getRegistrationNumber()));
                // The emission part gets a leading "- " only when present. So "Truck", "Pro" and
                // "E1" show "Truck - Pro - E1", while a missing emission shows "Truck - Pro " with
                // the format's trailing space.
                String emissionType = ((VehicleDetail) iBaseResponse.body()).getEmissionType() != null && ((VehicleDetail) iBaseResponse.body()).getEmissionType().getEmissionType() != null ? "- " + ((VehicleDetail) iBaseResponse.body()).getEmissionType().getEmissionType() : "";

                myFleetDetailBinding.tvSeriesType
                        .setText(String.format("%s - %s %s",
                                ((VehicleDetail) iBaseResponse.body()).getVehicleType().getType(),
                                ((VehicleDetail) iBaseResponse.body()).getVehicleSeries().getSeries(),
                                emissionType));
            }
        }
    }

    private void addAMCFragment() {
        // Same steps as the AMC button's unlocked path, run after the PIN is verified; it also
        // does nothing while the detail or its emission type is missing.
        if (vehicle == null || vehicle.getEmissionType() == null) {
            return;
        }
        SharedPreferenceManager.instance.storeStringInPreference("amc_option_id", vehicle.getVehicleType().getAMCOptionsId());
        if (getActivity() instanceof MyFleetActivity) {
            ((MyFleetActivity) getActivity()).addFragment(AmcRateCalculateFragment.newInstance(vehicle.getVehicleApplicationId(), vehicle.getEmissionType().getId()), true, true);
        } else if (getActivity() instanceof NotificationActivity) {
            ((NotificationActivity) getActivity()).addFragment(AmcRateCalculateFragment.newInstance(vehicle.getVehicleApplicationId(), vehicle.getEmissionType().getId()), true, true);
        }
    }

    private void setReminder() {
        // Reached after PIN verification. It passes reminderModel as it is at that moment, with or
        // without a registration number.
        if (getActivity() instanceof MyFleetActivity) {
            ((MyFleetActivity) getActivity()).addFragment(SetReminderFragment.newInstance("create_reminder_fleet", reminderModel), true, false);
        } else if (getActivity() instanceof NotificationActivity) {
            ((NotificationActivity) getActivity()).addFragment(SetReminderFragment.newInstance("create_reminder_fleet", reminderModel), true, false);
        }
    }

    private void addScheduleService() {
        // Reached after PIN verification; model is null if the detail reply has not come in yet.
        if (getActivity() instanceof MyFleetActivity) {
            ((MyFleetActivity) getActivity()).addFragment(ScheduleAServiceFragment.newInstance(null, model), true, true);
        } else if (getActivity() instanceof NotificationActivity) {
            ((NotificationActivity) getActivity()).addFragment(ScheduleAServiceFragment.newInstance(null, model), true, true);
        }
    }

    @Override
    public void onErrorResponse(Throwable throwable, String requestId) {
        // Errors on the page load pick an error page; errors on other requests, such as PIN
        // verification, show the same three messages as toasts and leave the page alone. A null
        // message becomes "" and falls to the generic case.
        if (getActivity() != null) {
            hideLoader();
            String message = throwable.getMessage() != null ? throwable.getMessage() : "";
            if (requestId.equals("my_fleet_detail")) {
                // Checked in this order, so a message that contains both the timed_out text and
                // "connect" is reported as a timeout.
                if (message.contains(getString(R.string.timed_out))) {
                    showErrorMessage(R.drawable.ic_no_network, getString(R.string.time_out));
                } else if (message.contains("connect")) {
                    showErrorMessage(R.drawable.ic_no_network, getString(R.string.error_server_unreachable));
                } else {
                    showErrorMessage(R.drawable.ic_something_went_wrong, getString(R.string.something_went_wrong));
                }
            } else {
                if (message.contains(getString(R.string.timed_out))) {
                    makeToast(getContext(), getString(R.string.time_out));
                } else if (message.contains("connect")) {
                    makeToast(getContext(), getString(R.string.error_server_unreachable));
                } else {
                    makeToast(getContext(), getString(R.string.something_went_wrong));
                }
            }

        }
    }

    @Override
    public void onFailureCase(String response, int code) {
        // Code 0 is what verifyPin reports for a rejected PIN, so that parsed error text only
        // becomes a toast. Any real HTTP code comes from the detail request and replaces the page
        // with an error view.
        if (getActivity() != null) {
            hideLoader();
            if (code != 0) {
                if (code == 404) {
                    showErrorMessage(R.drawable.ic_something_went_wrong, "No Content Available");
                    // A 404 also hides retry, and no code path in this fragment shows it again.
                    retryButton.setVisibility(View.GONE);

                } else {
                    showErrorMessage(R.drawable.ic_something_went_wrong, getString(R.string.something_went_wrong));
                }
            } else {
                makeToast(getContext(), response);
            }
        }
    }

    @Override
    public void onViewClosed(String value) {
        // Called when a tutorial guide closes. If the second ledger step is not yet recorded, it
        // is shown right after the first. Once it is recorded, closing the "guide_all_ledger_doc"
        // guide swaps fab_add for the floating menu.
        if (!SharedPreferenceManager.instance.getBooleanFromPreference("guide_all_ledger_doc")) {
            TutorialHelperClass.showGuide(getActivity(), R.string.options, R.string.gudide_add_ledger, "guide_all_ledger_doc", R.id.fab_add, this);
        } else if (value.equals("guide_all_ledger_doc")) {
            myFleetDetailBinding.fabAdd.setVisibility(View.GONE);
            myFleetDetailBinding.floatingButton.setVisibility(View.VISIBLE);
        }
    }
}
