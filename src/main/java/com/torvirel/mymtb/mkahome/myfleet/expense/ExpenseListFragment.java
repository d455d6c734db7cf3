/*
 * Shows a customer's expenses for a date range as a list, with a filter card for from and to dates
 * and vehicle, a search box, and add, edit and delete actions. Each load goes through getExpense,
 * which reads the dates from the two text fields plus the current vehicleId and searchText and
 * asks ExpenseViewModel for data. Results come back through onResponseReceived, keyed by an
 * identifier string. The vehicle list is fetched once when the view is created and feeds the
 * vehicle popup, whose selection maps back to a vehicle id. Deleting takes two steps:
 * onDeletePressed stores the id and opens a confirm popup, and onDialogOkPressed sends the delete,
 * after which the list reloads.
 */
package com.torvirel.mymtb.mkahome.myfleet.expense;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentExpenseListBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.myfleet.VehicleDetail;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.DatePickerUtils;
import com.torvirel.mymtb.utility.OnTutorialCallBack;
import com.torvirel.mymtb.utility.ShowPopUpUtil;
import com.torvirel.mymtb.utility.TutorialHelperClass;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

/**
 * Acts as the listener for its own clicks, the date picker, network responses, list row actions,
 * popups and the tutorial, so all of these callbacks land in this one object.
 */
public class ExpenseListFragment extends BaseFragment<ExpenseViewModel, FragmentExpenseListBinding> implements
        View.OnClickListener, DatePickerUtils.DatePickerInteraction, IBaseResponse, ExpenseListAdapter.OnUserInteraction,
        ShowPopUpUtil.OnDialogClickListener, OnTutorialCallBack {

    private FragmentExpenseListBinding expenseListBinding;
    private DatePickerUtils datePickerUtils;
    private ExpenseDataAdapter listAdapter;
    private List<String> mVehicleList;
    private List<VehicleDetail> vehicleResponse;
    private ExpenseViewModel expenseViewModel;
    /**
     * Static, so the default range is shared by every instance. newInstance writes it,
     * onViewCreated overwrites it from the arguments, and resetDate and the empty-list message
     * read it.
     */
    private static long startDate, endDate;
    private ShowPopUpUtil showPopUpUtil;
    /**
     * A null searchText means no search is active and a null vehicleId means all vehicles; both go
     * straight into the filter model.
     */
    private String expenseId, vehicleId, searchText = null;

    /**
     * Sets the shared default range and also keeps it in the fragment arguments.
     */
    public static ExpenseListFragment newInstance(long s, long e) {

        startDate = s;
        endDate = e;
        ExpenseListFragment fragment = new ExpenseListFragment();
        Bundle args = new Bundle();
        args.putLong("start_date", s);
        args.putLong("end_date", e);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expense_list;
    }

    @Override
    public ExpenseViewModel getViewModel() {

        expenseViewModel = ViewModelProviders.of(this).get(ExpenseViewModel.class);
        expenseViewModel.setResponseListener(this);
        return expenseViewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Argument values win over the static ones; the static values are only the fallback when a
        // key is absent.
        if (getArguments() != null) {
            startDate = getArguments().getLong("start_date", startDate);
            endDate = getArguments().getLong("end_date", endDate);
        }

        expenseListBinding = getViewDataBinding();
        datePickerUtils = new DatePickerUtils(getActivity(), this);

        TextView textView = view.findViewById(R.id.txt_tool);
        textView.setText(getResources().getString(R.string.expense_list));

        view.findViewById(R.id.iv_back).setOnClickListener(v -> getActivity().onBackPressed());

        expenseListBinding.rvMyFleetList.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new ExpenseDataAdapter(getContext());
        expenseListBinding.rvMyFleetList.setAdapter(listAdapter);

        expenseListBinding.etFromDate.setOnClickListener(this);
        expenseListBinding.etToDate.setOnClickListener(this);
        expenseListBinding.btnFilter.setOnClickListener(this);
        expenseListBinding.fabAddExpense.setOnClickListener(this);
        expenseListBinding.fabAddExpense.setOnClickListener(this);
        expenseListBinding.edSelectVehicle.setOnClickListener(this);
        expenseListBinding.btnReset.setOnClickListener(this);
        expenseListBinding.btnApply.setOnClickListener(this);
        showPopUpUtil = new ShowPopUpUtil(this);

        // The fields start at the default range and must stay in dd/MM/yyyy form, because
        // getExpense and the Apply check parse these texts back with the same pattern.
        expenseListBinding.etFromDate.setText(CommonUtils.getDate(startDate, "dd/MM/yyyy"));
        expenseListBinding.etToDate.setText(CommonUtils.getDate(endDate, "dd/MM/yyyy"));

        // The tutorial runs only while this preference key is unset; the gray icon stays until
        // onViewClosed swaps in the white one.
        if (!SharedPreferenceManager.instance.getBooleanFromPreference("guide_expense_filter")) {

            expenseListBinding.btnFilter.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter_gray));
            TutorialHelperClass.showGuide(getActivity(),
                    R.string.filter,
                    R.string.gudide_exepnse_filter,
                    "guide_expense_filter",
                    R.id.btn_filter,
                    this);
        }

        setSearchViewListener();
        // The first load uses the unfiltered identifier, so if it comes back empty,
        // onResponseReceived hides the search and filter controls.
        getExpense("get_expense");
        expenseViewModel.getVehicleList(this);

        expenseListBinding.searchView.setOnEditorActionListener((v, actionId, event) -> {

            // Only Done or Search submits the query; returning false lets the keyboard's default
            // handling go on.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommonUtils.hideKeyboard(getActivity());
                searchText = expenseListBinding.searchView.getText().toString().trim();
                getExpense("get_expense_filter");
            }

            return false;
        });
    }

    private void setSearchViewListener() {

        expenseListBinding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

                // Runs on every edit but acts only when the box becomes blank: it clears the
                // search and reloads, so deleting the text brings back the list without pressing
                // Search.
                if (expenseListBinding.searchView.getText().toString().trim().length() == 0) {
                    searchText = null;
                    getExpense("get_expense_filter");
                    CommonUtils.hideKeyboard(getActivity());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.et_from_date) {

            // Passes 0 for both bounds here, while the to-date branch passes real bounds; via "1"
            // sends the pick to the from field in onDateSelected.
            datePickerUtils.showDateDialog(true,
                    System.currentTimeMillis(),
                    0,
                    "1",
                    0);

        }else if (id == R.id.et_to_date) {

            Calendar calendar = Calendar.getInstance();
            if (!expenseListBinding.etFromDate.getText().toString().equals("")) {

                // Splits dd/MM/yyyy into day, month and year parts; the minus one is needed
                // because Calendar months are zero-based, so month 3 becomes index 2.
                String s1 = expenseListBinding.etFromDate.getText().toString().trim();
                String[] sDate = s1.split("/");

                calendar.set(Integer.parseInt(sDate[2]),
                        Integer.parseInt(sDate[1]) - 1,
                        Integer.parseInt(sDate[0]));

                // Passes the from date as one bound and, as the other, the from date plus
                // 2,592,000,000 ms, which is 30 days; via "2" sends the pick to the to field.
                datePickerUtils.showDateDialog(true,
                        System.currentTimeMillis(),
                        calendar.getTimeInMillis(),
                        "2",
                        CommonUtils.milliseconds(s1, "dd/MM/yyyy") + 2592000000L);
            }else datePickerUtils.showDateDialog(true,
                    System.currentTimeMillis(),
                    0,
                    "2",
                    0);

        }else if (id == R.id.btn_filter) {

            // Toggles the filter card, with a different bottom padding when it is shown and when
            // it is hidden.
            if(expenseListBinding.cardViewFiler.getVisibility() != View.VISIBLE){
                expenseListBinding.cardViewFiler.setVisibility(View.VISIBLE);
                expenseListBinding.cardViewFiler.setPadding(0,0,0,1100);
            }else{
                expenseListBinding.cardViewFiler.setVisibility(View.GONE);
                expenseListBinding.cardViewFiler.setPadding(0,0,0, 500);
            }

        }else if (id == R.id.fab_add_expense) {

            ((ExpenseActivity) getActivity()).addFragment(
                    AddExpenseFragment.newInstance(null),
                    true,
                    true);

        } else if (id == R.id.ed_select_vehicle) {
            // mVehicleList stays null until the vehicle_list response arrives, so a tap before
            // then shows the toast.
            if (mVehicleList != null && !mVehicleList.isEmpty()) {
                showPopUpUtil.showListPopup(getActivity(), mVehicleList);
            } else {
                makeToast(getContext(), "No Vehicle Available");
            }
        }else if (id == R.id.btn_reset) {

            // Only restores the fields; the list is not reloaded until Apply is pressed.
            resetDate();
        }else if (id == R.id.btn_apply) {

            // Both texts are parsed with the same pattern. Equal dates pass, so a one-day range is
            // allowed, and the card closes only when the range is valid.
            if(CommonUtils.milliseconds(expenseListBinding.etToDate.getText().toString(),"dd/MM/yyyy") >=
                    CommonUtils.milliseconds(expenseListBinding.etFromDate.getText().toString(),"dd/MM/yyyy")){

                expenseListBinding.cardViewFiler.setVisibility(View.GONE);
                getExpense("get_expense_filter");
            }else{
                Toast.makeText(getContext(),"EndDate should be grater than start date",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sets the vehicle filter back to null and puts the default range and "All" back in the
     * fields; searchText is left as it is.
     */
    private void resetDate(){
        vehicleId = null;
        expenseListBinding.etFromDate.setText(CommonUtils.getDate(startDate, "dd/MM/yyyy"));
        expenseListBinding.etToDate.setText(CommonUtils.getDate(endDate, "dd/MM/yyyy"));
        expenseListBinding.edSelectVehicle.setText("All");
    }

    @Override
    public void setTime(String s) {

    }

    @Override
    public void onDateSelected(String d, String m, String y, String via) {

        String startDate = d + "/" + m + "/" + y;

        // via "1" means the from field and any other value writes the to field; the parts are
        // joined in the order the rest of the class parses.
        if (via.equals("1")) {
            expenseListBinding.etFromDate.setText(d + "/" + m + "/" + y);
        }else expenseListBinding.etToDate.setText(d + "/" + m + "/" + y);

    }

    @Override
    public void onClosePressed() {

    }

    /**
     * Does nothing when offline, so no loader is shown and the list keeps what it had. The local
     * start and end hide the static fields: they come from the text fields, not from the default
     * range.
     */
    private void getExpense(String identifier) {

        if (isNetworkConnected()) {

            ((ExpenseActivity) getActivity()).showLoader();
            long startDate = CommonUtils.milliseconds(expenseListBinding.etFromDate.getText().toString(), "dd/MM/yyyy");
            long endDate = CommonUtils.milliseconds(expenseListBinding.etToDate.getText().toString(), "dd/MM/yyyy");

            ExpenseFilterModel model = new ExpenseFilterModel();
            model.setCustomerId(SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id"));
            model.setStartDate(startDate);
            model.setEnDate(endDate);
            model.setVehicleId(vehicleId);
            model.setSearchValue(searchText);

            expenseViewModel.getExpenseData(model, this,identifier);
        }
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String identifier) {

        // The loader is dismissed before the checks below, so an early return does not leave it
        // showing.
        if (getActivity() != null) ((ExpenseActivity) getActivity()).dismissLoader();

        if (getContext() == null || response == null) return;

        if (identifier.equals("get_expense") || identifier.equals("get_expense_filter")) {

            // A non-empty result shows the list, the search box, the filter button and the total
            // footer.
            if (!((ExpenseData) response.body()).getData().isEmpty()) {

                expenseListBinding.ivNoExpense.setVisibility(View.VISIBLE);
                expenseListBinding.rvMyFleetList.setVisibility(View.VISIBLE);
                expenseListBinding.tvNoExpense.setVisibility(View.GONE);
                expenseListBinding.cvBottom.setVisibility(View.VISIBLE);

                expenseListBinding.ivNoExpense.setVisibility(View.GONE);
                expenseListBinding.searchView.setVisibility(View.VISIBLE);
                expenseListBinding.btnFilter.setVisibility(View.VISIBLE);

                // True only when there is more than one expense; a single result passes false to
                // the adapter.
                boolean lessItem = ((ExpenseData) response.body()).getData().size() > 1;
                listAdapter.setDate(((ExpenseData) response.body()).getData(), lessItem, this);
                listAdapter.notifyDataSetChanged();

                // Formats the total with grouping separators, so a total of 12500 becomes
                // "12,500/-".
                String amount = String.format("%,d", ((ExpenseData) response.body()).getTotal()) + "/-";
                expenseListBinding.tvFooter2.setText(amount);

            } else {

                // Only an empty unfiltered load hides search and filter, since there is nothing to
                // filter. An empty filtered result keeps them so the user can change the filter.
                if (identifier.equals("get_expense")){
                    expenseListBinding.ivNoExpense.setVisibility(View.VISIBLE);
                    expenseListBinding.searchView.setVisibility(View.GONE);
                    expenseListBinding.btnFilter.setVisibility(View.GONE);
                }

                expenseListBinding.cvBottom.setVisibility(View.GONE);
                expenseListBinding.rvMyFleetList.setVisibility(View.GONE);
                expenseListBinding.tvNoExpense.setVisibility(View.VISIBLE);

                // ivNoExpense is visible here only after the empty unfiltered case above, because
                // a non-empty load hides it. That case names the static default start date, and
                // the filtered case uses the generic string.
                if(expenseListBinding.ivNoExpense.getVisibility() == View.VISIBLE) {

                    String dateText = "No Expense Available for \n" +
                            CommonUtils.getDate(startDate, "dd MMM yyyy");

                    expenseListBinding.tvNoExpense.setText(dateText);

                }else expenseListBinding.tvNoExpense.setText(getString(R.string.no_expense_available));
            }

        } else if (identifier.equals("vehicle_list")) {

            // Rebuilt from scratch on each response with "All" first, matching the null vehicleId
            // handling in itemSelected. Entries with an empty registration are skipped, and the
            // rest are decrypted for display.
            mVehicleList = new ArrayList<>();
            mVehicleList.add("All");
            vehicleResponse = (List<VehicleDetail>) response.body();
            for (int i = 0; i < ((List<VehicleDetail>) response.body()).size(); i++) {
                if (!((List<VehicleDetail>) response.body()).get(i).getRegistrationNumber().isEmpty()) {
                    String registrationNumber = CommonUtils.getDecrypteddData(((List<VehicleDetail>) response.body()).get(i).getRegistrationNumber());
                    mVehicleList.add(registrationNumber);
                }
            }
        }else if(identifier.equals("delete_expense")){

            makeToast(getContext(),"Expense Deleted Successfully");
            // After a delete, the list reloads with the filtered identifier while a vehicle or
            // search filter is active, otherwise with the unfiltered one.
            getExpense(vehicleId != null || searchText != null ? "get_expense_filter" : "get_expense");
        }
    }

    /**
     * Both error paths only dismiss the loader; the list keeps what it showed.
     */
    @Override
    public void onErrorResponse(Throwable throwable, String identifier) {

        ((ExpenseActivity) getActivity()).dismissLoader();
    }

    @Override
    public void onFailureCase(String string, int code) {

        ((ExpenseActivity) getActivity()).dismissLoader();
    }

    @Override
    public void onEditPressed(ExpenseModel.Expense expense) {

        ((ExpenseActivity) getActivity()).addFragment(
                AddExpenseFragment.newInstance(expense),
                true,
                true);
    }

    @Override
    public void onDeletePressed(String id) {

        // The popup returns straight away, and the id stored next is read by onDialogOkPressed
        // when the user confirms; Cancel does nothing.
        showPopUpUtil.showAlertPopupWindow(getActivity(),
                "Delete",
                "Cancel",
                "Do you want to delete this expense?");

        expenseId = id;
    }

    @Override
    public void onLedgerListPressed() {

        new ShowPopUpUtil().showMessageWindow(getActivity(),getResources().getString(R.string.expense_ledger_message));
    }

    @Override
    public void onNegativeButtonPressed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listener so that delete callbacks arriving after destruction are dropped by
        // the view model's null checks.
        if (expenseViewModel != null)
            expenseViewModel.removeListener();
    }

    @Override
    public void itemSelected(String item, String via, int position) {

        expenseListBinding.edSelectVehicle.setText(item);
        if (item.equalsIgnoreCase("all")) {
            vehicleId = null;
        } else {
            // Matches by decrypting each stored registration number and comparing it with the
            // chosen text. The loop does not stop early, so with duplicate numbers the last
            // match's id wins, and position is not used.
            for (int i = 0; i < vehicleResponse.size(); i++) {
                if (CommonUtils.getDecrypteddData(vehicleResponse.get(i).getRegistrationNumber()).equals(item)) {
                    vehicleId = vehicleResponse.get(i).getVehicleId();
                }
            }
        }
    }

    @Override
    public void onDialogOkPressed() {

        // Uses the id saved by onDeletePressed; the response comes back as "delete_expense".
        expenseViewModel.deleteExpense(
                expenseId,
                "delete_expense");
    }

    @Override
    public void onViewClosed(String identifier) {
        // Called when the tutorial closes; restores the filter icon that onViewCreated grayed out.
        expenseListBinding.btnFilter.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter_white));
    }
}
