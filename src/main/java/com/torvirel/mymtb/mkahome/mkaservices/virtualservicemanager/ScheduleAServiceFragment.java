/*
 * Collects a vehicle, a date and time, a dealer, notes and reminder recipients, then sends them as
 * a new service request or as an edit of an existing one. The static models set by newInstance
 * pick the mode: sServiceDetailModel prefills everything and edits that request, while detailModel
 * only locks the vehicle fields to a given vehicle. Vehicle type, series and vehicle are fetched
 * one after another through the view model. Each response reaches onResponseReceived, is routed by
 * service name, opens a popup list, and itemSelected stores the id at the chosen position.
 * scheduledList holds the selected person ids and is changed by the people responses, by
 * setAddedPeople and on submit.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.UdaanApp;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentScheduleABinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.mkahome.NotificationActivity;
import com.torvirel.mymtb.mkahome.haptik.ContainerActivity;
import com.torvirel.mymtb.mkahome.myfleet.LedgerModel;
import com.torvirel.mymtb.mkahome.myfleet.MyFleetActivity;
import com.torvirel.mymtb.mkahome.myfleet.RemindPeople;
import com.torvirel.mymtb.mkahome.myfleet.RemindPeopleModel;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.DatePickerUtils;
import com.torvirel.mymtb.utility.ShowPopUpUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Response;

/**
 * This is a fragment used to collect required customer details and create
 * an service request for dealer
 */

public class ScheduleAServiceFragment extends BaseFragment<ScheduleAServiceViewModel, FragmentScheduleABinding> implements
        ShowPopUpUtil.OnDialogClickListener, DatePickerUtils.DatePickerInteraction,
        IBaseResponse, IPeople, OnItemClickListener {

    /**
     * Assigned in onViewCreated; the methods that use it dereference it without a null check, so
     * they rely on the view already existing.
     */
    private FragmentScheduleABinding fragmentScheduleABinding;

    /**
     * Total number of people who can be reminded, taken from the selected-people response or from
     * setAddedPeople; setSelectedPeople compares it with scheduledList's size to build the label,
     * and zero switches to the no-people state.
     */
    private int count;
    /**
     * Ids of the people who will be reminded; it is sent as is when the checkbox is checked and
     * emptied first when it is not.
     */
    private List<String> scheduledList;

    /**
     * City and state of the last chosen dealer, kept so onViewCreated can rebuild the dealer card
     * when the view is created again.
     */
    private String location;
    private String state;
    /**
     * Chosen dealer; null means none is picked yet, validateForm refuses to submit while it is
     * null, and setDealerUI reads every shown value from it.
     */
    private DealerInformation dealerInformation;
    /**
     * Filled from the matching vehicle responses; itemSelected indexes these lists by popup
     * position, so each popup must list its items in the same order as its list.
     */
    private List<VehicleDataModel> typeList;
    private List<VehicleDataModel> seriesList;
    private List<VehicleDataModel> vehicleList;
    /**
     * Passed as the identifier to getRemindPeopleTitle; it starts as the name onResponseReceived
     * routes to updateRemindPeopleUI, and is switched to the selected_remind_peope string in edit
     * mode and in handelEvent so later fetches go to handleMoreScenarios.
     */
    private String remindPeopleIdentifier = "remind_people_list";
    /**
     * Ids sent with the request; empty until a popup choice or a prefilled model sets them, and
     * the type and series ids also filter the series and vehicle fetches.
     */
    private String selectedVehicleType = "";
    private String seletedVehicleSeries = "";
    private String selectedVehicle = "";
    /**
     * Holds the selected ids and a title; only its title is read back, in handelEvent, when the
     * people list is opened.
     */
    private RemindPeopleDataModel remindPeopleDataModel;

    /**
     * Static, so they are shared by every instance and stay set until the next newInstance call; a
     * non-null sServiceDetailModel means edit mode, and a non-null detailModel (when
     * sServiceDetailModel is null) means the vehicle is fixed.
     */
    private static ServiceDetailModel sServiceDetailModel;
    private static ServiceDetailModel detailModel;

    /**
     * Stores the models in static fields instead of fragment arguments and returns a bare
     * fragment; passing null for both gives a blank create form.
     */
    public static Fragment newInstance(ServiceDetailModel serviceDetailModel, ServiceDetailModel serviceDetailModel1) {
        sServiceDetailModel = serviceDetailModel;
        detailModel = serviceDetailModel1;
        return new ScheduleAServiceFragment();
    }

    /**
     * Both start non-null so the people code and validateForm can call methods on them before any
     * response has arrived.
     */
    public ScheduleAServiceFragment() {
        scheduledList = new ArrayList<>();
        remindPeopleDataModel = new RemindPeopleDataModel();
    }

    /**
     * Called by the popup with the shown label and its position; the identifier is the tag given
     * to ShowPopUpUtil, and the position indexes that popup's list, e.g. position 2 in the type
     * popup stores typeList.get(2).getId().
     */
    @Override
    public void itemSelected(String extraData, String identifier, int pos) {

        if (extraData != null && identifier.equals("vehicle_type")) {

            fragmentScheduleABinding.etVehicleType.setText(extraData);
            selectedVehicleType = typeList.get(pos).getId();

        } else if (identifier.equals("vehicle_model")) {
            fragmentScheduleABinding.etVehicleModel.setText(extraData);
            seletedVehicleSeries = seriesList.get(pos).getId();

        } else if (identifier.equals("vehicle")) {
            fragmentScheduleABinding.etSelectVehicle.setText(extraData);
            selectedVehicle = vehicleList.get(pos).getId();
        }
    }

    @Override
    public void onDateSelected(String date, String month, String year, String extra) {

        // The day, month and year are joined with slashes; getTime later parses this text joined
        // with the time text, so the result has to match the sample_date_time_format pattern.
        String dateParams = date + "/" + month + "/" + year;
        fragmentScheduleABinding.etSelectDate.setText(dateParams);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // In edit mode the saved recipients are loaded before the view exists, so they are in
        // place when the people response arrives.
        if (sServiceDetailModel != null) {
            scheduledList = sServiceDetailModel.getRemindPeoples();
        }
    }

    @Override
    public ScheduleAServiceViewModel getViewModel() {
        // The provider keeps one view model per fragment, so the repeated getViewModel calls in
        // this class all reach the same instance.
        return ViewModelProviders.of(this).get(ScheduleAServiceViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View parent, Bundle savedInstanceState) {

        super.onViewCreated(parent, savedInstanceState);
        fragmentScheduleABinding = getViewDataBinding();
        fragmentScheduleABinding.tvContactNumber.setOnClickListener(v -> {

            // "--" is the placeholder setDealerUI shows when the dealer has no usable number, so
            // it means there is nothing to dial.
            if (!"--".equals(fragmentScheduleABinding.tvContactNumber.getText().toString())) {

                CommonUtils.makeCallIntentBuilder(fragmentScheduleABinding.tvContactNumber.getText().toString(), getActivity());
            } else {

                makeToast(getContext(), "Number Not Available");
            }
        });

        fragmentScheduleABinding.tvLocation.setOnClickListener(v -> {

            if (!"--".equals(fragmentScheduleABinding.dealerAddress.getText().toString())) {

                // Opens a maps search built from the dealer's name and city followed by ",
                // trucks".
                CommonUtils.openMap("http://maps.google.co.in/maps?q=" + dealerInformation.getDealerName() + "," + dealerInformation.getCity() + ", trucks", getActivity());
            } else {

                makeToast(getContext(), "No Location Found");
            }
        });
        // When the dealer card is showing, the row for picking a dealer is hidden.
        if (fragmentScheduleABinding.dealer.getVisibility() == View.VISIBLE) {
            fragmentScheduleABinding.dealer.setVisibility(View.VISIBLE);
            fragmentScheduleABinding.llDealer.setVisibility(View.GONE);
        }
        // New empty lists on each view creation; setVehicleSelectionResponse replaces them when
        // the type and series responses arrive.
        typeList = new ArrayList<>();
        seriesList = new ArrayList<>();

        if (sServiceDetailModel != null) {

            // Edit mode only relabels the button here; the form itself is filled later by
            // appendServiceData, after the default date and time are set.
            fragmentScheduleABinding.tvSubmit.setText("Update");
        } else if (detailModel != null) {

            // With a fixed vehicle the three vehicle fields are disabled and prefilled, and their
            // ids are stored so scheduleService still sends them; the registration number is
            // decrypted for display.
            fragmentScheduleABinding.etVehicleType.setClickable(false);

            selectedVehicleType = detailModel.getVehicleType().getId();
            seletedVehicleSeries = detailModel.getVehicleSeries().getId();
            selectedVehicle = detailModel.getVehicle().getId();

            fragmentScheduleABinding.etVehicleType.setEnabled(false);
            fragmentScheduleABinding.etVehicleModel.setClickable(false);
            fragmentScheduleABinding.etVehicleModel.setEnabled(false);
            fragmentScheduleABinding.etSelectVehicle.setClickable(false);
            fragmentScheduleABinding.etSelectVehicle.setEnabled(false);

            fragmentScheduleABinding.etVehicleType.setText(detailModel.getVehicleType().getType());
            fragmentScheduleABinding.etVehicleModel.setText(detailModel.getVehicleSeries().getSeries());
            fragmentScheduleABinding.etSelectVehicle.setText(CommonUtils.getDecrypteddData(detailModel.getVehicle().getRegNo()));
        }
        // Opens the dealer picker with this fragment as its callback and no current dealer; the
        // choice comes back through onSubmitClicked. Host activities are checked in turn, and any
        // other host does nothing.
        fragmentScheduleABinding.tvLocateDealer.setOnClickListener(v -> {

            if (getActivity() != null) {

                if (getActivity() instanceof VirtualServiceManagerActivity) {

                    ((VirtualServiceManagerActivity) getActivity()).appendFragment(LocateDealerFragment.newInstance(this, null), true, true);
                } else if (getActivity() instanceof MyFleetActivity) {

                    ((MyFleetActivity) getActivity()).appendFragment(LocateDealerFragment.newInstance(this, null), true, true);
                } else if (getActivity() instanceof NotificationActivity) {

                    ((NotificationActivity) getActivity()).appendFragment(LocateDealerFragment.newInstance(this, null), true, true);
                } else if (getActivity() instanceof ContainerActivity) {
                    ((ContainerActivity) getActivity()).appendFragment(LocateDealerFragment.newInstance(this, null), true, true);
                }
            }
        });

        // The checkbox decides whether tvChange looks active and can be clicked; when it is
        // unchecked at submit, scheduleService sends an empty recipient list.
        fragmentScheduleABinding.cbRemindToAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                fragmentScheduleABinding.tvChange.setBackground(getResources().getDrawable(R.drawable.red_border));
                fragmentScheduleABinding.tvChange.setTextColor(getResources().getColor(R.color.colorPrimary));
                fragmentScheduleABinding.tvChange.setClickable(true);
            } else {
                fragmentScheduleABinding.tvChange.setBackground(getResources().getDrawable(R.drawable.corner_radius_border_lines));
                fragmentScheduleABinding.tvChange.setTextColor(getResources().getColor(R.color.text_color));
                fragmentScheduleABinding.tvChange.setClickable(false);
            }
        });
        // Takes tv_change from the root view; setNoPeopleToRemind later replaces this listener
        // with one that opens the add-people screen.
        parent.findViewById(R.id.tv_change).setOnClickListener(v -> handelEvent());
        DatePickerUtils datePickerDialog = new DatePickerUtils(getActivity(), this);
        // Opens the date dialog with the current time given for both time arguments; the chosen
        // date comes back through onDateSelected.
        fragmentScheduleABinding.etSelectDate.setOnClickListener(v -> datePickerDialog.showDateDialog(true, System.currentTimeMillis(), System.currentTimeMillis(), null, 0L));
        fragmentScheduleABinding.tvSubmit.setOnClickListener(v -> validateForm());
        // The picked time comes back through setTime(String), which writes it into the time field.
        fragmentScheduleABinding.etSelectTime.setOnClickListener(v -> datePickerDialog.setTime(1, "HOUR"));
        // Disabled until the checkbox is checked or the no-people state turns it back on.
        fragmentScheduleABinding.tvChange.setClickable(false);

        // The three vehicle fields each start a fetch when clicked; the series and vehicle fields
        // first check that the fields before them are filled.
        setVehicleModelClickListener();
        setVehicleClickListener();
        setVehicleTypeListener();

        // Writes the default date and time first so that, in edit mode, appendServiceData
        // overwrites them with the saved values.
        setDateTime();

        // Edit mode fills the form and asks for people under the selected-people identifier, so
        // the response goes to handleMoreScenarios; create mode keeps the default identifier,
        // which routes to updateRemindPeopleUI.
        if (sServiceDetailModel != null) {

            appendServiceData();
            remindPeopleIdentifier = getString(R.string.selected_remind_peope);
            getRemindPeopleList();

        } else {

            getRemindPeopleList();
        }

        // A dealer chosen earlier survives in the fields when the view is rebuilt, e.g. after
        // coming back from the back stack, so its card is shown again.
        if (dealerInformation != null) {

            setDealerUI(location, state);
            fragmentScheduleABinding.llDealer.setVisibility(View.GONE);
            fragmentScheduleABinding.dealer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T> void onResponseReceived(Response<T> response, String serviceName) {

        // Every response first hides the loader, whichever request it belongs to.
        showLoader(false);
        // A successful create closes this screen and shows the server's message; the cast assumes
        // the body of this service is a ServiceDetailModel.
        if ("createservice".equals(serviceName) && getActivity() != null) {

            if (response.body() != null && getActivity() != null) {
                getActivity().onBackPressed();
                makeToast(UdaanApp.getUdaanAppInstance(), ((ServiceDetailModel) response.body()).getMessage());
            }
        } else {

            if ("remind_people_list".equals(serviceName)) {

                if (response != null && response.body() != null && getActivity() != null) {

                    // The current selection is copied into the people model under a fixed title
                    // before the checkbox label is updated.
                    remindPeopleDataModel.setRemindPeople(scheduledList);
                    remindPeopleDataModel.setTitle("Custom title");
                    updateRemindPeopleUI((Response<RemindPeopleModel>) response);
                }
            } else {

                handleMoreScenarios(response, serviceName);
            }
        }

    }

    /**
     * Network or parsing errors hide the loader and show the throwable's message as a toast.
     */
    @Override
    public void onErrorResponse(Throwable error, String serviceName) {

        showLoader(false);
        makeToast(UdaanApp.getUdaanAppInstance(), error.getMessage());
    }


    @Override
    public void onFailureCase(String message, int errorCode) {

        showLoader(false);
        // Status 500 shows a generic string resource; any other code, 422 included, shows the
        // message passed in.
        if (errorCode == 500) {

            showToast(R.string.something_went_wrong);
        } else if (errorCode == 422) {
            makeToast(UdaanApp.getUdaanAppInstance(), message);
        } else {
            makeToast(UdaanApp.getUdaanAppInstance(), message);

        }
    }

    /**
     * Progress Bar Loader
     *
     * @param shouldShow
     */
    private void showLoader(boolean shouldShow) {
        // Only these three host types are handled; in any other host, NotificationActivity
        // included, the call does nothing.
        if (shouldShow) {
            if (getActivity() instanceof VirtualServiceManagerActivity) {
                ((VirtualServiceManagerActivity) getActivity()).showLoader(true);
            } else if (getActivity() instanceof MyFleetActivity) {
                ((MyFleetActivity) getActivity()).showLoader(true);
            } else if (getActivity() instanceof ContainerActivity) {
                ((ContainerActivity) getActivity()).showLoader(true);
            }
        } else {
            if (getActivity() instanceof VirtualServiceManagerActivity) {
                ((VirtualServiceManagerActivity) getActivity()).showLoader(false);
            } else if (getActivity() instanceof MyFleetActivity) {
                ((MyFleetActivity) getActivity()).showLoader(false);
            } else if (getActivity() instanceof ContainerActivity) {
                ((ContainerActivity) getActivity()).showLoader(false);
            }
        }
    }

    /**
     * Update title on remind people section
     *
     * @param response
     */
    private void updateRemindPeopleUI(Response<RemindPeopleModel> response) {
        // In edit mode the label compares the saved recipients with the people returned: 2 saved
        // of 5 gives "Remind 2/5 people", 5 of 5 gives "Remind all 5 people". In create mode 3
        // returned people are all selected with "Remind all 3 people", and none returned shows the
        // no-people state.
        CheckBox checkBox = getViewDataBinding().cbRemindToAll;
        if (sServiceDetailModel != null) {
            scheduledList = sServiceDetailModel.getRemindPeoples();
        } else {
            // In create mode every returned person starts selected, replacing whatever
            // scheduledList already holds.
            setAllPeopleSelected(response);
        }

        // Edit mode with no saved recipients falls through to the create-style label below, which
        // uses the full returned count and leaves scheduledList as the empty saved list.
        if (sServiceDetailModel != null && !sServiceDetailModel.getRemindPeoples().isEmpty()) {
            checkBox.setChecked(true);
            scheduledList = sServiceDetailModel.getRemindPeoples();
            if (scheduledList.size() != response.body().getData().size()) {
                checkBox.setText(String.format("Remind %d/%d people", sServiceDetailModel.getRemindPeoples().size(), response.body().getData().size()));
            } else {
                checkBox.setText(String.format("Remind all %s people", scheduledList.size()));
            }
        } else {

            if (response != null && response.body() != null) {

                if (!response.body().getData().isEmpty()) {
                    checkBox.setChecked(true);
                    checkBox.setText(String.format("Remind all %s people", response.body().getData().size()));
                } else {
                    setNoPeopleToRemind();
                }
            }
        }
    }

    /**
     * This method is used to handel API responses
     *
     * @param response
     * @param serviceName
     * @param <T>
     */
    private <T> void handleMoreScenarios(Response<T> response, String serviceName) {

        // The selected-people response only supplies the total: count becomes the number returned
        // and setSelectedPeople redraws the label from scheduledList.
        if (getString(R.string.selected_remind_peope).equals(serviceName)) {
            if (response != null && response.body() != null && getActivity() != null) {

                count = ((RemindPeopleModel) response.body()).getData().size();
                remindPeopleDataModel.setRemindPeople(scheduledList);
                setSelectedPeople();
            }
        } else if ("edit".equals(serviceName)) {

            // A successful edit closes this screen and shows the server's message from the
            // ServiceDetailModel body.
            getActivity().onBackPressed();
            makeToast(UdaanApp.getUdaanAppInstance(), ((ServiceDetailModel) response.body()).getMessage());
        } else {
            // Any other service name is treated as one of the vehicle list responses.
            setVehicleSelectionResponse(response, serviceName);
        }

    }

    /**
     * Update all selected people
     *
     * @param response
     */
    private void setAllPeopleSelected(Response<RemindPeopleModel> response) {

        // The loop bound is getCount() while each index reads getData(), so the count must not
        // exceed the data size; the earlier contents of scheduledList are dropped first.
        if (response != null && response.body() != null) {
            scheduledList.clear();
            for (int x = 0; x < response.body().getCount(); x++) {

                scheduledList.add(((RemindPeople) response.body().getData().get(x)).getId());
            }
        }

    }

    /**
     * Set data based on vehicle selection
     *
     * @param response
     * @param identifier
     * @param <T>
     */
    private <T> void setVehicleSelectionResponse(Response<T> response, String identifier) {

        // Each branch stores the list that itemSelected will index and opens the matching popup;
        // responses that arrive after the activity is gone are ignored.
        if (getActivity() != null && response != null && response.body() != null) {

            if (getString(R.string.vehi_type).equals(identifier)) {
                typeList = (List<VehicleDataModel>) ((VehicleModel) response.body()).getData();
                initialiseVehicleList((List<VehicleDataModel>) ((VehicleModel) response.body()).getData());
                updateUI(getString(R.string.vehi_type));

            } else if (getString(R.string.vehi_series).equals(identifier)) {
                // Stores the series list, opens its popup and, through updateUI, clears the
                // previously chosen vehicle, since it may not belong to the new series.
                seriesList = (List<VehicleDataModel>) ((VehicleModel) response.body()).getData();
                setVehicleSeries((List<VehicleDataModel>) ((VehicleModel) response.body()).getData());
                updateUI(getString(R.string.vehi_series));
            } else if ("vehicle".equals(identifier)) {
                // Vehicles are the last step, so nothing after them needs clearing.
                vehicleList = (List<VehicleDataModel>) ((VehicleModel) response.body()).getData();
                setVehicle((List<VehicleDataModel>) ((VehicleModel) response.body()).getData());
            }
        }
    }


    /**
     * Shows the list of available vehicle types
     *
     * @param typeList
     */
    private void initialiseVehicleList(List<VehicleDataModel> typeList) {
        // Labels are added in list order, so a popup position maps straight to the same index in
        // typeList.
        List<String> values = new ArrayList<>();
        for (int x = 0; x < typeList.size(); x++) {
            values.add(typeList.get(x).getVehicleType());
        }
        // The "vehicle_type" tag sends the chosen item to the first branch of itemSelected.
        ShowPopUpUtil showPopUpUtil = new ShowPopUpUtil(this, "vehicle_type");
        if (!values.isEmpty()) {
            showPopUpUtil.showListPopup(getActivity(), values);
        } else {
            makeToast(getContext(), getString(R.string.no_vehicle_avaiable));
        }

    }


    /**
     * Update UI screen
     *
     * @param identifier
     */
    private void updateUI(String identifier) {

        // Clears the fields that depend on the one just reloaded, together with their stored ids,
        // so no series or vehicle left over from an earlier choice is submitted.
        if ("type".equals(identifier)) {

            fragmentScheduleABinding.etVehicleModel.setText("");
            seletedVehicleSeries = "";
            fragmentScheduleABinding.etSelectVehicle.setText("");
            selectedVehicle = "";

        } else if (getString(R.string.vehi_series).equals(identifier)) {

            fragmentScheduleABinding.etSelectVehicle.setText("");
            selectedVehicle = "";
        }
    }


    /**
     * Builds the series labels in list order and tags the popup "vehicle_model", so itemSelected
     * reads seriesList at the chosen position.
     */
    private void setVehicleSeries(List<VehicleDataModel> serviceCenterModels) {

        List<String> values = new ArrayList<>();
        for (int x = 0; x < serviceCenterModels.size(); x++) {
            values.add(serviceCenterModels.get(x).getVehicleSeries());
        }
        ShowPopUpUtil showPopUpUtil = new ShowPopUpUtil(this, "vehicle_model");
        if (!values.isEmpty()) {
            showPopUpUtil.showListPopup(getActivity(), values);
        } else {
            makeToast(getContext(), getString(R.string.no_vehicle_avaiable));
        }

    }


    private void setVehicle(List<VehicleDataModel> serviceCenterModels) {

        List<String> values = new ArrayList<>();
        for (int x = 0; x < serviceCenterModels.size(); x++) {
            // Registration numbers are decrypted for display; a null or empty result is shown as
            // "--", which validateForm rejects with a prompt to update the number in the fleet
            // list.
            String decrypteddData = CommonUtils.getDecrypteddData(serviceCenterModels.get(x).getVehicle());
            if (decrypteddData != null && !decrypteddData.isEmpty()) {
                values.add(decrypteddData);
            } else {
                values.add("--");
            }
        }
        // Tagged "vehicle", so the choice goes to the last branch of itemSelected and reads
        // vehicleList at that position.
        ShowPopUpUtil showPopUpUtil = new ShowPopUpUtil(this, "vehicle");
        if (!values.isEmpty()) {
            showPopUpUtil.showListPopup(getActivity(), values);
        } else {
            makeToast(getContext(), getString(R.string.no_vehicle_avaiable));
        }
    }

    @Override
    public int getBindingVariable() {
        // Returns 0 as the binding variable id for BaseFragment.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_schedule_a;
    }

    /**
     * These dialog callbacks are required by the implemented interfaces and do nothing here.
     */
    @Override
    public void onClosePressed() {
        // Not used Method
    }

    @Override
    public void onDialogOkPressed() {
        // Not used Method
    }

    @Override
    public void onNegativeButtonPressed() {
        // Not used Method
    }

    @Override
    public void onRadioBoxChecked(int itemId) {
        // Not used Method
    }

    /**
     * This method receives the people added and their total count
     *
     * @param list
     * @param count
     */
    @Override
    public void setAddedPeople(List<String> list, int count) {

        // Callback from the people screens: the given list becomes scheduledList (the reference
        // itself is kept) and the label is redrawn from it.
        this.count = count;
        this.scheduledList = list;
        setSelectedPeople();
    }


    /**
     * This method update detail of selected people data
     */
    private void setSelectedPeople() {

        // With count 4: a selection of 4 gives "Remind all 4 people", 1 gives "Remind 1/4 people",
        // and 0 gives "Remind 0/4 people" with the box unchecked. A count of 0 shows the no-people
        // state instead.
        String value = "";

        if (count == 0) {

            fragmentScheduleABinding.noPeople.setVisibility(View.VISIBLE);
            fragmentScheduleABinding.cbRemindToAll.setVisibility(View.GONE);
            fragmentScheduleABinding.tvChange.setText("Add");
            setNoPeopleToRemind();
        } else {

            fragmentScheduleABinding.tvChange.setText("Change");

            // A null list leaves the label empty but still checks the box, because only an empty
            // non-null list unchecks it.
            if (scheduledList != null && scheduledList.size() == count) {
                value = "Remind all " + count + " people";
            } else if (scheduledList != null) {
                value = "Remind " + scheduledList.size() + "/" + count + " people";
            }
            fragmentScheduleABinding.cbRemindToAll.setText(value);

            if (scheduledList != null && scheduledList.isEmpty()) {
                fragmentScheduleABinding.cbRemindToAll.setChecked(false);
            } else {
                fragmentScheduleABinding.cbRemindToAll.setChecked(true);

            }
            fragmentScheduleABinding.cbRemindToAll.setVisibility(View.VISIBLE);
            fragmentScheduleABinding.noPeople.setVisibility(View.GONE);
        }
    }

    /**
     * This method updates the UI when there are no people to remind
     */
    private void setNoPeopleToRemind() {

        // Turns tvChange into an active "Add" button whose listener replaces the one from
        // onViewCreated, so a click opens the add-people screen instead of the people list.
        fragmentScheduleABinding.cbRemindToAll.setVisibility(View.GONE);
        fragmentScheduleABinding.noPeople.setVisibility(View.VISIBLE);
        fragmentScheduleABinding.tvChange.setText("Add");
        fragmentScheduleABinding.tvChange.setClickable(true);
        fragmentScheduleABinding.tvChange.setOnClickListener(v -> addPeople());
        fragmentScheduleABinding.tvChange.setBackground(getResources().getDrawable(R.drawable.red_border));

        fragmentScheduleABinding.tvChange.setTextColor(getResources().getColor(R.color.colorPrimary));
        fragmentScheduleABinding.tvChange.setClickable(true);
    }

    private void addPeople() {

        // Opens the add-people screen for the current host activity; any host not listed does
        // nothing.
        if (getActivity() instanceof VirtualServiceManagerActivity) {
            ((VirtualServiceManagerActivity) getActivity()).addFragment(AddRemindPeople.newInstance("add_people_ledger", null, "", getString(R.string.service_identifier)), true, true);
        } else if (getActivity() instanceof MyFleetActivity) {
            ((MyFleetActivity) getActivity()).addFragment(AddRemindPeople.newInstance("add_people_ledger", null, "", getString(R.string.service_identifier)), true, true);
        } else if (getActivity() instanceof NotificationActivity) {
            ((NotificationActivity) getActivity()).addFragment(AddRemindPeople.newInstance("add_people_ledger", null, "", getString(R.string.service_identifier)), true, true);
        } else if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).addFragment(AddRemindPeople.newInstance("add_people_ledger", null, "", getString(R.string.service_identifier)), true, true);
        }
    }

    /**
     * This method opens the remind people list with the current selection, free of duplicates
     */
    private void handelEvent() {

        // Setting remindPeopleIdentifier here makes any later getRemindPeopleList call use the
        // selected-people name, so its response goes to handleMoreScenarios.
        LedgerModel ledgerModel = new LedgerModel();
        // Repeated ids can build up in the selection, so they are removed before the list is
        // shown.
        ledgerModel.setRemindPeople(clearDuplicateData());
        ledgerModel.setTitle(remindPeopleDataModel.getTitle());

        remindPeopleIdentifier = getString(R.string.selected_remind_peope);
        if (getActivity() instanceof VirtualServiceManagerActivity) {
            ((VirtualServiceManagerActivity) getActivity()).addFragment(RemindPeopleList.newInstance(ledgerModel, this, ""), true, true);
        } else if (getActivity() instanceof MyFleetActivity) {
            ((MyFleetActivity) getActivity()).addFragment(RemindPeopleList.newInstance(ledgerModel, this, ""), true, true);
        } else if (getActivity() instanceof NotificationActivity) {
            ((NotificationActivity) getActivity()).addFragment(RemindPeopleList.newInstance(ledgerModel, this, ""), true, true);
        } else if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).addFragment(RemindPeopleList.newInstance(ledgerModel, this, ""), true, true);
        }
    }

    /**
     * This method cleans duplicates from the remind people list
     *
     * @return the de-duplicated remind people list
     */
    private List<String> clearDuplicateData() {

        // Works in place on scheduledList and returns that same list; a HashSet does not keep
        // order, so [a, b, a] becomes a and b in hash order.
        Set<String> set = new HashSet<>();
        set.addAll(scheduledList);
        scheduledList.clear();
        scheduledList.addAll(set);
        return scheduledList;
    }

    /**
     * Checks run in this order and only the first failure is shown; the reminder check fails only
     * when the box is checked and the selection is empty.
     */
    private void validateForm() {

        if (fragmentScheduleABinding.etVehicleType.getText().toString().isEmpty()) {

            makeToast(getContext(), "Please select a vehicle type");
        } else if (fragmentScheduleABinding.etVehicleModel.getText().toString().isEmpty()) {

            makeToast(getContext(), "Please select a vehicle model");

        } else if (fragmentScheduleABinding.etSelectVehicle.getText().toString().isEmpty()) {

            makeToast(getContext(), "Please select vehicle");
        } else if ("--".equals(fragmentScheduleABinding.etSelectVehicle.getText().toString())) {

            makeToast(getContext(), "Please update vehicle registration number in fleet list");
        } else if (System.currentTimeMillis() >= getTime()) {

            // Reached when the parsed date and time are not later than now, including when they
            // are exactly now.
            makeToast(getContext(), "Date / Time Should be greater than Current Date / Time");
        } else if (dealerInformation == null) {
            makeToast(getContext(), "Please select a dealer");
        } else if (scheduledList.isEmpty() && fragmentScheduleABinding.cbRemindToAll.isChecked()) {
            makeToast(getContext(), "Select at least one person to send the reminder");
        } else if (fragmentScheduleABinding.etNotes.getText().toString().isEmpty()) {
            makeToast(getContext(), "Please enter notes");
        } else {
            scheduleService();
        }
    }

    /**
     * Show vehicle Modal selection list
     */
    private void setVehicleModelClickListener() {

        // A series can only be fetched once a type is chosen, because the fetch is filtered by
        // selectedVehicleType and its response comes back under the vehi_series name.
        fragmentScheduleABinding.etVehicleModel.setOnClickListener(v -> {


            if (fragmentScheduleABinding.etVehicleType.getText().toString().isEmpty()) {
                showToast(R.string.select_vehicle_type_error);
            } else if (isNetworkConnected() && getActivity() != null) {
                showLoader(true);
                getViewModel().getVehicleSeries(ScheduleAServiceFragment.this, selectedVehicleType);
            } else {
                showToast(R.string.no_network);
            }
        });
    }

    private void setVehicleClickListener() {

        // Needs both type and series, since the vehicle fetch is filtered by both ids; the
        // response comes back under "vehicle".
        fragmentScheduleABinding.etSelectVehicle.setOnClickListener(v -> {

            if (fragmentScheduleABinding.etVehicleType.getText().toString().isEmpty()) {
                showToast(R.string.select_vehicle_type_error);
            } else if (fragmentScheduleABinding.etVehicleModel.getText().toString().isEmpty()) {
                showToast(R.string.select_vehicle_series_error);
            } else if (isNetworkConnected() && getActivity() != null) {
                showLoader(true);
                getViewModel().getVehicle(ScheduleAServiceFragment.this, selectedVehicleType, seletedVehicleSeries);
            } else {
                showToast(R.string.no_network);
            }
        });
    }



    /**
     * This is to pass listener to show the list of vehicle types
     */
    private void setVehicleTypeListener() {

        // Every click fetches the type list again through makeApiCall, and the popup opens when
        // the response arrives.
        fragmentScheduleABinding.etVehicleType.setOnClickListener(v -> makeApiCall());
    }

    /**
     * This method is to set current dat and time to schedule service date and time
     */
    private void setDateTime() {
        // The default date and time are one hour ahead (60 * 60 * 1000 = 3,600,000 ms), so an
        // untouched form passes the "later than now" check in validateForm.
        long defaultMillis = System.currentTimeMillis() + 60 * 60 * 1000;
        // The date and time use the sample formats; getTime parses their joined text with
        // sample_date_time_format, so the three resources must agree.
        fragmentScheduleABinding.etSelectDate.setText(DatePickerUtils.getDate(defaultMillis, getString(R.string.sample_date_format)));
        fragmentScheduleABinding.etSelectTime.setText(DatePickerUtils.getDate(defaultMillis, getString(R.string.sample_time_format)));
    }

    /**
     * This method will help in case of edit service.
     */
    private void appendServiceData() {

        // Needs dealer info, vehicle type, series and vehicle on the model to be non-null; the
        // saved date is shown as "dd/MM/yyyy" and "hh:mm a", which joined fit the pattern
        // scheduleService parses.
        location = sServiceDetailModel.getDealerInfo().getCity();
        state = sServiceDetailModel.getDealerInfo().getState();

        selectedVehicleType = sServiceDetailModel.getVehicleType().getId();
        seletedVehicleSeries = sServiceDetailModel.getVehicleSeries().getId();
        selectedVehicle = sServiceDetailModel.getVehicle().getId();

        fragmentScheduleABinding.etVehicleType.setText(sServiceDetailModel.getVehicleType().getType());
        fragmentScheduleABinding.etVehicleModel.setText(sServiceDetailModel.getVehicleSeries().getSeries());
        fragmentScheduleABinding.etSelectVehicle.setText(CommonUtils.getDecrypteddData(sServiceDetailModel.getVehicle().getRegNo()));

        fragmentScheduleABinding.etNotes.setText(sServiceDetailModel.getNotes());
        fragmentScheduleABinding.etSelectDate.setText(CommonUtils.getDate(sServiceDetailModel.getScheduledDate(), "dd/MM/yyyy"));
        fragmentScheduleABinding.etSelectTime.setText(CommonUtils.getDate(sServiceDetailModel.getScheduledDate(), "hh:mm a"));

        fragmentScheduleABinding.llDealer.setVisibility(View.GONE);
        // dealerInformation has to be set before setDealerUI runs, because that method reads every
        // shown value from it.
        dealerInformation = sServiceDetailModel.getDealerInfo();
        setDealerUI(sServiceDetailModel.getDealerInfo().getCity(), sServiceDetailModel.getDealerInfo().getState());

    }

    /**
     * This is used to get remind people list
     */
    private void getRemindPeopleList() {

        // Without a network or a host activity the request is skipped and only a toast is shown.
        if (isNetworkConnected() && getActivity() != null) {
            showLoader(true);
            getViewModel().getRemindPeopleTitle(remindPeopleIdentifier, this, null);
        } else {
            showToast(R.string.no_network);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hides the loader when the fragment leaves so it does not stay on screen while a request
        // is still pending.
        showLoader(false);
    }

    private long getTime() {
        // Joins the date text directly with the time text, with no separator, and parses the
        // result with the sample_date_time_format pattern.
        return DatePickerUtils.getMilliSeconds(fragmentScheduleABinding.etSelectDate.getText().toString() + fragmentScheduleABinding.etSelectTime.getText().toString(), getString(R.string.sample_date_time_format));
    }

    /**
     * Set time for Module
     *
     * @param timeParams
     */
    @Override
    public void setTime(String timeParams) {

        // Receives the text produced by the time picker and shows it as it is.
        fragmentScheduleABinding.etSelectTime.setText(timeParams);
    }

    private void scheduleService() {

        if (isNetworkConnected()) {
            showLoader(true);
            // The request is built from the stored ids, the chosen dealer, the trimmed notes and
            // the parsed date and time.
            ServiceDetailModel serviceDetailModel = new ServiceDetailModel();
            serviceDetailModel.setServiceVehicleTypeId(selectedVehicleType);
            serviceDetailModel.setServiceVehicleSeriesId(seletedVehicleSeries);
            serviceDetailModel.setServiceVehicleId(selectedVehicle);
            serviceDetailModel.setDealerId(dealerInformation.getDealerId());
            serviceDetailModel.setNotes(fragmentScheduleABinding.etNotes.getText().toString().trim());
            // The literal pattern "dd/MM/yyyyhh:mm a" matches the date and time fields written
            // side by side with no separator.
            serviceDetailModel.setScheduledDate(CommonUtils.milliseconds(fragmentScheduleABinding.etSelectDate.getText().toString() + fragmentScheduleABinding.etSelectTime.getText().toString(), "dd/MM/yyyyhh:mm a"));

            // With the box unchecked, scheduledList itself is emptied, so the request asks for no
            // reminders.
            if (!fragmentScheduleABinding.cbRemindToAll.isChecked()) {
                scheduledList.clear();
            }

            serviceDetailModel.setRemindPeoples(scheduledList);
            serviceDetailModel.setDealerInfo(dealerInformation);

            // A missing, empty or "- -" mobile number is replaced on the request's dealer info
            // with the encrypted "- -" placeholder.
            if (dealerInformation.getMobileNumber() == null || dealerInformation.getMobileNumber().isEmpty() || "- -".equals(dealerInformation.getMobileNumber())) {

                serviceDetailModel.getDealerInfo().setMobile(CommonUtils.encrypt("- -"));
            }
            // The static edit model decides between the "createservice" path and the "edit" path,
            // whose responses onResponseReceived and handleMoreScenarios handle.
            if (sServiceDetailModel == null) {

                getViewModel().createService(this, serviceDetailModel);

            } else {

                getViewModel().editService(sServiceDetailModel.getId(), this, "edit", serviceDetailModel);
            }
        } else {
            makeToast(getContext(), getString(R.string.no_network));
        }
    }


    private void makeApiCall() {

        // Starts the type fetch; its response comes back under the vehi_type name and opens the
        // type popup.
        if (isNetworkConnected() && getActivity() != null) {
            showLoader(true);
            getViewModel().getVehicleType(this);
        } else {
            showToast(R.string.no_network);
        }
    }

    /**
     * Locate Dealer Fragment Callback Method
     *
     * @param dealerInformation
     * @param locationName
     * @param stateName
     */
    @Override
    public void onSubmitClicked(DealerInformation dealerInformation, String locationName, String stateName) {
        // The dealer is stored before setDealerUI, which reads it; the location and state are kept
        // so onViewCreated can redraw the card later.
        this.dealerInformation = dealerInformation;
        fragmentScheduleABinding.llDealer.setVisibility(View.GONE);
        setDealerUI(locationName, stateName);
        this.location = locationName;
        this.state = stateName;
    }

    private void setDealerUI(String location, String stateName) {

        // The method reads everything it shows from dealerInformation, so it must be non-null when
        // called.
        fragmentScheduleABinding.dealer.setVisibility(View.VISIBLE);
        fragmentScheduleABinding.dealerName.setText(dealerInformation.getDealerName());
        fragmentScheduleABinding.dealerAddress.setText(dealerInformation.getAddress());
        String decrypteddData = CommonUtils.getDecrypteddData(dealerInformation.getMobileNumber());
        // A decrypted value of null, the text "null" or an empty string shows "--", which the
        // number click handler treats as no number.
        if (decrypteddData != null && !"null".equals(decrypteddData) && !decrypteddData.isEmpty()) {
            fragmentScheduleABinding.tvContactNumber.setText(decrypteddData);
        } else {
            fragmentScheduleABinding.tvContactNumber.setText("--");
        }
        // Both the card and the edit icon reopen the dealer picker with the current dealer.
        fragmentScheduleABinding.dealer.setOnClickListener(v -> setEditListener());
        fragmentScheduleABinding.ivEdit.setOnClickListener(v -> setEditListener());
        fragmentScheduleABinding.tvLocation.setText(dealerInformation.getLocation());
    }

    /**
     * Passes the current dealer to the picker so it can show the existing choice; a host activity
     * not listed here does nothing.
     */
    private void setEditListener() {
        if (getActivity() instanceof VirtualServiceManagerActivity) {
            ((VirtualServiceManagerActivity) getActivity()).appendFragment(LocateDealerFragment.newInstance(this, dealerInformation), true, false);
        } else if (getActivity() instanceof NotificationActivity) {
            ((NotificationActivity) getActivity()).appendFragment(LocateDealerFragment.newInstance(this, dealerInformation), true, false);
        } else if (getActivity() instanceof MyFleetActivity) {
            ((MyFleetActivity) getActivity()).appendFragment(LocateDealerFragment.newInstance(this, dealerInformation), true, false);
        } else if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).appendFragment(LocateDealerFragment.newInstance(this, dealerInformation), true, false);
        }
    }

}
