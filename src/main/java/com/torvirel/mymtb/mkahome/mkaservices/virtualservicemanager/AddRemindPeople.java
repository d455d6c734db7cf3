/*
 * Shows a form for adding or editing a person who gets reminders, checks what was typed, and sends
 * the result through AddRemindPeopleViewModel. newInstance stores the operation, the existing
 * record, a preset category and a navigation tag. onViewCreated reads them back, decides whether
 * the category section is shown, registers the checkbox listeners, and then pre-fills the form.
 * The create button runs a chain of checks: name, email, phone, categories (for ledger navigation
 * only), notification mode and network. It then builds a RemindPeople with encrypted email and
 * mobile, and performAction sends it as an add or an edit. The IBaseResponse callbacks report the
 * outcome, and a success closes the screen by popping the back stack.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.country.CountryListActivity;
import com.torvirel.mymtb.databinding.FragmentAddRemindPeopleBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.myfleet.RemindPeople;
import com.torvirel.mymtb.mkahome.myfleet.RemindPeopleModel;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.ShowPopUpUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class AddRemindPeople extends BaseFragment<AddRemindPeopleViewModel, FragmentAddRemindPeopleBinding> implements View.OnClickListener, ShowPopUpUtil.OnDialogClickListener, IBaseResponse {

    /**
     * These statics are read in onViewCreated and performAction. Each view takes its own values
     * from the fragment arguments that newInstance writes.
     */
    private static String val;
    private static RemindPeople remindPeople;
    private static String categoryId,navigationId;
    /**
     * Category labels sent with the request. The checkbox listeners add and remove labels here,
     * the pre-fill methods rebuild the list, and performAction may replace its contents.
     */
    private List<String> mItems = new ArrayList<>();
    private FragmentAddRemindPeopleBinding fragmentAddRemindPeopleBinding;
    /**
     * True only when the navigation argument is "ledger". It decides whether
     * performOtherValidations checks categories and whether performAction keeps the ticked list.
     */
    private boolean validateCategory;
    /**
     * getTitle returns this value; appendData changes it to "Edit People" when an existing record
     * is shown.
     */
    private String toolbarTitle = "Add People";

    /**
     * op picks the request in performAction: "add_people_ledger" and "0" add a person, and
     * "edit_people_ledger" edits one. An edit needs remindPeople1 to be non-null, because its id
     * and categories are read when the request is sent. device is one category label that is
     * pre-ticked for a new entry, and navigation "ledger" turns on category selection.
     */
    public static AddRemindPeople newInstance(String op, RemindPeople remindPeople1, String device, String navigation) {
        val = op;
        remindPeople = remindPeople1;
        categoryId = device;
        navigationId = navigation;
        AddRemindPeople fragment = new AddRemindPeople();
        Bundle args = new Bundle();
        args.putString("op", op);
        args.putSerializable("remindPeople", remindPeople1);
        args.putString("device", device);
        args.putString("navigation", navigation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_remind_people;
    }

    /**
     * Only the create button is routed here; the dial-code field has its own lambda set in
     * onViewCreated.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_create)
            performFieldsValidation();
    }

    /**
     * Checks the name first, then the email. The email is checked only when the email box is
     * ticked. A field that fails is tinted colorPrimary and shows a toast; a field that passes is
     * tinted colorAccent. Each failure stops the chain, so the later checks never run.
     */
    @SuppressLint("RestrictedApi")
    private void performFieldsValidation() {
        if (!fragmentAddRemindPeopleBinding.etPersonName.getText().toString().isEmpty()) {
            fragmentAddRemindPeopleBinding.etPersonName.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
            // With email notification off, the email field is not validated and only its tint is
            // reset, so any text in it still goes out if it is non-empty.
            if (!fragmentAddRemindPeopleBinding.checkEmail.isChecked()) {
                fragmentAddRemindPeopleBinding.etEmail.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                performOtherValidations();
            } else if (fragmentAddRemindPeopleBinding.etEmail.getText().toString().isEmpty()) {
                fragmentAddRemindPeopleBinding.etEmail.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                makeToast(getContext(), getString(R.string.email_required));
            } else if (isValidEmail(fragmentAddRemindPeopleBinding.etEmail.getText().toString())) {
                fragmentAddRemindPeopleBinding.etEmail.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                performOtherValidations();
            } else {
                fragmentAddRemindPeopleBinding.etEmail.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                makeToast(getContext(), getString(R.string.valid_email));

            }
        } else {
            fragmentAddRemindPeopleBinding.etPersonName.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            makeToast(getContext(), getString(R.string.name_required));
        }
    }

    private boolean isValidEmail(String target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * The number must be non-empty and must pass CommonUtils.isValidPhoneNumber together with the
     * dial code currently in pinCode. After that the chain goes to the category check on ledger
     * screens and straight to the notification check otherwise.
     */
    private void performOtherValidations() {
        if (!fragmentAddRemindPeopleBinding.mobNum.getText().toString().isEmpty()) {
            if (CommonUtils.isValidPhoneNumber(fragmentAddRemindPeopleBinding.pinCode.getText().toString(),fragmentAddRemindPeopleBinding.mobNum.getText().toString())) {
                fragmentAddRemindPeopleBinding.mobNum.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                if (validateCategory)
                    validateCategory();
                else {
                    validateNotificationType();
                }
            } else {
                fragmentAddRemindPeopleBinding.mobNum.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                makeToast(getContext(), getString(R.string.valid_number));

            }
        } else {
            fragmentAddRemindPeopleBinding.mobNum.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            makeToast(getContext(), getString(R.string.mobile_num_required));
        }
    }

    /**
     * In the usual ledger case llCategory is visible and at least one label must be in mItems.
     * When only the free-text category is visible, its text must be non-empty instead. If neither
     * view is visible, nothing is sent and no message appears.
     */
    private void validateCategory() {
        if (fragmentAddRemindPeopleBinding.llCategory.getVisibility() == View.VISIBLE) {
            if (!mItems.isEmpty()) {
                validateNotificationType();
            } else
                makeToast(getContext(), "Select at least one category");
        } else if (fragmentAddRemindPeopleBinding.textCategory.getVisibility() == View.VISIBLE) {
            if (!fragmentAddRemindPeopleBinding.customCategory.getText().toString().isEmpty()) {
                fragmentAddRemindPeopleBinding.customCategory.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                validateNotificationType();
            } else {
                fragmentAddRemindPeopleBinding.customCategory.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                makeToast(getContext(), getString(R.string.category_required));
            }
        }

    }

    /**
     * At least one of email or SMS must be ticked, and the network must be up. Only then is a
     * fresh RemindPeople built from the form.
     */
    private void validateNotificationType() {
        boolean checkEmail = fragmentAddRemindPeopleBinding.checkEmail.isChecked();
        boolean checkSms = fragmentAddRemindPeopleBinding.checkSms.isChecked();

        if (!checkEmail && !checkSms) {
            makeToast(getContext(), getString(R.string.mode_seletion));

        } else {
            if (isNetworkConnected()) {
                RemindPeople remindPeople = new RemindPeople();
                remindPeople.setName(String.valueOf(fragmentAddRemindPeopleBinding.etPersonName.getText()));
                // An empty email field leaves the email unset rather than encrypting an empty
                // string; the mobile number is always encrypted.
                if(!fragmentAddRemindPeopleBinding.etEmail.getText().toString().isEmpty())
                    remindPeople.setEmail(CommonUtils.encrypt(fragmentAddRemindPeopleBinding.etEmail.getText().toString()));
                remindPeople.setMobileNumber(CommonUtils.encrypt(fragmentAddRemindPeopleBinding.mobNum.getText().toString()));
                remindPeople.setCountryCode(fragmentAddRemindPeopleBinding.pinCode.getText().toString());
                remindPeople.setCategory(mItems);
                remindPeople.setEmailNotify(false);
                // Exactly one branch runs here, because the check above guarantees a ticked box.
                // For example, SMS alone gives emailNotify false and mobileNotify true, and both
                // ticked gives true for each.
                if (fragmentAddRemindPeopleBinding.checkEmail.isChecked()) {
                    remindPeople.setEmailNotify(true);
                    setSMSEnabled(remindPeople);
                    performAction(remindPeople);
                } else if (fragmentAddRemindPeopleBinding.checkSms.isChecked()) {
                    remindPeople.setEmailNotify(false);
                    setSMSEnabled(remindPeople);
                    performAction(remindPeople);
                }

            } else
                makeToast(getContext(), getString(R.string.no_network));

        }
    }

    /**
     * Resets mobileNotify and then sets it from the SMS box, so the flag always matches the box.
     */
    private void setSMSEnabled(RemindPeople remindPeople) {
        remindPeople.setMobileNotify(false);
        if (fragmentAddRemindPeopleBinding.checkSms.isChecked())
            remindPeople.setMobileNotify(true);
    }

    /**
     * Sends the built record. The first switch decides the categories when the category section
     * was not shown, and the second switch picks the request.
     */
    private void performAction(RemindPeople remindPeople) {
        // Without the category section, the ticked labels are discarded: an add sends the single
        // label "Others", and an edit keeps the categories of the record being edited.
        if (!validateCategory) {
            mItems.clear();
            switch (val) {
                case "add_people_ledger":   //ledger
                case "0":
                    mItems.add("Others");
                    remindPeople.setCategory(mItems);

                    break;
                case "edit_people_ledger":
                    remindPeople.setCategory(AddRemindPeople.remindPeople.getCategory());
                    break;
            }
        }

        // The add calls pass the stored customer id; the edit call passes the id of the record
        // given to newInstance instead. Any op value other than the three listed sends no request.
        String customerId = SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id");
        switch (val) {
            case "add_people_ledger":   //ledger
                getViewModel().addPeopleToRemind(remindPeople, this, customerId);
                break;
            case "0":
                mItems.clear();
                mItems.add("Others");
                remindPeople.setCategory(mItems);
                getViewModel().addPeopleToRemind(remindPeople, this, customerId);
                break;
            case "edit_people_ledger":
                getViewModel().editPeople(remindPeople, this, AddRemindPeople.remindPeople.getId());
                break;
        }
    }

    /**
     * ViewModelProviders scopes the view model to this fragment, so every call returns the same
     * instance while the fragment lives.
     */
    @Override
    public AddRemindPeopleViewModel getViewModel() {
        return ViewModelProviders.of(this).get(AddRemindPeopleViewModel.class);
    }

    /**
     * Expects arguments written by newInstance. val is compared with equals below, so a missing
     * "op" would fail at that point.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Statics are refreshed from the arguments here, so the later methods see this fragment's
        // own values.
        val = getArguments().getString("op");
        remindPeople = (RemindPeople) getArguments().getSerializable("remindPeople");
        categoryId = getArguments().getString("device");
        navigationId = getArguments().getString("navigation");
        view.findViewById(R.id.button_create).setOnClickListener(this);
        fragmentAddRemindPeopleBinding = getViewDataBinding();

        fragmentAddRemindPeopleBinding.pinCode.setOnClickListener(v -> openDialCodeSelector());

        // Ledger navigation shows the category checkboxes and makes picking one of them required.
        if ("ledger".equals(navigationId)) {
            fragmentAddRemindPeopleBinding.llCategory.setVisibility(View.VISIBLE);
            validateCategory = true;
        } else {
            fragmentAddRemindPeopleBinding.llCategory.setVisibility(View.GONE);
            validateCategory = false;
        }
        // The free-text category input is shown only for the two ledger operations.
        if (val.equals("add_people_ledger") || (val.equals("edit_people_ledger"))) {
            fragmentAddRemindPeopleBinding.textInputCategory.setVisibility(View.VISIBLE);
        } else
            fragmentAddRemindPeopleBinding.textInputCategory.setVisibility(View.GONE);

        // Listeners are registered before the pre-fill on purpose. Ticking a box during the
        // pre-fill fires its listener, which colours the box and adds its label; the pre-fill
        // methods guard against adding that label twice.
        setVehicleInsuranceListener();
        setSMSAndEmailListener();
        // An existing record means edit mode with its data filled in; otherwise only the preset
        // category from the "device" argument is ticked.
        if (remindPeople != null) {
            appendData();
        } else {


            setSelections(categoryId);
        }

    }

    /**
     * Turning off focus and hiding the keyboard keep the field from opening a soft keyboard.
     * Request code 101 is matched in onActivityResult.
     */
    private void openDialCodeSelector() {
        fragmentAddRemindPeopleBinding.pinCode.setFocusable(false);
        CommonUtils.hideKeyboard(getActivity());
        Intent intent = new Intent(getContext(), CountryListActivity.class);
        startActivityForResult(intent, 101);
    }

    /**
     * Email and mobile are stored encrypted, so they are decrypted for display, mirroring the
     * encrypt calls in validateNotificationType.
     */
    private void appendData() {
        toolbarTitle = "Edit People";
        fragmentAddRemindPeopleBinding.etPersonName.setText(remindPeople.getName());
        fragmentAddRemindPeopleBinding.etEmail.setText(CommonUtils.getDecrypteddData(remindPeople.getEmail()));
        fragmentAddRemindPeopleBinding.mobNum.setText(CommonUtils.getDecrypteddData(remindPeople.getMobileNumber()));

        setSelectedCategories(remindPeople.getCategory());

        // Text colour is set directly in both states instead of relying on the listener, which
        // fires only when the checked state actually changes.
        if (remindPeople.getEmailNotify()) {
            fragmentAddRemindPeopleBinding.checkEmail.setChecked(remindPeople.getEmailNotify());
            fragmentAddRemindPeopleBinding.checkEmail.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            fragmentAddRemindPeopleBinding.checkEmail.setChecked(false);
            fragmentAddRemindPeopleBinding.checkEmail.setTextColor(getResources().getColor(R.color.text_color));
        }
        if (remindPeople.getMobileNotify()) {
            fragmentAddRemindPeopleBinding.checkSms.setChecked(remindPeople.getMobileNotify());
            fragmentAddRemindPeopleBinding.checkSms.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            fragmentAddRemindPeopleBinding.checkSms.setChecked(false);
            fragmentAddRemindPeopleBinding.checkSms.setTextColor(getResources().getColor(R.color.text_color));
        }
        fragmentAddRemindPeopleBinding.pinCode.setText(remindPeople.getCountryCode());


    }

    /**
     * Maps the one preset label to its checkbox, comparing without regard to case. For example,
     * "custom title" ticks the Others box and records the others label, while an unknown label
     * ticks nothing and leaves mItems empty.
     */
    private void setSelections(String category) {
        mItems.clear();
        if (getString(R.string.vehicle_insurance).equalsIgnoreCase(category)) {
            fragmentAddRemindPeopleBinding.checkVehicleInsurance.setChecked(true);
            fragmentAddRemindPeopleBinding.checkVehicleInsurance.setTextColor(getResources().getColor(R.color.colorPrimary));
            // setChecked above already ran the listener, which added this label, so the contains
            // check keeps the list free of a second copy.
            if (!mItems.contains(getString(R.string.vehicle_insurance))) mItems.add(getString(R.string.vehicle_insurance));
        } else if (getString(R.string.permit).equalsIgnoreCase(category)) {
            fragmentAddRemindPeopleBinding.checkPermit.setChecked(true);
            fragmentAddRemindPeopleBinding.checkPermit.setTextColor(getResources().getColor(R.color.colorPrimary));
            if (!mItems.contains(getString(R.string.permit))) mItems.add(getString(R.string.permit));
        } else if (getString(R.string.pollution_control).equalsIgnoreCase(category)) {
            fragmentAddRemindPeopleBinding.checkPollutionControl.setChecked(true);
            if (!mItems.contains(getString(R.string.pollution_control))) mItems.add(getString(R.string.pollution_control));
            fragmentAddRemindPeopleBinding.checkPollutionControl.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (getString(R.string.others).equalsIgnoreCase(category)) {
            fragmentAddRemindPeopleBinding.checkOthers.setChecked(true);
            if (!mItems.contains(getString(R.string.others))) mItems.add(getString(R.string.others));
            fragmentAddRemindPeopleBinding.checkOthers.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        else if ("Custom Title".equalsIgnoreCase(category)) {
            fragmentAddRemindPeopleBinding.checkOthers.setChecked(true);
            fragmentAddRemindPeopleBinding.checkOthers.setTextColor(getResources().getColor(R.color.colorPrimary));
            if (!mItems.contains(getString(R.string.others))) mItems.add(getString(R.string.others));
        }
    }


    /**
     * Keeps mItems in step with the four category boxes: ticking a box adds its string resource
     * label and colours it, and unticking removes the label and restores text_color.
     */
    private void setVehicleInsuranceListener() {
        fragmentAddRemindPeopleBinding.checkVehicleInsurance.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                fragmentAddRemindPeopleBinding.checkVehicleInsurance.setTextColor(getResources().getColor(R.color.colorPrimary));
                mItems.add(getString(R.string.vehicle_insurance));
            } else {
                fragmentAddRemindPeopleBinding.checkVehicleInsurance.setTextColor(getResources().getColor(R.color.text_color));
                mItems.remove(getString(R.string.vehicle_insurance));
            }
        });

        fragmentAddRemindPeopleBinding.checkPermit.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                fragmentAddRemindPeopleBinding.checkPermit.setTextColor(getResources().getColor(R.color.colorPrimary));
                mItems.add(getString(R.string.permit));
            } else {
                mItems.remove(getString(R.string.permit));
                fragmentAddRemindPeopleBinding.checkPermit.setTextColor(getResources().getColor(R.color.text_color));
            }
        });

        fragmentAddRemindPeopleBinding.checkPollutionControl.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                fragmentAddRemindPeopleBinding.checkPollutionControl.setTextColor(getResources().getColor(R.color.colorPrimary));
                mItems.add(getString(R.string.pollution_control));
            } else {
                fragmentAddRemindPeopleBinding.checkPollutionControl.setTextColor(getResources().getColor(R.color.text_color));
                mItems.remove(getString(R.string.pollution_control));
            }
        });

        fragmentAddRemindPeopleBinding.checkOthers.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                fragmentAddRemindPeopleBinding.checkOthers.setTextColor(getResources().getColor(R.color.colorPrimary));
                mItems.add(getString(R.string.others));
            } else {
                fragmentAddRemindPeopleBinding.checkOthers.setTextColor(getResources().getColor(R.color.text_color));
                mItems.remove(getString(R.string.others));
            }
        });

    }

    /**
     * These listeners only recolour the boxes; the checked state itself is read when the request
     * is built.
     */
    private void setSMSAndEmailListener() {

        fragmentAddRemindPeopleBinding.checkSms.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                fragmentAddRemindPeopleBinding.checkSms.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                fragmentAddRemindPeopleBinding.checkSms.setTextColor(getResources().getColor(R.color.text_color));
            }
        });
        fragmentAddRemindPeopleBinding.checkEmail.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                fragmentAddRemindPeopleBinding.checkEmail.setTextColor(getResources().getColor(R.color.colorPrimary));

            } else {
                fragmentAddRemindPeopleBinding.checkEmail.setTextColor(getResources().getColor(R.color.text_color));
            }
        });
    }

    /**
     * Ticks each saved category and then locks it: disabled, greyed and drawn with the grey check
     * icon, so saved categories cannot be removed in edit mode. Labels that match no box are
     * ignored.
     */
    private void setSelectedCategories(List<String> category) {
        mItems.clear();
        for (String s : category) {
            if (getString(R.string.vehicle_insurance).equalsIgnoreCase(s)) {
                fragmentAddRemindPeopleBinding.checkVehicleInsurance.setChecked(true);
                // Only the vehicle insurance box is also made non-clickable; the others rely on
                // setEnabled(false) alone.
                fragmentAddRemindPeopleBinding.checkVehicleInsurance.setEnabled(false);
                fragmentAddRemindPeopleBinding.checkVehicleInsurance.setClickable(false);
                // The grey colour is set after setChecked, so it overrides the colorPrimary that
                // the listener applied.
                fragmentAddRemindPeopleBinding.checkVehicleInsurance.setTextColor(getResources().getColor(R.color.text_color_light));
                fragmentAddRemindPeopleBinding.checkVehicleInsurance.setButtonDrawable(R.drawable.ic_check_grey);
                if (!mItems.contains(getString(R.string.vehicle_insurance))) mItems.add(getString(R.string.vehicle_insurance));

            } else if (getString(R.string.permit).equalsIgnoreCase(s)) {
                fragmentAddRemindPeopleBinding.checkPermit.setChecked(true);
                fragmentAddRemindPeopleBinding.checkPermit.setEnabled(false);
                fragmentAddRemindPeopleBinding.checkPermit.setTextColor(getResources().getColor(R.color.text_color_light));
                if (!mItems.contains(getString(R.string.permit))) mItems.add(getString(R.string.permit));
                fragmentAddRemindPeopleBinding.checkPermit.setButtonDrawable(R.drawable.ic_check_grey);
            } else if (getString(R.string.pollution_control).equalsIgnoreCase(s)) {
                fragmentAddRemindPeopleBinding.checkPollutionControl.setChecked(true);
                fragmentAddRemindPeopleBinding.checkPollutionControl.setEnabled(false);
                if (!mItems.contains(getString(R.string.pollution_control))) mItems.add(getString(R.string.pollution_control));
                fragmentAddRemindPeopleBinding.checkPollutionControl.setTextColor(getResources().getColor(R.color.text_color_light));
                fragmentAddRemindPeopleBinding.checkPollutionControl.setButtonDrawable(R.drawable.ic_check_grey);

            } else if (getString(R.string.others).equalsIgnoreCase(s)) {
                fragmentAddRemindPeopleBinding.checkOthers.setChecked(true);
                fragmentAddRemindPeopleBinding.checkOthers.setEnabled(false);
                if (!mItems.contains(getString(R.string.others))) mItems.add(getString(R.string.others));
                fragmentAddRemindPeopleBinding.checkOthers.setTextColor(getResources().getColor(R.color.text_color_light));
                fragmentAddRemindPeopleBinding.checkOthers.setButtonDrawable(R.drawable.ic_check_grey);
            }
        }

    }


    /**
     * Returns "Add People" until appendData runs for an existing record.
     */
    public String getTitle() {
        return toolbarTitle;
    }

    @Override
    public void onDialogOkPressed() {

    }



    @Override
    public void onClosePressed() {

    }


    /**
     * Shows the free-text category input and hides textCategory; after this, validateCategory no
     * longer checks the custom category text.
     */
    @Override
    public void itemSelected(String data, String option, int position) {
        fragmentAddRemindPeopleBinding.textInputCategory.setVisibility(View.VISIBLE);
        fragmentAddRemindPeopleBinding.textCategory.setVisibility(View.GONE);
    }



    /**
     * Accepts only a result with code 100 for request 101 from openDialCodeSelector, and copies
     * its "dialerCode" extra into pinCode; any other pair is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100 && requestCode == 101) {
            String dialCode = data.getStringExtra("dialerCode");
            fragmentAddRemindPeopleBinding.pinCode.setText(dialCode);
        }
    }

    /**
     * Skipped when the fragment is no longer attached to an activity. Otherwise the body is read
     * as a RemindPeopleModel, its message is shown, and the back stack is popped to leave the
     * form.
     */
    @Override
    public <T> void onResponseReceived(Response<T> response, String tag) {
        if (getActivity() != null) {
            RemindPeopleModel remindPeopleModel = (RemindPeopleModel) response.body();
            makeToast(getContext(), remindPeopleModel.getMessage());
            getFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * Picks the toast by searching the throwable's message, and the "time" test comes first. For
     * example, a message like "connect timed out" shows the timeout text, not the
     * unreachable-server text.
     */
    @Override
    public void onErrorResponse(Throwable t, String tag) {
        String message = t.getMessage();
        if (message != null && message.contains("time")) {
            makeToast(getContext(), getString(R.string.time_out));
        } else if (message != null && message.contains("connect")) {
            makeToast(getContext(), getString(R.string.error_server_unreachable));
        } else {
            makeToast(getContext(), getString(R.string.something_went_wrong));
        }
    }

    /**
     * A 500 shows the generic error; for any other code the tag string itself is shown as the
     * message.
     */
    @Override
    public void onFailureCase(String tag, int errorCode) {
        if (errorCode == 500) {
            makeToast(getContext(), getString(R.string.something_went_wrong));
        } else {
            makeToast(getContext(), tag);
        }
    }

}
