/*
 * Lets the user create or edit a calendar reminder for a vehicle, with a date, a time and up to
 * four lead-time alerts (one hour, one day, thirty days, forty-five days). The mode string passed
 * to newInstance decides, in onViewCreated, how the fields are prefilled: with defaults, with a
 * stored ReminderModel, or with a fleet vehicle's registration. Outside fleet mode it also loads
 * the vehicle list through SetReminderViewModel. Each date or time pick runs enableCheckBox, which
 * enables or disables the alert boxes from the time left until the chosen moment. On submit the
 * form is validated and calendar permission checked; events are then added or edited through
 * CreateCalendarEvent, the returned event ids are stored through ReminderTable, and the fragment
 * pops itself off the back stack.
 */
package com.torvirel.mymtb.mkahome.reminder;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.base.CreateCalendarEvent;
import com.torvirel.mymtb.databinding.FragmentSetReminderBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;
import com.torvirel.mymtb.mkahome.myfleet.MyFleetActivity;
import com.torvirel.mymtb.mkahome.myfleet.VehicleDetail;
import com.torvirel.mymtb.realm.ReminderModel;
import com.torvirel.mymtb.realm.ReminderTable;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.DatePickerUtils;
import com.torvirel.mymtb.utility.ShowPopUpUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Acts as the listener for list popups, clicks, date and time picks and the vehicle-list network
 * result, so all these callbacks land in this fragment.
 */
public class SetReminderFragment extends BaseFragment<SetReminderViewModel, FragmentSetReminderBinding> implements
        ShowPopUpUtil.OnDialogClickListener, View.OnClickListener, DatePickerUtils.DatePickerInteraction, IBaseResponse {
    private FragmentSetReminderBinding setReminderBinding;
    /**
     * Both statics are set by newInstance and are shared by every instance. Each view takes its
     * mode from the fragment arguments; the model, a database object, is not kept there.
     */
    private static String identifier;
    private static ReminderModel reminderModel;
    private TextView tvTitle;
    private ShowPopUpUtil showPopUpUtil;
    private DatePickerUtils datePickerUtils;

    /**
     * Filled by onResponseReceived through addList; while it is empty, tapping the vehicle field
     * shows a toast instead of the popup.
     */
    private List<String> mVehicleList = new ArrayList<>();

    /**
     * Precondition: editReminder mode reads the model without a null check, so a model must be
     * passed for it; create_reminder_fleet accepts null and createReminder ignores the model.
     */
    public static SetReminderFragment newInstance(String value, ReminderModel model) {
        identifier = value;
        reminderModel = model;
        SetReminderFragment fragment = new SetReminderFragment();
        Bundle args = new Bundle();
        args.putString("identifier", value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void itemSelected(String name, String id, int position) {
        // Popup callback: the chosen registration text becomes the vehicle value that submit
        // saves, and the hint is cleared.
        setReminderBinding.edSelectVehicle.setText(name);
        setReminderBinding.eiSelectVehicle.setHint("");
    }

    @Override
    public void onDialogOkPressed() {
    }

    @Override
    public void onNegativeButtonPressed() {

    }

    @Override
    public void onClosePressed() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ed_select_vehicle) {
            if (!mVehicleList.isEmpty()) {
                showPopUpUtil.showListPopup(getActivity(), mVehicleList);
            } else {
                makeToast(getContext(), "No Vehicle Available");
            }
        } else if (view.getId() == R.id.ed_select_date) {
            // The picked date comes back through onDateSelected.
            datePickerUtils.showDateDialog(true, System.currentTimeMillis(), System.currentTimeMillis(), null, 0);
        } else if (view.getId() == R.id.ed_select_time) {
            // The picked time comes back through the setTime override.
            datePickerUtils.setTime(5, "MIN");
        } else if (view.getId() == R.id.btn_submit) {
            // If permission is missing, checkCalenderPermission only fires the request and nothing
            // is saved; the user has to press submit again after granting.
            if (validateForm()) {
                if (checkCalenderPermission()) {
                    // Both create modes add new calendar events; every other mode, in practice
                    // editReminder, edits the stored ones.
                    if (identifier.equals("createReminder") || identifier.equals("create_reminder_fleet")) {
                        addEventToCalendar();
                    } else {
                        editEventToCalendar();
                    }
                }
            }
        }

    }

    /**
     * Stops at the first failing check with a toast. The last check parses date plus time, so a
     * moment equal to now also fails.
     */
    private boolean validateForm() {
        if (setReminderBinding.edDescription.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Reminder Title is required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (setReminderBinding.edSelectDate.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Date is required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (setReminderBinding.edSelectTime.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Time is required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (System.currentTimeMillis() >= getTime()) {
            Toast.makeText(getContext(), "Reminder Date / Time Should be greater than Current Date / Time", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    private void addEventToCalendar() {
        CreateCalendarEvent cCalendarEvent = new CreateCalendarEvent(getActivity());
        List<Boolean> mCheckedValue = new ArrayList<>();
        // The flags go in a fixed order: one hour, one day, thirty days, forty-five days;
        // editEventToCalendar builds the same order.
        mCheckedValue.add(setReminderBinding.checkOneHr.isChecked());
        mCheckedValue.add(setReminderBinding.checkOneDay.isChecked());
        mCheckedValue.add(setReminderBinding.checkThirtyDays.isChecked());
        mCheckedValue.add(setReminderBinding.checkFortyFive.isChecked());
        if (checkCalenderPermission()) {
            List<Long> mEventIds = cCalendarEvent.addReminder(getTime(), setReminderBinding.edDescription.getText().toString(),
                    mCheckedValue, setReminderBinding.edSelectVehicle.getText().toString());
            // Passing id 0 makes setDbValues create a new record id.
            setDbValues(getTime(), mEventIds, 0);
            if (getActivity() != null) {
                Toast.makeText(getActivity(), R.string.reminder_added, Toast.LENGTH_SHORT).show();
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }

    private void editEventToCalendar() {
        CreateCalendarEvent cCalendarEvent = new CreateCalendarEvent(getActivity());
        List<Boolean> mCheckedValue = new ArrayList<>();
        mCheckedValue.add(setReminderBinding.checkOneHr.isChecked());
        mCheckedValue.add(setReminderBinding.checkOneDay.isChecked());
        mCheckedValue.add(setReminderBinding.checkThirtyDays.isChecked());
        mCheckedValue.add(setReminderBinding.checkFortyFive.isChecked());
        if (checkCalenderPermission()) {
            List<Long> cEventIds = new ArrayList<>();
            // The stored ids go in the same index order that setDbValues uses for the returned
            // ids: main event, thirty-day, forty-day.
            cEventIds.add(reminderModel.getEventId());
            cEventIds.add(reminderModel.getThirtyDayEventId());
            cEventIds.add(reminderModel.getFortyDayEventId());
            List<Long> eEventIds = cCalendarEvent.editCalendarReminder(cEventIds, setReminderBinding.edDescription.getText().toString(),
                    getTime(), mCheckedValue, setReminderBinding.edSelectVehicle.getText().toString());
            // Reuses the stored record id rather than generating a new one.
            setDbValues(getTime(), eEventIds, reminderModel.getId());
            if (getActivity() != null) {
                Toast.makeText(getContext(), R.string.reminder_edited, Toast.LENGTH_SHORT).show();
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }

    private long getTime() {
        // Date and time text are joined with no separator, so sample_date_time_format must match
        // the date format directly followed by the time format.
        return DatePickerUtils.getMilliSeconds(setReminderBinding.edSelectDate.getText().toString() +
                setReminderBinding.edSelectTime.getText().toString(), getString(R.string.sample_date_time_format));
    }

    @Override
    public void setTime(String time) {
        // DatePickerUtils callback; the lead time has changed, so the alert boxes are
        // re-evaluated.
        setReminderBinding.edSelectTime.setText(time);
        enableCheckBox();
    }

    private void setDbValues(long timeInMilliSeconds, List<Long> eventIds, long id) {
        ReminderModel model = new ReminderModel();
        // Zero marks a new reminder, and the current epoch millis become its id.
        if (id == 0) {
            model.setId(System.currentTimeMillis());
        } else {
            model.setId(id);
        }
        model.setMkaId(SharedPreferenceManager.instance.getStringFromPreference("MKA_ID"));
        model.setDescription(setReminderBinding.edDescription.getText().toString().trim());
        // Title and registration both come from the vehicle field; only the title is trimmed.
        model.setTitle(setReminderBinding.edSelectVehicle.getText().toString().trim());
        model.setReminderTime(timeInMilliSeconds);
        model.setRegNo(setReminderBinding.edSelectVehicle.getText().toString());
        model.setOneHour(setReminderBinding.checkOneHr.isChecked());
        model.setOneDay(setReminderBinding.checkOneDay.isChecked());
        model.setThirtyDays(setReminderBinding.checkThirtyDays.isChecked());
        model.setFortyFiveDays(setReminderBinding.checkFortyFive.isChecked());
        // Ids are mapped by position: index 0 is the main event, 1 the thirty-day event and 2 the
        // forty-day event. Extra ids are ignored, and a shorter list leaves the remaining ids
        // unset on the model.
        for (int i = 0; i < eventIds.size(); i++) {
            if (i == 0) {
                model.setEventId(eventIds.get(i));
            } else if (i == 1) {
                model.setThirtyDayEventId(eventIds.get(i));
            } else if (i == 2) {
                model.setFortyDayEventId(eventIds.get(i));
            }
        }
        new ReminderTable(getContext()).writeReminder(model);
    }

    /**
     * The click listener on the vehicle field is attached only when the request goes out, so
     * offline, and in fleet mode, the field does not open the popup. The result arrives in
     * onResponseReceived, onFailureCase or onErrorResponse.
     */
    private void getVehicleList() {
        if (isNetworkConnected() && getActivity() != null) {
            showLoader(true);
            String customerId = SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id");
            getViewModel().getVehicleList(customerId, this);
            setReminderBinding.edSelectVehicle.setOnClickListener(this);
        } else {
            makeToast(getContext(), getString(R.string.no_network));
        }
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_reminder;
    }

    @Override
    public SetReminderViewModel getViewModel() {
        // ViewModelProviders scopes the model to this fragment, so repeated calls return the same
        // instance.
        return ViewModelProviders.of(this).get(SetReminderViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setReminderBinding = getViewDataBinding();
        // Re-read from the arguments because the static may since have been overwritten by another
        // newInstance call.
        identifier = getArguments().getString("identifier");
        View toolbar = setReminderBinding.toolbarView;
        toolbar.findViewById(R.id.ic_notification).setVisibility(View.GONE);

        tvTitle = view.findViewById(R.id.txt_tool);

        view.findViewById(R.id.iv_back).setOnClickListener(view1 ->
                getActivity().onBackPressed());

        showPopUpUtil = new ShowPopUpUtil(this);
        datePickerUtils = new DatePickerUtils(getActivity(), this);
        setReminderBinding.edSelectDate.setOnClickListener(this);
        setReminderBinding.edSelectTime.setOnClickListener(this);
        setReminderBinding.btnSubmit.setOnClickListener(this);
        // Requests permission as soon as the screen opens; the result is ignored here and checked
        // again on submit.
        checkCalenderPermission();
        // The first chain chooses the create or edit prefill. The second handles fleet mode, where
        // the vehicle comes from the model, and makes every other mode fetch the vehicle list.
        if (identifier.equals("createReminder")) {
            createReminder();
        } else if (identifier.equals("editReminder")) {
            editReminder();
        }

        if (identifier.equals("create_reminder_fleet")) {
            if (reminderModel != null) {
                String regNo = reminderModel.getRegNo();
                setReminderBinding.edSelectVehicle.setText(regNo);
                setReminderBinding.eiSelectVehicle.setClickable(false);
            }
            createReminder();
        } else {
            getVehicleList();
        }

    }

    /**
     * Request code 301 must match the one checked in onRequestPermissionsResult.
     */
    private boolean checkCalenderPermission() {
        if (!CommonUtils.checkCalenderPermission(getContext())) {
            requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR},
                    301);
            return false;
        } else
            return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 301) {
            // Only the first permission's result is checked. When Android will show a rationale, a
            // toast explains it; otherwise, as after a permanent denial, the user is sent to the
            // app settings.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                boolean showRationale = shouldShowRequestPermissionRationale(permissions[0]);
                if (showRationale) {
                    showToast(R.string.request_settings_calender_permission);
                } else {
                    CommonUtils.navigateToSettings(getActivity(), this, 301,
                            "Calender", getString(R.string.request_settings_calender_permission));
                }
            }
        }
    }

    /**
     * Colours each box's label with the primary colour when checked and the light colour when
     * unchecked. Each call replaces the listeners on all four boxes.
     */
    private void setCheckBox() {
        setReminderBinding.checkOneHr.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setReminderBinding.checkOneHr.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                setReminderBinding.checkOneHr.setTextColor(getResources().getColor(R.color.text_black_light));
            }
        });
        setReminderBinding.checkOneDay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setReminderBinding.checkOneDay.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                setReminderBinding.checkOneDay.setTextColor(getResources().getColor(R.color.text_black_light));
            }
        });
        setReminderBinding.checkThirtyDays.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setReminderBinding.checkThirtyDays.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                setReminderBinding.checkThirtyDays.setTextColor(getResources().getColor(R.color.text_black_light));
            }
        });
        setReminderBinding.checkFortyFive.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setReminderBinding.checkFortyFive.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                setReminderBinding.checkFortyFive.setTextColor(getResources().getColor(R.color.text_black_light));
            }
        });
    }

    private void createReminder() {
        tvTitle.setText(R.string.add_reminder);
        setReminderBinding.btnSubmit.setText(R.string.create_reminder);
        setReminderBinding.edSelectDate.setText(DatePickerUtils.getDate(System.currentTimeMillis(),
                getString(R.string.sample_date_format)));
        // 300000 ms is five minutes ahead, so the default time passes validateForm's future-time
        // check.
        setReminderBinding.edSelectTime.setText(DatePickerUtils.getDate(System.currentTimeMillis() + 300000,
                getString(R.string.sample_time_format)));
    }

    /**
     * Needs a non-null reminderModel, which newInstance must have supplied.
     */
    private void editReminder() {
        setReminderBinding.edSelectDate.setText(DatePickerUtils.getDate(reminderModel.getReminderTime(),
                getString(R.string.sample_date_format)));
        setReminderBinding.edSelectTime.setText(DatePickerUtils.getDate(reminderModel.getReminderTime(),
                getString(R.string.sample_time_format)));
        tvTitle.setText(R.string.edit_reminder);
        setReminderBinding.btnSubmit.setText("Update Reminder");
        setReminderBinding.edDescription.setText(reminderModel.getDescription());
        setReminderBinding.edSelectVehicle.setText(reminderModel.getTitle());
        setReminderBinding.checkOneHr.setChecked(reminderModel.isOneHour());
        setReminderBinding.checkOneDay.setChecked(reminderModel.isOneDay());
        setReminderBinding.checkThirtyDays.setChecked(reminderModel.isThirtyDays());
        setReminderBinding.checkFortyFive.setChecked(reminderModel.isFortyFiveDays());
        // This runs after the saved flags are applied, so a box whose lead time is too short is
        // unchecked here.
        enableCheckBox();
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String tag) {
        if (getActivity() != null) {
            showLoader(false);
            // The body is cast to a list of VehicleDetail. Entries with an empty registration are
            // skipped before decryption, and addList turns an empty decrypted value into "--".
            for (int i = 0; i < ((List) response.body()).size(); i++) {
                if (!((VehicleDetail) ((List) response.body()).get(i)).getRegistrationNumber().isEmpty()) {
                    String regNo = CommonUtils.getDecrypteddData(((VehicleDetail) ((List) response.body()).get(i)).getRegistrationNumber());
                    addList(regNo);
                }
            }
        }
    }

    @Override
    public void onErrorResponse(Throwable th, String tag) {
        if (getActivity() != null) {
            showLoader(false);
            makeToast(getContext(), "Unable to load vehicle list");
        }
    }

    @Override
    public void onFailureCase(String msg, int code) {
        // Only hides the loader; the user sees no message.
        if (getActivity() != null) {
            showLoader(false);
        }
    }

    private void addList(String regNo) {
        if (regNo.isEmpty()) {
            mVehicleList.add("--");
        } else {
            mVehicleList.add(regNo);
        }
    }

    private void showLoader(boolean showLoader) {
        // Only these two host activities have a loader; any other host shows none.
        if (getActivity() instanceof MkaamHomeActivity) {
            ((MkaamHomeActivity) getActivity()).showLoader(showLoader);
        } else if (getActivity() instanceof MyFleetActivity) {
            ((MyFleetActivity) getActivity()).showLoader(showLoader);
        }
    }

    @Override
    public void onDateSelected(String day, String month, String year, String method) {
        // Joined with slashes; the result must match sample_date_format for getTime to parse it.
        String date = day + "/" + month + "/" + year;
        setReminderBinding.edSelectDate.setText(date);
        enableCheckBox();
    }

    private void enableCheckBox() {
        // The array holds months, days, hours and minutes until the chosen moment. An empty array
        // leaves every box unchanged.
        Integer[] timeDifference = DatePickerUtils.
                getTimeDifference(setReminderBinding.edSelectDate.getText().toString() +
                        setReminderBinding.edSelectTime.getText().toString());
        if (timeDifference.length != 0) {
            int months = timeDifference[0];
            int days = timeDifference[1];
            int hours = timeDifference[2];
            int mins = timeDifference[3];
            // For example, 0 days 1 h 5 min enables the one-hour box, while 0 days 1 h 1 min and
            // 50 min both disable it.
            if (days == 0 && hours == 1 && mins > 1) {
                setCheckBoxEnable(setReminderBinding.checkOneHr);
            } else if (hours > 1 || days >= 1) {
                setCheckBoxEnable(setReminderBinding.checkOneHr);
            } else if (months >= 1) {
                setCheckBoxEnable(setReminderBinding.checkOneHr);
            } else {
                setCheckBoxDisable(setReminderBinding.checkOneHr);
            }
            handelOneDay(months, days, hours, mins);
            handelThirty(months, days, hours, mins);
            handleFortyFiveDays(months, days, hours, mins);
        }
    }

    private void handleFortyFiveDays(int months, int days, int hours, int mins) {
        // For example, 1 month 20 days 2 h 5 min enables this box and 1 month 10 days disables it.
        // Two months or more enables it.
        if (months == 1 && days >= 15 && hours >= 1 && mins > 1) {
            setCheckBoxEnable(setReminderBinding.checkFortyFive);
        } else if (months >= 2) {
            setCheckBoxEnable(setReminderBinding.checkFortyFive);
        } else if (months < 1) {
            setCheckBoxDisable(setReminderBinding.checkFortyFive);
        } else if (days < 15) {
            setCheckBoxDisable(setReminderBinding.checkFortyFive);
        } else {
            setCheckBoxEnable(setReminderBinding.checkFortyFive);
        }
    }

    /**
     * For example, 1 day 0 h 5 min enables this box, while 1 day 0 h 1 min and 0 days 23 h disable
     * it unless months is at least 1.
     */
    private void handelOneDay(int months, int days, int hours, int mins) {
        if (days == 1 && hours >= 0 && mins > 1) {
            setCheckBoxEnable(setReminderBinding.checkOneDay);
        } else if (days == 1 && hours >= 1) {
            setCheckBoxEnable(setReminderBinding.checkOneDay);
        } else if (days > 1) {
            setCheckBoxEnable(setReminderBinding.checkOneDay);
        } else if (months >= 1) {
            setCheckBoxEnable(setReminderBinding.checkOneDay);
        } else {
            setCheckBoxDisable(setReminderBinding.checkOneDay);
        }
    }

    private void handelThirty(int months, int days, int hours, int mins) {
        // Under one month disables this box and over one month enables it. For exactly 1 month,
        // any extra day, hour or minute enables it.
        if (months == 1 && days >= 1 && hours >= 0 && mins > 1) {
            setCheckBoxEnable(setReminderBinding.checkThirtyDays);
        } else if (months > 1) {
            setCheckBoxEnable(setReminderBinding.checkThirtyDays);
        } else if (months < 1) {
            setCheckBoxDisable(setReminderBinding.checkThirtyDays);
        } else if (days >= 1 || hours >= 1 || mins >= 1) {
            setCheckBoxEnable(setReminderBinding.checkThirtyDays);
        } else {
            setCheckBoxDisable(setReminderBinding.checkThirtyDays);
        }
    }

    private void setCheckBoxEnable(CheckBox checkBox) {
        checkBox.setEnabled(true);
        // Enabling keeps the current checked state and only restyles the box to match it.
        if (checkBox.isChecked()) {
            checkBox.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            checkBox.setTextColor(getResources().getColor(R.color.text_black_light));
        }
        checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.check_box_color));
        setCheckBox();
    }

    private void setCheckBoxDisable(CheckBox checkBox) {
        checkBox.setEnabled(false);
        // Disabling also unchecks the box, so a too-short lead time is saved as false on submit.
        checkBox.setChecked(false);
        checkBox.setTextColor(getResources().getColor(R.color.text_color_light));
        checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.check_box_disabled));
    }
}
