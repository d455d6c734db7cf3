/*
 * Shows a month calendar of the customer's expenses with the month's total, and opens list or add
 * screens on top of it. onViewCreated wires the toolbar, buttons and first-run guide, makes this
 * fragment the calendar's event handler, then loads data. Each load, whether from start-up, a
 * month change or Try Again, goes through getExpense. getExpense reads the calendar's current date
 * range and hands a filter to the view model, which answers through onResponseReceived,
 * onErrorResponse or onFailureCase. The fragment must be hosted by ExpenseActivity, since every
 * loader and navigation call casts the host to it.
 */
package com.torvirel.mymtb.mkahome.myfleet.expense;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentExpenseBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.utility.CalendarView;
import com.torvirel.mymtb.utility.OnTutorialCallBack;
import com.torvirel.mymtb.utility.TutorialHelperClass;

import java.util.Calendar;
import java.util.Objects;

import retrofit2.Response;

public class ExpenseFragment extends BaseFragment<ExpenseViewModel, FragmentExpenseBinding> implements CalendarView.EventHandler, IBaseResponse, OnTutorialCallBack {

    /**
     * Set in onViewCreated; it must be non-null before getExpense or any response callback uses
     * it.
     */
    private FragmentExpenseBinding expenseBinding;
    private ExpenseViewModel expenseViewModel;
    private LinearLayout llErrorView;
    private ImageView imgError;
    private TextView textMessage;

    public static ExpenseFragment newInstance() {
        return new ExpenseFragment();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expense;
    }

    @Override
    public ExpenseViewModel getViewModel() {
        // This is the only place expenseViewModel is assigned, so getExpense depends on this
        // method having run first.
        expenseViewModel = ViewModelProviders.of(this).get(ExpenseViewModel.class);
        return expenseViewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        expenseBinding = getViewDataBinding();
        // The error page stays hidden until showErrorMessage reveals it and is hidden again by a
        // non-empty response.
        llErrorView = view.findViewById(R.id.error_page);
        imgError = view.findViewById(R.id.error_image);
        textMessage = view.findViewById(R.id.error_text);
        TextView textView = view.findViewById(R.id.txt_tool);
        textView.setText(getResources().getString(R.string.expense_calendar));
        view.findViewById(R.id.iv_back).setOnClickListener(view12 -> getActivity().onBackPressed());
        view.findViewById(R.id.btn_try_again).setOnClickListener(v -> getExpense());
        // getContext() is cast to ExpenseActivity, so hosting this fragment in any other activity
        // throws ClassCastException on click.
        expenseBinding.fabAddExpense.setOnClickListener(view1 -> ((ExpenseActivity) getContext()).addFragment(AddExpenseFragment.newInstance(null), true, true));
        // Opens the list for the whole range the calendar currently shows, not for a single day.
        expenseBinding.rlExpenseDetail.setOnClickListener(view1 -> ((ExpenseActivity) getContext()).addFragment(ExpenseListFragment.newInstance(expenseBinding.tvCalandarView.getBeginningDate().getTime(), expenseBinding.tvCalandarView.getEndDate().getTime()), true, true));


        // The guide appears only while this preference flag is false, and the same key is passed
        // to showGuide.
        if (!SharedPreferenceManager.instance.getBooleanFromPreference("guide_add_expense")) {
            TutorialHelperClass.showGuide(getActivity(), R.string.add_expense, R.string.gudide_add_expense, "guide_add_expense", R.id.fab_add_expense, this);
        }

        // Registered before the first load, so later month changes and day taps reach this
        // fragment.
        expenseBinding.tvCalandarView.setEventHandler(this);
        ((ExpenseActivity) getActivity()).dismissLoader();
        getExpense();
    }

    @Override
    public void onDaySelected(long time) {
        ((ExpenseActivity) getContext()).addFragment(ExpenseListFragment.newInstance(time, time), true, true);
    }

    @Override
    public void onPreviousMonthPressed(Calendar date) {
        getExpense();
    }

    @Override
    public void onNextMonthPressed(Calendar date) {
        getExpense();
    }

    private void getExpense() {
        // When offline no request is made and the error page shows instead.
        if (isNetworkConnected()) {
            ((ExpenseActivity) getActivity()).showLoader();
            long startDate = expenseBinding.tvCalandarView.getBeginningDate().getTime();
            long endDate = expenseBinding.tvCalandarView.getEndDate().getTime();
            ExpenseFilterModel filterModel = new ExpenseFilterModel();
            filterModel.setCustomerId(SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id"));
            filterModel.setStartDate(startDate);
            filterModel.setEnDate(endDate);
            // "get_expense" is sent as the requestMode that comes back in the callbacks.
            expenseViewModel.getExpenseData(filterModel, this, "get_expense");
        } else
            showErrorMessage(R.drawable.ic_no_network, getString(R.string.no_network));
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String requestMode) {
       // The null check keeps a late reply after detach from crashing on the host cast.
       if (getActivity() != null) ((ExpenseActivity) getActivity()).dismissLoader();
        if(getContext()!=null && response!=null){
            // requestMode is not checked; every successful body is cast to ExpenseData.
            ExpenseData expenseData = ((ExpenseData) response.body());
            if(!expenseData.getData().isEmpty()){
                expenseBinding.rlExpenseDetail.setVisibility(View.VISIBLE);
                expenseBinding.tvNoExpense.setVisibility(View.GONE);
                llErrorView.setVisibility(View.GONE);
                expenseBinding.tvCalandarView.setData(((ExpenseData) response.body()).getData());
                // "%,d" adds locale grouping separators, so a total of 125000 shows as "125,000/-"
                // in an English locale; getTotal must return an integral type for %d.
                String totalAmount = String.format("%,d", ((ExpenseData) response.body()).getTotal()) + "/-";
                expenseBinding.tvAmount.setText(totalAmount);
            } else{
                // An empty month hides the detail row and shows the no-expense text.
                expenseBinding.rlExpenseDetail.setVisibility(View.GONE);
                expenseBinding.tvNoExpense.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onErrorResponse(Throwable throwable, String requestMode) {
        ((ExpenseActivity) getActivity()).dismissLoader();
        // Errors and failures both end the same way: the loader is dismissed and a generic toast
        // appears.
        makeToast(getContext(),getString(R.string.something_went_wrong));
    }

    @Override
    public void onFailureCase(String failureCause, int i) {
        ((ExpenseActivity) getActivity()).dismissLoader();
        makeToast(getContext(),getString(R.string.something_went_wrong));
    }

    @Override
    public void onViewClosed(String viewId) {

    }

    /**
     * Used only for the offline case; the Try Again button on this page calls getExpense again.
     */
    private void showErrorMessage(int image, String message) {
        llErrorView.setVisibility(View.VISIBLE);
        imgError.setImageResource(image);
        textMessage.setText(message);
    }
}
