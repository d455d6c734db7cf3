/*
 * Lets the user create a new vehicle expense or edit an existing one, then sends it to the server.
 * The expense to edit is passed in through newInstance and kept in a static field. On view
 * creation the form fills in, and the vehicle list is fetched through AddExpenseViewModle. The
 * response comes back to onResponseReceived, which builds the popup entries; picking an entry in
 * itemSelected records the vehicle id. On submit the form is checked, setData builds a fresh
 * ExpenseModel, and the view model is called to add or edit it. Either success response closes the
 * screen.
 */
package com.torvirel.mymtb.mkahome.myfleet.expense;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentAddExpenseBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.myfleet.VehicleDetail;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.DatePickerUtils;
import com.torvirel.mymtb.utility.ShowPopUpUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

public class AddExpenseFragment extends BaseFragment<AddExpenseViewModle, FragmentAddExpenseBinding> implements View.OnClickListener, DatePickerUtils.DatePickerInteraction, IBaseResponse, ShowPopUpUtil.OnDialogClickListener {

    /**
     * The expense being edited, or null for a new one. It is static, so it keeps whatever the last
     * newInstance call stored, and every instance of this fragment reads that same value.
     */
    private static ExpenseModel.Expense mExpenseModel;
    private FragmentAddExpenseBinding addExpenseBinding;
    private DatePickerUtils datePickerUtils;
    private AddExpenseViewModle addExpenseViewModal;
    private ShowPopUpUtil showPopUpUtil;
    /**
     * Decrypted registration numbers shown in the vehicle popup. Their order follows the server
     * list, minus entries whose registration number is empty.
     */
    private List<String> mVehicleList = new ArrayList<>();
    /**
     * Raw server vehicle list. itemSelected and setData search it to map a registration number to
     * a vehicle id.
     */
    private List<VehicleDetail> vehicleResponse;
    private List<Vehicle> vehicleList = new ArrayList<>();
    private TextView tvTitle;
    private ExpenseModel expenseModel = new ExpenseModel();
    /**
     * Empty until the user picks a vehicle in the popup. setData then falls back to the edited
     * expense's own vehicle id.
     */
    private String vehicleId = "";

    /**
     * The expense is not put into fragment arguments. It is only stored in the static field that
     * appendValues and submitForm read.
     */
    public static AddExpenseFragment newInstance(ExpenseModel.Expense model) {
        mExpenseModel = model;
        return new AddExpenseFragment();
    }


    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_expense;
    }

    @Override
    public AddExpenseViewModle getViewModel() {
        // Each call fetches the fragment-scoped view model and registers this fragment again as
        // its response listener. getVehicleList calls this method too, so the listener is set
        // before the request goes out.
        addExpenseViewModal = ViewModelProviders.of(this).get(AddExpenseViewModle.class);
        addExpenseViewModal.setResponseListener(this);
        return addExpenseViewModal;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addExpenseBinding = getViewDataBinding();
        datePickerUtils = new DatePickerUtils(getActivity(), this);
        tvTitle = view.findViewById(R.id.txt_tool);
        tvTitle.setText(getResources().getString(R.string.add_expense));
        showPopUpUtil = new ShowPopUpUtil(this);
        view.findViewById(R.id.iv_back).setOnClickListener(v -> getActivity().onBackPressed());
        // Today's date is written first so that a new expense has a default date; appendValues
        // overwrites it when editing.
        addExpenseBinding.edSelectDate.setText(getCurrentDate());
        addExpenseBinding.edSelectDate.setOnClickListener(this);
        addExpenseBinding.btnSubmit.setOnClickListener(this);
        addExpenseBinding.btnCancel.setOnClickListener(this);
        // Runs after the default date is set so that, in edit mode, the stored values replace the
        // defaults.
        appendValues();
        getVehicleList();
    }

    /**
     * Only acts in edit mode. It shows the decrypted registration number and clears the vehicle
     * field's hint so the hint does not overlap the text. It also converts the stored millisecond
     * date back to dd/MM/yyyy.
     */
    private void appendValues() {
        if (mExpenseModel != null) {
            tvTitle.setText(getResources().getString(R.string.edit_expense));
            addExpenseBinding.edSelectVehicle.setText(CommonUtils.getDecrypteddData(mExpenseModel.getVehicle().getRegistrationNumber()));
            addExpenseBinding.eiSelectVehicle.setHint("");
            addExpenseBinding.edDescription.setText(mExpenseModel.getTitle());
            addExpenseBinding.edAmount.setText(String.valueOf(mExpenseModel.getAmount()));
            addExpenseBinding.edSelectDate.setText(CommonUtils.getDate(mExpenseModel.getExpenseDate().longValue(), "dd/MM/yyyy"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
            case R.id.iv_back:
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                break;
            case R.id.btn_submit:
                submitForm();
                break;
            case R.id.ed_select_date:
                // The chosen date comes back through onDateSelected.
                datePickerUtils.showDateDialog(true, System.currentTimeMillis(), 0L, null, 0L);
                break;
            case R.id.ed_select_vehicle:
                if (v.getId() == R.id.ed_select_vehicle) {
                    // The popup only opens once the vehicle response has filled mVehicleList;
                    // until then a toast is shown instead.
                    if (!mVehicleList.isEmpty()) {
                        showPopUpUtil.showListPopup(getActivity(), mVehicleList);
                    } else {
                        makeToast(getContext(), "No Vehicle Available");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void submitForm() {
        if (validateForm()) {
            // The edit branch needs both an expense passed in and a non-empty id. Otherwise the
            // form is sent as a new expense.
            if (mExpenseModel != null && null != mExpenseModel && !mExpenseModel.getId().isEmpty()) {
                setData();
                addExpenseViewModal.editExpense("edit_expense", expenseModel.expense, mExpenseModel.getId());
            } else {
                setData();
                addExpenseViewModal.addExpenseList("add_expense", expenseModel.expense);
            }

        }
    }

    /**
     * Builds a new ExpenseModel on every submit, so nothing from an earlier attempt carries over.
     * The vehicle is looked up by vehicleId in vehicleResponse, and the first match fills both the
     * nested vehicle and its id. If no entry matches, the vehicle fields stay unset.
     */
    private void setData() {
        expenseModel = new ExpenseModel();
        if (vehicleId.isEmpty()) vehicleId = mExpenseModel.getVehicleId();
        for (int i = 0; vehicleResponse != null && i < vehicleResponse.size(); i++) {
            if (vehicleId.equals(vehicleResponse.get(i).getVehicleId())) {
                Vehicle model = new Vehicle();
                model.setMkaId(vehicleResponse.get(i).getMkaCustomerID());
                model.setRegistrationNumber(vehicleResponse.get(i).getRegistrationNumber());
                model.setVehicleId(vehicleResponse.get(i).getVehicleId());
                model.setVin(vehicleResponse.get(i).getVin());
                expenseModel.expense.setVehicle(model);
                expenseModel.expense.setVehicleId(model.getVehicleId());
                break;
            }
        }
        expenseModel.expense.setTitle(addExpenseBinding.edDescription.getText().toString());
        // The amount text must parse as a long. validateForm has already parsed it once in the
        // same way.
        expenseModel.expense.setAmount(Long.parseLong(addExpenseBinding.edAmount.getText().toString()));
        // Turns the dd/MM/yyyy text, for example 05/03/2024, back into milliseconds using the same
        // pattern that appendValues and getCurrentDate use.
        expenseModel.expense.setExpenseDate(CommonUtils.milliseconds(addExpenseBinding.edSelectDate.getText().toString(), "dd/MM/yyyy"));
        // The customer ids come from shared preferences, not from the form.
        expenseModel.expense.setMkaCustomerId(SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id"));
        expenseModel.expense.setCustomerId(SharedPreferenceManager.instance.getStringFromPreference("customer_id"));
    }

    @Override
    public void onDateSelected(String day, String month, String year, String dateValue) {
        // The date is stored as day/month/year text, which setData later parses with the
        // dd/MM/yyyy pattern.
        addExpenseBinding.edSelectDate.setText(day + "/" + month + "/" + year);
    }

    /**
     * Shows a no-network toast and returns early if there is no connection or the fragment has no
     * activity. In that case the vehicle field never gets its click listener, so the popup cannot
     * open.
     */
    private void getVehicleList() {
        if (!isNetworkConnected() || null == getActivity()) {
            makeToast(getContext(), getString(R.string.no_network));
            return;
        }
        showLoader(true);
        getViewModel().getVehicleList(this);
        addExpenseBinding.edSelectVehicle.setOnClickListener(this);
    }

    @Override
    public void setTime(String timewithAM_PM) {

    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: title, vehicle,
     * amount, date, then amount not zero. For example, an amount of "0" or "00" passes the empty
     * check but parses to 0 and is rejected.
     */
    private boolean validateForm() {
        if (addExpenseBinding.edDescription.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Expense Title is required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (addExpenseBinding.edSelectVehicle.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Vehicle is required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (addExpenseBinding.edAmount.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Amount is required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (addExpenseBinding.edSelectDate.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Date is required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (Long.parseLong(addExpenseBinding.edAmount.getText().toString().trim()) == 0) {
            Toast.makeText(getContext(), "Amount should be grater than 0", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Assumes the host activity is ExpenseActivity, which owns the loader view.
     */
    private void showLoader(boolean isShow) {
        if (isShow) {
            ((ExpenseActivity) getActivity()).showLoader();
        } else {
            ((ExpenseActivity) getActivity()).dismissLoader();
        }
    }

    /**
     * Stands in "--" when the decrypted registration number is empty, so the popup has no blank
     * row.
     */
    private void addList(String str) {
        if (str.isEmpty()) {
            mVehicleList.add("--");
        } else {
            mVehicleList.add(str);
        }
    }

    /**
     * Formats today's date in the default locale and time zone, in the same dd/MM/yyyy pattern the
     * rest of the form uses.
     */
    private String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        String strDate = sdf.format(date);
        return strDate;
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String identifier) {
        // Returns early when the fragment is detached, so a late callback does not touch a missing
        // activity.
        if (null == getActivity()) {
            return;
        }
        showLoader(false);
        switch (identifier) {
            case "vehicle_list":
                // Keeps the raw list for later lookups. The loop then fills vehicleList and the
                // popup entries from the same list.
                vehicleResponse = (List<VehicleDetail>) response.body();
                for (int i = 0; i < ((List<VehicleDetail>) response.body()).size(); i++) {
                    expenseModel.vehicle.setRegistrationNumber(((List<VehicleDetail>) response.body()).get(i).getRegistrationNumber());
                    expenseModel.vehicle.setMkaId(((List<VehicleDetail>) response.body()).get(i).getMkaCustomerID());
                    expenseModel.vehicle.setVehicleId(((List<VehicleDetail>) response.body()).get(i).getVehicleId());
                    expenseModel.vehicle.setVin(((List<VehicleDetail>) response.body()).get(i).getVin());
                    vehicleList.add(expenseModel.vehicle);
                    // Entries with an empty encrypted registration number are skipped for the
                    // popup but still kept in vehicleResponse.
                    if (!((List<VehicleDetail>) response.body()).get(i).getRegistrationNumber().isEmpty()) {
                        addList(CommonUtils.getDecrypteddData(((List<VehicleDetail>) response.body()).get(i).getRegistrationNumber()));
                    }
                }
                break;
            // After a successful create or update, a back press removes this screen.
            case "add_expense":
                makeToast(getContext(), "Expense Created Successfully");
                getActivity().onBackPressed();
                break;
            case "edit_expense":
                makeToast(getContext(), "Expense Updated Successfully");
                getActivity().onBackPressed();
                break;
            default:
                break;
        }

    }

    @Override
    public void onErrorResponse(Throwable error, String identifier) {
        if (null == getActivity()) {
            return;
        }
        showLoader(false);
    }

    @Override
    public void onFailureCase(String failureMessage, int failCount) {
        if (null == getActivity()) {
            return;
        }
        showLoader(false);
    }

    @Override
    public void itemSelected(String item, String identifier, int position) {
        addExpenseBinding.edSelectVehicle.setText(item);
        for (int i = 0; i < vehicleResponse.size(); i++) {
            if (item.equals(CommonUtils.getDecrypteddData(vehicleResponse.get(i).getRegistrationNumber()))) {
                vehicleId = vehicleResponse.get(i).getVehicleId();
                break;
            }
        }
    }

    @Override
    public void onDialogOkPressed() {

    }

    @Override
    public void onNegativeButtonPressed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this fragment from the view model. The add and edit callbacks check for a null
        // listener, so a response that arrives later is ignored.
        if (addExpenseViewModal != null) {
            addExpenseViewModal.removeListener();
        }
    }
    @Override
    public void onClosePressed() {

    }


}
