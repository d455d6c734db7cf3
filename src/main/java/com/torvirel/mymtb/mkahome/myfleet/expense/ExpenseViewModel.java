/*
 * Wraps three asynchronous Retrofit calls, for loading expenses, deleting one and listing
 * vehicles, and passes each outcome to an IBaseResponse with an identifier so one listener can
 * tell them apart. A success goes to onResponseReceived, an HTTP error to onFailureCase with the
 * parsed error body and status code, and a network failure to onErrorResponse. getExpenseData and
 * getVehicleList call the listener passed in as an argument. deleteExpense uses the one held in
 * the field, which removeListener clears, and it is the only call that checks the listener for
 * null.
 */
package com.torvirel.mymtb.mkahome.myfleet.expense;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.myfleet.VehicleDetail;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpenseViewModel extends BaseViewModel {

    /**
     * Set by setResponseListener and cleared by removeListener; only deleteExpense reads it.
     */
    private IBaseResponse iBaseResponse;

    /**
     * Instantiates a new expense view model.
     *
     * @param application the application
     */
    public ExpenseViewModel(@NonNull Application application) {
        super(application);
    }

    public void setResponseListener(IBaseResponse iBaseResponse) {

        this.iBaseResponse = iBaseResponse;
    }

    public void removeListener(){

        this.iBaseResponse = null;
    }

    public void getExpenseData(ExpenseFilterModel model, IBaseResponse iBaseResponse, String via) {

        // The like flag "i" is sent only when a search value is present, so an unsearched call
        // sends null for both. Results are ordered by expense_date ascending.
        String like = model.getSearchValue() != null ? "i": null;

        RetrofitHelper.getInstance().getAPI().getExpenseData(model.getCustomerId(),
                model.getStartDate(),
                model.getEnDate(),
                model.getVehicleId(),
                model.getSearchValue(),
                like,
                "expense_date ASC").enqueue(new Callback<ExpenseData>() {

            @Override
            public void onResponse(Call<ExpenseData> call, Response<ExpenseData> response) {

                // Any 2xx response goes to the listener with the caller's via string, without a
                // body check.
                if (response.isSuccessful()) {
                    iBaseResponse.onResponseReceived(response, via);

                } else iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
            }

            @Override
            public void onFailure(Call<ExpenseData> call, Throwable t) {

                iBaseResponse.onErrorResponse(t, via);
            }
        });
    }

    public void deleteExpense(String expenseId, String via) {

        RetrofitHelper.getInstance().getAPI().deleteExpense(expenseId).enqueue(new Callback<ExpenseModel>() {
            @Override
            public void onResponse(@NonNull Call<ExpenseModel> call, @NonNull Response<ExpenseModel> response) {
                // A non-2xx response with no error body calls nothing, and nothing is called once
                // the listener has been removed.
                if (iBaseResponse != null && response.isSuccessful()) {
                    iBaseResponse.onResponseReceived(response, via);
                } else if (iBaseResponse != null && response.errorBody() != null) {
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ExpenseModel> call, @NonNull Throwable t) {
                if (iBaseResponse != null) {
                    iBaseResponse.onErrorResponse(t, via);
                }
            }
        });
    }

    public void getVehicleList(IBaseResponse iBaseResponse) {

        RetrofitHelper.getInstance().getAPI().getVehicleList(SharedPreferenceManager
                .instance.getStringFromPreference("mka_customer_id")).enqueue(new Callback<List<VehicleDetail>>() {

            @Override
            public void onResponse(@NonNull Call<List<VehicleDetail>> call, @NonNull Response<List<VehicleDetail>> response) {
                // A 2xx response with a null body matches neither branch, so the listener hears
                // nothing and the fragment's vehicle list stays unset.
                if (response.isSuccessful() && response.body() != null) {
                    iBaseResponse.onResponseReceived(response, "vehicle_list");
                } else if (!response.isSuccessful() && response.errorBody() != null) {
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<VehicleDetail>> call, @NonNull Throwable t) {
                // Always reports as "vehicle_list", while the other calls use the caller's
                // identifier.
                iBaseResponse.onErrorResponse(t, "vehicle_list");
            }
        });
    }
}
