/*
 * Builds the fleet filter screen. It loads vehicle types, then labels, then emission types in a
 * chain of network calls, and turns the results into checkbox rows and a list of radio buttons.
 * Each step of the chain is started from onResponseReceived when the previous reply arrives. The
 * selections live in the fields vehicleChecked, labelChecked, manufacture and emissionType. On
 * Apply they are packed into a new MyFleetFilterModel and handed to MyFleetActivity. A previous
 * selection is passed in through newInstance before the fragment is created and is read back in
 * onViewCreated.
 */
package com.torvirel.mymtb.mkahome.myfleet;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentFilterMyfleetBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.network.VehicleTypeModel;
import com.torvirel.mymtb.utility.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Receives network replies through IBaseResponse, and receives taps on the emission radio buttons
 * through View.OnClickListener.
 */
public class FilterMyFleetFragment extends BaseFragment<FilterViewModel, FragmentFilterMyfleetBinding> implements IBaseResponse, View.OnClickListener {

    private FragmentFilterMyfleetBinding filterFleetBinding;
    private List<VehicleTypeModel.VehicleData> vehicleData;
    private List<LabelData> labelData;
    private List<VehicleTypeModel.VehicleData> emissionData;
    private TextView errorText;
    private ImageView errorImage;
    private LinearLayout llErrorView;
    /**
     * Static, so every instance reads whatever the latest newInstance call stored. Null means no
     * previous filter, so nothing is preselected.
     */
    private static MyFleetFilterModel mFleetFilterModel;
    /**
     * Holds vehicle type names, while labelChecked below holds label ids. The restore code, the
     * checkbox preselect code and the tap handlers all rely on this difference.
     */
    private List<String> vehicleChecked = new ArrayList<>();
    private List<String> labelChecked = new ArrayList<>();
    /**
     * Holds the emission value sent on Apply. It stays null until addRadioButtons runs with a
     * non-empty list.
     */
    private String emissionType;
    /**
     * Holds the emission name restored from the previous filter. addRadioButtons uses it only to
     * preselect a button.
     */
    private String selectedEmissionType;
    /**
     * Starts at "All" and is overwritten by the restored warranty value, by the radio group
     * listener, and by reset.
     */
    private String manufacture = "All";

    /**
     * Stores the model in the static field before the instance exists, so onViewCreated can find
     * it.
     */
    public static FilterMyFleetFragment newInstance(MyFleetFilterModel fleetFilterModel) {
        mFleetFilterModel = fleetFilterModel;
        return new FilterMyFleetFragment();
    }

    /**
     * Works as a small state machine keyed on methodName: vehicle_type leads to a label request,
     * get_label_list leads to an emission request, and get_emission_list leads to setValues. The
     * lists are therefore all non-null before any rows are built. The loader is hidden only at the
     * last step. Every reply hides the error page first.
     */
    @Override
    public <T> void onResponseReceived(Response<T> response, String methodName) {
        llErrorView.setVisibility(View.GONE);
        if (methodName.equals("vehicle_type")) {
            // When the network drops after the vehicle reply, the chain stops here. vehicleData is
            // not stored and no label request is made.
            if (isNetworkConnected()) {
                getViewModel().getLabelList("get_label_list", this);
                vehicleData = ((VehicleTypeModel) response.body()).getData();
            } else {
                showErrorMessage(R.drawable.ic_no_network, getString(R.string.no_network));
            }
        } else if (methodName.equals("get_label_list")) {
            labelData = ((LabelModel) response.body()).getData();
            getViewModel().getEmissionList("get_emission_list", this);
        } else if (methodName.equals("get_emission_list")) {
            ((MyFleetActivity) getActivity()).showLoader(false);
            emissionData = ((VehicleTypeModel) response.body()).getData();
            setValues();
        }
    }

    @Override
    public FilterViewModel getViewModel() {
        // Asks ViewModelProviders for a FilterViewModel scoped to this fragment. Repeated calls to
        // getViewModel reuse that scoped instance rather than creating a new one each time.
        return ViewModelProviders.of(this).get(FilterViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_myfleet;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    /**
     * Wires the close, apply, retry and reset buttons. It restores the previous selection and
     * starts loading. It also installs the expand and collapse toggles for each filter section.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        filterFleetBinding = getViewDataBinding();
        ImageView ivFilterClose = view.findViewById(R.id.ic_close);
        ivFilterClose.setOnClickListener(view13 -> getActivity().onBackPressed());
        view.findViewById(R.id.btn_apply).setOnClickListener(view12 -> applyFilter());
        view.findViewById(R.id.btn_try_again).setOnClickListener(view1 -> getVehicleList());
        errorText = view.findViewById(R.id.error_text);
        errorImage = view.findViewById(R.id.error_image);
        llErrorView = view.findViewById(R.id.error_page);
        // Restore the previous selection. Labels are kept by id and vehicle types by name. A stored
        // warranty value is kept for Apply and its radio is preselected, and any unknown value
        // shows as "All".
        if (mFleetFilterModel != null) {
            labelChecked.addAll(mFleetFilterModel.getLabels());
            vehicleChecked.addAll(mFleetFilterModel.getVehicleTypeName());
            selectedEmissionType = mFleetFilterModel.getEmissionType();
            // With a null warranty value, manufacture keeps "All" and no radio is checked from
            // code.
            if (mFleetFilterModel.getManufactureWarranty() != null) {
                manufacture = mFleetFilterModel.getManufactureWarranty();
                if ("Under Warranty".equals(mFleetFilterModel.getManufactureWarranty())) {
                    filterFleetBinding.edUnderWarranty.setChecked(true);
                    filterFleetBinding.edUnderWarranty.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else if ("Non Warranty".equals(mFleetFilterModel.getManufactureWarranty())) {
                    filterFleetBinding.edNonWarranty.setChecked(true);
                    filterFleetBinding.edNonWarranty.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    filterFleetBinding.rbAll.setChecked(true);
                    filterFleetBinding.rbAll.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        }
        // Starts the request chain. The retry button on the error page calls the same method.
        getVehicleList();
        filterFleetBinding.btnReset.setOnClickListener(view16 -> resetCheckedList());
        // The listener is attached only after the restore block above. The programmatic checks
        // during restore do not reach it, which is why restore sets the colours itself. The
        // button's visible text becomes the stored value. For example, tapping "Non Warranty"
        // stores that string, colours that button primary and greys the other two.
        filterFleetBinding.rgManufacture.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            manufacture = ((RadioButton) view.findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString();
            if ("Under Warranty".equals(manufacture)) {
                filterFleetBinding.rbAll.setTextColor(getResources().getColor(R.color.text_black_light));
                filterFleetBinding.edNonWarranty.setTextColor(getResources().getColor(R.color.text_black_light));
                filterFleetBinding.edUnderWarranty.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else if ("Non Warranty".equals(manufacture)) {
                filterFleetBinding.rbAll.setTextColor(getResources().getColor(R.color.text_black_light));
                filterFleetBinding.edUnderWarranty.setTextColor(getResources().getColor(R.color.text_black_light));
                filterFleetBinding.edNonWarranty.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                filterFleetBinding.rbAll.setTextColor(getResources().getColor(R.color.colorPrimary));
                filterFleetBinding.edUnderWarranty.setTextColor(getResources().getColor(R.color.text_black_light));
                filterFleetBinding.edNonWarranty.setTextColor(getResources().getColor(R.color.text_black_light));
            }
        });
        // The section counts as open when either the list or the "no vehicles" text is showing,
        // and collapsing hides both. On opening, an empty list shows the text instead of
        // expanding.
        filterFleetBinding.rlVehicleSelect.setOnClickListener(view15 -> {
            if (filterFleetBinding.llVehicleCheckList.getVisibility() == View.VISIBLE || filterFleetBinding.tvNoVehicle.getVisibility() == View.VISIBLE) {
                CommonUtils.rotateDownwards(filterFleetBinding.imageArrowVehicle);
                filterFleetBinding.tvNoVehicle.setVisibility(View.GONE);
                CommonUtils.collapse(filterFleetBinding.llVehicleCheckList);
            } else {
                CommonUtils.rotateUpwards(filterFleetBinding.imageArrowVehicle);
                if (vehicleData.isEmpty()) {
                    filterFleetBinding.tvNoVehicle.setVisibility(View.VISIBLE);
                } else {
                    filterFleetBinding.tvNoVehicle.setVisibility(View.GONE);
                    CommonUtils.expand(filterFleetBinding.llVehicleCheckList);
                }
            }
        });
        // The warranty group always has its three options, so this toggle has no empty case.
        filterFleetBinding.rlManufactureWarranty.setOnClickListener(view14 -> {
            if (filterFleetBinding.rgManufacture.getVisibility() == View.VISIBLE) {
                CommonUtils.rotateDownwards(filterFleetBinding.imageArrowWarranty);
                CommonUtils.collapse(filterFleetBinding.rgManufacture);
            } else {
                CommonUtils.expand(filterFleetBinding.rgManufacture);
                CommonUtils.rotateUpwards(filterFleetBinding.imageArrowWarranty);
            }
        });
        // Works like the vehicle toggle, using labelData and the "no label" text.
        filterFleetBinding.rlLabel.setOnClickListener(view13 -> {
            if (filterFleetBinding.llCheckListLabels.getVisibility() == View.VISIBLE || filterFleetBinding.tvNoLabel.getVisibility() == View.VISIBLE) {
                filterFleetBinding.tvNoLabel.setVisibility(View.GONE);
                CommonUtils.rotateDownwards(filterFleetBinding.imageArrowLabel);
                CommonUtils.collapse(filterFleetBinding.llCheckListLabels);
            } else {
                CommonUtils.rotateUpwards(filterFleetBinding.imageArrowLabel);
                if (labelData.isEmpty()) {
                    filterFleetBinding.tvNoLabel.setVisibility(View.VISIBLE);
                } else {
                    filterFleetBinding.tvNoLabel.setVisibility(View.GONE);
                    CommonUtils.expand(filterFleetBinding.llCheckListLabels);
                }
            }
        });
        // Works like the vehicle toggle, using emissionData and the "no emission type" text.
        filterFleetBinding.rlEmissionSelect.setOnClickListener(view12 -> {
            if (filterFleetBinding.rbEmissionTypeList.getVisibility() == View.VISIBLE || filterFleetBinding.tvNoEmissionType.getVisibility() == View.VISIBLE) {
                filterFleetBinding.tvNoEmissionType.setVisibility(View.GONE);
                CommonUtils.rotateDownwards(filterFleetBinding.imageArrowEmissionType);
                CommonUtils.collapse(filterFleetBinding.rbEmissionTypeList);
            } else {
                CommonUtils.rotateUpwards(filterFleetBinding.imageArrowEmissionType);
                if (emissionData.isEmpty()) {
                    filterFleetBinding.tvNoEmissionType.setVisibility(View.VISIBLE);
                } else {
                    filterFleetBinding.tvNoEmissionType.setVisibility(View.GONE);
                    CommonUtils.expand(filterFleetBinding.rbEmissionTypeList);
                }
            }
        });
    }

    /**
     * Picks the error message by searching the exception text. "timed out" is checked first, so a
     * message like "connect timed out" shows the timeout text and not the unreachable text. A null
     * message falls through to the generic error.
     */
    @Override
    public void onErrorResponse(Throwable t, String methodName) {
        String message = t.getMessage();
        ((MyFleetActivity) getActivity()).showLoader(false);
        if(message != null && message.contains("timed out")){
            showErrorMessage(R.drawable.ic_no_network, getString(R.string.time_out));
        }else if(message != null && message.contains("connect")){
            showErrorMessage(R.drawable.ic_no_network, getString(R.string.error_server_unreachable));
        }else {
            showErrorMessage(R.drawable.ic_something_went_wrong, getString(R.string.no_records_found));
        }

    }

    @Override
    public void onFailureCase(String methodName, int responseCode) {
        ((MyFleetActivity) getActivity()).showLoader(false);
        showErrorMessage(R.drawable.ic_something_went_wrong, getString(R.string.no_records_found));
    }

    @Override
    public void onDetach() {
        // Hides the loader so that a loader turned on by getVehicleList does not stay on if the
        // fragment leaves before the chain finishes.
        super.onDetach();
        ((MyFleetActivity)getActivity()).showLoader(false);
    }

    /**
     * Builds a fresh model from the current selection fields. The activity receives the model
     * before onBackPressed removes this screen. When emission types never loaded, emissionType is
     * still null here.
     */
    private void applyFilter() {
        MyFleetFilterModel myFleetFilterModel = new MyFleetFilterModel();
        myFleetFilterModel.setLabels(labelChecked);
        myFleetFilterModel.setVehicleTypeName(vehicleChecked);
        myFleetFilterModel.setManufactureWarranty(manufacture);
        myFleetFilterModel.setEmissionType(emissionType);
        if (getActivity() != null) {
            ((MyFleetActivity) getActivity()).setFilterData(myFleetFilterModel);
            getActivity().onBackPressed();
        }
    }

    /**
     * Offline, it shows the no-network page and sends no request, so the loader is never turned
     * on.
     */
    private void getVehicleList() {
        if (isNetworkConnected()) {
            ((MyFleetActivity)getActivity()).showLoader(true);
            getViewModel().getVehicleType("vehicle_type", this);
        } else {
            showErrorMessage(R.drawable.ic_no_network, getString(R.string.no_network));
        }
    }

    /**
     * The selection lists are cleared before the rows are rebuilt, so every box comes back
     * unchecked. The preselected emission type is cleared before addRadioButtons,
     * so "All" ends up selected.
     */
    private void resetCheckedList() {
        labelChecked.clear();
        vehicleChecked.clear();
        // Removes the old rows before setLabelCheckList and setVehicleCheckList add new ones, so
        // the rows are not doubled. addRadioButtons clears its own group.
        filterFleetBinding.llVehicleCheckList.removeAllViews();
        filterFleetBinding.llCheckListLabels.removeAllViews();
        filterFleetBinding.rbAll.setChecked(true);
        filterFleetBinding.edUnderWarranty.setTextColor(getResources().getColor(R.color.text_black_light));
        filterFleetBinding.edNonWarranty.setTextColor(getResources().getColor(R.color.text_black_light));
        filterFleetBinding.rbAll.setTextColor(getResources().getColor(R.color.colorPrimary));
        selectedEmissionType = null;
        manufacture = "All";
        setLabelCheckList();
        setVehicleCheckList();
        addRadioButtons();
    }

    /**
     * The error page stays visible until the next reply reaches onResponseReceived.
     */
    private void showErrorMessage(int image, String message) {
        llErrorView.setVisibility(View.VISIBLE);
        errorImage.setImageResource(image);
        errorText.setText(message);
    }

    /**
     * Called only once all three lists have arrived.
     */
    private void setValues() {
        setLabelCheckList();
        setVehicleCheckList();
        addRadioButtons();
    }

    /**
     * Gives each row and checkbox the position i as its view id. The lambda captures i so a tap
     * can look up labelData.get(i). For example, the third label gets id 2.
     */
    private void setLabelCheckList() {
        for (int i = 0; i < labelData.size(); i++) {
            TableRow ll = new TableRow(getContext());
            ll.setId(i);
            ll.setLayoutParams(new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, /*Width*/
                    RadioGroup.LayoutParams.WRAP_CONTENT)); /*Height*/

            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setId(i);
            checkBox.setButtonDrawable(R.drawable.custom_checkbox);
            checkBox.setPadding(15, 15, 20, 15);
            checkBox.setText(labelData.get(i).getName());
            checkBox.setTextSize(15);
            // Preselects the box before the change listener is attached, so the restored state is
            // not recorded as a new tap.
            labelSetCheckBox(checkBox, i);
            int id = i;
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // only react to user taps, not to programmatic changes
                if (checkBox.isPressed()) {
                    labelClickListener(isChecked, checkBox, id);
                }
            });
            ll.addView(checkBox);
            filterFleetBinding.llCheckListLabels.addView(ll);
        }
    }

    /**
     * Rebuilds the emission group with "All" first and one button per type after it. emissionType
     * is reset to "All" and then replaced by the restored name if that name is in the list. For
     * example, with three types they get ids 0, 1 and 2, and "All" gets id 3. With an empty list,
     * the group is hidden and the empty text is shown instead.
     */
    private void addRadioButtons() {
        if (!emissionData.isEmpty()) {
            emissionType = "All";
            filterFleetBinding.rbEmissionTypeList.removeAllViews();
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 20);
            filterFleetBinding.rbEmissionTypeList.setOrientation(LinearLayout.VERTICAL);
            // the "All" option uses the id one past the last emission index
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setId(emissionData.size());
            radioButton.setText("All");
            radioButton.setOnClickListener(this);
            radioButton.setButtonDrawable(getResources().getDrawable(R.drawable.custom_radio_button));
            radioButton.setLayoutParams(layoutParams);
            radioButton.setPadding(30, 0, 0, 0);
            radioButton.setChecked(true);
            radioButton.setTextColor(getResources().getColor(R.color.colorPrimary));
            radioButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    radioButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    radioButton.setTextColor(getResources().getColor(R.color.text_black_light));
                }
            });
            filterFleetBinding.rbEmissionTypeList.addView(radioButton);

            for (int i = 0; i < emissionData.size(); i++) {
                RadioButton emissionButton = new RadioButton(getContext());
                emissionButton.setId(i);
                emissionButton.setText(emissionData.get(i).getName());
                emissionButton.setOnClickListener(this);
                emissionButton.setButtonDrawable(getResources().getDrawable(R.drawable.custom_radio_button));
                emissionButton.setLayoutParams(layoutParams);
                emissionButton.setPadding(30, 0, 0, 0);
                emissionButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    if (isChecked) {
                        emissionButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        emissionButton.setTextColor(getResources().getColor(R.color.text_black_light));
                    }
                });
                // Matches by name. An unknown restored name leaves "All" as the value.
                if (selectedEmissionType != null && selectedEmissionType.equals(emissionData.get(i).getName())) {
                    emissionButton.setChecked(true);
                    emissionType = emissionData.get(i).getName();
                }
                filterFleetBinding.rbEmissionTypeList.addView(emissionButton);
            }
        } else {
            filterFleetBinding.rbEmissionTypeList.setVisibility(View.GONE);
            filterFleetBinding.tvNoEmissionType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the emission radio buttons register this listener, so a view id is either an index into
     * emissionData or the "All" id. For example, with three types, id 3 sets "All" and id 1 sets
     * the name of emissionData.get(1).
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == emissionData.size()) {
            emissionType = "All";
        } else {
            emissionType = emissionData.get(view.getId()).getName();
        }
    }

    /**
     * Builds the vehicle rows in the same way as setLabelCheckList, but the preselect and the tap
     * handlers compare by vehicle name.
     */
    private void setVehicleCheckList() {
        for (int i = 0; i < vehicleData.size(); i++) {
            TableRow tableLayout = new TableRow(getContext());
            tableLayout.setId(i);
            tableLayout.setLayoutParams(new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, /*Width*/
                    RadioGroup.LayoutParams.WRAP_CONTENT)); /*Height*/
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setId(i);
            checkBox.setButtonDrawable(R.drawable.custom_checkbox);
            checkBox.setPadding(15, 15, 20, 15);
            checkBox.setText(vehicleData.get(i).getName());
            checkBox.setTextSize(15);
            setVehicleCheckBoxChecked(checkBox, i);
            int id = i;
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // only react to user taps, not to programmatic changes
                if (checkBox.isPressed()) {
                    vehicleClickListner(id, isChecked, checkBox);
                }
            });
            tableLayout.addView(checkBox);
            filterFleetBinding.llVehicleCheckList.addView(tableLayout);
        }
    }

    /**
     * Compares the stored ids with this label's id and checks and colours the box on a match. With
     * nothing selected, the box is explicitly unchecked and greyed.
     */
    private void labelSetCheckBox(CheckBox checkBox, int i) {
        if (!labelChecked.isEmpty()) {
            for (int j = 0; j < labelChecked.size(); j++) {
                if (labelChecked.get(j).equals(labelData.get(i).getId())) {
                    checkBox.setChecked(true);
                    checkBox.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        } else {
            checkBox.setTextColor(getResources().getColor(R.color.text_black_light));
            checkBox.setChecked(false);
        }
    }

    /**
     * A check appends the label id. An uncheck removes entries equal to this label's id and greys
     * the text.
     */
    private void labelClickListener(boolean isChecked, CheckBox checkBox, int i) {
        if (isChecked) {
            labelChecked.add(labelData.get(i).getId());
            checkBox.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            for (int p = 0; p < labelChecked.size(); p++) {
                if (labelChecked.get(p).equals(labelData.get(i).getId())) {
                    labelChecked.remove(p);
                    checkBox.setTextColor(getResources().getColor(R.color.text_black_light));
                }
            }
        }
    }

    /**
     * Same as labelSetCheckBox, but matches vehicleChecked against the vehicle type name.
     */
    private void setVehicleCheckBoxChecked(CheckBox checkBox, int i) {
        if (!vehicleChecked.isEmpty()) {
            for (int j = 0; j < vehicleChecked.size(); j++) {
                if (vehicleChecked.get(j).equals(vehicleData.get(i).getName())) {
                    checkBox.setChecked(true);
                    checkBox.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        } else {
            checkBox.setTextColor(getResources().getColor(R.color.text_black_light));
            checkBox.setChecked(false);
        }
    }

    /**
     * A check appends the vehicle type name. An uncheck removes entries equal to that name and
     * greys the box.
     */
    private void vehicleClickListner(int i, boolean isChecked, CheckBox checkBox) {
        if (isChecked) {
            vehicleChecked.add(vehicleData.get(i).getName());
            checkBox.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            for (int p = 0; p < vehicleChecked.size(); p++) {
                if (vehicleChecked.get(p).equals(vehicleData.get(i).getName())) {
                    vehicleChecked.remove(p);
                    checkBox.setTextColor(getResources().getColor(R.color.text_black_light));
                }
            }
        }
    }
}
